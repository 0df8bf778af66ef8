/*
 * Connects the tooltip_view layout to typed references: a FrameLayout root holding a background
 * image, a RelativeLayout balloon, the tooltip text and a gray background view. inflate creates
 * the layout, attaches it to a parent if asked, and passes its root to bind. bind resolves the
 * four children by id in order and builds the binding only if all were found. Otherwise it throws
 * and names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class TooltipViewBinding {
  /**
   * The FrameLayout passed to bind, cast after all four children were found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTooltipBg;

  @NonNull
  public final RelativeLayout layoutTooltipBalloon;

  @NonNull
  public final TextView tvTooltipText;

  /**
   * Typed as plain View, so any view class with id viewGrayBg satisfies the lookup.
   */
  @NonNull
  public final View viewGrayBg;

  private TooltipViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTooltipBg,
      @NonNull RelativeLayout layoutTooltipBalloon, @NonNull TextView tvTooltipText,
      @NonNull View viewGrayBg) {
    this.rootView = rootView;
    this.imgTooltipBg = imgTooltipBg;
    this.layoutTooltipBalloon = layoutTooltipBalloon;
    this.tvTooltipText = tvTooltipText;
    this.viewGrayBg = viewGrayBg;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static TooltipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the tooltip's own root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup sets id first, so a break carries the failed id out. If layoutTooltipBalloon is
    // missing, tvTooltipText and viewGrayBg are never searched and the message names
    // layoutTooltipBalloon.
    missingId: {
      id = R.id.imgTooltipBg;
      ImageView imgTooltipBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTooltipBg == null) {
        break missingId;
      }

      id = R.id.layoutTooltipBalloon;
      RelativeLayout layoutTooltipBalloon = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipBalloon == null) {
        break missingId;
      }

      id = R.id.tvTooltipText;
      TextView tvTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipText == null) {
        break missingId;
      }

      id = R.id.viewGrayBg;
      View viewGrayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGrayBg == null) {
        break missingId;
      }

      // The FrameLayout cast runs last. A root of another class throws ClassCastException only
      // once every child was found.
      return new TooltipViewBinding((FrameLayout) rootView, imgTooltipBg, layoutTooltipBalloon,
          tvTooltipText, viewGrayBg);
    }
    // Only a break reaches this point. getResourceName gives the id's package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
