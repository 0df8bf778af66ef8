/*
 * Lists economic events grouped under date headers and supplies the header callbacks
 * StickyHeaderDecoration uses to pin the current date at the top of the list. Each item is an
 * EconEventListItem whose type picks one of three rows: a header with a formatted date, a
 * day-based row with a countdown to the event, or a time-based row that, once the event time has
 * passed, shows a buy or sell icon with a yen figure for one and five lots. The same list position
 * feeds getItemViewType, onCreateViewHolder and onBindViewHolder, and the sticky header methods
 * search that list backwards for the nearest header.
 */
package adapter;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.EconEventListItem;
import app.dialog3.EconEventListItemType;
import app.util.DateHelper;
import app.util.EconEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconEvt;

public class EconAdapter extends RecyclerView.Adapter
        implements StickyHeaderDecoration.StickyHeaderAdapter
{

    /**
     * Starts as an empty list so getItemCount and binding work before setItems is called.
     */
    private List items = new ArrayList();

    /**
     * Row for a date header, bound from the item's header title formatted as month, day and
     * weekday.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        HeaderViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Row for events shown with a countdown to their time instead of a result.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {

        ImageView flagView;

        TextView timeView;
        TextView nameView;
        TextView timerView;

        ImageView star1View;
        ImageView star2View;
        ImageView star3View;

        DayViewHolder(View view) {
            super(view);

            this.timeView = (TextView) view.findViewById(R.id.tvTime);
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.timerView = (TextView) view.findViewById(R.id.tvTimer);

            this.flagView = (ImageView) view.findViewById(R.id.imgFlag);

            this.star1View = (ImageView) view.findViewById(R.id.imgStar1);
            this.star2View = (ImageView) view.findViewById(R.id.imgStar2);
            this.star3View = (ImageView) view.findViewById(R.id.imgStar3);
        }

        /**
         * Sets the flag only when EconEvents knows the country id; otherwise the image is left as
         * it was.
         */
        void setFlag(String id) {
            Integer drawableId = EconEvents.getCountryFlagResId(id);
            if (drawableId != null) {
                this.flagView.setImageResource(drawableId);
            }
        }

        /**
         * Importance "1" to "3" lights that many stars because the missing breaks make case "3"
         * run on into "2" and "1": "2" lights stars 2 and 1. Any other value leaves all three off,
         * and the id must not be null, since a switch on a null String throws.
         */
        void setStars(String id) {
            // set default state for all imageView
            this.star1View.setImageResource(R.drawable.icon_star_indicators_off);
            this.star2View.setImageResource(R.drawable.icon_star_indicators_off);
            this.star3View.setImageResource(R.drawable.icon_star_indicators_off);

            switch (id) {

                case "3":
                    this.star3View.setImageResource(R.drawable.icon_star_indicators_on);
                case "2":
                    this.star2View.setImageResource(R.drawable.icon_star_indicators_on);
                case "1":
                    this.star1View.setImageResource(R.drawable.icon_star_indicators_on);
                    break;
            }
        }

        void setTime(String time) {
            String ftime = DateHelper.getInstance().formatHourMinute(time);
            this.timeView.setText(ftime);
        }

        /**
         * Splits the seconds left into days, hours and minutes: 93784 seconds gives days 1, hours
         * 26 − 24 = 2 and minutes 1563 − 1440 − 120 = 3, shown as 1日2時間; under a day, 3720 seconds
         * shows 01:02. Leftover seconds are dropped, and a null from EconEvents shows n/a.
         */
        void setTimer(String uts) {
            Long diff = EconEvents.secondsUntil(uts);

            if (diff != null) {
                long days = TimeUnit.SECONDS.toDays(diff);
                long hours = TimeUnit.SECONDS.toHours(diff) - TimeUnit.DAYS.toHours(days);
                long minutes = TimeUnit.SECONDS.toMinutes(diff) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);

                String formatted;

                if (days > 0) {
                    formatted = String.format(Locale.getDefault(), "%d日%d時間", days, hours);
                } else {
                    formatted = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
                }

                this.timerView.setText(formatted);
            } else {
                this.timerView.setText("n/a");
            }
        }
    }

    /**
     * Row for events with a result: besides time, name, flag and stars it has a profit figure, a
     * buy or sell icon and a progress indicator, each doubled for a five-lot figure.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {

        ImageView flagView;

        TextView timeView;
        TextView nameView;

        TextView profitView;
        TextView profit5LotView;

        ImageView star1View;
        ImageView star2View;
        ImageView star3View;

        ImageView actionView;
        ImageView action5LotView;

        ImageView progressView;
        ImageView progress5LotView;

        TimeViewHolder(View view) {
            super(view);

            this.timeView = (TextView) view.findViewById(R.id.tvTime);
            this.nameView = (TextView) view.findViewById(R.id.tvName);

            this.profitView = (TextView) view.findViewById(R.id.tvProfit);
            this.profit5LotView = (TextView) view.findViewById(R.id.tvProfit5Lot);

            this.flagView = (ImageView) view.findViewById(R.id.imgFlag);

            this.star1View = (ImageView) view.findViewById(R.id.imgStar1);
            this.star2View = (ImageView) view.findViewById(R.id.imgStar2);
            this.star3View = (ImageView) view.findViewById(R.id.imgStar3);

            this.actionView = (ImageView) view.findViewById(R.id.imgAction);
            this.action5LotView = (ImageView) view.findViewById(R.id.imgAction5Lot);

            this.progressView = (ImageView) view.findViewById(R.id.imgProgress);
            this.progress5LotView = (ImageView) view.findViewById(R.id.imgProgress5Lot);

        }

        /**
         * Always shows a plus sign with the absolute amount, so −1200 becomes +1200円; the sign
         * only shows through the buy or sell icon the caller picks. The span halves the size of
         * the last character, the yen sign.
         */
        private SpannableString formatYen(int amount) {
            String s = String.format(Locale.getDefault(), "+%d円", Math.abs(amount));
            SpannableString ss = new SpannableString(s);
            ss.setSpan(new RelativeSizeSpan(0.5f), s.length() - 1, s.length(), 0);
            return ss;
        }

        void setFlag(String id) {
            Integer drawableId = EconEvents.getCountryFlagResId(id);
            if (drawableId != null) {
                this.flagView.setImageResource(drawableId);
            }
        }

        /**
         * The five-lot figure is five times the one-lot amount, so 240 shows +240円 and +1200円.
         */
        public void setProfit(int value) {
            profitView.setText(formatYen(value));
            profit5LotView.setText(formatYen(value * 5));
        }

        /**
         * Same star rule as the day row: "1" to "3" light that many stars through the
         * fall-through, anything else leaves all off.
         */
        void setStars(String id) {
            // set default state for all imageView
            this.star1View.setImageResource(R.drawable.icon_star_indicators_off);
            this.star2View.setImageResource(R.drawable.icon_star_indicators_off);
            this.star3View.setImageResource(R.drawable.icon_star_indicators_off);

            switch (id) {

                case "3":
                    this.star3View.setImageResource(R.drawable.icon_star_indicators_on);
                case "2":
                    this.star2View.setImageResource(R.drawable.icon_star_indicators_on);
                case "1":
                    this.star1View.setImageResource(R.drawable.icon_star_indicators_on);
                    break;
            }
        }

        void setTime(String time) {
            String ftime = DateHelper.getInstance().formatHourMinute(time);
            this.timeView.setText(ftime);
        }
    }

    /**
     * Called by the decoration on the adapter position of the row under the pinned header, and by
     * findHeaderPosition while walking back.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return ((EconEventListItem) items.get(itemPosition)).getType() == EconEventListItemType.HEADER;
    }

    /**
     * Every header uses the same layout, whatever the position; it is also the HeaderViewHolder
     * layout, so bindHeader finds tvTitle in it.
     */
    @Override
    public int getHeaderLayoutId(int position) {
        return R.layout.list_item_econ_dialog_header_list_item;
    }

    /**
     * Fills the decoration's separately inflated header view the same way onBindViewHolder fills
     * an in-list header; a null title leaves the layout's own text.
     */
    @Override
    public void bindHeader(View headerView, int position) {
        // set header text object
        TextView textView = (TextView) headerView.findViewById(R.id.tvTitle);
        String title = ((EconEventListItem) items.get(position)).getHeaderTitle();
        if (title != null) {
            textView.setText(DateHelper.getInstance().formatMonthDayWeekday(title));
        }
    }

    /**
     * Walks back from the given position to the nearest header, inclusive: with items [header,
     * event, event, header, event], position 2 gives 0 and position 4 gives 3. If no header is
     * found, 0 is returned even when item 0 is not a header.
     */
    @Override
    public int findHeaderPosition(int itemPosition) {
        int position = itemPosition;
        while (position >= 0) {
            if (isHeader(position)) return position;
            position--;
        }
        return 0;
    }


    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((EconEventListItem) items.get(position)).getType().getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EconEventListItem item = (EconEventListItem) items.get(position);

        if (getItemViewType(position) == EconEventListItemType.HEADER.getValue()) {
            String title = item.getHeaderTitle();
            if (title != null) {
                title = DateHelper.getInstance().formatMonthDayWeekday(title);
                ((HeaderViewHolder) holder).titleView.setText(title);
            }
        } else if (getItemViewType(position) == EconEventListItemType.LIST_ITEM_TIME.getValue()) {

            FinanceEconEvt e = item.getFinanceEconEvt();
            if (e != null) {
                TimeViewHolder h = (TimeViewHolder) holder;
                h.setTime(e.getTimeJa());
                h.setFlag(e.getCountryId());
                h.nameView.setText(e.getName());
                h.setStars(e.getImportance());
                // A recycled row may still show the previous event's result views, so all six are
                // hidden first and only the branches below show some again.
                h.profitView.setVisibility(View.GONE);
                h.profit5LotView.setVisibility(View.GONE);

                h.actionView.setVisibility(View.GONE);
                h.action5LotView.setVisibility(View.GONE);

                h.progressView.setVisibility(View.GONE);
                h.progress5LotView.setVisibility(View.GONE);

                String uts = e.getDateJa();
                if (uts != null) {
                    // Date and time are joined as "date time" before DateHelper computes the
                    // seconds until that moment.
                    uts = String.format(Locale.getDefault(), "%s %s", uts, e.getTimeJa());

                    long diff = DateHelper.getInstance().secondsUntil(uts);

                    // event not yet passed: leave everything hidden
                    if (diff >= 0) {
                        return;
                    }

                    // show trans_sml
                    String transSml = e.getTransSml();
                    // A passed event with no result text shows the progress indicators instead of
                    // a profit.
                    if (transSml == null || transSml.equals("")) {
                        h.progressView.setVisibility(View.VISIBLE);
                        h.progress5LotView.setVisibility(View.VISIBLE);
                    } else {

                        // convert transSml to int
                        int profit = 0;
                        try {
                            // The text is parsed as a float and truncated toward zero, so "-12.7"
                            // becomes −12 and a sell icon; text that does not parse leaves 0,
                            // which counts as buy and shows +0円.
                            profit = (int) Float.parseFloat(transSml.trim());
                        } catch (Exception ignored) {

                        }

                        // profit present
                        h.actionView.setImageResource(profit >= 0 ? R.drawable.icon_modal_buy_min : R.drawable.icon_modal_sell_min);
                        h.action5LotView.setImageResource(profit >= 0 ? R.drawable.icon_modal_buy_min : R.drawable.icon_modal_sell_min);

                        h.setProfit(profit);

                        h.profitView.setVisibility(View.VISIBLE);
                        h.profit5LotView.setVisibility(View.VISIBLE);

                        h.actionView.setVisibility(View.VISIBLE);
                        h.action5LotView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // show progress
                    h.progressView.setVisibility(View.VISIBLE);
                    h.progress5LotView.setVisibility(View.VISIBLE);
                }
            }

        } else if (getItemViewType(position) == EconEventListItemType.LIST_ITEM_DAY.getValue()) {

            FinanceEconEvt e = item.getFinanceEconEvt();
            if (e != null) {
                DayViewHolder h = (DayViewHolder) holder;
                h.setTime(e.getTimeJa());
                h.setFlag(e.getCountryId());
                h.nameView.setText(e.getName());
                h.setStars(e.getImportance());
                // The day row's countdown uses the event's uts value, while the time row builds
                // its moment from date and time.
                h.setTimer(e.getUtsJa());
            }
        }
    }

    /**
     * Day and time types get their own layouts; every other type, HEADER included, gets a header
     * row, which matches onBindViewHolder casting to HeaderViewHolder only for HEADER.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == EconEventListItemType.LIST_ITEM_DAY.getValue()) {
            View v1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_econ_dialog_daybase_list_item, parent, false);

            return new DayViewHolder(v1);
        } else if (viewType == EconEventListItemType.LIST_ITEM_TIME.getValue()) {

            View v2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_econ_dialog_timebase_list_item, parent, false);
            return new TimeViewHolder(v2);

        } else {
            View v3 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_econ_dialog_header_list_item, parent, false);

            return new HeaderViewHolder(v3);
        }
    }
}
