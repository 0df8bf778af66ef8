/*
 * Connects the custom_view_study_video layout to typed view references. inflate builds the layout,
 * attaches it to a parent if asked, and passes its root to bind. bind looks up the pause button,
 * play button, mute image and PlayerView by id and stores them in final fields. A binding is only
 * returned when every one of these children was found; otherwise bind throws an exception that
 * names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.belvarix.fxdemo.R;

public final class CustomViewStudyVideoBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. It is the same object that inflate
   * created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnPause;

  @NonNull
  public final ImageButton imgBtnPlay;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final PlayerView videoView;

  private CustomViewStudyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnPause, @NonNull ImageButton imgBtnPlay,
      @NonNull ImageView ivMute, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.imgBtnPause = imgBtnPause;
    this.imgBtnPlay = imgBtnPlay;
    this.ivMute = ivMute;
    this.videoView = videoView;
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static CustomViewStudyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is the view bind
    // needs, rather than parent. A non-null parent still supplies the layout params, and addView
    // keeps them.
    View root = inflater.inflate(R.layout.custom_view_study_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewStudyVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if ivMute is absent, videoView is never looked up and
    // the message ends with the resource name of R.id.ivMute, in package:id/ivMute form.
    missingId: {
      id = R.id.imgBtnPause;
      ImageButton imgBtnPause = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPause == null) {
        break missingId;
      }

      id = R.id.imgBtnPlay;
      ImageButton imgBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPlay == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new CustomViewStudyVideoBinding((ConstraintLayout) rootView, imgBtnPause, imgBtnPlay,
          ivMute, videoView);
    }
    // This point is reached only through a break, so id is the first id in lookup order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
