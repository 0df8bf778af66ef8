/*
 * Binds the custom_view_mission_step_progress layout. It finds a Material
 * CircularProgressIndicator, five ImageViews and four TextViews below a ConstraintLayout root and
 * keeps them as final fields. inflate creates the tree and hands it to bind, and bind either
 * returns a complete binding or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.co.belvarix.fxdemo.R;

public final class MissionStepProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its layout id, which is circularProgressIndicator. Searches of the
   * layout and missing-view messages use that id, not progressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgMissionBg;

  @NonNull
  public final ImageView imgProgressBg;

  @NonNull
  public final ImageView imgStepBg;

  @NonNull
  public final ImageView imgStepCharacter;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentSymbol;

  @NonNull
  public final TextView tvStepDescription;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Arguments are stored as given. Their order must match the constructor call in bind, because
   * same-typed views such as the four TextViews can be swapped without a compile error.
   */
  private MissionStepProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView imgClear,
      @NonNull ImageView imgMissionBg, @NonNull ImageView imgProgressBg,
      @NonNull ImageView imgStepBg, @NonNull ImageView imgStepCharacter,
      @NonNull TextView tvPercent, @NonNull TextView tvPercentSymbol,
      @NonNull TextView tvStepDescription, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.imgClear = imgClear;
    this.imgMissionBg = imgMissionBg;
    this.imgProgressBg = imgProgressBg;
    this.imgStepBg = imgStepBg;
    this.imgStepCharacter = imgStepCharacter;
    this.tvPercent = tvPercent;
    this.tvPercentSymbol = tvPercentSymbol;
    this.tvStepDescription = tvStepDescription;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static MissionStepProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the root's layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_view_mission_step_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionStepProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first. If it is missing, the exception message reports the
      // circularProgressIndicator entry, and no other view is checked.
      id = R.id.circularProgressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgMissionBg;
      ImageView imgMissionBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMissionBg == null) {
        break missingId;
      }

      id = R.id.imgProgressBg;
      ImageView imgProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBg == null) {
        break missingId;
      }

      id = R.id.imgStepBg;
      ImageView imgStepBg = ViewBindings.findChildViewById(rootView, id);
      if (imgStepBg == null) {
        break missingId;
      }

      id = R.id.imgStepCharacter;
      ImageView imgStepCharacter = ViewBindings.findChildViewById(rootView, id);
      if (imgStepCharacter == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      // tvPercent and tvPercentSymbol are separate required views. Each must exist for bind to
      // succeed.
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPercentSymbol;
      TextView tvPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tvStepDescription;
      TextView tvStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDescription == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown after all ten lookups succeeded.
      return new MissionStepProgressBinding((ConstraintLayout) rootView, progressIndicator,
          imgClear, imgMissionBg, imgProgressBg, imgStepBg, imgStepCharacter, tvPercent,
          tvPercentSymbol, tvStepDescription, tvStepTitle);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
