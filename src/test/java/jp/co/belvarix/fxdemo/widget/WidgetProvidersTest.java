package jp.co.belvarix.fxdemo.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.AppHome.text;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Each home-screen widget fetches rates from the server (its own login) and shows them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {

    /**
     * Digits, a point, digits, then anything: "150.123" or "1.0812 up" match, a placeholder such
     * as "--" does not.
     */
    private static final String RATE = "\\d+\\.\\d+.*";

    @Test
    public void eachWidgetShowsTheServersRates() throws InterruptedException {
        AppHome.server();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns the new widget's id, which getViewFor takes to give the view the
        // widget shows now.
        int small = widgets.createWidget(RateSmallListWidgetProvider.class, R.layout.widget_rate_small_list);
        int usdJpy = widgets.createWidget(UsdJpyEvvoFenProvider.class, R.layout.widget_rate_small_jpyusd);
        widgets.createWidget(RateListWidgetProvider.class, R.layout.widget_rate_list_full);
        // Up to 100 settles, about 200 seconds of app clock, stopping as soon as both small
        // widgets show a rate.
        for (int i = 0; i < 100 && !(text(widgets.getViewFor(small), R.id.tvRate1).matches(RATE)
                && text(widgets.getViewFor(usdJpy), R.id.tvRate).matches(RATE)); i++) {
            AppHome.settle();
        }
        // The text itself is the failure message, so a wrong value shows in the report.
        assertTrue(text(widgets.getViewFor(small), R.id.tvRate1), text(widgets.getViewFor(small), R.id.tvRate1).matches(RATE));
        assertTrue(text(widgets.getViewFor(usdJpy), R.id.tvRate), text(widgets.getViewFor(usdJpy), R.id.tvRate).matches(RATE));

        // the list widget's rows come from its RemoteViewsService
        RemoteViewsService service = Robolectric.buildService(RateListWidgetService.class).create().get();
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(new Intent(app, RateListWidgetService.class));
        rows.onCreate();
        rows.onDataSetChanged();
        assertTrue(rows.getCount() > 0);
        // apply inflates the row's RemoteViews into a throwaway parent so its text can be read.
        View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertTrue(text(row, R.id.tvRate), text(row, R.id.tvRate).matches(RATE));
    }
}
