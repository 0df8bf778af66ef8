/*
 * Binds the dialog_member_id_for_campaign_application_form layout, a ConstraintLayout root with
 * eight required children, to typed final fields for a member-id dialog with copy and open-form
 * buttons. inflate inflates without attaching, optionally adds the root to the parent and passes
 * it to bind. bind looks up each id in turn and throws with the resource name of the first absent
 * view. It has no one-argument inflate, so callers always state the parent and attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * A view binding object for a layout named dialog_member_id_for_campaign_application_form.
 */
public final class MemberIdCampaignFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button copyMemberIdButton;

  @NonNull
  public final Button openFormButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView memberIdBackgroundImage;

  @NonNull
  public final TextView copiedNotifyText;

  @NonNull
  public final TextView memberIdText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances exist only after bind has found all eight child views.
   */
  private MemberIdCampaignFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull Button copyMemberIdButton,
      @NonNull Button openFormButton, @NonNull ImageView backgroundImage,
      @NonNull ImageView memberIdBackgroundImage, @NonNull TextView copiedNotifyText,
      @NonNull TextView memberIdText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.copyMemberIdButton = copyMemberIdButton;
    this.openFormButton = openFormButton;
    this.backgroundImage = backgroundImage;
    this.memberIdBackgroundImage = memberIdBackgroundImage;
    this.copiedNotifyText = copiedNotifyText;
    this.memberIdText = memberIdText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberIdCampaignFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_member_id_for_campaign_application_form, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberIdCampaignFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break reports the exact view that was missing.
    missingId: {
      // The btnClose id is bound as an ImageView, not a Button. Changing the layout's element type
      // means changing this field's type too.
      id = R.id.btnClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.btnCopyMemberId;
      Button copyMemberIdButton = ViewBindings.findChildViewById(rootView, id);
      if (copyMemberIdButton == null) {
        break missingId;
      }

      id = R.id.btnOpenForm;
      Button openFormButton = ViewBindings.findChildViewById(rootView, id);
      if (openFormButton == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgMemberIdBg;
      ImageView memberIdBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (memberIdBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tvCopiedNotify;
      TextView copiedNotifyText = ViewBindings.findChildViewById(rootView, id);
      if (copiedNotifyText == null) {
        break missingId;
      }

      id = R.id.tvMemberId;
      TextView memberIdText = ViewBindings.findChildViewById(rootView, id);
      if (memberIdText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all the
      // lookups have passed.
      return new MemberIdCampaignFormBinding((ConstraintLayout) rootView, closeImage,
          copyMemberIdButton, openFormButton, backgroundImage, memberIdBackgroundImage,
          copiedNotifyText, memberIdText, titleText);
    }
    // For example, if tvMemberId and tvTitle are both absent, the message names tvMemberId, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
