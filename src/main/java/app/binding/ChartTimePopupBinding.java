/*
 * Inflates the popup_chart_time layout, or wraps a tree that was inflated elsewhere, and exposes
 * its ConstraintLayout root plus thirty-three required child views as final fields. Control runs
 * from inflate to bind to the private constructor, and callers may also call bind directly. bind
 * either finds every view and returns a binding, or throws NullPointerException naming the first
 * id it could not find, so a partly filled binding is never handed out. The binding keeps only
 * these references and holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.TooltipViewGroup;

/**
 * Instances come only from bind, because the constructor is private. Once bind returns, every
 * public field is final and non-null, so callers need no null checks on them.
 */
public final class ChartTimePopupBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as a plain View, so the lookup accepts any view class that carries this id. Only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View btnDialogDismiss;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final Button btnHideTooltip;

  /**
   * The eight span buttons are looked up in bind in the order of their ids (15Minute, 1Minute,
   * 30Minutes, 4Hours, 5Minutes, 60Minute, Day, Realtime), not by length of time. If several are
   * missing, the first in that order is the one named in the exception.
   */
  @NonNull
  public final Button btnSpan15Minute;

  @NonNull
  public final Button btnSpan1Minute;

  @NonNull
  public final Button btnSpan30Minutes;

  @NonNull
  public final Button btnSpan4Hours;

  @NonNull
  public final Button btnSpan5Minutes;

  @NonNull
  public final Button btnSpan60Minute;

  @NonNull
  public final Button btnSpanDay;

  @NonNull
  public final Button btnSpanRealtime;

  @NonNull
  public final Button btnSpreadASK;

  /**
   * Also a plain View. Any view class with this id satisfies bind.
   */
  @NonNull
  public final View btnSpreadDisable;

  @NonNull
  public final ImageButton btnSpreadHelp;

  @NonNull
  public final Button btnSpreadSwitchBID;

  @NonNull
  public final ImageView img1DayUnlockedNotify;

  @NonNull
  public final ImageView img30MinutesUnlockedNotify;

  @NonNull
  public final ImageView img4HoursUnlockedNotify;

  @NonNull
  public final ImageView img60MinutesUnlockedNotify;

  @NonNull
  public final ImageView imgBannerChartTime;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSpreadBg;

  @NonNull
  public final ImageView imgSpreadTitle;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ConstraintLayout modal;

  @NonNull
  public final ConstraintLayout modalContent;

  @NonNull
  public final TextView tooltipSpread;

  /**
   * Typed as the app's own TooltipViewGroup class. If the view under this id is of another class,
   * the assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TooltipViewGroup tooltipViewGroup;

  @NonNull
  public final TextView tvSpreadAskLabel;

  @NonNull
  public final TextView tvSpreadBidLabel;

  /**
   * viewBoxGrayOut and viewTooltipToHelpButtonOffSet are plain Views, so bind checks only that
   * they exist, not what class they are.
   */
  @NonNull
  public final View viewBoxGrayOut;

  @NonNull
  public final View viewTooltipToHelpButtonOffSet;

  /**
   * Only stores references; it does no checks. Many parameters share the type Button or ImageView,
   * so swapping two of them in the call from bind still compiles but wires the wrong views. The
   * argument order in bind must match this list exactly.
   */
  private ChartTimePopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull View btnDialogDismiss, @NonNull ImageButton btnHelp, @NonNull Button btnHideTooltip,
      @NonNull Button btnSpan15Minute, @NonNull Button btnSpan1Minute,
      @NonNull Button btnSpan30Minutes, @NonNull Button btnSpan4Hours,
      @NonNull Button btnSpan5Minutes, @NonNull Button btnSpan60Minute, @NonNull Button btnSpanDay,
      @NonNull Button btnSpanRealtime, @NonNull Button btnSpreadASK, @NonNull View btnSpreadDisable,
      @NonNull ImageButton btnSpreadHelp, @NonNull Button btnSpreadSwitchBID,
      @NonNull ImageView img1DayUnlockedNotify, @NonNull ImageView img30MinutesUnlockedNotify,
      @NonNull ImageView img4HoursUnlockedNotify,
      @NonNull ImageView img60MinutesUnlockedNotify, @NonNull ImageView imgBannerChartTime,
      @NonNull ImageView imgBg, @NonNull ImageView imgSpreadBg, @NonNull ImageView imgSpreadTitle,
      @NonNull ImageView imgTitle, @NonNull ConstraintLayout modal,
      @NonNull ConstraintLayout modalContent, @NonNull TextView tooltipSpread,
      @NonNull TooltipViewGroup tooltipViewGroup, @NonNull TextView tvSpreadAskLabel,
      @NonNull TextView tvSpreadBidLabel, @NonNull View viewBoxGrayOut,
      @NonNull View viewTooltipToHelpButtonOffSet) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDialogDismiss = btnDialogDismiss;
    this.btnHelp = btnHelp;
    this.btnHideTooltip = btnHideTooltip;
    this.btnSpan15Minute = btnSpan15Minute;
    this.btnSpan1Minute = btnSpan1Minute;
    this.btnSpan30Minutes = btnSpan30Minutes;
    this.btnSpan4Hours = btnSpan4Hours;
    this.btnSpan5Minutes = btnSpan5Minutes;
    this.btnSpan60Minute = btnSpan60Minute;
    this.btnSpanDay = btnSpanDay;
    this.btnSpanRealtime = btnSpanRealtime;
    this.btnSpreadASK = btnSpreadASK;
    this.btnSpreadDisable = btnSpreadDisable;
    this.btnSpreadHelp = btnSpreadHelp;
    this.btnSpreadSwitchBID = btnSpreadSwitchBID;
    this.img1DayUnlockedNotify = img1DayUnlockedNotify;
    this.img30MinutesUnlockedNotify = img30MinutesUnlockedNotify;
    this.img4HoursUnlockedNotify = img4HoursUnlockedNotify;
    this.img60MinutesUnlockedNotify = img60MinutesUnlockedNotify;
    this.imgBannerChartTime = imgBannerChartTime;
    this.imgBg = imgBg;
    this.imgSpreadBg = imgSpreadBg;
    this.imgSpreadTitle = imgSpreadTitle;
    this.imgTitle = imgTitle;
    this.modal = modal;
    this.modalContent = modalContent;
    this.tooltipSpread = tooltipSpread;
    this.tooltipViewGroup = tooltipViewGroup;
    this.tvSpreadAskLabel = tvSpreadAskLabel;
    this.tvSpreadBidLabel = tvSpreadBidLabel;
    this.viewBoxGrayOut = viewBoxGrayOut;
    this.viewTooltipToHelpButtonOffSet = viewTooltipToHelpButtonOffSet;
  }

  /**
   * Returns the same root object that bind received. Holding the binding keeps the whole view tree
   * reachable through its fields.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent is used only to build layout params for the
    // root and does not receive the view yet.
    View root = inflater.inflate(R.layout.popup_chart_time, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent needs a non-null parent, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as a tree passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ChartTimePopupBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still in scope after a
    // break.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw below.
    // Lookups run in a fixed order and stop at the first miss, so later views are not checked.
    missingId: {
      id = R.id.btnClose;
      // ViewBindings.findChildViewById searches inside each direct child of rootView, not rootView
      // itself. It returns null when the id is absent or rootView is not a ViewGroup. The generic
      // result is cast at this assignment, so a view of the wrong class throws ClassCastException
      // here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDialogDismiss;
      // Example: if btnClose is found but nothing carries this id, id still holds
      // R.id.btnDialogDismiss at the break, and the exception names that entry.
      View btnDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDismiss == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnHideTooltip;
      Button btnHideTooltip = ViewBindings.findChildViewById(rootView, id);
      if (btnHideTooltip == null) {
        break missingId;
      }

      id = R.id.btnSpan15Minute;
      Button btnSpan15Minute = ViewBindings.findChildViewById(rootView, id);
      if (btnSpan15Minute == null) {
        break missingId;
      }

      id = R.id.btnSpan1Minute;
      Button btnSpan1Minute = ViewBindings.findChildViewById(rootView, id);
      if (btnSpan1Minute == null) {
        break missingId;
      }

      id = R.id.btnSpan30Minutes;
      Button btnSpan30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btnSpan30Minutes == null) {
        break missingId;
      }

      id = R.id.btnSpan4Hours;
      Button btnSpan4Hours = ViewBindings.findChildViewById(rootView, id);
      if (btnSpan4Hours == null) {
        break missingId;
      }

      id = R.id.btnSpan5Minutes;
      Button btnSpan5Minutes = ViewBindings.findChildViewById(rootView, id);
      if (btnSpan5Minutes == null) {
        break missingId;
      }

      id = R.id.btnSpan60Minute;
      Button btnSpan60Minute = ViewBindings.findChildViewById(rootView, id);
      if (btnSpan60Minute == null) {
        break missingId;
      }

      id = R.id.btnSpanDay;
      Button btnSpanDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSpanDay == null) {
        break missingId;
      }

      id = R.id.btnSpanRealtime;
      Button btnSpanRealtime = ViewBindings.findChildViewById(rootView, id);
      if (btnSpanRealtime == null) {
        break missingId;
      }

      id = R.id.btnSpreadASK;
      Button btnSpreadASK = ViewBindings.findChildViewById(rootView, id);
      if (btnSpreadASK == null) {
        break missingId;
      }

      id = R.id.btnSpreadDisable;
      View btnSpreadDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnSpreadDisable == null) {
        break missingId;
      }

      id = R.id.btnSpreadHelp;
      ImageButton btnSpreadHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpreadHelp == null) {
        break missingId;
      }

      id = R.id.btnSpreadSwitchBID;
      Button btnSpreadSwitchBID = ViewBindings.findChildViewById(rootView, id);
      if (btnSpreadSwitchBID == null) {
        break missingId;
      }

      id = R.id.img1DayUnlockedNotify;
      ImageView img1DayUnlockedNotify = ViewBindings.findChildViewById(rootView, id);
      if (img1DayUnlockedNotify == null) {
        break missingId;
      }

      id = R.id.img30MinutesUnlockedNotify;
      ImageView img30MinutesUnlockedNotify = ViewBindings.findChildViewById(rootView, id);
      if (img30MinutesUnlockedNotify == null) {
        break missingId;
      }

      id = R.id.img4HoursUnlockedNotify;
      ImageView img4HoursUnlockedNotify = ViewBindings.findChildViewById(rootView, id);
      if (img4HoursUnlockedNotify == null) {
        break missingId;
      }

      id = R.id.img60MinutesUnlockedNotify;
      ImageView img60MinutesUnlockedNotify = ViewBindings.findChildViewById(rootView, id);
      if (img60MinutesUnlockedNotify == null) {
        break missingId;
      }

      id = R.id.imgBannerChartTime;
      ImageView imgBannerChartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerChartTime == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgSpreadBg;
      ImageView imgSpreadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSpreadBg == null) {
        break missingId;
      }

      id = R.id.imgSpreadTitle;
      ImageView imgSpreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgSpreadTitle == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.modal;
      // modal and modalContent must be ConstraintLayouts somewhere below the root. A different
      // layout class under either id fails the cast on assignment.
      ConstraintLayout modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = R.id.modalContent;
      ConstraintLayout modalContent = ViewBindings.findChildViewById(rootView, id);
      if (modalContent == null) {
        break missingId;
      }

      id = R.id.tooltipSpread;
      TextView tooltipSpread = ViewBindings.findChildViewById(rootView, id);
      if (tooltipSpread == null) {
        break missingId;
      }

      id = R.id.tooltipViewGroup;
      TooltipViewGroup tooltipViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewGroup == null) {
        break missingId;
      }

      id = R.id.tvSpreadAskLabel;
      TextView tvSpreadAskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadAskLabel == null) {
        break missingId;
      }

      id = R.id.tvSpreadBidLabel;
      TextView tvSpreadBidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadBidLabel == null) {
        break missingId;
      }

      id = R.id.viewBoxGrayOut;
      View viewBoxGrayOut = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxGrayOut == null) {
        break missingId;
      }

      id = R.id.viewTooltipToHelpButtonOffSet;
      View viewTooltipToHelpButtonOffSet = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltipToHelpButtonOffSet == null) {
        break missingId;
      }

      // The cast needs the root of the tree to be a ConstraintLayout. Any other root class throws
      // ClassCastException even after every child was found.
      return new ChartTimePopupBinding((ConstraintLayout) rootView, btnClose, btnDialogDismiss,
          btnHelp, btnHideTooltip, btnSpan15Minute, btnSpan1Minute, btnSpan30Minutes, btnSpan4Hours,
          btnSpan5Minutes, btnSpan60Minute, btnSpanDay, btnSpanRealtime, btnSpreadASK,
          btnSpreadDisable, btnSpreadHelp, btnSpreadSwitchBID, img1DayUnlockedNotify,
          img30MinutesUnlockedNotify, img4HoursUnlockedNotify, img60MinutesUnlockedNotify,
          imgBannerChartTime, imgBg, imgSpreadBg, imgSpreadTitle, imgTitle, modal, modalContent,
          tooltipSpread, tooltipViewGroup, tvSpreadAskLabel, tvSpreadBidLabel, viewBoxGrayOut,
          viewTooltipToHelpButtonOffSet);
    }
    // Turns the numeric id of the first missing view into its full resource name in
    // package:type/entry form, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so callers cannot receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
