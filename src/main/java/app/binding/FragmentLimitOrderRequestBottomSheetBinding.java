/*
 * Connects the fragment_limit_order_request_bottom_sheet layout to typed references: five image
 * buttons, a price input, a nested form container, four ConstraintLayout Groups, labels, texts,
 * background views, a tutorial balloon and a touch-pointer view group. inflate creates the layout
 * and passes its root to bind. bind resolves each child by id in a fixed order, takes rootLayout
 * from the root itself, and builds the binding through the private constructor. getRoot returns
 * the root. If any child is missing, bind throws and names the first missing id, and no partial
 * binding is created.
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
import jp.co.belvarix.fxdemo.view.EditTextBackEvent;
import jp.co.belvarix.fxdemo.view.TouchPointerViewGroup;

public final class FragmentLimitOrderRequestBottomSheetBinding {
  /**
   * Root passed to bind and returned by getRoot. It is the same object stored in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancelOrder, btnConfirmEditOrder and btnConfirmOrder are separate required ids. All three
   * must exist in the layout, whatever the screen later shows.
   */
  @NonNull
  public final ImageButton btnCancelOrder;

  @NonNull
  public final ImageButton btnConfirmEditOrder;

  @NonNull
  public final ImageButton btnConfirmOrder;

  @NonNull
  public final ImageButton btnDecreaseOrderPrice;

  @NonNull
  public final ImageButton btnIncreaseOrderPrice;

  /**
   * Declared as EditTextBackEvent, so the child with id etPrice must be of that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextBackEvent etPrice;

  /**
   * A ConstraintLayout nested inside the root. It is found by id and is distinct from rootView and
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * groupCurrentRate, groupEditOrder, groupEstimateProfitLoss and groupOrderRate are
   * ConstraintLayout Groups. A Group's visibility is applied to the views it references, and since
   * a Group is a View it is found by id like any other child.
   */
  @NonNull
  public final Group groupCurrentRate;

  @NonNull
  public final Group groupEditOrder;

  @NonNull
  public final Group groupEstimateProfitLoss;

  @NonNull
  public final Group groupOrderRate;

  @NonNull
  public final ImageView imgCurrentRateLabel;

  @NonNull
  public final ImageView imgEstimateProfitLossLabel;

  @NonNull
  public final ImageView imgOrderRateLabel;

  /**
   * Not looked up by id: bind fills it with rootView cast to ConstraintLayout, so rootLayout ==
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LimitTutorialBalloonView limitTutorialBalloonView;

  @NonNull
  public final TextView tvBuySellInputLabel;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvEstimateProfitLoss;

  @NonNull
  public final TextView tvOrderRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutorialInputPrice;

  /**
   * viewBg, viewEditTextPlaceholder, viewProfitLossBottom, viewTitleBg and viewTitleKnob are typed
   * as plain View. Any view class carrying these ids passes.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewEditTextPlaceholder;

  @NonNull
  public final View viewProfitLossBottom;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final View viewTitleKnob;

  /**
   * Declared as TouchPointerViewGroup, so the layout's viewTouchPointer must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TouchPointerViewGroup viewTouchPointer;

  @NonNull
  public final View viewTouchProgressToNextTutorial;

  /**
   * The parameter list repeats the field order, and many parameters share a type. Arguments passed
   * out of order would still compile but bind the wrong views.
   */
  private FragmentLimitOrderRequestBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCancelOrder, @NonNull ImageButton btnConfirmEditOrder,
      @NonNull ImageButton btnConfirmOrder, @NonNull ImageButton btnDecreaseOrderPrice,
      @NonNull ImageButton btnIncreaseOrderPrice, @NonNull EditTextBackEvent etPrice,
      @NonNull ConstraintLayout formContainer, @NonNull Group groupCurrentRate,
      @NonNull Group groupEditOrder, @NonNull Group groupEstimateProfitLoss,
      @NonNull Group groupOrderRate, @NonNull ImageView imgCurrentRateLabel,
      @NonNull ImageView imgEstimateProfitLossLabel, @NonNull ImageView imgOrderRateLabel,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LimitTutorialBalloonView limitTutorialBalloonView,
      @NonNull TextView tvBuySellInputLabel, @NonNull TextView tvCurrentRate,
      @NonNull TextView tvEstimateProfitLoss, @NonNull TextView tvOrderRate,
      @NonNull TextView tvTitle, @NonNull TextView tvTutorialInputPrice, @NonNull View viewBg,
      @NonNull View viewEditTextPlaceholder, @NonNull View viewProfitLossBottom,
      @NonNull View viewTitleBg, @NonNull View viewTitleKnob,
      @NonNull TouchPointerViewGroup viewTouchPointer,
      @NonNull View viewTouchProgressToNextTutorial) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnConfirmEditOrder = btnConfirmEditOrder;
    this.btnConfirmOrder = btnConfirmOrder;
    this.btnDecreaseOrderPrice = btnDecreaseOrderPrice;
    this.btnIncreaseOrderPrice = btnIncreaseOrderPrice;
    this.etPrice = etPrice;
    this.formContainer = formContainer;
    this.groupCurrentRate = groupCurrentRate;
    this.groupEditOrder = groupEditOrder;
    this.groupEstimateProfitLoss = groupEstimateProfitLoss;
    this.groupOrderRate = groupOrderRate;
    this.imgCurrentRateLabel = imgCurrentRateLabel;
    this.imgEstimateProfitLossLabel = imgEstimateProfitLossLabel;
    this.imgOrderRateLabel = imgOrderRateLabel;
    this.rootLayout = rootLayout;
    this.limitTutorialBalloonView = limitTutorialBalloonView;
    this.tvBuySellInputLabel = tvBuySellInputLabel;
    this.tvCurrentRate = tvCurrentRate;
    this.tvEstimateProfitLoss = tvEstimateProfitLoss;
    this.tvOrderRate = tvOrderRate;
    this.tvTitle = tvTitle;
    this.tvTutorialInputPrice = tvTutorialInputPrice;
    this.viewBg = viewBg;
    this.viewEditTextPlaceholder = viewEditTextPlaceholder;
    this.viewProfitLossBottom = viewProfitLossBottom;
    this.viewTitleBg = viewTitleBg;
    this.viewTitleKnob = viewTitleKnob;
    this.viewTouchPointer = viewTouchPointer;
    this.viewTouchProgressToNextTutorial = viewTouchProgressToNextTutorial;
  }

  /**
   * Returns the ConstraintLayout passed to bind. It is the same object as rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentLimitOrderRequestBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind searches,
    // instead of parent. The optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_limit_order_request_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitOrderRequestBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each step stores the next id before searching, so a break leaves id at the failed child. If
    // etPrice and tvTitle are both missing, the sixth lookup breaks first and the message names
    // etPrice.
    missingId: {
      id = R.id.btnCancelOrder;
      ImageButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnConfirmEditOrder;
      ImageButton btnConfirmEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEditOrder == null) {
        break missingId;
      }

      id = R.id.btnConfirmOrder;
      ImageButton btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.btnDecreaseOrderPrice;
      ImageButton btnDecreaseOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseOrderPrice == null) {
        break missingId;
      }

      id = R.id.btnIncreaseOrderPrice;
      ImageButton btnIncreaseOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseOrderPrice == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditTextBackEvent etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.groupCurrentRate;
      Group groupCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrentRate == null) {
        break missingId;
      }

      id = R.id.groupEditOrder;
      Group groupEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupEditOrder == null) {
        break missingId;
      }

      id = R.id.groupEstimateProfitLoss;
      Group groupEstimateProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (groupEstimateProfitLoss == null) {
        break missingId;
      }

      id = R.id.groupOrderRate;
      Group groupOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderRate == null) {
        break missingId;
      }

      id = R.id.imgCurrentRateLabel;
      ImageView imgCurrentRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentRateLabel == null) {
        break missingId;
      }

      id = R.id.imgEstimateProfitLossLabel;
      ImageView imgEstimateProfitLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgEstimateProfitLossLabel == null) {
        break missingId;
      }

      id = R.id.imgOrderRateLabel;
      ImageView imgOrderRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderRateLabel == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown before limitTutorialBalloonView and the later children are
      // checked. A missing earlier child still wins, because its break comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The lookup searches below rootView, so the balloon must be a descendant of the root, like
      // every other looked-up child.
      id = R.id.limitTutorialBalloonView;
      LimitTutorialBalloonView limitTutorialBalloonView = ViewBindings.findChildViewById(rootView, id);
      if (limitTutorialBalloonView == null) {
        break missingId;
      }

      id = R.id.tvBuySellInputLabel;
      TextView tvBuySellInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellInputLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentRate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tvEstimateProfitLoss;
      TextView tvEstimateProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateProfitLoss == null) {
        break missingId;
      }

      id = R.id.tvOrderRate;
      TextView tvOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTutorialInputPrice;
      TextView tvTutorialInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialInputPrice == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewEditTextPlaceholder;
      View viewEditTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewEditTextPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewProfitLossBottom;
      View viewProfitLossBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewProfitLossBottom == null) {
        break missingId;
      }

      id = R.id.viewTitleBg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = R.id.viewTitleKnob;
      View viewTitleKnob = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleKnob == null) {
        break missingId;
      }

      // The assignment casts the found view to TouchPointerViewGroup. A mismatched class at this
      // id fails with ClassCastException rather than the missing-view message.
      id = R.id.viewTouchPointer;
      TouchPointerViewGroup viewTouchPointer = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchPointer == null) {
        break missingId;
      }

      id = R.id.viewTouchProgressToNextTutorial;
      View viewTouchProgressToNextTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchProgressToNextTutorial == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object as rootLayout, so both
      // fields refer to one view.
      return new FragmentLimitOrderRequestBottomSheetBinding((ConstraintLayout) rootView,
          btnCancelOrder, btnConfirmEditOrder, btnConfirmOrder, btnDecreaseOrderPrice,
          btnIncreaseOrderPrice, etPrice, formContainer, groupCurrentRate, groupEditOrder,
          groupEstimateProfitLoss, groupOrderRate, imgCurrentRateLabel, imgEstimateProfitLossLabel,
          imgOrderRateLabel, rootLayout, limitTutorialBalloonView, tvBuySellInputLabel,
          tvCurrentRate, tvEstimateProfitLoss, tvOrderRate, tvTitle, tvTutorialInputPrice, viewBg,
          viewEditTextPlaceholder, viewProfitLossBottom, viewTitleBg, viewTitleKnob, viewTouchPointer,
          viewTouchProgressToNextTutorial);
    }
    // Only a break reaches this point. getResourceName renders the failed id as package:id/name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
