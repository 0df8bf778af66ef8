/*
 * Shows the step-up stage list in a RecyclerView and reports taps to a Listener. ListAdapter diffs
 * each submitted list by learning contents menu id and by item equality. onCreateViewHolder
 * inflates one row layout and gives its holder a tap callback; onBindViewHolder passes the item
 * and its position to bindData, which sets the title, step number, lock and premium visuals, and
 * normal and hard star ratings. A tap reads the row's current position and the item at it, then
 * reports a locked stage or the menu id of an open one.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

import app.binding.StepUpStageItemBinding;

import kotlin.Unit;

public final class StepUpStageListAdapter extends ListAdapter<StepUpStageRecyclerListItem, RecyclerView.ViewHolder> {
    /**
     * For each tap that has a valid position, exactly one of the two methods runs.
     */
    public interface Listener {
        void onLockStageClicked();
        void onStageClicked(String contentsMenuId);
    }

    private final Listener listener;

    public StepUpStageListAdapter(Listener listener) {
        // Passing the shared comparator lets ListAdapter work out inserts, moves and changes when
        // a new list is submitted.
        super(StepUpStageListComparator.INSTANCE);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StepUpStageRecyclerListItem stageInfo = this.getItem(position);
        // The cast holds because onCreateViewHolder only ever returns StepUpStageListViewHolder,
        // whatever the view type.
        StepUpStageListViewHolder stageHolder = (StepUpStageListViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(stageInfo, "stageInfo");
        stageHolder.bindData(stageInfo, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // 各ステージの UI を増やすとこで
        StepUpStageItemBinding binding = StepUpStageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        // The callback looks up the item when the tap happens rather than capturing one at
        // creation, so a recycled holder acts on whatever item now sits at the tapped position.
        return new StepUpStageListViewHolder(binding, new Function1() {
            public final void invoke(int position) {
                if (getItem(position).isLocked()) {
                    listener.onLockStageClicked();
                } else {
                    listener.onStageClicked(getItem(position).getLearningContentsMenuId());
                }
            }
            // Bridge for the raw Function1: the holder passes a boxed Integer, which is unboxed
            // here and routed to invoke(int). Unit.INSTANCE serves as Kotlin's empty result.
            @Override public Object invoke(Object o) { this.invoke(
                    ((Number)o).intValue()); return Unit.INSTANCE; }
        });
    }

    /**
     * ステージリストアイテム用DiffUtil.
     */
    public static final class StepUpStageListComparator extends DiffUtil.ItemCallback<StepUpStageRecyclerListItem> {
        public static final StepUpStageListComparator INSTANCE = new StepUpStageListComparator();

        private StepUpStageListComparator() {}

        @Override
        public boolean areItemsTheSame(StepUpStageRecyclerListItem oldItem, StepUpStageRecyclerListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows count as the same stage when their menu ids match, including when both are
            // null. A stage whose title or lock state changed therefore keeps its row and is only
            // rebound.
            return Intrinsics.areEqual(oldItem.getLearningContentsMenuId(), newItem.getLearningContentsMenuId());
        }

        @Override
        public boolean areContentsTheSame(StepUpStageRecyclerListItem oldItem, StepUpStageRecyclerListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Delegates to the item's equals, so a difference in any field that equals compares
            // triggers a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class StepUpStageListViewHolder extends RecyclerView.ViewHolder {
        private final StepUpStageItemBinding binding;

        public StepUpStageListViewHolder(StepUpStageItemBinding binding, Function1 onStageClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onStageClicked, "onStageClicked");
            this.binding = binding;
            var self = this;
            // Only the stage background image takes taps. The listener is set once per holder and
            // stays in place across rebinding.
            binding.imgStepBg.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(onStageClicked, "$onStageClicked");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // getBindingAdapterPosition can be RecyclerView.NO_POSITION during layout changes,
                // and such a tap is ignored.
                int position = self.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onStageClicked.invoke(position);
                }
            });
        }

        public final void bindData(StepUpStageRecyclerListItem stageInfo, int position) {
            Intrinsics.checkNotNullParameter(stageInfo, "stageInfo");
            this.binding.tvTitle.setText(stageInfo.getTitle());
            // The step number is one-based: position 0 shows step 1, and position 2 shows step 3.
            this.binding.tvStepLabel.setText(this.itemView.getContext().getString(R.string.step_up_step_label, position + 1));

            // 3番目のステージはプレミアムステージ
            this.binding.imgPremiumStageLabel.setVisibility((position == 2) ? View.VISIBLE : View.GONE);
            // On the third row the lock message is always shown; only its text below depends on
            // the lock state.
            this.binding.tvLockMessage.setVisibility((position == 2) ? View.VISIBLE : View.GONE);
            // The icon needs both conditions, so a locked item at position 1 gets the lock mask
            // but no icon.
            this.binding.imgLockIcon.setVisibility((stageInfo.isLocked() && position == 2) ? View.VISIBLE : View.GONE);
            this.binding.tvLockMessage.setText(
                    position == 2 && stageInfo.isLocked() ?
                            this.itemView.getResources().getString(R.string.step_up_stage_list_lock) :
                            this.itemView.getResources().getString(R.string.step_up_stage_list_unlocked));
            this.binding.imgLockMask.setVisibility(stageInfo.isLocked() ? View.VISIBLE : View.GONE);
            // A null high score hides that level's star group. For the normal level, the
            // not-played text is shown instead.
            this.binding.groupStarNormal.setVisibility((stageInfo.getNormalLevelHighScore() != null) ? View.VISIBLE : View.GONE);
            this.binding.groupStarHard.setVisibility((stageInfo.getHardLevelHighScore() != null) ? View.VISIBLE : View.GONE);
            this.binding.tvNormalLevelNotPlayed.setVisibility((stageInfo.getNormalLevelHighScore() == null) ? View.VISIBLE : View.GONE);

            // Stars fill from the first: with a count of 2, stars 1 and 2 are enabled and star 3
            // is disabled. When the score is null the stars keep their state from an earlier item,
            // but their group is hidden.
            if (stageInfo.getNormalLevelHighScore() != null) {
                binding.imgStepStar3.setEnabled(stageInfo.getNormalModeWinStarCount() >= 3);
                binding.imgStepStar2.setEnabled(stageInfo.getNormalModeWinStarCount() >= 2);
                binding.imgStepStar1.setEnabled(stageInfo.getNormalModeWinStarCount() >= 1);
            }

            // Three cases are checked in order: a hard score exists, the hard level is enabled but
            // has no score, or neither. A score wins even if isHardLevelEnable is false.
            if (stageInfo.getHardLevelHighScore() != null) {
                binding.imgStepStar3Hard.setEnabled(stageInfo.getHardModeWinStarCount() >= 3);
                binding.imgStepStar2Hard.setEnabled(stageInfo.getHardModeWinStarCount() >= 2);
                binding.imgStepStar1Hard.setEnabled(stageInfo.getHardModeWinStarCount() >= 1);
                // Clearing the text matters because a recycled holder may still show the
                // not-played or locked text from an earlier row.
                binding.tvHardLevelPlayStatus.setText("");
                binding.imgHardScoreBg.setImageResource(R.drawable.bg_stepup_hard);
                binding.tvHardLevelLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
            } else if (stageInfo.isHardLevelEnable()) {
                binding.tvHardLevelPlayStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
                binding.tvHardLevelPlayStatus.setText(itemView.getContext().getString(R.string.step_up_stage_list_not_yet_play));
                binding.imgHardScoreBg.setImageResource(R.drawable.bg_stepup_hard);
                binding.tvHardLevelLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
            } else {
                binding.tvHardLevelPlayStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray22));
                binding.tvHardLevelPlayStatus.setText(itemView.getContext().getString(R.string.step_up_stage_list_level_locked));
                binding.imgHardScoreBg.setImageResource(R.drawable.bg_stepup_hard_lock);
                binding.tvHardLevelLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray22));
            }

            // Lock takes precedence, so a locked premium stage shows the lock images. Premium here
            // comes from isPremiumStage, not from the position check used for the label above.
            if (stageInfo.isLocked()) {
                this.binding.imgStepBg.setImageResource(R.drawable.btn_stepup_lock);
                this.binding.imgLabelBg.setImageResource(R.drawable.bg_label_stepup_step_lock);
            } else if (stageInfo.isPremiumStage()) {
                this.binding.imgStepBg.setImageResource(R.drawable.btn_stepup_premium);
                this.binding.imgLabelBg.setImageResource(R.drawable.bg_label_stepup_step_hard);
            } else {
                this.binding.imgStepBg.setImageResource(R.drawable.btn_stepup_normal);
                this.binding.imgLabelBg.setImageResource(R.drawable.bg_label_stepup_step);
            }

        }
    }
}
