/*
 * Feeds a RecyclerView with trade history rows, one ProfileHistoryItem per row. setItems swaps in
 * the list and asks for a full rebind, onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the item at that position to HistoryViewHolder.bind, which fills in the
 * currency, rates, lot, mode, status badge, profit and pips. Each item carries its own expanded
 * flag, which the row's arrow toggles and updateArrow reads, so the open or closed state belongs
 * to the data and not to a reused row view.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileHistoryListItemBinding;
import app.util.TextFormatter;
import app.extensions.NumberFormatKt;
import app.extensions.TextViewKt;
import app.trade.OrderStatus;

import jp.co.belvarix.fxdemo.R;

import profile2.ProfileHistoryItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called; the adapter only reads
     * this list and never changes it.
     */
    private List<ProfileHistoryItem> items = new ArrayList();

    private final void bindItem(HistoryViewHolder holder, int i) {
        holder.bind(this.items.get(i));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int i) {
        bindItem(holder, i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ProfileHistoryListItemBinding binding = ProfileHistoryListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new HistoryViewHolder(binding);
    }

    /**
     * Keeps the caller's list object itself, then notifyDataSetChanged rebinds every visible row,
     * since no per-item change is worked out here.
     */
    public final void setItems(List<ProfileHistoryItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final ProfileHistoryListItemBinding binding;

        public HistoryViewHolder(ProfileHistoryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Picks the up arrow when expanded and the down arrow otherwise, and shows the open
         * position panel only when the item is expanded and has a close rate; 0 is View.VISIBLE
         * and 8 is View.GONE. Both bind and each arrow click call this, so the two paths always
         * agree.
         */
        private final void updateArrow(ProfileHistoryItem profileHistoryItem) {
            if (profileHistoryItem.isExpanded()) {
                this.binding.imgArrow.setImageResource(R.drawable.ic_arrow_up);
            } else {
                this.binding.imgArrow.setImageResource(R.drawable.ic_arrow_down);
            }

            View openPositionInfo = this.binding.openPositionInfo;
            openPositionInfo.setVisibility(profileHistoryItem.getClosePositionRate() != null && profileHistoryItem.isExpanded() ? 0 : 8);
        }

        public final void bind(ProfileHistoryItem listItemData) {
            this.binding.tvProfileHistoryDate.setText(listItemData.getTransactionDateTime());
            TextView textView = this.binding.tvCurrencyTo;
            String upperCase = listItemData.getCurrencyTo().toUpperCase(Locale.getDefault());
            textView.setText(upperCase);

            TextView textView2 = this.binding.tvProfileHistoryRate;
            // Shows the pair as "(to/from)" using the display names from TextFormatter;
            // Arrays.copyOf only passes the two names on as the format arguments.
            String format = String.format("(%s/%s)", Arrays.copyOf(new Object[]{TextFormatter.getInstance().getCurrencyName(listItemData.getCurrencyTo()), TextFormatter.getInstance().getCurrencyName(listItemData.getCurrencyFrom())}, 2));
            textView2.setText(format);

            // Defaults to the USD icon, so any code not matched below gets it; the switch compares
            // the upper-cased currencyTo, so "eur" and "EUR" pick the same icon.
            int i = R.drawable.trading_history_usd;
            String upperCase2 = listItemData.getCurrencyTo().toUpperCase(Locale.getDefault());
            switch (upperCase2) {
                case "AUD":
                    i = R.drawable.trading_history_aud;
                    break;
                case "CAD":
                    i = R.drawable.trading_history_cad;
                    break;
                case "CHF":
                    i = R.drawable.trading_history_chf;
                    break;
                case "CHN":
                    i = R.drawable.trading_history_cny;
                    break;
                case "EUR":
                    i = R.drawable.trading_history_eur;
                    break;
                case "GBP":
                    i = R.drawable.trading_history_gbp;
                    break;
                case "HKD":
                    i = R.drawable.trading_history_hkd;
                    break;
                case "MXN":
                    i = R.drawable.trading_history_mxn;
                    break;
                case "NZD":
                    i = R.drawable.trading_history_nzd;
                    break;
                case "TRY":
                    i = R.drawable.trading_history_try;
                    break;
                case "ZAR":
                    i = R.drawable.trading_history_zar;
                    break;
            }
            this.binding.tvCurrencyTo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.itemView.getContext(), i), (Drawable) null, (Drawable) null, (Drawable) null);
            // Rounding mode 1 is ROUND_DOWN, so the rate is cut, not rounded, to three decimals
            // and trailing zeros are dropped: 145.6789 shows as 145.678, and 0.7500 shows as 0.75.
            String bigDecimal = listItemData.getOpenPositionRate().setScale(3, 1).stripTrailingZeros().toString();
            this.binding.tvProfileHistoryOrder.setText(bigDecimal);

            // ASK rows get the buy icon and BID rows get the sell icon; any other order type
            // leaves the image as it was.
            switch (listItemData.getOrderType()) {
                case ASK:
                    this.binding.ivProfileHistoryDir.setImageResource(R.drawable.trading_history_base_buy);
                    break;
                case BID:
                    this.binding.ivProfileHistoryDir.setImageResource(R.drawable.trading_history_base_sell);
                    break;
            }

            this.binding.tvProfileHistoryLotnum.setText(String.valueOf(listItemData.getLot()));
            switch (listItemData.getTradeMode()) {
                case LIMIT_PRICE_ORDER:
                    this.binding.tvTradeMode.setText((int) R.string.limit_price);
                    break;
                case MARKET_PRICE_ORDER:
                    this.binding.tvTradeMode.setText((int) R.string.easy_mode_market_price);
                    break;
            }

            // Any status other than a confirmed close or a stop loss, open positions included,
            // gets the new badge.
            switch (listItemData.getOrderStatus()) {
                case OPEN_POSITION:
                        this.binding.imgOrderStatusBadge.setImageResource(R.drawable.trading_history_tab_new);
                    break;
                case CLOSE_POSITION_CONFIRMED:
                    this.binding.imgOrderStatusBadge.setImageResource(R.drawable.trading_history_tab_settlement);
                    break;
                case STOP_LOSS:
                    this.binding.imgOrderStatusBadge.setImageResource(R.drawable.trading_history_stop_loss);
                    break;
                default:
                    this.binding.imgOrderStatusBadge.setImageResource(R.drawable.trading_history_tab_new);
                    break;
            }

            // Each group shows when its value exists, and stop-loss rows show both groups whatever
            // their values.
            View groupProfitInfo = this.binding.groupProfitInfo;
            groupProfitInfo.setVisibility(listItemData.getProfit() != null || listItemData.getOrderStatus() == OrderStatus.STOP_LOSS ? 0 : 8);
            View groupPipsInfo = this.binding.groupPipsInfo;
            groupPipsInfo.setVisibility(listItemData.getPips() != null || listItemData.getOrderStatus() == OrderStatus.STOP_LOSS ? 0 : 8);

            // The label names the rate written further down: the close rate when there is one,
            // otherwise the open rate.
            if (listItemData.getOrderStatus() == OrderStatus.STOP_LOSS) {
                this.binding.tvClosePositionLabel.setText(R.string.stop_loss_position_rate);
            } else {
                this.binding.tvClosePositionLabel.setText(listItemData.getClosePositionRate() != null ? R.string.close_position_rate : R.string.open_position_rate);
            }

            // The arrow appears only for rows with a close rate, because the panel it expands is
            // shown only for those rows.
            ImageView imageView = this.binding.imgArrow;
            imageView.setVisibility(listItemData.getClosePositionRate() != null ? 0 : 8);
            updateArrow(listItemData);

            // Replaces any listener from an earlier bind, so a recycled row toggles the item it
            // now shows.
            this.binding.imgArrow.setOnClickListener(view -> onArrowClick(listItemData, this, view));

            // Prefers the close rate and falls back to the open rate, using the same three-decimal
            // cut as the open rate above.
            if (listItemData.getClosePositionRate() != null) {
                String bigDecimal2 = listItemData.getClosePositionRate().setScale(3, 1).stripTrailingZeros().toString();
                this.binding.tvProfileHistoryKessai.setText(bigDecimal2);
            } else if (listItemData.getOpenPositionRate() != null) {
                String bigDecimal3 = listItemData.getOpenPositionRate().setScale(3, 1).stripTrailingZeros().toString();
                this.binding.tvProfileHistoryKessai.setText(bigDecimal3);
            }

            if (listItemData.getProfit() != null) {
                // The amount is formatted as a whole number, and setSignColorAlt then colors the
                // text by the sign of the profit.
                this.binding.tvProfileHistoryProfit.setText(NumberFormatKt.formatWholeNumber(listItemData.getProfit(), false, false));
                TextView textView3 = this.binding.tvProfileHistoryProfit;
                TextViewKt.setSignColorAlt(textView3, listItemData.getProfit());
            }

            if (listItemData.getPips() != null) {
                BigDecimal pips = listItemData.getPips();
                // The pips sign follows the sign of the profit
                if (listItemData.getProfit() != null) {
                    // Example: pips of -12.3 with a profit that isPositive accepts become 12.3,
                    // and pips of 8 with any other profit become -8; when there is no profit, the
                    // stored sign is kept.
                    if (NumberFormatKt.isPositive(listItemData.getProfit())) {
                        pips = pips.abs();
                    } else {
                        BigDecimal abs = pips.abs();
                        pips = abs.negate();
                    }
                }
                TextView textView4 = this.binding.tvProfileHistoryPips;
                // Cuts to two decimals with ROUND_DOWN, so 12.349 shows as 12.34 and -3.10 shows
                // as -3.1.
                String bigDecimal4 = pips.setScale(2, 1).stripTrailingZeros().toString();
                textView4.setText(bigDecimal4);
            }
        }

        // Toggles the expanded state and refreshes the arrow and open position details
        private static final void onArrowClick(ProfileHistoryItem listItemData, HistoryViewHolder this$0, View view) {
            // The flag is flipped on the item and not on the view, so the next bind of this item
            // shows the same state.
            listItemData.setExpanded(!listItemData.isExpanded());
            this$0.updateArrow(listItemData);
        }
    }
}
