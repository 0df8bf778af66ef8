/*
 * Binds the fragment_trade_indicator_setting layout to 37 typed view fields. inflate creates the
 * tree from that layout and passes its root to bind. bind looks up each child by ID in a fixed
 * order, stops at the first one that is missing, and calls the private constructor only when all
 * are present. Each field's declared type is the type the cast in bind demands, so the layout must
 * use that class or a subclass at that ID. Fields are final and set only in the constructor, so an
 * instance always reflects the tree bind was given.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class TradeIndicatorSettingBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout only after all child
   * lookups pass.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The five ConstraintLayout fields ending in SettingContainer are each bound as a whole, so
   * callers can change their visibility, state or listeners.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout bollingerSettingContainer;

  public final android.widget.ImageButton btnBollingerHelp;

  public final android.widget.ImageView btnClose;

  public final android.widget.ImageButton btnIchimokuHelp;

  public final android.widget.ImageView btnIndicatorSettingHelp;

  /**
   * Declared as ImageButton, so the layout must use ImageButton or a subclass here; a plain
   * ImageView at this ID throws ClassCastException in bind.
   */
  public final android.widget.ImageButton btnMacdHelp;

  public final android.widget.ImageButton btnRsiHelp;

  public final android.widget.ImageButton btnSmaHelp;

  public final android.widget.ImageButton btnStepUpBanner;

  /**
   * A ConstraintLayout Group; changing its visibility changes that of every view the layout
   * assigns to it, so those views are toggled together.
   */
  public final androidx.constraintlayout.widget.Group groupTooltip;

  public final androidx.constraintlayout.widget.ConstraintLayout ichimokuSettingContainer;

  /**
   * imgIchimokuLock, imgMacdLock and imgRsiLock are separate ImageViews, so each one's visibility
   * or image can be set on its own.
   */
  public final android.widget.ImageView imgIchimokuLock;

  public final android.widget.ImageView imgMacdLock;

  public final android.widget.ImageView imgNewIchimoku;

  public final android.widget.ImageView imgNewMacd;

  public final android.widget.ImageView imgNewRsi;

  public final android.widget.ImageView imgRsiLock;

  public final androidx.constraintlayout.widget.ConstraintLayout macdSettingContainer;

  /**
   * Declared as ProgressBar, so the layout may use ProgressBar or any subclass at this ID.
   */
  public final android.widget.ProgressBar progressBar;

  public final androidx.constraintlayout.widget.ConstraintLayout rsiSettingContainer;

  /**
   * Unlike the five named setting containers, this one is a LinearLayout, and the cast in bind
   * requires that class.
   */
  public final android.widget.LinearLayout settingContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout smaSettingContainer;

  /**
   * Space draws nothing and only takes up its measured size; binding it lets callers change that
   * gap at runtime, e.g. by setting its visibility to GONE.
   */
  public final android.widget.Space spacingStepUpBannerTop;

  public final android.widget.Switch swBollinger;

  public final android.widget.Switch swIchimoku;

  public final android.widget.Switch swMacd;

  public final android.widget.Switch swRsi;

  public final android.widget.Switch swSma;

  public final androidx.constraintlayout.widget.ConstraintLayout toolbar;

  public final android.widget.TextView toolbarTitle;

  public final android.widget.TextView tvIndicatorOscillator;

  /**
   * tvIndicatorTrendLine, tvIndicatorOscillator and the two tvPossibleNumberOf fields are plain
   * TextViews whose text callers set through these references.
   */
  public final android.widget.TextView tvIndicatorTrendLine;

  public final android.widget.TextView tvPossibleNumberOfOscillator;

  public final android.widget.TextView tvPossibleNumberOfTrendLine;

  public final android.widget.TextView tvTooltip;

  public final android.view.View viewBottomBannerBg;

  public final android.view.View viewHideTooltip;

  /**
   * Private, so bind is the sole creator; the 38 arguments must follow the order shown, and
   * swapping two arguments of the same type would still compile but bind the wrong views.
   */
  private TradeIndicatorSettingBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.constraintlayout.widget.ConstraintLayout bollingerSettingContainer,
      android.widget.ImageButton btnBollingerHelp, android.widget.ImageView btnClose,
      android.widget.ImageButton btnIchimokuHelp, android.widget.ImageView btnIndicatorSettingHelp,
      android.widget.ImageButton btnMacdHelp, android.widget.ImageButton btnRsiHelp,
      android.widget.ImageButton btnSmaHelp, android.widget.ImageButton btnStepUpBanner,
      androidx.constraintlayout.widget.Group groupTooltip,
      androidx.constraintlayout.widget.ConstraintLayout ichimokuSettingContainer,
      android.widget.ImageView imgIchimokuLock, android.widget.ImageView imgMacdLock,
      android.widget.ImageView imgNewIchimoku, android.widget.ImageView imgNewMacd,
      android.widget.ImageView imgNewRsi, android.widget.ImageView imgRsiLock,
      androidx.constraintlayout.widget.ConstraintLayout macdSettingContainer,
      android.widget.ProgressBar progressBar,
      androidx.constraintlayout.widget.ConstraintLayout rsiSettingContainer,
      android.widget.LinearLayout settingContainer,
      androidx.constraintlayout.widget.ConstraintLayout smaSettingContainer,
      android.widget.Space spacingStepUpBannerTop, android.widget.Switch swBollinger,
      android.widget.Switch swIchimoku, android.widget.Switch swMacd, android.widget.Switch swRsi,
      android.widget.Switch swSma,
      androidx.constraintlayout.widget.ConstraintLayout toolbar, android.widget.TextView toolbarTitle,
      android.widget.TextView tvIndicatorOscillator, android.widget.TextView tvIndicatorTrendLine,
      android.widget.TextView tvPossibleNumberOfOscillator,
      android.widget.TextView tvPossibleNumberOfTrendLine, android.widget.TextView tvTooltip,
      android.view.View viewBottomBannerBg, android.view.View viewHideTooltip) {
    // Each argument is assigned exactly once; since every field is final, the references cannot be
    // repointed afterwards.
    this.rootView = rootView;
    this.bollingerSettingContainer = bollingerSettingContainer;
    this.btnBollingerHelp = btnBollingerHelp;
    this.btnClose = btnClose;
    this.btnIchimokuHelp = btnIchimokuHelp;
    this.btnIndicatorSettingHelp = btnIndicatorSettingHelp;
    this.btnMacdHelp = btnMacdHelp;
    this.btnRsiHelp = btnRsiHelp;
    this.btnSmaHelp = btnSmaHelp;
    this.btnStepUpBanner = btnStepUpBanner;
    this.groupTooltip = groupTooltip;
    this.ichimokuSettingContainer = ichimokuSettingContainer;
    this.imgIchimokuLock = imgIchimokuLock;
    this.imgMacdLock = imgMacdLock;
    this.imgNewIchimoku = imgNewIchimoku;
    this.imgNewMacd = imgNewMacd;
    this.imgNewRsi = imgNewRsi;
    this.imgRsiLock = imgRsiLock;
    this.macdSettingContainer = macdSettingContainer;
    this.progressBar = progressBar;
    this.rsiSettingContainer = rsiSettingContainer;
    this.settingContainer = settingContainer;
    this.smaSettingContainer = smaSettingContainer;
    this.spacingStepUpBannerTop = spacingStepUpBannerTop;
    this.swBollinger = swBollinger;
    this.swIchimoku = swIchimoku;
    this.swMacd = swMacd;
    this.swRsi = swRsi;
    this.swSma = swSma;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvIndicatorOscillator = tvIndicatorOscillator;
    this.tvIndicatorTrendLine = tvIndicatorTrendLine;
    this.tvPossibleNumberOfOscillator = tvPossibleNumberOfOscillator;
    this.tvPossibleNumberOfTrendLine = tvPossibleNumberOfTrendLine;
    this.tvTooltip = tvTooltip;
    this.viewBottomBannerBg = viewBottomBannerBg;
    this.viewHideTooltip = viewHideTooltip;
  }

  /**
   * Returns the root that bind received; this is the view a caller places in its container, while
   * the fields point into its subtree.
   */
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it; with
   * false, parent is optional and only affects the root's LayoutParams.
   */
  @androidx.annotation.NonNull
  public static TradeIndicatorSettingBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false makes inflate return the layout root itself; with
    // true it would return parent, and bind would search and cast the wrong view.
    android.view.View root = inflater.inflate(R.layout.fragment_trade_indicator_setting, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, and it keeps the LayoutParams inflate derived
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first missing required view throws before any further lookup, and no binding
   * object exists until all 37 views are found.
   */
  @androidx.annotation.NonNull
  public static TradeIndicatorSettingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every break in this labeled block jumps past the return to the error code; the block itself
    // ends in a return, so the error code runs only after a break.
    missingId: {
      // id is overwritten before every lookup; when a break fires it still holds the ID of the
      // view that was not found, which the message below depends on.
      id = R.id.bollingerSettingContainer;
      // findChildViewById looks beneath rootView for a view with this ID and returns null if there
      // is none; the cast is applied to that result before the null check.
      androidx.constraintlayout.widget.ConstraintLayout bollingerSettingContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bollingerSettingContainer == null) {
        break missingId;
      }

      id = R.id.btnBollingerHelp;
      android.widget.ImageButton btnBollingerHelp = (android.widget.ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBollingerHelp == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // The cast to ImageView also accepts an ImageButton, since ImageButton extends ImageView;
      // the reverse does not hold for the ImageButton lookups.
      android.widget.ImageView btnClose = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnIchimokuHelp;
      android.widget.ImageButton btnIchimokuHelp = (android.widget.ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnIchimokuHelp == null) {
        break missingId;
      }

      id = R.id.btnIndicatorSettingHelp;
      android.widget.ImageView btnIndicatorSettingHelp = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnIndicatorSettingHelp == null) {
        break missingId;
      }

      id = R.id.btnMacdHelp;
      android.widget.ImageButton btnMacdHelp = (android.widget.ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMacdHelp == null) {
        break missingId;
      }

      id = R.id.btnRsiHelp;
      android.widget.ImageButton btnRsiHelp = (android.widget.ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRsiHelp == null) {
        break missingId;
      }

      id = R.id.btnSmaHelp;
      android.widget.ImageButton btnSmaHelp = (android.widget.ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSmaHelp == null) {
        break missingId;
      }

      id = R.id.btnStepUpBanner;
      android.widget.ImageButton btnStepUpBanner = (android.widget.ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStepUpBanner == null) {
        break missingId;
      }

      id = R.id.groupTooltip;
      // Order matters for reporting: if groupTooltip and viewHideTooltip are both absent, the
      // break here fires first and the message names groupTooltip.
      androidx.constraintlayout.widget.Group groupTooltip = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTooltip == null) {
        break missingId;
      }

      id = R.id.ichimokuSettingContainer;
      androidx.constraintlayout.widget.ConstraintLayout ichimokuSettingContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ichimokuSettingContainer == null) {
        break missingId;
      }

      id = R.id.imgIchimokuLock;
      android.widget.ImageView imgIchimokuLock = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIchimokuLock == null) {
        break missingId;
      }

      id = R.id.imgMacdLock;
      android.widget.ImageView imgMacdLock = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMacdLock == null) {
        break missingId;
      }

      id = R.id.imgNewIchimoku;
      android.widget.ImageView imgNewIchimoku = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNewIchimoku == null) {
        break missingId;
      }

      id = R.id.imgNewMacd;
      android.widget.ImageView imgNewMacd = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNewMacd == null) {
        break missingId;
      }

      id = R.id.imgNewRsi;
      android.widget.ImageView imgNewRsi = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNewRsi == null) {
        break missingId;
      }

      id = R.id.imgRsiLock;
      android.widget.ImageView imgRsiLock = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRsiLock == null) {
        break missingId;
      }

      id = R.id.macdSettingContainer;
      androidx.constraintlayout.widget.ConstraintLayout macdSettingContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (macdSettingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = (android.widget.ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rsiSettingContainer;
      androidx.constraintlayout.widget.ConstraintLayout rsiSettingContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rsiSettingContainer == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      android.widget.LinearLayout settingContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.smaSettingContainer;
      androidx.constraintlayout.widget.ConstraintLayout smaSettingContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (smaSettingContainer == null) {
        break missingId;
      }

      id = R.id.spacingStepUpBannerTop;
      // Space is android.widget.Space; the layout must use that class at this ID, not a plain
      // View, or the cast fails.
      android.widget.Space spacingStepUpBannerTop = (android.widget.Space) ViewBindings.findChildViewById(rootView, id);
      if (spacingStepUpBannerTop == null) {
        break missingId;
      }

      id = R.id.swBollinger;
      // Each Switch cast needs android.widget.Switch or a subclass at the ID; the five switch
      // lookups run in the order Bollinger, Ichimoku, Macd, Rsi, Sma.
      android.widget.Switch swBollinger = (android.widget.Switch) ViewBindings.findChildViewById(rootView, id);
      if (swBollinger == null) {
        break missingId;
      }

      id = R.id.swIchimoku;
      android.widget.Switch swIchimoku = (android.widget.Switch) ViewBindings.findChildViewById(rootView, id);
      if (swIchimoku == null) {
        break missingId;
      }

      id = R.id.swMacd;
      android.widget.Switch swMacd = (android.widget.Switch) ViewBindings.findChildViewById(rootView, id);
      if (swMacd == null) {
        break missingId;
      }

      id = R.id.swRsi;
      android.widget.Switch swRsi = (android.widget.Switch) ViewBindings.findChildViewById(rootView, id);
      if (swRsi == null) {
        break missingId;
      }

      id = R.id.swSma;
      android.widget.Switch swSma = (android.widget.Switch) ViewBindings.findChildViewById(rootView, id);
      if (swSma == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast requires a ConstraintLayout here; a Toolbar widget at this ID would fail with
      // ClassCastException.
      androidx.constraintlayout.widget.ConstraintLayout toolbar = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      android.widget.TextView toolbarTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvIndicatorOscillator;
      android.widget.TextView tvIndicatorOscillator = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorOscillator == null) {
        break missingId;
      }

      id = R.id.tvIndicatorTrendLine;
      android.widget.TextView tvIndicatorTrendLine = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTrendLine == null) {
        break missingId;
      }

      id = R.id.tvPossibleNumberOfOscillator;
      android.widget.TextView tvPossibleNumberOfOscillator = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPossibleNumberOfOscillator == null) {
        break missingId;
      }

      id = R.id.tvPossibleNumberOfTrendLine;
      android.widget.TextView tvPossibleNumberOfTrendLine = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPossibleNumberOfTrendLine == null) {
        break missingId;
      }

      id = R.id.tvTooltip;
      android.widget.TextView tvTooltip = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      id = R.id.viewBottomBannerBg;
      // No cast on this lookup: the field is a plain View, so only the ID has to exist.
      android.view.View viewBottomBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBannerBg == null) {
        break missingId;
      }

      id = R.id.viewHideTooltip;
      // Last lookup; passing its check means all 37 children were found.
      android.view.View viewHideTooltip = ViewBindings.findChildViewById(rootView, id);
      if (viewHideTooltip == null) {
        break missingId;
      }

      // The root cast runs only now; a root of another type passes every child lookup and then
      // throws ClassCastException instead of the missing-view message.
      return new TradeIndicatorSettingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bollingerSettingContainer,
          btnBollingerHelp, btnClose, btnIchimokuHelp, btnIndicatorSettingHelp, btnMacdHelp,
          btnRsiHelp, btnSmaHelp, btnStepUpBanner, groupTooltip, ichimokuSettingContainer,
          imgIchimokuLock, imgMacdLock, imgNewIchimoku, imgNewMacd, imgNewRsi, imgRsiLock,
          macdSettingContainer, progressBar, rsiSettingContainer, settingContainer,
          smaSettingContainer, spacingStepUpBannerTop, swBollinger, swIchimoku, swMacd, swRsi,
          swSma, toolbar, toolbarTitle, tvIndicatorOscillator, tvIndicatorTrendLine,
          tvPossibleNumberOfOscillator, tvPossibleNumberOfTrendLine, tvTooltip,
          viewBottomBannerBg, viewHideTooltip);
    }
    // With id holding the failed lookup, getResourceName returns package:id/entry, so a missing
    // swRsi gives a message ending in ":id/swRsi".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so inflate propagates it too; a mismatched layout shows up as soon as the
    // binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
