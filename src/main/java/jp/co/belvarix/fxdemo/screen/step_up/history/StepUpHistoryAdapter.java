/*
 * Shows one row per StepUpHistory record in a RecyclerView, using DiffUtil to match records by
 * member learning contents id and to compare their contents with equals. bindData fills each row
 * with the stage, date, win rate, transaction count, a yen profit/loss text, a difficulty badge
 * and a review-button icon. The icon depends on a play count that the adapter holds for all rows.
 * A review-button tap sends the row's adapter position to a lambda built in onCreateViewHolder.
 * That lambda looks up the record in the current list and passes four of its fields to the
 * Listener, which decides what to show.
 */
package jp.co.belvarix.fxdemo.screen.step_up.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import app.extensions.NumberFormatKt;
import app.extensions.StringKt;
import app.extensions.TextViewKt;
import app.binding.StepUpHistoryItemBinding;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.database.StepUpHistory;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepUpHistoryAdapter extends ListAdapter<StepUpHistory, StepUpHistoryAdapter.StepUpHistoryViewHolder> {

    /**
     * Receives the fields of the tapped record. The adapter forwards every tap that has a valid
     * position and leaves any lock check to the implementer.
     */
    public interface Listener {
        void onShowTradeReviewButtonClicked(
                int learningContentsId,
                @NonNull StepUpChartType chartType,
                @NonNull String characterMessage,
                @NonNull StepUpDifficultLevel difficultLevel
        );
    }

    private final Listener listener;

    /**
     * Shared by every row and not part of the list items. It stays 0 until setPlayCount is called,
     * and bindData compares it against 3.
     */
    private int playCount = 0;

    public StepUpHistoryAdapter(@NonNull Listener listener) {
        super(StepUpHistoryComparator.INSTANCE);
        this.listener = listener;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
        // A playCount change is invisible to DiffUtil because the items do not change, so every
        // row is rebound to refresh its icon.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StepUpHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StepUpHistoryItemBinding itemBinding = StepUpHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StepUpHistoryViewHolder(
                itemBinding,
                position -> {
                    // position comes from getBindingAdapterPosition(), which is NO_POSITION (-1)
                    // while a row is being removed or rebound; such clicks are ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return Unit.INSTANCE;
                    }
                    // The record is read from getCurrentList when the tap happens, so it matches
                    // the latest list submitted rather than the one present when the holder was
                    // created.
                    int learningContentsId = getCurrentList().get(position).getMemberLearningContentsId();
                    StepUpChartType chartType = getCurrentList().get(position).getChartType();
                    String characterMessage = getCurrentList().get(position).getCharacterMessage();
                    StepUpDifficultLevel difficultLevel = getCurrentList().get(position).getDifficultLevel();
                    listener.onShowTradeReviewButtonClicked(
                            learningContentsId,
                            chartType,
                            characterMessage,
                            difficultLevel
                    );
                    return Unit.INSTANCE;
                });
    }


    @Override
    public void onBindViewHolder(@NonNull StepUpHistoryViewHolder holder, int position) {
        // The shared playCount goes to every row, so all rows use the same icon threshold.
        StepUpHistory historyData = getItem(position);
        holder.bindData(historyData, playCount);
    }

    public static final class StepUpHistoryViewHolder extends RecyclerView.ViewHolder {

        private final StepUpHistoryItemBinding binding;

        public StepUpHistoryViewHolder(
                @NonNull StepUpHistoryItemBinding binding,
                @NonNull Function1<Integer, Unit> onShowTradeReviewButtonClicked
        ) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, but the position is resolved on each click, so
            // a recycled holder reports the row it currently shows.
            binding.showTradeReviewButton.setOnClickListener(view -> {
                        onShowTradeReviewButtonClicked.invoke(getBindingAdapterPosition());
            });
        }

        public void bindData(@NonNull StepUpHistory historyData, int playCount) {
            binding.stageText.setText(historyData.getStageName());
            binding.dateText.setText(historyData.getPlayDate());
            binding.winRateText.setText(itemView.getContext().getString(R.string.percent_format, historyData.getWinRate()));
            binding.transactionCountText.setText(itemView.getContext().getString(R.string.count_format, historyData.getTransactionCount()));
            // With playCount 2 the off icon stays; with 3 or more the on icon is used. The
            // fragment uses the same threshold to choose its dialog.
            int resid = R.drawable.icon_history_off;
            if (playCount >= 3) {
                resid = R.drawable.icon_history_on;
            }
            binding.showTradeReviewButton.setImageResource(resid);
            TextView tvProfitLoss = binding.profitLossText;
            // The colour and the text below both come from the same getProfitLoss value wrapped in
            // BigDecimal, so they describe one number.
            TextViewKt.setProfitColor(
                tvProfitLoss,
                BigDecimal.valueOf(historyData.getProfitLoss())
            );
            // The text is built from the inside out: formatWholeNumber formats the value,
            // appendYen adds the yen unit with the context, and shrinkLastChar is applied with a
            // factor of 0.75F.
            binding.profitLossText.setText(
                StringKt.shrinkLastChar(
                    StringKt.appendYen(
                        NumberFormatKt.formatWholeNumber(
                            BigDecimal.valueOf(historyData.getProfitLoss()),
                            true,
                            true
                        ),
                        itemView.getContext(),
                        true
                    )
                    , 0.75F
                )
            );
            switch (historyData.getDifficultLevel()) {
                case NORMAL:
                    binding.difficultBadgeImage.setImageResource(R.drawable.icon_normal);
                    break;
                case HARD:
                    binding.difficultBadgeImage.setImageResource(R.drawable.icon_hard);
                    break;
            }
        }
    }

    /**
     * areItemsTheSame matches rows by member learning contents id, so an updated record with the
     * same id rebinds in place instead of being removed and inserted.
     */
    public static final class StepUpHistoryComparator extends DiffUtil.ItemCallback<StepUpHistory> {
        private StepUpHistoryComparator() {
        }

        @Override
        public boolean areItemsTheSame(@NonNull StepUpHistory oldItem, @NonNull StepUpHistory newItem) {
            return oldItem.getMemberLearningContentsId() == newItem.getMemberLearningContentsId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull StepUpHistory oldItem, @NonNull StepUpHistory newItem) {
            return oldItem.equals(newItem);
        }

        /**
         * A single shared instance; the private constructor leaves this the only one.
         */
        public static final StepUpHistoryComparator INSTANCE = new StepUpHistoryComparator();
    }
}
