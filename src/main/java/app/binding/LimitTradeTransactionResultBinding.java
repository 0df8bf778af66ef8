/*
 * Wraps the inflated dialog_limit_trade_transaction_result layout and exposes its sixteen child
 * views as final, typed fields, so callers reach each one without repeated lookups. An instance
 * comes either from inflate, which inflates the layout, optionally attaches it and then hands the
 * root to bind, or from bind called directly on a root that is already inflated. bind checks every
 * required id in a fixed order. It either returns an instance with all fields filled or throws an
 * error that names the first id it could not find. The fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.tutorial.LimitTutorialBalloonView;

/**
 * A view binding object for a layout named dialog_limit_trade_transaction_result.
 */
public final class LimitTradeTransactionResultBinding {
  /**
   * Returned by getRoot. It is the same object as dialogRoot, because both come from the rootView
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  /**
   * Not a child lookup: bind casts the root itself into this field, so dialogRoot == getRoot()
   * always holds.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final Group groupOrderCloseDateTime;

  @NonNull
  public final Group groupProfitLoss;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final ImageView imgOrderCloseDateTime;

  @NonNull
  public final ImageView imgOrderRemark;

  @NonNull
  public final ImageView imgProfitLossLabel;

  @NonNull
  public final LimitTutorialBalloonView limitTutorialBalloonView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOrderCloseDateTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProfitLoss;

  @NonNull
  public final View viewTouchProgressToNextTutorial;

  /**
   * Private, so bind is the only way to create an instance, and it calls this constructor only
   * after every lookup has returned a non-null view.
   */
  private LimitTradeTransactionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnOk, @NonNull ConstraintLayout dialogRoot,
      @NonNull ConstraintLayout dialogContainer, @NonNull Group groupOrderCloseDateTime,
      @NonNull Group groupProfitLoss, @NonNull ImageView imgDialogBg,
      @NonNull ImageView imgOrderCloseDateTime, @NonNull ImageView imgOrderRemark,
      @NonNull ImageView imgProfitLossLabel,
      @NonNull LimitTutorialBalloonView limitTutorialBalloonView, @NonNull TextView tvDescription,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvOrderCloseDateTime,
      @NonNull TextView tvPrice, @NonNull TextView tvProfitLoss,
      @NonNull View viewTouchProgressToNextTutorial) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dialogRoot = dialogRoot;
    this.dialogContainer = dialogContainer;
    this.groupOrderCloseDateTime = groupOrderCloseDateTime;
    this.groupProfitLoss = groupProfitLoss;
    this.imgDialogBg = imgDialogBg;
    this.imgOrderCloseDateTime = imgOrderCloseDateTime;
    this.imgOrderRemark = imgOrderRemark;
    this.imgProfitLossLabel = imgProfitLossLabel;
    this.limitTutorialBalloonView = limitTutorialBalloonView;
    this.tvDescription = tvDescription;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOrderCloseDateTime = tvOrderCloseDateTime;
    this.tvPrice = tvPrice;
    this.tvProfitLoss = tvProfitLoss;
    this.viewTouchProgressToNextTutorial = viewTouchProgressToNextTutorial;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitTradeTransactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitTradeTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. The
    // parent, when given, is used only to build the root's layout params. Attaching happens below,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_limit_trade_transaction_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitTradeTransactionResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every step assigns id before its lookup. A break therefore leaves id holding the view that
    // failed, and reaching the return inside the block means every lookup succeeded.
    missingId: {
      // The resource id is btnOK, but the field is btnOk. Search for both spellings when renaming.
      id = R.id.btnOK;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error below.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.groupOrderCloseDateTime;
      Group groupOrderCloseDateTime = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderCloseDateTime == null) {
        break missingId;
      }

      id = R.id.groupProfitLoss;
      Group groupProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (groupProfitLoss == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.imgOrderCloseDateTime;
      ImageView imgOrderCloseDateTime = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderCloseDateTime == null) {
        break missingId;
      }

      id = R.id.imgOrderRemark;
      ImageView imgOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderRemark == null) {
        break missingId;
      }

      id = R.id.imgProfitLossLabel;
      ImageView imgProfitLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgProfitLossLabel == null) {
        break missingId;
      }

      id = R.id.limitTutorialBalloonView;
      // The lookup is generic. If the view found under this id has a different class, the
      // assignment throws ClassCastException rather than breaking out.
      LimitTutorialBalloonView limitTutorialBalloonView = ViewBindings.findChildViewById(rootView, id);
      if (limitTutorialBalloonView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderCloseDateTime;
      TextView tvOrderCloseDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCloseDateTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProfitLoss;
      TextView tvProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLoss == null) {
        break missingId;
      }

      id = R.id.viewTouchProgressToNextTutorial;
      View viewTouchProgressToNextTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchProgressToNextTutorial == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object already stored in dialogRoot.
      return new LimitTradeTransactionResultBinding((ConstraintLayout) rootView, btnOk,
          dialogRoot, dialogContainer, groupOrderCloseDateTime, groupProfitLoss, imgDialogBg,
          imgOrderCloseDateTime, imgOrderRemark, imgProfitLossLabel, limitTutorialBalloonView,
          tvDescription, tvDialogTitle, tvOrderCloseDateTime, tvPrice, tvProfitLoss,
          viewTouchProgressToNextTutorial);
    }
    // getResourceName turns the int id into its readable resource name. Because the order is
    // fixed, if both tvPrice and tvProfitLoss are absent, the message names tvPrice, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so at least one required view is absent whenever this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
