/*
 * Builds its view in code: a vertical layout with a title of the event's name, date and time, then
 * a fixed-height CombinedChart. After the view exists, onViewCreated derives a currency from the
 * event's pair id and asks FinanceApiManager for a snapshot. The callback passes the rates to
 * showRates, which plots each bid against its index. The event travels in the arguments Bundle and
 * is read again in each step that needs it.
 */
package app.dialog3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import app.profile2.FinanceApiManager;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconEvt;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconSnapshotRate;

/**
 * Chart of the rates around a past economic event: the finance/snapshot plots of the event's
 * currency pair against the yen, centred on the event's date and time, drawn as a bid line.
 */
public class EconEventChartDialog extends DialogFragment {
    /**
     * Bundle key under which newInstance stores the parcelable event that both onCreateView and
     * onViewCreated read back.
     */
    private static final String ARG_EVENT = "ARG_EVENT";
    // Number of 5-minute plots asked for; the server centres them on the event time.
    private static final String PLOTS = "24";

    /**
     * Set in onCreateView and drawn into by showRates, so the fetch must not be answered before
     * the view is made; onViewCreated starts it only afterwards.
     */
    private CombinedChart chart;

    public static EconEventChartDialog newInstance(FinanceEconEvt event) {
        EconEventChartDialog dialog = new EconEventChartDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_EVENT, event);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FinanceEconEvt event = requireArguments().getParcelable(ARG_EVENT);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Turns 16 dp into pixels with the screen density, e.g. a density of 2.0 gives 32 px on
        // each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(requireContext());
        title.setText(event.getName() + "\n" + event.getDateJa() + " " + event.getTimeJa());
        layout.addView(title);

        chart = new CombinedChart(requireContext());
        // 240 dp tall at full width, e.g. 720 px on a density-3.0 screen, because a chart built in
        // code has no layout height of its own.
        int chartHeight = (int) (240 * getResources().getDisplayMetrics().density);
        layout.addView(chart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, chartHeight));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read again from the arguments because the event in onCreateView was a local.
        FinanceEconEvt event = requireArguments().getParcelable(ARG_EVENT);
        // The pair id is a code such as "usdjpy"; the snapshot takes its first currency against
        // the yen.
        String pairId = event.getCurrencyPairId();
        // Takes the first three characters, so "usdjpy" gives "usd"; a pair id shorter than three
        // characters is passed whole.
        String currency = pairId.length() >= 3 ? pairId.substring(0, 3) : pairId;
        // The plot count, the event's date and time strings and the currency go to the fetch; the
        // result comes back later through the callback, not as a return value.
        FinanceApiManager.getInstance().fetchEconSnapshot(PLOTS, event.getDateJa(), event.getTimeJa(), currency,
                new EconSnapshotDialog.SnapshotCallback() {
                    @Override
                    public void onRatesLoaded(List<FinanceEconSnapshotRate> rates) {
                        showRates(rates, event.getName());
                    }
                });
    }

    private void showRates(List<FinanceEconSnapshotRate> rates, String label) {
        // The answer can arrive after the dialog is gone.
        if (!isAdded() || rates == null) {
            return;
        }
        // Each rate's bid string is parsed as a float and placed at x = its position in the list,
        // so 24 plots give x from 0 to 23 in the order the server sent them.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < rates.size(); i++) {
            entries.add(new Entry(i, Float.parseFloat(rates.get(i).getBid())));
        }
        CombinedData data = new CombinedData();
        // One line data set, labelled with the event name, is the only data in the combined chart.
        data.setData(new LineData(new LineDataSet(entries, label)));
        chart.setData(data);
        // Makes the chart redraw with the new data.
        chart.invalidate();
    }
}
