/*
 * Typed access to the chart arrow overlay layout's views. inflate builds the layout and hands its
 * root to bind. bind finds every required child by id in a fixed order, stops at the first one
 * missing and throws with its resource name. Otherwise it passes all of them to the private
 * constructor. Callers then read the public final fields and getRoot, none of which changes after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;

/**
 * Binding for custom_view_chart_arrow_animation_overlay: the buy and sell arrow containers, each
 * with its cross, cloud breakout and lagging breakout arrow animations.
 */
public final class ChartArrowAnimationOverlayBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buyArrowContainer;

  @NonNull
  public final LottieAnimationView buyCloudBreakoutArrow;

  @NonNull
  public final LottieAnimationView buyCrossArrow;

  @NonNull
  public final LottieAnimationView buyLaggingBreakoutArrow;

  @NonNull
  public final ConstraintLayout sellArrowContainer;

  @NonNull
  public final LottieAnimationView sellCloudBreakoutArrow;

  @NonNull
  public final LottieAnimationView sellCrossArrow;

  @NonNull
  public final LottieAnimationView sellLaggingBreakoutArrow;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ChartArrowAnimationOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buyArrowContainer, @NonNull LottieAnimationView buyCloudBreakoutArrow,
      @NonNull LottieAnimationView buyCrossArrow, @NonNull LottieAnimationView buyLaggingBreakoutArrow,
      @NonNull ConstraintLayout sellArrowContainer, @NonNull LottieAnimationView sellCloudBreakoutArrow,
      @NonNull LottieAnimationView sellCrossArrow, @NonNull LottieAnimationView sellLaggingBreakoutArrow) {
    this.rootView = rootView;
    this.buyArrowContainer = buyArrowContainer;
    this.buyCloudBreakoutArrow = buyCloudBreakoutArrow;
    this.buyCrossArrow = buyCrossArrow;
    this.buyLaggingBreakoutArrow = buyLaggingBreakoutArrow;
    this.sellArrowContainer = sellArrowContainer;
    this.sellCloudBreakoutArrow = sellCloudBreakoutArrow;
    this.sellCrossArrow = sellCrossArrow;
    this.sellLaggingBreakoutArrow = sellLaggingBreakoutArrow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartArrowAnimationOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied below, so inflate returns the layout's
    // own root rather than the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.custom_view_chart_arrow_animation_overlay, parent, false);
    if (attachToParent) {
      // parent is nullable but must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartArrowAnimationOverlayBinding bind(@NonNull View rootView) {
    // The first missing view is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view just searched
    // for; only a full run reaches the return inside it.
    missingId: {
      // Lookups run in the constructor's parameter order, so if both the buy container and a sell
      // arrow are missing, the error names buyArrowContainer.
      id = R.id.buyArrowContainer;
      ConstraintLayout buyArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyArrowContainer == null) {
        break missingId;
      }

      id = R.id.buyCloudBreakoutArrow;
      LottieAnimationView buyCloudBreakoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (buyCloudBreakoutArrow == null) {
        break missingId;
      }

      id = R.id.buyCrossArrow;
      LottieAnimationView buyCrossArrow = ViewBindings.findChildViewById(rootView, id);
      if (buyCrossArrow == null) {
        break missingId;
      }

      id = R.id.buyLaggingBreakoutArrow;
      LottieAnimationView buyLaggingBreakoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (buyLaggingBreakoutArrow == null) {
        break missingId;
      }

      id = R.id.sellArrowContainer;
      ConstraintLayout sellArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellArrowContainer == null) {
        break missingId;
      }

      id = R.id.sellCloudBreakoutArrow;
      LottieAnimationView sellCloudBreakoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (sellCloudBreakoutArrow == null) {
        break missingId;
      }

      id = R.id.sellCrossArrow;
      LottieAnimationView sellCrossArrow = ViewBindings.findChildViewById(rootView, id);
      if (sellCrossArrow == null) {
        break missingId;
      }

      id = R.id.sellLaggingBreakoutArrow;
      LottieAnimationView sellLaggingBreakoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (sellLaggingBreakoutArrow == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ChartArrowAnimationOverlayBinding((ConstraintLayout) rootView, buyArrowContainer,
          buyCloudBreakoutArrow, buyCrossArrow, buyLaggingBreakoutArrow, sellArrowContainer,
          sellCloudBreakoutArrow, sellCrossArrow, sellLaggingBreakoutArrow);
    }
    // Reached only after a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
