/*
 * A fragment that shows economic calendar events as a list grouped under sticky date headers.
 * loadEvents sends both paging offsets to FinanceApiManager. Every successful response is merged
 * into eventsById, and showEvents rebuilds the whole list from that map, marking each event as
 * past or future against the current time. Scrolling to the bottom or top asks for 50 more events
 * in that direction, and a loading flag per direction stops overlapping requests of the same kind.
 * After the first response of a load, the list scrolls to the first future event.
 */
package app.econ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import adapter.StickyHeaderDecoration;
import analytics.AnalyticsLogger;
import analytics.UiElementId;
import app.binding.FragmentNewsEconListBinding;
import app.dialog3.EconEventChartDialog;
import app.profile2.FinanceApiManager;
import app.profile2.StateNotifier;
import app.ui.InjectableFragment;
import app.util.DateHelper;
import app.util.PreferenceStore;
import tab.MainTab;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconEvt;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconGetNewsEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class EconomicApi extends InjectableFragment implements NewsEconAdapter.OnPastEventClickListener {
    private NewsEconAdapter adapter;
    /**
     * Makes showEvents jump to the first future event once. reload and onStop set it back to true,
     * so the next rendered response repositions the list.
     */
    private boolean firstLoad = true;
    private boolean futureLoading = false;  // 未来データを取得中ならtrue
    private boolean pastLoading = false;    // 過去データを取得中ならtrue

    /**
     * Raw map from event id to FinanceEconEvt that grows across pages. The first event seen for an
     * id is kept and later duplicates are dropped. showEvents casts its keys to String.
     */
    private Map eventsById = new HashMap();
    /**
     * Both offsets go with every request, whatever its type. Each grows by 50 for a page request
     * in its direction, and reload sets them back to 0.
     */
    private int futureOffset = 0;
    private int pastOffset = 0;

    /**
     * Package-private so EconEventFragmentInjector can assign it; onCreate injects it before any
     * button or chart logging can run.
     */
    AnalyticsLogger analytics;
    private FragmentNewsEconListBinding binding;


    /**
     * The adapter exists before the view is created, with this fragment registered as its
     * past-event click listener.
     */
    public EconomicApi() {
        this.adapter = new NewsEconAdapter(this);
    }

    // 日付が未設定("0000-00-00")ならtrue
    private boolean isEmptyDate(String timestamp) {
        return timestamp.equals("0000-00-00");
    }

    private void onTradeTabClicked(View view) {
        analytics.logButton(UiElementId.ECON_LIST_BACK_TO_TRADE_TAB_BUTTON);
        StateNotifier.getInstance().notifyAllChanged(MainTab.TRADE);
    }

    public interface LoadCallback {
        void onSuccess(FinanceEconGetNewsEvents events, RequestType type);
        void onComplete(RequestType type);
    }

    public enum RequestType {
        INIT,
        PAST,
        FUTURE
    }

    /**
     * The type is passed to the manager and returned in the callback, so each result clears the
     * flag for its own direction. onComplete clears the flag without touching the list, while
     * onSuccess renders first. INIT has no flag to clear.
     */
    private void loadEvents(final RequestType type) {
        String locale = PreferenceStore.getInstance(getContext()).getDisabledUniIds();
        String timezone = PreferenceStore.getInstance(getContext()).getDisabledStarIds();

        FinanceApiManager.getInstance()
                .fetchEconNews(locale, timezone, String.valueOf(futureOffset), String.valueOf(pastOffset), type, new LoadCallback() {
                    @Override
                    public void onComplete(RequestType type) {
                        if (type == RequestType.PAST) {
                            pastLoading = false;
                        } else if (type == RequestType.FUTURE) {
                            futureLoading = false;
                        }
                    }

                    @Override
                    public void onSuccess(FinanceEconGetNewsEvents events, RequestType type) {
                        showEvents(events);
                        if (type == RequestType.PAST) {
                            pastLoading = false;
                        } else if (type == RequestType.FUTURE) {
                            futureLoading = false;
                        }
                    }
                });
    }

    /**
     * The offset is raised before the request. After an INIT load at 0, the first scroll-triggered
     * future request therefore sends futureOffset 50. Further scroll events are ignored until this
     * request's callback clears futureLoading.
     */
    private void loadFutureEvents() {
        if (futureLoading) {
            return;
        }
        futureLoading = true;
        futureOffset += 50;
        this.loadEvents(RequestType.FUTURE);
    }

    private void loadPastEvents() {
        if (pastLoading) {
            return;
        }
        pastLoading = true;
        pastOffset += 50;
        this.loadEvents(RequestType.PAST);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment EconomicApi.
     */
    public static EconomicApi newInstance() {
        EconomicApi fragment = new EconomicApi();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Merges both the list and past arrays into eventsById. Events dated "0000-00-00" stay in the
     * map but are never shown.
     */
    private void showEvents(FinanceEconGetNewsEvents response) {
        for (FinanceEconEvt event : response.getList()) {
            if (!eventsById.containsKey(event.getId())) {
                eventsById.put(event.getId(), event);
            }
        }

        for (FinanceEconEvt event : response.getPast()) {
            if (!eventsById.containsKey(event.getId())) {
                eventsById.put(event.getId(), event);
            }
        }

        // イベントを日付ごとにまとめる(key は日付文字列)
        Map calendarData = new TreeMap();
        for (String eventKey: (Set<String>)eventsById.keySet()) {
            FinanceEconEvt event = (FinanceEconEvt)eventsById.get(eventKey);
            String timestamp = event.getDateJa();

            if (isEmptyDate(timestamp)) {
                continue;
            }

            if (calendarData.containsKey(timestamp)) {
                List<FinanceEconEvt> events = (List<FinanceEconEvt>)calendarData.get(timestamp);
                if (events != null) {
                    events.add(event);
                }
            } else {
                List<FinanceEconEvt> events = new ArrayList<>();
                events.add(event);
                calendarData.put(timestamp, events);
            }
        }

        final long currentTimestamp = DateHelper.getInstance().getUtcNowSeconds();
        List<NewsEconEventListItem> items = new ArrayList<>();
        // Stays -1 when every event is at or before the current time. Otherwise it holds the index
        // of the first future event row itself, not its header.
        int firstFutureIdx = -1;

        for (String dateKey: (Set<String>)calendarData.keySet()) {
            NewsEconEventListItem headerItem = new NewsEconEventListItem(ItemType.HEADER, dateKey, null);
            items.add(headerItem);

            if (calendarData.containsKey(dateKey)) {
                List<FinanceEconEvt> events = (List<FinanceEconEvt>)calendarData.get(dateKey);
                if (events == null) {
                    continue;
                }

                // Sorts by the numeric value of getUtsJa, so "900" comes before "1000", which
                // plain string order would reverse.
                Collections.sort(events, new Comparator<FinanceEconEvt>() {
                    @Override
                    public int compare(FinanceEconEvt o1, FinanceEconEvt o2) {
                        return Integer.valueOf( o1.getUtsJa()).compareTo(Integer.valueOf(o2.getUtsJa()));
                    }
                });

                for (FinanceEconEvt event: events) {
                    long timestamp = Long.parseLong(event.getUtsJa());
                    NewsEconEventListItem item = null;

                    // Dates and their events are walked in sorted order, so the first event past
                    // now gives the scroll target. For example, [header day1, past e1, header
                    // day2, future e2] gives firstFutureIdx 3.
                    if (firstFutureIdx == -1) {
                        if (timestamp > currentTimestamp) {
                            firstFutureIdx = items.size();
                        }
                    }

                    // An event exactly at the current second counts as past.
                    if (currentTimestamp < timestamp) {
                        item = new NewsEconEventListItem(ItemType.LIST_ITEM_FUTURE, null, event);
                    } else {
                        item = new NewsEconEventListItem(ItemType.LIST_ITEM_PAST, null, event);
                    }

                    items.add(item);
                }
            }
        }

        // The adapter always receives the complete rebuilt list, not only the newly fetched page.
        adapter.setItems(items);

        if (firstLoad) {
            firstLoad = false;
            // getDimension returns pixels as a float, and the cast truncates it. A negative
            // scrollBy moves the content back by one header height, leaving that much room above
            // the first future event.
            binding.recyclerView.scrollToPosition(firstFutureIdx);

            if(getContext() != null) {
                int dimen = (int) getContext().getResources().getDimension(R.dimen.econ_event_header_height);
                dimen *= -1;
                binding.recyclerView.scrollBy(0, dimen);
            }
        }
    }

    /**
     * Clears paging and merged events and sends a fresh INIT request. Its response is treated as a
     * first load and scrolls again.
     */
    public void reload() {
        firstLoad = true;
        futureOffset = 0;
        pastOffset = 0;
        eventsById.clear();
        loadEvents(RequestType.INIT);
    }

    /**
     * Needs binding, so it runs from onCreateView only after inflation. Wires the layout manager,
     * the adapter, the sticky header decoration and paging on scroll, then starts the INIT load.
     */
    public void initView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(binding.recyclerView, adapter));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = lm.getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                int firstCompletelyVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition();

                // No paging while the adapter holds no events, for example before the INIT
                // response arrives.
                if (adapter.getEventCount() <= 0) {
                    return;
                }

                // The pre-decrement turns the count into the last index. With 20 items, the
                // request fires once position 19 is visible.
                if (lastVisibleItemPosition >= --itemCount) {
                    // 未来のイベントをさらに読み込みに行く
                    loadFutureEvents();
                }

                if (adapter.getEventCount() <= 0) {
                    return;
                }

                // Fires only when row 0 is fully visible, that is, when the list is scrolled to
                // its very top.
                if (firstCompletelyVisibleItemPosition == 0) {
                    // 過去のイベントをさらに読み込みに行く
                    loadPastEvents();
                }
            }
        });
        this.loadEvents(EconomicApi.RequestType.INIT);

        // 取引画面に戻るボタンのリスナを設定
        binding.btnBackToTradeTab.setOnClickListener(view -> this.onTradeTabClicked(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so analytics is set before the view and its listeners exist.
        getPresentationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentNewsEconListBinding.inflate(inflater, container, false);
        this.initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.firstLoad = true;
    }


    /**
     * Logs the event name, adds the event's string form to Crashlytics logs, then shows the chart
     * dialog through the child fragment manager under a fixed tag.
     */
    @Override
    public void onPastEventClick (FinanceEconEvt event) {
        // チャートをダイアログで表示する
        analytics.logChartView(event.getName());
        FirebaseCrashlytics.getInstance().log("FinanceEconEvt obj content " + event);
        EconEventChartDialog dialog = EconEventChartDialog.newInstance(event);
        getChildFragmentManager().beginTransaction().add(dialog, "EconEventChartDialogFragment")
                .commit();
    }
}
