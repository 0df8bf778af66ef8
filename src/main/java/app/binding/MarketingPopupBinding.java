/*
 * Binds the popup_marketing layout. inflate builds the tree under a required parent and hands its
 * root to bind, which resolves seven child views by id in order and wraps them, together with the
 * root, in a holder with final fields. The root is stored twice, once privately for getRoot and
 * once as the public popupLayout field, so both refer to the same ConstraintLayout. Any child that
 * cannot be found ends binding with a NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;

public final class MarketingPopupBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button marketingButton;

  @NonNull
  public final LottieAnimationView marketingButtonAnimation;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView backgroundAnimationImage;

  @NonNull
  public final ImageView closeAnimationImage;

  @NonNull
  public final LottieAnimationView emojiAnimation;

  @NonNull
  public final ConstraintLayout popupLayout;

  private MarketingPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull Button marketingButton, @NonNull LottieAnimationView marketingButtonAnimation,
      @NonNull ImageView backgroundImage, @NonNull ImageView backgroundAnimationImage,
      @NonNull ImageView closeAnimationImage, @NonNull LottieAnimationView emojiAnimation,
      @NonNull ConstraintLayout popupLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.marketingButton = marketingButton;
    this.marketingButtonAnimation = marketingButtonAnimation;
    this.backgroundImage = backgroundImage;
    this.backgroundAnimationImage = backgroundAnimationImage;
    this.closeAnimationImage = closeAnimationImage;
    this.emojiAnimation = emojiAnimation;
    this.popupLayout = popupLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root rather than parent;
    // attaching, if requested, is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.popup_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingPopupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null lookup jumps past the constructor to the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.btnClose;
      Button closeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnMarketingAction;
      Button marketingButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marketingButton == null) {
        break missingId;
      }

      id = R.id.btnMarketingActionAnimation;
      // Both Lottie fields need the layout to declare LottieAnimationView, or a subclass, at these
      // ids; any other view type makes the cast throw ClassCastException.
      LottieAnimationView marketingButtonAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marketingButtonAnimation == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgBgAnimation;
      ImageView backgroundAnimationImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimationImage == null) {
        break missingId;
      }

      id = R.id.imgCloseAnimation;
      ImageView closeAnimationImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeAnimationImage == null) {
        break missingId;
      }

      id = R.id.lottiEmoji;
      LottieAnimationView emojiAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emojiAnimation == null) {
        break missingId;
      }

      // popupLayout is not searched for: it is the root itself, cast directly, so it can never be
      // the missing view and id is left unchanged here.
      ConstraintLayout popupLayout = (ConstraintLayout) rootView;

      // The same root object is passed for both rootView and popupLayout.
      return new MarketingPopupBinding((ConstraintLayout) rootView, closeButton, marketingButton,
          marketingButtonAnimation, backgroundImage, backgroundAnimationImage, closeAnimationImage,
          emojiAnimation, popupLayout);
    }
    // Reached only through a break; id then names the first view, in lookup order, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
