/*
 * Shows economic calendar events as a list grouped under date headers, in one of two modes chosen
 * by EventTriggerType. In TIME_BASED mode the events arrive as TradeEcoEventEntry objects in the
 * arguments and are converted to FinanceEconEvt before grouping. In DAY_BASED mode they are
 * fetched from FinanceApiManager for the currency pair, a settings row with a switch is shown, and
 * the adapter is redrawn every minute. Arguments are read in onCreate, views are bound and set up
 * in onCreateView, and loading starts in onViewCreated, so the view fields exist before any load
 * callback touches them. The minute refresh keeps rescheduling itself until onDismiss clears the
 * handler.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.EconAdapter;
import adapter.StickyHeaderDecoration;

import app.profile2.FinanceApiManager;
import app.profile2.TradePanel;
import app.stepup.prefs.AppSharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconEvt;
import jp.co.belvarix.fxdemo.data.database.TradeEcoEventEntry;

public class EconEventDialog extends DialogFragment {

    /**
     * Result hook for fetchEconEvents; loadEvents supplies an anonymous implementation that either
     * fills the list or only hides the progress bar.
     */
    public interface EventLoadCallback {
        void onEventsLoaded(List evtEntries);
        void onLoadFailed();
    }

    private TextView warningText;
    private RecyclerView recyclerView;
    private LinearLayout settingLayout;
    private ImageButton helpButton, moreButton;
    private ProgressBar progressBar;
    private Switch indicatorSwitch;
    /**
     * Created with the fragment and attached to the RecyclerView in initView; loadEvents replaces
     * its contents through setItems.
     */
    private EconAdapter adapter = new EconAdapter();
    /**
     * Set only when the arguments carry ARG_ECON_DATA_LIST, as newInstanceWithEvents provides;
     * otherwise onCreate leaves it null.
     */
    private List eventList;
    /**
     * Defaults that remain when onCreate finds no matching argument: currency "usd", an empty date
     * and TIME_BASED mode.
     */
    private String currencyPair = "usd";
    private String date = "";
    private EventTriggerType dialogType = EventTriggerType.TIME_BASED;
    /**
     * Bound to the main looper so the delayed refresh runs on the UI thread, where
     * notifyDataSetChanged has to be called.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds the arguments for the DAY_BASED path: the currency pair that fetchEconEvents uses, a
     * date and the mode, with no event list.
     */
    public static EconEventDialog newInstance(String currencyPair, String date, EventTriggerType dialogType) {
        EconEventDialog fragment = new EconEventDialog();
        Bundle args = new Bundle();
        args.putString("ARG_CURRENCY_PAIR", currencyPair);
        args.putString("ARG_DATE", date);
        args.putSerializable("ARG_DIALOG_TYPE", dialogType);
        fragment.setArguments(args);
        return fragment;
    }

    public static EconEventDialog newInstanceWithEvents(EventTriggerType dialogType, List evtEntries) {
        // Copies into an ArrayList because Bundle.putParcelableArrayList accepts only that type;
        // buildTimeItems later casts each element to TradeEcoEventEntry, so the elements must be
        // of that class.
        ArrayList list = new ArrayList<>(evtEntries);
        EconEventDialog fragment = new EconEventDialog();
        Bundle args = new Bundle();
        args.putSerializable("ARG_DIALOG_TYPE", dialogType);
        args.putParcelableArrayList("ARG_ECON_DATA_LIST", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        if (getArguments() != null) {
            currencyPair = getArguments().getString("ARG_CURRENCY_PAIR", "usd");
            date = getArguments().getString("ARG_DATE", "");
            // A missing or null type keeps the TIME_BASED default.
            EventTriggerType dType = (EventTriggerType) getArguments().getSerializable("ARG_DIALOG_TYPE");
            if (dType != null) {
                dialogType = dType;
            }
            eventList = getArguments().getParcelableArrayList("ARG_ECON_DATA_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before the dialog's content view is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(R.layout.popup_econ_event, container, false);
        helpButton = (ImageButton) v.findViewById(R.id.btnHelp);
        moreButton = (ImageButton) v.findViewById(R.id.btnMore);
        warningText = (TextView) v.findViewById(R.id.tvWaning);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        settingLayout = (LinearLayout) v.findViewById(R.id.layoutSetting);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        indicatorSwitch = (Switch) v.findViewById(R.id.switchEconIndicator);
        // initView runs before setUpListeners, so setting the switch from saved preferences does
        // not fire onIndicatorChanged and write the same value back.
        initView();
        setUpListeners();
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the pending minute refresh; without this the refreshList chain would keep posting
        // itself after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Redraws the current items without loading new data, then queues the next run; together with
     * scheduleRefresh this repeats every 60 seconds.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
        scheduleRefresh();
    }

    private void onHelpClick(View view) {
        // Hands off to TradePanel's help screen and then closes this dialog.
        TradePanel.getInstance().showIndicatorsHelp();
        dismiss();
    }

    private void onMoreClick(View view) {
        TradePanel.getInstance().showIndicatorsMore();
        dismiss();
    }

    private void onIndicatorChanged(CompoundButton compoundButton, boolean isChecked) {
        // Saves the switch state on every toggle; initView reads the same flag back when a
        // DAY_BASED dialog opens.
        AppSharedPreferences preference = new AppSharedPreferences(requireContext());
        preference.setEconomicIndicatorEnabled(isChecked);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until onViewCreated, when progressBar, warningText and recyclerView have
        // already been bound in onCreateView.
        loadEvents();
    }

    private void loadEvents() {
        if (dialogType == EventTriggerType.TIME_BASED) {
            // TIME_BASED data is already in hand, so the items are built synchronously and the
            // progress bar is hidden at once.
            adapter.setItems(buildTimeItems(eventList, EconEventListItemType.LIST_ITEM_TIME));
            progressBar.setVisibility(View.GONE);
        } else {
            FinanceApiManager.getInstance().fetchEconEvents(currencyPair, new EventLoadCallback() {
                @Override
                public void onEventsLoaded(List list) {
                    // An empty result shows the warning text and hides the list; the adapter still
                    // receives the resulting empty item list below.
                    if (list.size() == 0) {
                        warningText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    adapter.setItems(buildDayItems(list, EconEventListItemType.LIST_ITEM_DAY));
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed() {
                    // On failure only the spinner is hidden; the list keeps whatever items it had,
                    // which is none on the first load.
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Groups events by getDateJa into a HashMap of lists, then walks the keys in String natural
     * order through a TreeSet, emitting a HEADER item per key followed by that key's events sorted
     * by getUtsJa. For example, A(key "b", uts 30), B(key "b", uts 10) and C(key "a", uts 5)
     * produce: header a, C, header b, B, A. Header order is plain string order of the keys, not a
     * parsed date order.
     */
    private List buildDayItems(List eventsList, EconEventListItemType type) {
        Map map = new HashMap<>();
        Iterator it = eventsList.iterator();

        while (it.hasNext()) {
            FinanceEconEvt evt = (FinanceEconEvt) it.next();
            String ts = evt.getDateJa();
            List hList;
            if (map.containsKey(ts)) {
                hList = (List) map.get(ts);
                if (hList != null) {
                    hList.add(evt);
                }
            } else {
                List newList = new ArrayList<>();
                newList.add(evt);
                map.put(ts, newList);
            }

        }

        List items = new ArrayList<>();

        TreeSet sortedSet = new TreeSet(map.keySet());
        Iterator keysSet = sortedSet.iterator();
        while (keysSet.hasNext()) {
            String key = (String) keysSet.next();
            items.add(new EconEventListItem(EconEventListItemType.HEADER, key, null));
            if (map.containsKey(key)) {
                List evtList = (List) map.get(key);
                if (evtList != null) {

                    // Sorts each group in place by getUtsJa compared as Integer values, so events
                    // under one header appear in ascending order of that value.
                    Collections.sort(evtList, new Comparator<FinanceEconEvt>() {
                        @Override
                        public int compare(FinanceEconEvt o1, FinanceEconEvt o2) {
                            return Integer.valueOf(o1.getUtsJa()).compareTo(Integer.valueOf(o2.getUtsJa()));
                        }
                    });
                    Iterator evtIt = evtList.iterator();

                    while (evtIt.hasNext()) {
                        FinanceEconEvt evt = (FinanceEconEvt) evtIt.next();
                        items.add(new EconEventListItem(type, null, evt));
                    }
                }
            }

        }
        return items;
    }

    /**
     * Uses the same grouping and ordering as buildDayItems, but first converts each
     * TradeEcoEventEntry into a FinanceEconEvt. The numeric id becomes a String, and a null local
     * date or null transSml becomes an empty string. The list must not be null, and every element
     * must be a TradeEcoEventEntry or the cast fails.
     */
    private List buildTimeItems(List eventsList, EconEventListItemType type) {
        Map map = new HashMap<>();
        Iterator it = eventsList.iterator();

        while (it.hasNext()) {
            TradeEcoEventEntry eventEntry = (TradeEcoEventEntry) it.next();
            String ts = eventEntry.getDateJa();

            FinanceEconEvt evt;
            evt = new FinanceEconEvt(
                    eventEntry.getCountryId(),
                    eventEntry.getCurrencyPairId(),
                    eventEntry.getDateJa(),
                    eventEntry.getDateLocal() != null ? eventEntry.getDateLocal() : "",
                    String.valueOf(eventEntry.getId()),
                    eventEntry.getImportance(),
                    eventEntry.getName(),
                    eventEntry.getTimeJa(),
                    eventEntry.getTransSml() != null ? eventEntry.getTransSml() : "",
                    eventEntry.getUtsJa()
            );
            List hList;
            if (map.containsKey(ts)) {
                hList = (List) map.get(ts);
                if (hList != null) {
                    hList.add(evt);
                }
            } else {
                List newList = new ArrayList<>();
                newList.add(evt);
                map.put(ts, newList);
            }

        }

        List items = new ArrayList<>();

        TreeSet sortedSet = new TreeSet(map.keySet());
        Iterator keysSet = sortedSet.iterator();
        while (keysSet.hasNext()) {
            String key = (String) keysSet.next();
            items.add(new EconEventListItem(EconEventListItemType.HEADER, key, null));
            if (map.containsKey(key)) {
                List evtList = (List) map.get(key);
                if (evtList != null) {

                    Collections.sort(evtList, new Comparator<FinanceEconEvt>() {
                        @Override
                        public int compare(FinanceEconEvt o1, FinanceEconEvt o2) {
                            return Integer.valueOf(o1.getUtsJa()).compareTo(Integer.valueOf(o2.getUtsJa()));
                        }
                    });
                    Iterator evtIt = evtList.iterator();

                    while (evtIt.hasNext()) {
                        FinanceEconEvt evt = (FinanceEconEvt) evtIt.next();
                        items.add(new EconEventListItem(type, null, evt));
                    }
                }
            }

        }
        return items;
    }

    private void scheduleRefresh() {
        // Posts one refresh 60,000 ms (1000 × 60) ahead; each refreshList run posts the next,
        // giving one redraw per minute until onDismiss removes the callbacks.
        handler.postDelayed(() -> {
            refreshList();
        }, 1000 * 60);
    }

    /**
     * Wires the help, more and switch handlers; it is called after initView, as onCreateView
     * orders.
     */
    private void setUpListeners() {
        helpButton.setOnClickListener(this::onHelpClick);
        moreButton.setOnClickListener(this::onMoreClick);
        indicatorSwitch.setOnCheckedChangeListener(this::onIndicatorChanged);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StickyHeaderDecoration(recyclerView, adapter));
        // Only DAY_BASED shows the settings row and starts the minute refresh; TIME_BASED lists
        // are not refreshed.
        if (dialogType == EventTriggerType.DAY_BASED) {
            settingLayout.setVisibility(View.VISIBLE);
            scheduleRefresh();

            AppSharedPreferences preference = new AppSharedPreferences(requireContext());
            // Shows the stored preference; no change listener is attached yet, so this does not
            // trigger onIndicatorChanged.
            indicatorSwitch.setChecked(preference.isEconomicIndicatorEnabled());
        }
    }

}
