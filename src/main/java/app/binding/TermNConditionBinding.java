/*
 * Binds the terms-and-conditions layout: a ConstraintLayout root with a completion button, an
 * acceptance checkbox and its click area, a Lottie animation, background and illustration images,
 * spacer views and a link text. inflate produces the tree and delegates to bind, which resolves
 * fourteen IDs in order and builds the binding only when all are found. A missing view raises
 * NullPointerException naming that ID's resource, and a root of another type raises
 * ClassCastException just before construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;

public final class TermNConditionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button introCompletedButton;

  @NonNull
  public final CheckBox acceptCheckBox;

  /**
   * Bound from R.id.checkBoxClickAreaExtendLayout; the field name and the ID differ.
   */
  @NonNull
  public final FrameLayout checkBoxClickAreaLayout;

  /**
   * A Lottie view; bind only finds it and does not configure or start any animation.
   */
  @NonNull
  public final LottieAnimationView animationCat;

  @NonNull
  public final ImageView bottomSheetBg;

  @NonNull
  public final ImageView introDescription;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final LinearLayout acceptTermLayout;

  /**
   * Typed as plain View because bind asks only for View, so any view class carrying this ID
   * satisfies the lookup; the same holds for the other spacer fields and
   * bottomSheetShadowAreaOffset.
   */
  @NonNull
  public final View spacerBottomSheetPaddingTop;

  @NonNull
  public final View spacerHandTop;

  @NonNull
  public final View spacerPhoneOffsetBehindBottomSheet;

  @NonNull
  public final TextView termsAndPrivacyLink;

  @NonNull
  public final View bottomSheetShadowAreaOffset;

  /**
   * Private, so instances come only from bind, which passes the views only after every lookup has
   * returned non-null.
   */
  private TermNConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button introCompletedButton, @NonNull CheckBox acceptCheckBox,
      @NonNull FrameLayout checkBoxClickAreaLayout, @NonNull LottieAnimationView animationCat,
      @NonNull ImageView bottomSheetBg, @NonNull ImageView introDescription,
      @NonNull ImageView logo, @NonNull ImageView phone, @NonNull LinearLayout acceptTermLayout,
      @NonNull View spacerBottomSheetPaddingTop, @NonNull View spacerHandTop,
      @NonNull View spacerPhoneOffsetBehindBottomSheet, @NonNull TextView termsAndPrivacyLink,
      @NonNull View bottomSheetShadowAreaOffset) {
    this.rootView = rootView;
    this.introCompletedButton = introCompletedButton;
    this.acceptCheckBox = acceptCheckBox;
    this.checkBoxClickAreaLayout = checkBoxClickAreaLayout;
    this.animationCat = animationCat;
    this.bottomSheetBg = bottomSheetBg;
    this.introDescription = introDescription;
    this.logo = logo;
    this.phone = phone;
    this.acceptTermLayout = acceptTermLayout;
    this.spacerBottomSheetPaddingTop = spacerBottomSheetPaddingTop;
    this.spacerHandTop = spacerHandTop;
    this.spacerPhoneOffsetBehindBottomSheet = spacerPhoneOffsetBehindBottomSheet;
    this.termsAndPrivacyLink = termsAndPrivacyLink;
    this.bottomSheetShadowAreaOffset = bottomSheetShadowAreaOffset;
  }

  /**
   * Returns the cast root handed to the constructor by bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermNConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so it gets layout params from parent, and addView runs
    // only when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_term_n_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermNConditionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value survives the break and names the failed lookup
    // for the message below.
    int id;
    missingId: {
      // Lookups run in a fixed order and each sets id first; the first null breaks out, so only
      // the earliest missing view is ever reported.
      id = R.id.btnIntroCompleted;
      Button introCompletedButton = ViewBindings.findChildViewById(rootView, id);
      if (introCompletedButton == null) {
        break missingId;
      }

      id = R.id.cbAccept;
      CheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBoxClickAreaExtendLayout;
      FrameLayout checkBoxClickAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxClickAreaLayout == null) {
        break missingId;
      }

      id = R.id.idAnimationCat;
      LottieAnimationView animationCat = ViewBindings.findChildViewById(rootView, id);
      if (animationCat == null) {
        break missingId;
      }

      id = R.id.imgBottomSheetBg;
      ImageView bottomSheetBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBg == null) {
        break missingId;
      }

      id = R.id.imgIntroDescription;
      ImageView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.layoutAcceptTerm;
      LinearLayout acceptTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermLayout == null) {
        break missingId;
      }

      id = R.id.spacerBottomSheetPaddingTop;
      View spacerBottomSheetPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottomSheetPaddingTop == null) {
        break missingId;
      }

      id = R.id.spacerHandTop;
      View spacerHandTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerHandTop == null) {
        break missingId;
      }

      id = R.id.spacerPhoneOffsetBehindBottomSheet;
      View spacerPhoneOffsetBehindBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (spacerPhoneOffsetBehindBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvTermsAndPrivacyLink;
      TextView termsAndPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacyLink == null) {
        break missingId;
      }

      id = R.id.viewBottomSheetShadowAreaOffset;
      View bottomSheetShadowAreaOffset = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShadowAreaOffset == null) {
        break missingId;
      }

      // The cast happens only after all fourteen lookups succeed, so a wrong root type surfaces
      // here as ClassCastException, not as a missing-view error.
      return new TermNConditionBinding((ConstraintLayout) rootView, introCompletedButton,
          acceptCheckBox, checkBoxClickAreaLayout, animationCat, bottomSheetBg, introDescription,
          logo, phone, acceptTermLayout, spacerBottomSheetPaddingTop, spacerHandTop,
          spacerPhoneOffsetBehindBottomSheet, termsAndPrivacyLink, bottomSheetShadowAreaOffset);
    }
    // Example: if tvTermsAndPrivacyLink is absent while all earlier views exist, id is
    // R.id.tvTermsAndPrivacyLink and the message ends with its package:type/entry name;
    // viewBottomSheetShadowAreaOffset is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
