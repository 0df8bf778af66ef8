/*
 * Binds one row of the step-up history list to typed fields: a trade-review image button,
 * background, badge and profit-loss images, and texts for the date, stage, profit or loss,
 * transaction count and win rate with their labels. inflate creates one row from the layout
 * resource and passes it to bind. bind checks twelve ids in a fixed order and throws at the first
 * that is missing. A caller, such as a list adapter, holds one binding per row and fills its texts
 * for each entry through these fields.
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
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class StepUpHistoryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image button on each row; click handlers set on it apply to that row only, since each row has
   * its own binding.
   */
  @NonNull
  public final ImageButton showTradeReviewButton;

  /**
   * Found under imgBg, an id also used by other layouts here; the search only covers this row's
   * tree, so it cannot pick up another layout's view.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView difficultBadgeImage;

  @NonNull
  public final ImageView profitLossBackgroundImage;

  /**
   * Value texts are paired with separate label texts, so the values can change without touching
   * the labels.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView profitLossText;

  @NonNull
  public final TextView profitLossLabelText;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final TextView transactionCountText;

  @NonNull
  public final TextView transactionCountLabelText;

  @NonNull
  public final TextView winRateText;

  @NonNull
  public final TextView winRateLabelText;

  private StepUpHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton showTradeReviewButton, @NonNull ImageView backgroundImage,
      @NonNull ImageView difficultBadgeImage, @NonNull ImageView profitLossBackgroundImage,
      @NonNull TextView dateText, @NonNull TextView profitLossText,
      @NonNull TextView profitLossLabelText, @NonNull TextView stageText,
      @NonNull TextView transactionCountText, @NonNull TextView transactionCountLabelText,
      @NonNull TextView winRateText, @NonNull TextView winRateLabelText) {
    this.rootView = rootView;
    this.showTradeReviewButton = showTradeReviewButton;
    this.backgroundImage = backgroundImage;
    this.difficultBadgeImage = difficultBadgeImage;
    this.profitLossBackgroundImage = profitLossBackgroundImage;
    this.dateText = dateText;
    this.profitLossText = profitLossText;
    this.profitLossLabelText = profitLossLabelText;
    this.stageText = stageText;
    this.transactionCountText = transactionCountText;
    this.transactionCountLabelText = transactionCountLabelText;
    this.winRateText = winRateText;
    this.winRateLabelText = winRateLabelText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; for a RecyclerView parent,
    // attachToParent should be false, since RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.list_item_step_up_history, parent, false);
    // With a null parent, attachToParent must be false, since addView would throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepUpHistoryItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The twelve lookups run in field order; the first null breaks out, leaving id on that view.
      id = R.id.btnShowTradeReview;
      ImageButton showTradeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (showTradeReviewButton == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgDifficultBadge;
      ImageView difficultBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (difficultBadgeImage == null) {
        break missingId;
      }

      id = R.id.imgProfitLossBg;
      ImageView profitLossBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (profitLossBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvProfitLoss;
      // A view with this id of another type throws ClassCastException here instead of counting as
      // missing.
      TextView profitLossText = ViewBindings.findChildViewById(rootView, id);
      if (profitLossText == null) {
        break missingId;
      }

      id = R.id.tvProfitLossLabel;
      TextView profitLossLabelText = ViewBindings.findChildViewById(rootView, id);
      if (profitLossLabelText == null) {
        break missingId;
      }

      id = R.id.tvStage;
      TextView stageText = ViewBindings.findChildViewById(rootView, id);
      if (stageText == null) {
        break missingId;
      }

      id = R.id.tvTransactionCount;
      TextView transactionCountText = ViewBindings.findChildViewById(rootView, id);
      if (transactionCountText == null) {
        break missingId;
      }

      id = R.id.tvTransactionCountLabel;
      TextView transactionCountLabelText = ViewBindings.findChildViewById(rootView, id);
      if (transactionCountLabelText == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      TextView winRateText = ViewBindings.findChildViewById(rootView, id);
      if (winRateText == null) {
        break missingId;
      }

      id = R.id.tvWinRateLabel;
      TextView winRateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (winRateLabelText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new StepUpHistoryItemBinding((ConstraintLayout) rootView, showTradeReviewButton,
          backgroundImage, difficultBadgeImage, profitLossBackgroundImage, dateText, profitLossText,
          profitLossLabelText, stageText, transactionCountText, transactionCountLabelText,
          winRateText, winRateLabelText);
    }
    // For example, if tvWinRateLabel is the only missing view, all eleven earlier lookups pass and
    // the message ends with its full package:id/tvWinRateLabel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
