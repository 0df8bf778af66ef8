/*
 * Feeds a RecyclerView-based pager with ranking rows that appear to loop: the list is repeated
 * five times, and each adapter position maps back to a row by modulo. submitRankingList replaces
 * the rows and redraws everything. getInitialPosition gives the start of the middle copy, leaving
 * two full passes to swipe through in either direction. onCreateViewHolder inflates one row layout
 * and hands its views to RankingPagerViewHolder. Its bind methods fill rank, medal, name, assets,
 * rate and background for the row chosen in bindItem.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;

import jp.co.belvarix.fxdemo.R;

import app.extensions.NumberFormatKt;
import app.extensions.StringKt;
import app.extensions.TextViewKt;

import kotlin.collections.CollectionsKt;

public final class RankingPagerAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts empty, so the item count is 0 and toDataIndex is never reached with a size of zero.
     */
    private List<RankingListItemData> items = CollectionsKt.emptyList();

    /**
     * Maps a virtual position to a row; with 3 rows, position 7 gives row 1.
     */
    private final int toDataIndex(int position) {
        return position % this.items.size();
    }

    @Override
    public int getItemCount() {
        // Five copies of the list, so 3 rows make 15 positions.
        return this.items.size() * 5;
    }

    /**
     * Start of the third, middle copy, with two copies on each side; 3 rows give position 6, which
     * maps to row 0.
     */
    public final int getInitialPosition() {
        return this.items.size() * 2;
    }

    /**
     * Fetches the row through toDataIndex, so every repeated position shows the right data.
     */
    public void bindItem(RankingPagerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RankingListItemData item = this.items.get(toDataIndex(position));
        holder.bindRank(item.getRank());
        holder.bindUsername(item.getUsername());
        holder.bindAssets(item.getTotalProfit());
        holder.bindAssetsIncreaseRate(item.getAssetsIncreaseRate());
        holder.bindBackground(item.isMyRank());
    }

    @Override
    public RankingPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout params come from it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_ranking_pager, parent, false);
        View scoreBgView = view.findViewById(R.id.imgScoreBg);
        // Each lookup throws if the layout lacks that id, so a renamed view fails here at creation
        // time rather than during binding.
        Intrinsics.checkNotNullExpressionValue(scoreBgView, "view.findViewById(R.id.imgScoreBg)");
        ImageView imgScoreBg = (ImageView) scoreBgView;
        View usernameView = view.findViewById(R.id.tvUsername);
        Intrinsics.checkNotNullExpressionValue(usernameView, "view.findViewById(R.id.tvUsername)");
        TextView tvUsername = (TextView) usernameView;
        View rankView = view.findViewById(R.id.tvRank);
        Intrinsics.checkNotNullExpressionValue(rankView, "view.findViewById(R.id.tvRank)");
        TextView tvRank = (TextView) rankView;
        View assetsView = view.findViewById(R.id.tvAssets);
        Intrinsics.checkNotNullExpressionValue(assetsView, "view.findViewById(R.id.tvAssets)");
        TextView tvAssets = (TextView) assetsView;
        View increaseRateView = view.findViewById(R.id.tvAssetsIncreaseRate);
        Intrinsics.checkNotNullExpressionValue(increaseRateView, "view.findViewById(R.id.tvAssetsIncreaseRate)");
        TextView tvAssetsIncreaseRate = (TextView) increaseRateView;
        View medalView = view.findViewById(R.id.imgMedal);
        Intrinsics.checkNotNullExpressionValue(medalView, "view.findViewById(R.id.imgMedal)");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RankingPagerViewHolder(imgScoreBg, tvUsername, tvRank, tvAssets, tvAssetsIncreaseRate,
                (ImageView) medalView, view);
    }

    public final void submitRankingList(List<RankingListItemData> ranking) {
        Intrinsics.checkNotNullParameter(ranking, "rankingList");
        // Keeps the given list itself. notifyDataSetChanged rebinds every position, since the
        // count changes by a multiple of five.
        this.items = ranking;
        notifyDataSetChanged();
    }

    //override from superClass
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((RankingPagerViewHolder) viewHolder, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final class RankingPagerViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        private final ImageView imgMedal;
        private final ImageView imgScoreBg;
        private final TextView tvAssets;
        private final TextView tvAssetsIncreaseRate;
        private final TextView tvRank;
        private final TextView tvUsername;

        public RankingPagerViewHolder(ImageView imgScoreBg, TextView tvUsername, TextView tvRank, TextView tvAssets, TextView tvAssetsIncreaseRate, ImageView imgMedal, View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(imgScoreBg, "imgScoreBg");
            Intrinsics.checkNotNullParameter(tvUsername, "tvUsername");
            Intrinsics.checkNotNullParameter(tvRank, "tvRank");
            Intrinsics.checkNotNullParameter(tvAssets, "tvAssets");
            Intrinsics.checkNotNullParameter(tvAssetsIncreaseRate, "tvAssetsIncreaseRate");
            Intrinsics.checkNotNullParameter(imgMedal, "imgMedal");
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.imgScoreBg = imgScoreBg;
            this.tvUsername = tvUsername;
            this.tvRank = tvRank;
            this.tvAssets = tvAssets;
            this.tvAssetsIncreaseRate = tvAssetsIncreaseRate;
            this.imgMedal = imgMedal;
            this.containerView = containerView;
        }

        /**
         * Rank buckets: 1, 2 and 3 each get their own icon, and 4–10, 11–100 and 101–1000 each
         * share one icon per band. Anything else, including 0, negatives and ranks above 1000,
         * gets the fallback icon. Example: rank 57 falls in 11–100.
         */
        private final void setMedalImage(int rank) {
            if (rank == 1) {
                this.imgMedal.setImageResource(R.drawable.icon_rank1);
            } else if (rank == 2) {
                this.imgMedal.setImageResource(R.drawable.icon_rank2);
            } else if (rank == 3) {
                this.imgMedal.setImageResource(R.drawable.icon_rank3);
            } else if (4 <= rank && rank < 11) {
                this.imgMedal.setImageResource(R.drawable.icon_rank10);
            } else if (11 <= rank && rank < 101) {
                this.imgMedal.setImageResource(R.drawable.icon_rank100);
            } else if (101 <= rank && rank < 1001) {
                this.imgMedal.setImageResource(R.drawable.icon_rank1000);
            } else {
                this.imgMedal.setImageResource(R.drawable.icon_sanka);
            }
        }

        public final void bindAssets(BigDecimal totalProfit) {
            Intrinsics.checkNotNullParameter(totalProfit, "totalProfit");
            TextView textView = this.tvAssets;
            // The amount is formatted as a whole number, then passed through appendYen and
            // shrinkLastChar with factor 0.75. The text colour follows the sign of the value.
            String amount = NumberFormatKt.formatWholeNumber(totalProfit, true, false);
            Context context = this.itemView.getContext();
            textView.setText(StringKt.shrinkLastChar(StringKt.appendYen(amount, context, false), 0.75F));
            TextViewKt.setPositiveSignColor(this.tvAssets, totalProfit);
        }

        public final void bindAssetsIncreaseRate(BigDecimal assetsIncreaseRate) {
            Intrinsics.checkNotNullParameter(assetsIncreaseRate, "assetsIncreaseRate");
            TextView textView = this.tvAssetsIncreaseRate;
            // The rate is formatted to one decimal place and placed into the
            // assets_increase_rate_format string.
            String string = this.itemView.getContext().getString(R.string.assets_increase_rate_format, NumberFormatKt.formatScaled(assetsIncreaseRate, 1));
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.getStri…umberWithDecimalPlace(1))");
            textView.setText(StringKt.shrinkLastChar(string, 0.75F));
        }

        /**
         * Picks the highlighted background for the member's own row and the plain one otherwise.
         * Both branches set an image, so a recycled view does not keep the previous row's
         * background.
         */
        public final void bindBackground(boolean isMyRank) {
            if (isMyRank) {
                this.imgScoreBg.setImageResource(R.drawable.bg_result_event_myscore);
            } else {
                this.imgScoreBg.setImageResource(R.drawable.bg_result_event_rank_score);
            }
        }

        /**
         * Sets the rank text and the medal together, so both reflect the same rank.
         */
        public final void bindRank(int rank) {
            TextView textView = this.tvRank;
            String string = this.itemView.getContext().getString(R.string.rank_format, Integer.valueOf(rank));
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.getStri…string.rank_format, rank)");
            textView.setText(StringKt.shrinkLastChar(string, 0.75F));
            setMedalImage(rank);
        }

        public final void bindUsername(String username) {
            Intrinsics.checkNotNullParameter(username, "username");
            this.tvUsername.setText(username);
        }
    }
}
