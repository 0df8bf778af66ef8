/*
 * Holds typed references to the views of the step-up stage info layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind finds each required child by id in a fixed
 * order, then either passes all of them to the private constructor or throws on the first one
 * missing. The resulting object never changes: each field is final and set once in the
 * constructor, and getRoot returns the same root view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.belvarix.fxdemo.R;

public final class StepUpStageInfoBinding {
  /**
   * Same object as rootLayout, since bind casts the one root view for both; it is reached from
   * outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageButton btnHardLevel;

  @NonNull
  public final ImageButton btnNormalLevel;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnStarHelp;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnVideoPlayPauseToggle;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final LinearLayout currentPairContainer;

  /**
   * Not a child lookup: bind assigns the root view itself here, so changing this field's layout
   * parameters or visibility affects the whole screen.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * ConstraintLayout Group helper: setting visibility on a Group applies it to each view the group
   * references in the layout, so these three fields toggle their referenced views as units.
   */
  @NonNull
  public final Group groupHardLevel;

  @NonNull
  public final Group groupNormalLevel;

  @NonNull
  public final Group groupTooltip;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFromCurrency;

  @NonNull
  public final ImageView imgHardLevel;

  @NonNull
  public final ImageView imgHardLevelLock;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgIndicatorInfo;

  @NonNull
  public final ImageView imgNormalLevel;

  @NonNull
  public final ImageView imgPointBg;

  @NonNull
  public final ImageView imgScoreInfoBg;

  @NonNull
  public final ImageView imgStepStar1;

  @NonNull
  public final ImageView imgStepStar2;

  @NonNull
  public final ImageView imgStepStar3;

  @NonNull
  public final ImageView imgToCurrency;

  @NonNull
  public final ImageView imgVideoController;

  @NonNull
  public final LinearLayout stagePeriodContainer;

  /**
   * A nested binding for the view with id tooltipBalloon, not a plain view; the balloon's inner
   * views are reached through this object's fields.
   */
  @NonNull
  public final ProfileStarsBinding tooltip;

  @NonNull
  public final TextView tvFromCurrency;

  @NonNull
  public final TextView tvHighScore;

  @NonNull
  public final TextView tvHighScoreLabel;

  @NonNull
  public final TextView tvPointMessage;

  @NonNull
  public final TextView tvStagePeriod;

  @NonNull
  public final TextView tvStarCountLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCurrency;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View viewBottomPadding;

  @NonNull
  public final View viewTooltipBg;

  @NonNull
  public final FrameLayout viewTooltipContainer;

  @NonNull
  public final View viewTopPadding;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument list at the end of bind exactly, because many adjacent
   * parameters share a type and a swap would still compile.
   */
  private StepUpStageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageButton btnHardLevel, @NonNull ImageButton btnNormalLevel,
      @NonNull Button btnResume, @NonNull Button btnStarHelp, @NonNull Button btnStart,
      @NonNull Button btnVideoPlayPauseToggle, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout currentPairContainer, @NonNull ConstraintLayout dialogContainer,
      @NonNull Group groupHardLevel, @NonNull Group groupNormalLevel,
      @NonNull Group groupTooltip, @NonNull ImageView imgBg, @NonNull ImageView imgFromCurrency,
      @NonNull ImageView imgHardLevel, @NonNull ImageView imgHardLevelLock,
      @NonNull ImageView imgHelp, @NonNull ImageView imgIndicatorInfo,
      @NonNull ImageView imgNormalLevel, @NonNull ImageView imgPointBg,
      @NonNull ImageView imgScoreInfoBg, @NonNull ImageView imgStepStar1,
      @NonNull ImageView imgStepStar2, @NonNull ImageView imgStepStar3,
      @NonNull ImageView imgToCurrency, @NonNull ImageView imgVideoController,
      @NonNull LinearLayout stagePeriodContainer, @NonNull ProfileStarsBinding tooltip,
      @NonNull TextView tvFromCurrency, @NonNull TextView tvHighScore,
      @NonNull TextView tvHighScoreLabel, @NonNull TextView tvPointMessage,
      @NonNull TextView tvStagePeriod, @NonNull TextView tvStarCountLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvToCurrency, @NonNull CardView videoContainer,
      @NonNull PlayerView videoView, @NonNull View viewBottomPadding, @NonNull View viewTooltipBg,
      @NonNull FrameLayout viewTooltipContainer, @NonNull View viewTopPadding) {
    // Plain assignment with no copying or checks; the order of these lines has no effect because
    // nothing reads the fields during construction.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHardLevel = btnHardLevel;
    this.btnNormalLevel = btnNormalLevel;
    this.btnResume = btnResume;
    this.btnStarHelp = btnStarHelp;
    this.btnStart = btnStart;
    this.btnVideoPlayPauseToggle = btnVideoPlayPauseToggle;
    this.dialogContainer = dialogContainer;
    this.currentPairContainer = currentPairContainer;
    this.rootLayout = rootLayout;
    this.groupHardLevel = groupHardLevel;
    this.groupNormalLevel = groupNormalLevel;
    this.groupTooltip = groupTooltip;
    this.imgBg = imgBg;
    this.imgFromCurrency = imgFromCurrency;
    this.imgHardLevel = imgHardLevel;
    this.imgHardLevelLock = imgHardLevelLock;
    this.imgHelp = imgHelp;
    this.imgIndicatorInfo = imgIndicatorInfo;
    this.imgNormalLevel = imgNormalLevel;
    this.imgPointBg = imgPointBg;
    this.imgScoreInfoBg = imgScoreInfoBg;
    this.imgStepStar1 = imgStepStar1;
    this.imgStepStar2 = imgStepStar2;
    this.imgStepStar3 = imgStepStar3;
    this.imgToCurrency = imgToCurrency;
    this.imgVideoController = imgVideoController;
    this.stagePeriodContainer = stagePeriodContainer;
    this.tooltip = tooltip;
    this.tvFromCurrency = tvFromCurrency;
    this.tvHighScore = tvHighScore;
    this.tvHighScoreLabel = tvHighScoreLabel;
    this.tvPointMessage = tvPointMessage;
    this.tvStagePeriod = tvStagePeriod;
    this.tvStarCountLabel = tvStarCountLabel;
    this.tvTitle = tvTitle;
    this.tvToCurrency = tvToCurrency;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewBottomPadding = viewBottomPadding;
    this.viewTooltipBg = viewTooltipBg;
    this.viewTooltipContainer = viewTooltipContainer;
    this.viewTopPadding = viewTopPadding;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is also the value of rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null and serves the inflater only for creating layout params.
   */
  @NonNull
  public static StepUpStageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root instead of the parent; bind needs that root, and the explicit addView below
    // attaches it.
    View root = inflater.inflate(R.layout.fragment_step_up_stage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the
    // inflated root already added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: it is cast to ConstraintLayout, and each id
   * is searched among its descendants. It either returns a complete binding or throws; there is no
   * partial result.
   */
  @NonNull
  public static StepUpStageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labelled block used as a single failure exit: any failed lookup breaks out with id still
    // holding the id that failed, skipping the constructor and reaching the throw below. For
    // example, if btnResume is absent, the first three lookups succeed, id is left at
    // R.id.btnResume, and the message names that resource.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById checks the children of rootView and their descendants but not rootView
      // itself. The result is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHardLevel;
      ImageButton btnHardLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnHardLevel == null) {
        break missingId;
      }

      id = R.id.btnNormalLevel;
      ImageButton btnNormalLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalLevel == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnStarHelp;
      Button btnStarHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnStarHelp == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnVideoPlayPauseToggle;
      Button btnVideoPlayPauseToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlayPauseToggle == null) {
        break missingId;
      }

      // The root is taken as-is rather than looked up, and this cast throws ClassCastException if
      // the layout root is not a ConstraintLayout. Because it sits after seven lookups, a missing
      // earlier view is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.currentPairContainer;
      LinearLayout currentPairContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPairContainer == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.groupHardLevel;
      Group groupHardLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupHardLevel == null) {
        break missingId;
      }

      id = R.id.groupNormalLevel;
      Group groupNormalLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalLevel == null) {
        break missingId;
      }

      id = R.id.groupTooltip;
      Group groupTooltip = ViewBindings.findChildViewById(rootView, id);
      if (groupTooltip == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgFromCurrency;
      ImageView imgFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgFromCurrency == null) {
        break missingId;
      }

      id = R.id.imgHardLevel;
      ImageView imgHardLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgHardLevel == null) {
        break missingId;
      }

      id = R.id.imgHardLevelLock;
      ImageView imgHardLevelLock = ViewBindings.findChildViewById(rootView, id);
      if (imgHardLevelLock == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgIndicatorInfo;
      ImageView imgIndicatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicatorInfo == null) {
        break missingId;
      }

      id = R.id.imgNormalLevel;
      ImageView imgNormalLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalLevel == null) {
        break missingId;
      }

      id = R.id.imgPointBg;
      ImageView imgPointBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPointBg == null) {
        break missingId;
      }

      id = R.id.imgScoreInfoBg;
      ImageView imgScoreInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgScoreInfoBg == null) {
        break missingId;
      }

      // The three star images are separate views with separate ids, and bind requires all three,
      // so a layout with fewer of them fails at the first absent one.
      id = R.id.imgStepStar1;
      ImageView imgStepStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar1 == null) {
        break missingId;
      }

      id = R.id.imgStepStar2;
      ImageView imgStepStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar2 == null) {
        break missingId;
      }

      id = R.id.imgStepStar3;
      ImageView imgStepStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar3 == null) {
        break missingId;
      }

      id = R.id.imgToCurrency;
      ImageView imgToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgToCurrency == null) {
        break missingId;
      }

      id = R.id.imgVideoController;
      ImageView imgVideoController = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoController == null) {
        break missingId;
      }

      id = R.id.stagePeriodContainer;
      LinearLayout stagePeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (stagePeriodContainer == null) {
        break missingId;
      }

      // The id in the layout is tooltipBalloon while the field is named tooltip; renaming either
      // side means updating this lookup.
      id = R.id.tooltipBalloon;
      View tooltipBalloon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBalloon == null) {
        break missingId;
      }
      // Hands the balloon view to ProfileStarsBinding.bind for its inner views; anything that call
      // throws propagates directly and skips the missing-id message below.
      ProfileStarsBinding tooltip = ProfileStarsBinding.bind(tooltipBalloon);

      id = R.id.tvFromCurrency;
      TextView tvFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrency == null) {
        break missingId;
      }

      id = R.id.tvHighScore;
      TextView tvHighScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighScore == null) {
        break missingId;
      }

      id = R.id.tvHighScoreLabel;
      TextView tvHighScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvPointMessage;
      TextView tvPointMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMessage == null) {
        break missingId;
      }

      id = R.id.tvStagePeriod;
      TextView tvStagePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvStagePeriod == null) {
        break missingId;
      }

      id = R.id.tvStarCountLabel;
      TextView tvStarCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCountLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToCurrency;
      TextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      // videoContainer and videoView are found independently, so the layout needs both ids
      // somewhere under the root, not one nested in the other.
      id = R.id.videoContainer;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewBottomPadding;
      View viewBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPadding == null) {
        break missingId;
      }

      id = R.id.viewTooltipBg;
      View viewTooltipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltipBg == null) {
        break missingId;
      }

      id = R.id.viewTooltipContainer;
      FrameLayout viewTooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltipContainer == null) {
        break missingId;
      }

      id = R.id.viewTopPadding;
      View viewTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPadding == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; rootView is cast again for the private rootView
      // field, giving the same object as rootLayout.
      return new StepUpStageInfoBinding((ConstraintLayout) rootView, btnClose, btnHardLevel,
          btnNormalLevel, btnResume, btnStarHelp, btnStart, btnVideoPlayPauseToggle, rootLayout,
          currentPairContainer, dialogContainer, groupHardLevel, groupNormalLevel, groupTooltip,
          imgBg, imgFromCurrency, imgHardLevel, imgHardLevelLock, imgHelp, imgIndicatorInfo,
          imgNormalLevel, imgPointBg, imgScoreInfoBg, imgStepStar1, imgStepStar2, imgStepStar3,
          imgToCurrency, imgVideoController, stagePeriodContainer, tooltip, tvFromCurrency,
          tvHighScore, tvHighScoreLabel, tvPointMessage, tvStagePeriod, tvStarCountLabel, tvTitle,
          tvToCurrency, videoContainer, videoView, viewBottomPadding, viewTooltipBg,
          viewTooltipContainer, viewTopPadding);
    }
    // getResourceName gives the full package:type/entry form, so the message names the layout id
    // rather than a bare integer; it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required id, not a null argument;
    // because inflate calls bind, the same exception also escapes inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
