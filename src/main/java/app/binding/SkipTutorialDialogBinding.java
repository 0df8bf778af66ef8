/*
 * Binds skip_tutorial_dialog_fragment to typed fields. inflate creates the tree and delegates to
 * bind, which finds six children by id, takes the root itself as contentLayout, and builds the
 * holder through the private constructor. Lookups go in a fixed order, and the first absent id
 * ends binding with a NullPointerException naming it. The Guideline and the plain View field are
 * resolved the same way as the buttons and images.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;

public final class SkipTutorialDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomPaddingGuideline;

  @NonNull
  public final Button cancelSkipButton;

  @NonNull
  public final Button doneSkipButton;

  @NonNull
  public final ImageView popupBackgroundImage;

  @NonNull
  public final LottieAnimationView catAnimation;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Kept as a plain View, so any view type at this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View backgroundStopLossView;

  private SkipTutorialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomPaddingGuideline, @NonNull Button cancelSkipButton,
      @NonNull Button doneSkipButton, @NonNull ImageView popupBackgroundImage,
      @NonNull LottieAnimationView catAnimation, @NonNull ConstraintLayout contentLayout,
      @NonNull View backgroundStopLossView) {
    this.rootView = rootView;
    this.bottomPaddingGuideline = bottomPaddingGuideline;
    this.cancelSkipButton = cancelSkipButton;
    this.doneSkipButton = doneSkipButton;
    this.popupBackgroundImage = popupBackgroundImage;
    this.catAnimation = catAnimation;
    this.contentLayout = contentLayout;
    this.backgroundStopLossView = backgroundStopLossView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skip_tutorial_dialog_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkipTutorialDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomPadding;
      // A Guideline is an ordinary child view in the tree, so it is found and required like the
      // others.
      Guideline bottomPaddingGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.btnCancelSkip;
      Button cancelSkipButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelSkipButton == null) {
        break missingId;
      }

      id = R.id.btnDoneSkip;
      Button doneSkipButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneSkipButton == null) {
        break missingId;
      }

      id = R.id.imgBgPopup;
      ImageView popupBackgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (popupBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivCatAnimation;
      LottieAnimationView catAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (catAnimation == null) {
        break missingId;
      }

      // Taking the root as contentLayout between two lookups does not touch id, so a later failure
      // still reports the correct view name.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.viewBgStopLoss;
      // No cast here, because findChildViewById already returns a View.
      View backgroundStopLossView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundStopLossView == null) {
        break missingId;
      }

      return new SkipTutorialDialogBinding((ConstraintLayout) rootView, bottomPaddingGuideline,
          cancelSkipButton, doneSkipButton, popupBackgroundImage, catAnimation, contentLayout,
          backgroundStopLossView);
    }
    // Only reached after a break; the name comes from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
