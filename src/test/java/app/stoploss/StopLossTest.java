package app.stoploss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Stop loss on an open position, from the trade screen's stop-loss label: set, changed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class StopLossTest {

    @Test
    public void stopLossIsSetChangedAndDeleted() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        home.findViewById(R.id.btnAsk).findViewById(R.id.imgButtonBg).performClick();
        AppHome.settle();

        StopLossFragment panel = openPanel(home);
        panel.requireView().findViewById(R.id.idSwitchCutLoss).performClick();
        ((TextView) panel.requireView().findViewById(R.id.etPipsNumber)).setText("20");
        assertEquals("20", done(home, panel));

        panel = openPanel(home);
        assertEquals("20 pips", ((TextView) panel.requireView().findViewById(R.id.etPipsNumber)).getText().toString());
        panel.requireView().findViewById(R.id.btnIncreasePips).performClick();
        assertEquals("21", done(home, panel));

        panel = openPanel(home);
        assertTrue(((CompoundButton) panel.requireView().findViewById(R.id.idSwitchCutLoss)).isChecked());
        panel.requireView().findViewById(R.id.idSwitchCutLoss).performClick();
        assertNull(done(home, panel));
    }

    private static StopLossFragment openPanel(FragmentActivity home) throws InterruptedException {
        home.findViewById(R.id.layoutPipsNumber).performClick();
        AppHome.settle();
        StopLossFragment panel = AppHome.shown(home, StopLossFragment.class);
        assertNotNull(panel);
        return panel;
    }

    /** Done closes the panel; the stop loss the server then holds on the position. */
    private static String done(FragmentActivity home, StopLossFragment panel) throws InterruptedException {
        panel.requireView().findViewById(R.id.btnDone).performClick();
        AppHome.settle();
        assertNull(AppHome.shown(home, StopLossFragment.class));
        FinanceApiManager.getInstance().fetchOrder();
        AppHome.settle();
        return MemberStore.getInstance().getOrderStartOrder().getStopLoss();
    }
}
