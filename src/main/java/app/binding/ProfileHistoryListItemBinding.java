/*
 * Binds the viewholder_profile_history_list_item layout to typed fields so callers can reach its
 * views without repeated lookups. inflate builds the view tree and always hands its root to bind.
 * bind resolves 32 child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. An instance is built only after every lookup has returned a view, so each
 * public field of an instance is non-null. Every field is final, so one binding stays tied to the
 * view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

/**
 * Final class whose instances come only from inflate or bind; it holds the root and one reference
 * per required child view.
 */
public final class ProfileHistoryListItemBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it is the same object bind received,
   * cast to ConstraintLayout.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view the layout lists under
   * it, so one call can show or hide a set of views together.
   */
  public final androidx.constraintlayout.widget.Group groupPipsInfo;

  /**
   * Works like groupPipsInfo, over its own set of referenced views.
   */
  public final androidx.constraintlayout.widget.Group groupProfitInfo;

  /**
   * An invisible positioning anchor; it is bound so its position can be read or changed at
   * runtime, which moves every view constrained to it.
   */
  public final androidx.constraintlayout.widget.Guideline guidelineContentCenter;

  public final androidx.constraintlayout.widget.Guideline guidelineContentCenter1;

  /**
   * A ConstraintLayout below the root; it is bound as a whole, so its own size, visibility or
   * listeners can be set.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout historyContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout historyDataContainer;

  /**
   * imgArrow and imgArrowHide are looked up separately, so each can be shown or hidden on its own.
   */
  public final android.widget.ImageView imgArrow;

  public final android.widget.ImageView imgArrowHide;

  public final android.widget.ImageView imgOrderStatusBadge;

  public final android.widget.ImageView ivProfileHistoryDir;

  /**
   * openPositionInfo is a ConstraintLayout, so the cast in bind requires that type, or a subclass,
   * at this ID in the layout.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout openPositionInfo;

  /**
   * Each TextView field needs a TextView, or a subclass such as Button, at its ID; callers set the
   * text through these references.
   */
  public final android.widget.TextView tvClosePositionLabel;

  public final android.widget.TextView tvCurrencyFrom;

  public final android.widget.TextView tvCurrencySeparator;

  public final android.widget.TextView tvCurrencyTo;

  public final android.widget.TextView tvLotLabel;

  public final android.widget.TextView tvOpenPositionRateLabel;

  public final android.widget.TextView tvPipsLabel;

  public final android.widget.TextView tvProfileHistoryDate;

  public final android.widget.TextView tvProfileHistoryKessai;

  public final android.widget.TextView tvProfileHistoryLotUnit;

  public final android.widget.TextView tvProfileHistoryLotnum;

  public final android.widget.TextView tvProfileHistoryOrder;

  public final android.widget.TextView tvProfileHistoryPips;

  public final android.widget.TextView tvProfileHistoryPipsUnit;

  public final android.widget.TextView tvProfileHistoryProfit;

  public final android.widget.TextView tvProfileHistoryRate;

  public final android.widget.TextView tvProfileHistoryYen1;

  public final android.widget.TextView tvProfileHistoryYen2;

  public final android.widget.TextView tvProfileHistoryYen4;

  public final android.widget.TextView tvProfitLossLabel;

  public final android.widget.TextView tvTradeMode;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * checks none of them, relying on bind to have rejected nulls.
   */
  private ProfileHistoryListItemBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.constraintlayout.widget.Group groupPipsInfo,
      androidx.constraintlayout.widget.Group groupProfitInfo,
      androidx.constraintlayout.widget.Guideline guidelineContentCenter,
      androidx.constraintlayout.widget.Guideline guidelineContentCenter1,
      androidx.constraintlayout.widget.ConstraintLayout historyContainer,
      androidx.constraintlayout.widget.ConstraintLayout historyDataContainer,
      android.widget.ImageView imgArrow, android.widget.ImageView imgArrowHide,
      android.widget.ImageView imgOrderStatusBadge, android.widget.ImageView ivProfileHistoryDir,
      androidx.constraintlayout.widget.ConstraintLayout openPositionInfo,
      android.widget.TextView tvClosePositionLabel, android.widget.TextView tvCurrencyFrom,
      android.widget.TextView tvCurrencySeparator, android.widget.TextView tvCurrencyTo,
      android.widget.TextView tvLotLabel, android.widget.TextView tvOpenPositionRateLabel,
      android.widget.TextView tvPipsLabel, android.widget.TextView tvProfileHistoryDate,
      android.widget.TextView tvProfileHistoryKessai,
      android.widget.TextView tvProfileHistoryLotUnit,
      android.widget.TextView tvProfileHistoryLotnum,
      android.widget.TextView tvProfileHistoryOrder, android.widget.TextView tvProfileHistoryPips,
      android.widget.TextView tvProfileHistoryPipsUnit,
      android.widget.TextView tvProfileHistoryProfit,
      android.widget.TextView tvProfileHistoryRate, android.widget.TextView tvProfileHistoryYen1,
      android.widget.TextView tvProfileHistoryYen2, android.widget.TextView tvProfileHistoryYen4,
      android.widget.TextView tvProfitLossLabel, android.widget.TextView tvTradeMode) {
    // Each argument is stored once; the fields are final, so they cannot be repointed later.
    this.rootView = rootView;
    this.groupPipsInfo = groupPipsInfo;
    this.groupProfitInfo = groupProfitInfo;
    this.guidelineContentCenter = guidelineContentCenter;
    this.guidelineContentCenter1 = guidelineContentCenter1;
    this.historyContainer = historyContainer;
    this.historyDataContainer = historyDataContainer;
    this.imgArrow = imgArrow;
    this.imgArrowHide = imgArrowHide;
    this.imgOrderStatusBadge = imgOrderStatusBadge;
    this.ivProfileHistoryDir = ivProfileHistoryDir;
    this.openPositionInfo = openPositionInfo;
    this.tvClosePositionLabel = tvClosePositionLabel;
    this.tvCurrencyFrom = tvCurrencyFrom;
    this.tvCurrencySeparator = tvCurrencySeparator;
    this.tvCurrencyTo = tvCurrencyTo;
    this.tvLotLabel = tvLotLabel;
    this.tvOpenPositionRateLabel = tvOpenPositionRateLabel;
    this.tvPipsLabel = tvPipsLabel;
    this.tvProfileHistoryDate = tvProfileHistoryDate;
    this.tvProfileHistoryKessai = tvProfileHistoryKessai;
    this.tvProfileHistoryLotUnit = tvProfileHistoryLotUnit;
    this.tvProfileHistoryLotnum = tvProfileHistoryLotnum;
    this.tvProfileHistoryOrder = tvProfileHistoryOrder;
    this.tvProfileHistoryPips = tvProfileHistoryPips;
    this.tvProfileHistoryPipsUnit = tvProfileHistoryPipsUnit;
    this.tvProfileHistoryProfit = tvProfileHistoryProfit;
    this.tvProfileHistoryRate = tvProfileHistoryRate;
    this.tvProfileHistoryYen1 = tvProfileHistoryYen1;
    this.tvProfileHistoryYen2 = tvProfileHistoryYen2;
    this.tvProfileHistoryYen4 = tvProfileHistoryYen4;
    this.tvProfitLossLabel = tvProfitLossLabel;
    this.tvTradeMode = tvTradeMode;
  }

  /**
   * Returns the view that inflate created or that was passed to bind; this is the view to place in
   * a container, while the other fields point into its subtree.
   */
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null and the root comes back detached.
   */
  @NonNull
  public static ProfileHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root, not parent; a
    // non-null parent still supplies the LayoutParams the root is given.
    View root = inflater.inflate(R.layout.viewholder_profile_history_list_item, parent, false);
    // Attaching by hand after inflation keeps root as the view that bind searches and that getRoot
    // later returns.
    if (attachToParent) {
      // addView keeps the LayoutParams that inflate already created from parent, so the root is
      // sized as the layout file asks.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must come from this layout or one with the same IDs and view types: a missing ID ends
   * in NullPointerException, and a view of another type ends in ClassCastException at its cast.
   */
  @NonNull
  public static ProfileHistoryListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it; the success
    // path returns from inside, so that code never runs when all views are found.
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the ID that was just not
      // found.
      id = R.id.groupPipsInfo;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID;
      // the cast to Group runs only on a view that was found.
      androidx.constraintlayout.widget.Group groupPipsInfo = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPipsInfo == null) {
        break missingId;
      }

      id = R.id.groupProfitInfo;
      androidx.constraintlayout.widget.Group groupProfitInfo = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(rootView, id);
      if (groupProfitInfo == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are missing: if both
      // guidelineContentCenter and tvTradeMode are absent, the break here fires first and the
      // message names guidelineContentCenter.
      id = R.id.guidelineContentCenter;
      androidx.constraintlayout.widget.Guideline guidelineContentCenter = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentCenter == null) {
        break missingId;
      }

      id = R.id.guidelineContentCenter1;
      androidx.constraintlayout.widget.Guideline guidelineContentCenter1 = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentCenter1 == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      androidx.constraintlayout.widget.ConstraintLayout historyContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.historyDataContainer;
      androidx.constraintlayout.widget.ConstraintLayout historyDataContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyDataContainer == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      // An ID that exists but belongs to, say, a TextView fails on this cast with
      // ClassCastException before the null check is reached.
      android.widget.ImageView imgArrow = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgArrowHide;
      android.widget.ImageView imgArrowHide = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrowHide == null) {
        break missingId;
      }

      id = R.id.imgOrderStatusBadge;
      android.widget.ImageView imgOrderStatusBadge = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOrderStatusBadge == null) {
        break missingId;
      }

      id = R.id.ivProfileHistoryDir;
      android.widget.ImageView ivProfileHistoryDir = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileHistoryDir == null) {
        break missingId;
      }

      id = R.id.openPositionInfo;
      androidx.constraintlayout.widget.ConstraintLayout openPositionInfo = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (openPositionInfo == null) {
        break missingId;
      }

      id = R.id.tvClosePositionLabel;
      android.widget.TextView tvClosePositionLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClosePositionLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrencyFrom;
      android.widget.TextView tvCurrencyFrom = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyFrom == null) {
        break missingId;
      }

      id = R.id.tvCurrencySeparator;
      android.widget.TextView tvCurrencySeparator = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySeparator == null) {
        break missingId;
      }

      id = R.id.tvCurrencyTo;
      android.widget.TextView tvCurrencyTo = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTo == null) {
        break missingId;
      }

      id = R.id.tvLotLabel;
      android.widget.TextView tvLotLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLotLabel == null) {
        break missingId;
      }

      id = R.id.tvOpenPositionRateLabel;
      android.widget.TextView tvOpenPositionRateLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionRateLabel == null) {
        break missingId;
      }

      id = R.id.tvPipsLabel;
      android.widget.TextView tvPipsLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPipsLabel == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryDate;
      android.widget.TextView tvProfileHistoryDate = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryKessai;
      android.widget.TextView tvProfileHistoryKessai = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryKessai == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryLotUnit;
      android.widget.TextView tvProfileHistoryLotUnit = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryLotUnit == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryLotnum;
      android.widget.TextView tvProfileHistoryLotnum = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryLotnum == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryOrder;
      android.widget.TextView tvProfileHistoryOrder = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryOrder == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryPips;
      android.widget.TextView tvProfileHistoryPips = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryPips == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryPipsUnit;
      android.widget.TextView tvProfileHistoryPipsUnit = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryPipsUnit == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryProfit;
      android.widget.TextView tvProfileHistoryProfit = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryProfit == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryRate;
      android.widget.TextView tvProfileHistoryRate = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryRate == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryYen1;
      android.widget.TextView tvProfileHistoryYen1 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryYen1 == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryYen2;
      android.widget.TextView tvProfileHistoryYen2 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryYen2 == null) {
        break missingId;
      }

      id = R.id.tvProfileHistoryYen4;
      android.widget.TextView tvProfileHistoryYen4 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryYen4 == null) {
        break missingId;
      }

      id = R.id.tvProfitLossLabel;
      android.widget.TextView tvProfitLossLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossLabel == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all 32 views were found and the constructor call
      // below runs.
      id = R.id.tvTradeMode;
      android.widget.TextView tvTradeMode = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTradeMode == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup. A root that is not a
      // ConstraintLayout passes all lookups and then fails with ClassCastException rather than the
      // missing-view message.
      return new ProfileHistoryListItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          groupPipsInfo, groupProfitInfo, guidelineContentCenter, guidelineContentCenter1,
          historyContainer, historyDataContainer, imgArrow, imgArrowHide, imgOrderStatusBadge,
          ivProfileHistoryDir, openPositionInfo, tvClosePositionLabel, tvCurrencyFrom,
          tvCurrencySeparator, tvCurrencyTo, tvLotLabel, tvOpenPositionRateLabel, tvPipsLabel,
          tvProfileHistoryDate, tvProfileHistoryKessai, tvProfileHistoryLotUnit,
          tvProfileHistoryLotnum, tvProfileHistoryOrder, tvProfileHistoryPips,
          tvProfileHistoryPipsUnit, tvProfileHistoryProfit, tvProfileHistoryRate,
          tvProfileHistoryYen1, tvProfileHistoryYen2, tvProfileHistoryYen4, tvProfitLossLabel,
          tvTradeMode);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing
    // tvProfileHistoryDate yields a message ending in ":id/tvProfileHistoryDate".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind at once, so a partly filled binding is never returned; callers see
    // the failure at bind time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
