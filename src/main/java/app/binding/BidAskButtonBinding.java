/*
 * Keeps ready references to the views of the bid/ask button layout: an arrow animation, three
 * images, two order labels and a rate text. inflate builds the layout and passes its root to bind.
 * bind looks up each required child in a fixed order and either returns a filled binding or
 * throws, naming the first child it could not find. The fields are final and set once in the
 * private constructor, so a binding always reflects the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;

public final class BidAskButtonBinding {
  /**
   * Root of the bound layout; bind casts the passed view to ConstraintLayout before storing it, so
   * it holds that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lottie animation view found under the id animationArrow; like every field here it is non-null
   * once a binding exists.
   */
  @NonNull
  public final LottieAnimationView arrowAnimation;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final ImageView buyOrderLabel;

  @NonNull
  public final ImageView sellOrderLabel;

  @NonNull
  public final TextView rateText;

  private BidAskButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView arrowAnimation, @NonNull ImageView buttonImage,
      @NonNull ImageView sideImage, @NonNull ImageView buyOrderLabel,
      @NonNull ImageView sellOrderLabel, @NonNull TextView rateText) {
    this.rootView = rootView;
    this.arrowAnimation = arrowAnimation;
    this.buttonImage = buttonImage;
    this.sideImage = sideImage;
    this.buyOrderLabel = buyOrderLabel;
    this.sellOrderLabel = sellOrderLabel;
    this.rateText = rateText;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params for the root, then adds
   * the root by hand when attachToParent is true. parent is required here even when it is not
   * attached to.
   */
  @NonNull
  public static BidAskButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_bid_ask_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidAskButtonBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.animationArrow;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing has this id; a view of another type fails with ClassCastException on assignment
      // instead.
      LottieAnimationView arrowAnimation = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnimation == null) {
        break missingId;
      }

      id = R.id.imgButtonBg;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = R.id.imgTradeMin;
      ImageView buyOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyOrderLabel == null) {
        break missingId;
      }

      id = R.id.imgTradeMinRight;
      ImageView sellOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellOrderLabel == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new BidAskButtonBinding((ConstraintLayout) rootView, arrowAnimation,
          buttonImage, sideImage, buyOrderLabel, sellOrderLabel, rateText);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // imgTitle is absent the message ends with its full resource name, in package:id/imgTitle
    // form, and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
