/*
 * Shows an event ranking as a list, one row per RankingListItemData, with each row's views reached
 * through a ListItemEventRankingBinding. The list starts empty, and setItems swaps it in and
 * redraws every row. On each bind, bindItem copies rank, user name, total profit and asset
 * increase rate into the row holder, then hooks the row's icon button to the one listener given at
 * construction. A tap hands that listener the window rectangle of the row's icon image. The holder
 * formats numbers through the app's extension helpers and picks rank and medal images from the
 * rank value.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.List;

import jp.co.belvarix.fxdemo.R;

import app.binding.ListItemEventRankingBinding;
import app.extensions.NumberFormatKt;
import app.extensions.StringKt;
import app.extensions.TextViewKt;
import app.extensions.ViewKt;

/**
 * イベントのランキングの各アイテムの表示を行うアダプター
 */
public final class EventRankingAdapter extends RecyclerView.Adapter {

    /**
     * One listener instance is shared by every row; bindItem hands it to each holder on every
     * bind.
     */
    @NonNull
    private final OnRankIconClickListener listener;
    @NonNull
    private List<RankingListItemData> items;

    /**
     * The Rect is measured from imgMaxRateIcon at tap time, not from the tapped button, so the
     * receiver gets the icon's window position.
     */
    public interface OnRankIconClickListener {
        /** アイコンがタップされた時のイベント
         * @param iconRect アイコンの座標
         */
        void onIconClicked(@NonNull Rect iconRect);
    }
    public EventRankingAdapter(@NonNull OnRankIconClickListener listener) {
        this.listener = listener;
        // Starts with kotlin.collections.CollectionsKt.emptyList() until setItems supplies a list; getItemCount reads this list
        // directly, so it must never be null.
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event_ranking, parent, false);
        ListItemEventRankingBinding binding = ListItemEventRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ConstraintLayout view = binding.getRoot();
        return new RankingViewHolder(binding, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RankingViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position must lie within items. Every field and the click listener are set on every call, so
     * a recycled holder never keeps values from its previous row.
     */
    public void bindItem(@NonNull final RankingViewHolder holder, int position) {
        final RankingListItemData item = items.get(position);
        holder.setRank(item.getRank());
        holder.setUsername(item.getUsername());
        holder.setTotalProfit(item.getTotalProfit());
        holder.setAssetsIncreaseRate(item.getAssetsIncreaseRate());
        holder.setOnIconClickListener(listener);
    }

    /**
     * The adapter keeps the given list itself, and notifyDataSetChanged rebinds every visible row
     * rather than animating individual changes.
     */
    public void setItems(@NonNull List<RankingListItemData> rankingList) {
        items = rankingList;
        notifyDataSetChanged();
    }

    public static final class RankingViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final ListItemEventRankingBinding binding;
        @NonNull
        private final View containerView;

        public RankingViewHolder(@NonNull ListItemEventRankingBinding binding, @NonNull View containerView) {
            super(containerView);
            this.binding = binding;
            this.containerView = containerView;
        }

        public void setRank(int rank) {
            // Ranks 1 to 3 are shown by icon only
            binding.tvRank.setText(1 <= rank && rank < 4 ? "" : String.valueOf(rank));
            setRankIcon(rank);
        }

        public void setUsername(@NonNull String username) {
            binding.tvUsername.setText(username);
        }

        /**
         * The value is formatted as a whole number, given a yen suffix, and then has its last
         * character scaled to 0.75. Finally the text colour is set from the sign of totalProfit.
         */
        public void setTotalProfit(@NonNull BigDecimal totalProfit) {
            Context context = containerView.getContext();
            String value = NumberFormatKt.formatWholeNumber(totalProfit, true, false);
            String lastChar = StringKt.appendYen(value, context, false);
            binding.tvAssets.setText(StringKt.shrinkLastChar(lastChar, 0.75F));
            TextViewKt.setPositiveSignColor(binding.tvAssets, totalProfit);
        }

        /**
         * The rate is formatted to scale 1 and placed into the assets_increase_rate_format string,
         * then its last character is scaled to 0.75 as in setTotalProfit.
         */
        public void setAssetsIncreaseRate(BigDecimal assetsIncreaseRate) {
            binding.tvAssetsIncreaseRate.setText(StringKt.shrinkLastChar(containerView.getContext().getString(R.string.assets_increase_rate_format, NumberFormatKt.formatScaled(assetsIncreaseRate, 1)), 0.75F));
        }

        /**
         * Setting a new click listener replaces the one from the row's previous binding, so a
         * recycled holder never calls into a stale listener.
         */
        public void setOnIconClickListener(@NonNull final OnRankIconClickListener listener) {
            binding.btnMaxRateIcon.setOnClickListener((view) -> {
                ImageView imgMaxRateIcon = binding.imgMaxRateIcon; // アイコンの座標を取得
                listener.onIconClicked(ViewKt.getViewRectInWindow(imgMaxRateIcon));
            });
        }

        /**
         * imgRank is cleared first so that a recycled row now ranked 4 or lower does not keep a
         * top-three image. For example, rank 57 leaves imgRank empty, and tvRank shows "57".
         */
        private void setRankIcon(int rank) {
            binding.imgRank.setImageDrawable(null);
            if (rank == 1) {
                binding.imgRank.setImageResource(R.drawable.icon_rank_1);
            } else if (rank == 2) {
                binding.imgRank.setImageResource(R.drawable.icon_rank_2);
            } else if (rank == 3) {
                binding.imgRank.setImageResource(R.drawable.icon_rank_3);
            }
            // The medal is chosen by rank band: 1, 2 and 3 each have their own image, 4–10 share
            // one, 11–100 another and 101–1000 another. Any other value, including 0, negatives
            // and ranks above 1000, gets icon_sanka; for example, rank 250 gets icon_rank1000.
            binding.imgMedal.setImageResource(rank == 1 ? R.drawable.icon_rank1 : rank == 2
                    ? R.drawable.icon_rank2 : rank == 3 ? R.drawable.icon_rank3 : 4 <= rank && rank < 11
                        ? R.drawable.icon_rank10 : 11 <= rank && rank < 101 ? R.drawable.icon_rank100 :101 <= rank && rank < 1001
                        ? R.drawable.icon_rank1000 : R.drawable.icon_sanka);
        }
    }
}
