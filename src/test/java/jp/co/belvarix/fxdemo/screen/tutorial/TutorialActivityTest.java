package jp.co.belvarix.fxdemo.screen.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import standin.AppHome;

/** The first-run trade tutorial after the terms: a buy and its close on the tutorial chart, the main screen, and no tutorial on the next start. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void buyAndCloseOnTheTutorialChartOpenTheMainScreen() throws InterruptedException {
        Intent tutorial = AppHome.termsAccepted();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        TutorialActivity tour = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        tour.findViewById(R.id.btnOrderAsk).performClick();
        String orderRate = tour.binding.tvOrderRate.getText().toString();
        assertNotEquals("", orderRate);
        tour.findViewById(R.id.btnKesaiRight).performClick(); // ignored while the rate still moves
        assertEquals(orderRate, tour.binding.tvOrderRate.getText().toString());
        AppHome.settle();
        String profit = tour.binding.tvTradePanelProfit.getText().toString();
        assertNotEquals("", profit);
        tour.findViewById(R.id.btnKesaiRight).performClick();
        assertEquals("50387.4", tour.binding.tvTradePanelProfit.getText().toString()); // the tutorial's settled buy
        assertEquals(MainActivity.class.getName(), AppHome.next().getComponent().getClassName());

        // the next start goes past the terms and the tutorial
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), AppHome.next().getComponent().getClassName());
    }
}
