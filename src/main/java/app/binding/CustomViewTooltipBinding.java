/*
 * Inflates the custom_view_tooltip layout and resolves its required child views into final fields,
 * so callers reach them without repeated lookups. inflate builds the view tree and hands its root
 * to bind, which looks up each child by id and throws at the first one that is absent. bind can
 * also be used alone on a tree that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class CustomViewTooltipBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id tvBalloonText; the field name does not follow the id.
   */
  @NonNull
  public final TextView balloonText;

  @NonNull
  public final ImageView imgBalloonBg;

  /**
   * Not a child lookup: bind sets this to the root view itself, cast to ConstraintLayout, so it is
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spacePivotPoint;

  private CustomViewTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBalloonBg, @NonNull Space spacePivotPoint,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView balloonText) {
    this.rootView = rootView;
    this.imgBalloonBg = imgBalloonBg;
    this.spacePivotPoint = spacePivotPoint;
    this.rootLayout = rootLayout;
    this.balloonText = balloonText;
  }

  @NonNull
  public static CustomViewTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.custom_view_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTooltipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imgBalloonBg;
      ImageView imgBalloonBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBalloonBg == null) {
        break missingId;
      }

      id = R.id.spacePivotPoint;
      Space spacePivotPoint = ViewBindings.findChildViewById(rootView, id);
      if (spacePivotPoint == null) {
        break missingId;
      }

      // This cast runs after the first two lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvBalloonText;
      TextView balloonText = ViewBindings.findChildViewById(rootView, id);
      if (balloonText == null) {
        break missingId;
      }

      return new CustomViewTooltipBinding((ConstraintLayout) rootView, imgBalloonBg,
          spacePivotPoint, rootLayout, balloonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
