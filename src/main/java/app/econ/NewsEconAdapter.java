/*
 * Backs a RecyclerView list of economic events grouped under date headers. setItems supplies a
 * flat list of NewsEconEventListItem rows, each row's ItemType value serves as the view type, and
 * onCreateViewHolder and onBindViewHolder pick one of three holders from it. Past rows show time,
 * flag, stars and, once the event time has gone by and a profit figure exists, profit for 1 and 5
 * lots with a chart button that hands the event to the OnPastEventClickListener. Future rows show
 * a countdown instead. The StickyHeaderAdapter methods let the header decoration find and draw the
 * date header above the current rows, formatted the same way as the in-list header rows.
 */
package app.econ;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.StickyHeaderDecoration;

import app.util.DateHelper;
import app.util.EconEvents;

import app.events.TooltipEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconEvt;

/**
 * 経済指標リストのアダプター
 */
public class NewsEconAdapter extends RecyclerView.Adapter implements StickyHeaderDecoration.StickyHeaderAdapter {

    /**
     * Flat row list in display order, replaced wholesale by setItems; findHeaderPosition relies on
     * each event row coming after its own header.
     */
    private List<NewsEconEventListItem> items = new ArrayList<>();
    /**
     * Receives the event of a past row whose chart button is tapped; it is called without a null
     * check.
     */
    private OnPastEventClickListener listener;


    public NewsEconAdapter(OnPastEventClickListener listener) {
        this.listener = listener;
    }

    /**
     * findHeaderPosition calls this while walking back to the nearest date header.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return items.get(itemPosition).getType() == ItemType.HEADER;
    }

    /**
     * Every sticky header uses the same layout as the in-list header rows, whatever the position.
     */
    @Override
    public int getHeaderLayoutId(int headerPosition) {
        return R.layout.list_item_news_econ_header;
    }

    /**
     * Draws the pinned header for a position found by findHeaderPosition, using the same
     * formatting and colours as HeaderViewHolder.bindTitle, so the pinned header matches the row
     * it stands for.
     */
    @Override
    public void bindHeader(View headerView, int headerPosition) {
        // ヘッダー項目
        TextView title = headerView.findViewById(R.id.tvTitle);
        String date = items.get(headerPosition).getHeaderTitle();
        if (date != null) {
            // タイトルを整形して表示
            title.setText(DateHelper.getInstance().formatMonthDayWeekday(date));
        }
        // 当日の経済指標は青、それ以外はグレー
        title.setBackgroundColor(DateHelper.getInstance().isToday(date) ? Color.rgb(36, 112, 210) : Color.rgb(174, 174, 174));
    }

    /**
     * 開始位置(position)から遡ってヘッダーの位置を特定する
     * ヘッダーが見つからなければ0を返す
     */
    @Override
    public int findHeaderPosition(int position) {
        // Example: with headers at 0 and 4, position 6 checks 6 and 5, then returns 4; position 3
        // walks down to 0 and returns 0.
        for (; position >= 0; position--) {
            if (isHeader(position)) {
                // ヘッダーなら位置を返す
                return position;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0, 1 or 2; onCreateViewHolder maps the same value back to a holder class, and
        // onBindViewHolder uses it to choose the cast.
        return items.get(position).getType().getValue();
    }

    /**
     * 項目の入れ替え
     */
    public void setItems(List<NewsEconEventListItem> items) {
        // The list is kept by reference, so the caller's list becomes the adapter's data;
        // notifyDataSetChanged then rebinds every row.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Counts all rows, headers included, exactly as getItemCount does.
     */
    public int getEventCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's class matches the view type because onCreateViewHolder built it from the
        // same getItemViewType value, so the casts below hold.
        NewsEconEventListItem item = items.get(position);
        // Viewタイプの判定
        if (getItemViewType(position) == ItemType.LIST_ITEM_PAST.getValue()) {
            // 過去の経済指標の項目表示
            final FinanceEconEvt event = item.getFinanceEconEvt();
            // A row whose event is null is left showing whatever the recycled holder last
            // displayed.
            if (event != null) {
                PastViewHolder holderPast = (PastViewHolder) holder;
                // 時刻を設定
                holderPast.setTime(event.getTimeJa());
                // 国を設定
                holderPast.setFlag(event.getCountryId());
                // 名称と重要度を設定
                holderPast.name.setText(event.getName());
                holderPast.setStars(event.getImportance());
                // 非表示にしておく
                holderPast.profit.setVisibility(View.GONE);
                holderPast.profit5Lot.setVisibility(View.GONE);
                holderPast.action.setVisibility(View.GONE);
                holderPast.action5Lot.setVisibility(View.GONE);
                holderPast.progress.setVisibility(View.GONE);
                holderPast.progress5Lot.setVisibility(View.GONE);
                holderPast.viewChartButton.setVisibility(View.GONE);
                // Since every optional view was just hidden, the branches below decide all
                // visibility: time passed with a profit shows profit, icons and chart button; time
                // passed without a profit, or no date, shows the spinners; time not yet reached
                // shows none of them.
                String eventDateTime = event.getDateJa();
                if (eventDateTime != null) {
                    // Date and time are joined with one space so secondsUntil gets a full
                    // timestamp; a negative result means the event time has already passed.
                    String dateTime = String.format(Locale.getDefault(), "%s %s", eventDateTime, event.getTimeJa());
                    if (DateHelper.getInstance().secondsUntil(dateTime) < 0) {
                        // 経過済みのイベント
                        String profitPips = event.getTransSml();
                        // The profit text is parsed as a float and cast to int, which truncates
                        // toward zero: "12.7" gives 12, "-3.9" gives -3, and "-0.4" gives 0, which
                        // counts as a buy.
                        if (profitPips != null) {
                            // 利益の取得済み
                            int profit = (int) Float.parseFloat(profitPips);
                            // 売り買いを表示
                            holderPast.action.setImageResource(
                                    profit >= 0 ? R.drawable.icon_modal_buy_min : R.drawable.icon_modal_sell_min
                            );
                            holderPast.action5Lot.setImageResource(
                                    profit >= 0 ? R.drawable.icon_modal_buy_min : R.drawable.icon_modal_sell_min
                            );
                            // 利益を表示
                            holderPast.setProfit(profit);
                            // 売り買いを表示
                            holderPast.action.setVisibility(View.VISIBLE);
                            holderPast.action5Lot.setVisibility(View.VISIBLE);
                            // チャート表示ボタンを表示
                            holderPast.viewChartButton.setVisibility(View.VISIBLE);
                        } else {
                            // 利益計算中
                            holderPast.progress.setVisibility(View.VISIBLE);
                            holderPast.progress5Lot.setVisibility(View.VISIBLE);
                        }
                    }
                }  else {
                    // 利益計算中
                    holderPast.progress.setVisibility(View.VISIBLE);
                    // Without an event date the time cannot be compared, so this case also shows
                    // the spinners.
                    holderPast.progress5Lot.setVisibility(View.VISIBLE);
                }
                // The listener is set on every bind, even when the button stays hidden; it
                // captures this row's event, so a recycled holder reports the event bound last.
                holderPast.viewChartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPastEventClick(event);
                    }
                });
            }
        } else if (getItemViewType(position) == ItemType.LIST_ITEM_FUTURE.getValue()) {
            // 未来の経済指標の項目表示
            FinanceEconEvt event = item.getFinanceEconEvt();
            // Future rows get the same time, flag, name and stars as past rows plus a countdown,
            // which is worked out only during binding and therefore changes only when the row is
            // bound again.
            if (event != null) {
                FutureViewHolder holderFuture = (FutureViewHolder) holder;
                // 時刻を設定
                holderFuture.setTime(event.getTimeJa());
                // 国を設定
                holderFuture.setFlag(event.getCountryId());
                // 名称と重要度を設定
                holderFuture.name.setText(event.getName());
                holderFuture.setStars(event.getImportance());
                // タイマー
                holderFuture.setTimer(event.getUtsJa());
            }
        } else {
            // ヘッダーの項目表示
            String date = item.getHeaderTitle();
            // A header row with a null title keeps its previous text and background.
            if (date != null) {
                // ヘッダーにバインドする
                ((HeaderViewHolder) holder).bindTitle(date);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Viewタイプの判定
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Any view type other than 1 or 2 falls through to the header layout and a
        // HeaderViewHolder.
        if (viewType == ItemType.LIST_ITEM_PAST.getValue()) {
            // 過去のイベント
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_news_econ_past, parent, false);
            viewHolder = new PastViewHolder(view);
        } else {
            // 未来のイベント
            if (viewType == ItemType.LIST_ITEM_FUTURE.getValue()) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_news_econ_future, parent, false);
                viewHolder = new FutureViewHolder(view);
            } else {
                // ヘッダー
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_news_econ_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
            }
        }
        return viewHolder;
    }

    /**
     * Holder for a past event row: it looks up its views once, wires both help icons to post
     * tooltip events, and formats profit for 1 and 5 lots.
     */
    class PastViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView name;
        TextView profit;
        TextView profit5Lot;
        Button viewChartButton;
        ImageView flag;
        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView action;
        ImageView progress;
        ImageView estimateHelp;
        ImageView action5Lot;
        ImageView progress5Lot;
        ImageView estimateHelp5Lot;

        PastViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tvTime);
            name = view.findViewById(R.id.tvName);
            profit = view.findViewById(R.id.tvProfit);
            profit5Lot = view.findViewById(R.id.tvProfit5Lot);
            flag = view.findViewById(R.id.imgFlag);
            star1 = view.findViewById(R.id.imgStar1);
            star2 = view.findViewById(R.id.imgStar2);
            star3 = view.findViewById(R.id.imgStar3);
            action = view.findViewById(R.id.imgAction);
            progress = view.findViewById(R.id.imgProgress);
            estimateHelp = view.findViewById(R.id.imgEstimateProfitHelp);
            viewChartButton = view.findViewById(R.id.btnViewChart);
            action5Lot = view.findViewById(R.id.imgAction5Lot);
            progress5Lot = view.findViewById(R.id.imgProgress5Lot);
            estimateHelp5Lot = view.findViewById(R.id.imgEstimateProfit5LotHelp);
            // Each help icon posts a TooltipEvent on the default EventBus, carrying its text and
            // the icon as the anchor view.
            estimateHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault()
                            .post(new TooltipEvent(getProfitDescription(1), estimateHelp));
                }
            });
            estimateHelp5Lot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault()
                            .post(new TooltipEvent(getProfitDescription(5), estimateHelp5Lot));
                }
            });
        }

        /**
         * The lot is converted to currency units for the text: lot 1 gives 10000 and lot 5 gives
         * 50000.
         */
        private String getProfitDescription(int lot) {
            return String.format(
                    Locale.getDefault(),
                    "発表前後1時間内で、%d通貨での取引をした場合に想定される利益額を算出しています。\n(日本・アメリカの経済指標は米ドル/日本円ペアで計算)",
                    lot*10000
            );
        }

        /**
         * The absolute value always gets a plus sign, so -1500 and 1500 both show as "+1,500円"
         * where the locale groups with commas; the span shrinks only the last character, the 円
         * sign, to half size.
         */
        private SpannableString formatProfit(int profit) {
            String time = String.format(Locale.getDefault(), "+%s円", NumberFormat.getInstance().format(Math.abs(profit)));
            SpannableString span = new SpannableString(time);
            span.setSpan(new RelativeSizeSpan(0.5f), time.length() - 1, time.length(), 0);
            return span;
        }

        /**
         * Shows the flag when EconEvents has a drawable for the country id; otherwise the view is
         * hidden so no stale flag from a recycled row remains.
         */
        void setFlag(String country) {
            Integer drawable = EconEvents.getCountryFlagResId(country);
            if (drawable != null) {
                flag.setVisibility(View.VISIBLE);
                flag.setImageResource(drawable);
            } else {
                flag.setVisibility(View.GONE);
            }
        }

        /**
         * The 5-lot figure is five times the 1-lot profit: 1500 becomes 7500.
         */
        public void setProfit(int profit) {
            this.profit.setText(formatProfit(profit));
            this.profit.setVisibility(View.VISIBLE);
            // 5ロットの利益
            this.profit5Lot.setText(formatProfit(profit*5));
            this.profit5Lot.setVisibility(View.VISIBLE);
        }

        /**
         * All three stars are reset first, then the cases fall through: "3" lights stars 3, 2 and
         * 1, "2" lights 2 and 1, and any other string leaves all three off.
         */
        void setStars(String starCount) {
            star1.setImageResource(R.drawable.icon_star_indicators_off);
            star2.setImageResource(R.drawable.icon_star_indicators_off);
            star3.setImageResource(R.drawable.icon_star_indicators_off);
            switch (starCount) {
                case "3" :
                    star3.setImageResource(R.drawable.icon_star_indicators_on);
                case "2" :
                    star2.setImageResource(R.drawable.icon_star_indicators_on);
                case "1" :
                    star1.setImageResource(R.drawable.icon_star_indicators_on);
                    break;
            }
        }

        void setTime(String time) {
            String eventTime = DateHelper.getInstance().formatHourMinute(time);
            this.time.setText(eventTime);
        }
    }

    /**
     * Holder for an upcoming event row; it repeats PastViewHolder's flag, star and time logic and
     * adds the countdown text.
     */
    class FutureViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView name;
        TextView timer;
        ImageView flag;
        ImageView star1;
        ImageView star2;
        ImageView star3;

        FutureViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tvTime);
            name = view.findViewById(R.id.tvName);
            timer = view.findViewById(R.id.tvTimer);
            flag = view.findViewById(R.id.imgFlag);
            star1 = view.findViewById(R.id.imgStar1);
            star2 = view.findViewById(R.id.imgStar2);
            star3 = view.findViewById(R.id.imgStar3);
        }

        void setFlag(String country) {
            Integer drawable = EconEvents.getCountryFlagResId(country);
            if (drawable != null) {
                flag.setVisibility(View.VISIBLE);
                flag.setImageResource(drawable);
            } else {
                flag.setVisibility(View.GONE);
            }
        }

        /**
         * Same reset-then-fall-through lighting as PastViewHolder.setStars.
         */
        void setStars(String starCount) {
            star1.setImageResource(R.drawable.icon_star_indicators_off);
            star2.setImageResource(R.drawable.icon_star_indicators_off);
            star3.setImageResource(R.drawable.icon_star_indicators_off);
            switch (starCount) {
                case "3" :
                    star3.setImageResource(R.drawable.icon_star_indicators_on);
                case "2" :
                    star2.setImageResource(R.drawable.icon_star_indicators_on);
                case "1" :
                    star1.setImageResource(R.drawable.icon_star_indicators_on);
                    break;
            }
        }

        void setTime(String time) {
            String eventTime = DateHelper.getInstance().formatHourMinute(time);
            this.time.setText(eventTime);
        }

        /**
         * The seconds are split into days, leftover hours and leftover minutes: 93784 s gives 1
         * day, 2 hours and 3 minutes and shows "1日2時間", while 3723 s gives 0 days and shows
         * "01:02". A null from EconEvents shows "n/a".
         */
        void setTimer(String utsJa) {
            // 発表までの残り秒数
            Long secondsLeft = EconEvents.secondsUntil(utsJa);
            if (secondsLeft != null) {
                long days = TimeUnit.SECONDS.toDays(secondsLeft);
                long hours = TimeUnit.SECONDS.toHours(secondsLeft) - TimeUnit.DAYS.toHours(days);
                long minutes = TimeUnit.SECONDS.toMinutes(secondsLeft) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
                String countdownText;
                if (days > 0) {
                    countdownText = String.format(Locale.getDefault(), "%d日%d時間", days, hours);
                } else {
                    countdownText = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
                }
                timer.setText(countdownText);
            } else {
                timer.setText("n/a");
            }
        }
    }

    /**
     * Holder for in-list date header rows; bindTitle uses the same formatter and the same blue or
     * grey background as bindHeader.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
        }

        private void bindTitle(String date) {
            // 日付文字列を整形して表示
            String title = DateHelper.getInstance().formatMonthDayWeekday(date);
            this.title.setText(title);

            if (DateHelper.getInstance().isToday(date)) {
                // 当日の場合は青背景
                this.title.setBackgroundColor(Color.rgb(36, 112, 210));
            } else {
                // それ以外はグレー
                this.title.setBackgroundColor(Color.rgb(174, 174, 174));
            }
        }
    }

    /**
     * Passed to the constructor; it receives the past event whose chart button was tapped.
     */
    public interface OnPastEventClickListener {
        void onPastEventClick(FinanceEconEvt item);
    }
}
