package jp.co.belvarix.fxdemo.screen.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static standin.AppHome.text;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.limitorder.ui.LimitTradeResultDialog;
import app.order.LimitOrderPriceFragment;
import app.tutorial.TutorialDialogFragment;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import standin.AppHome;

/**
 * The first-run trade tutorial after the terms: a buy and its close on the tutorial chart, the limit-order lesson, the
 * main screen, and no tutorial on the next start; the menu's limit-order lesson runs to its end and again, and its skip
 * dialog still skips over a screen made again.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    static {
        System.setProperty("fxdemo.standin.exp", "600"); // level 7, where the menu offers the limit-order lesson
    }

    @Test
    public void buyAndCloseThenTheLimitLessonOpenTheMainScreen() throws InterruptedException {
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
        limitLesson(tour);
        Intent main = AppHome.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // the trade tab's side menu: its limit-order lesson ends on the main screen, and starts again
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppHome.settle();
        ((DrawerLayout) home.findViewById(R.id.drawerLayout)).openDrawer(Gravity.END, false);
        RecyclerView menu = home.findViewById(R.id.recyclerView);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1); // the lessons are at the menu's end
        AppHome.settle();
        AppHome.tap(menu, home.getString(R.string.side_menu_demotrade_i_14));
        Intent lesson = AppHome.next();
        assertEquals(TutorialActivity.class.getName(), lesson.getComponent().getClassName());
        limitLesson(Robolectric.buildActivity(TutorialActivity.class, lesson).setup().get());
        assertEquals(MainActivity.class.getName(), AppHome.next().getComponent().getClassName());
        AppHome.tap(menu, home.getString(R.string.side_menu_demotrade_i_14));
        Intent again = AppHome.next();
        assertEquals(TutorialActivity.class.getName(), again.getComponent().getClassName());

        // its skip dialog, over the screen made again (the phone turned), still skips to the main screen
        ActivityController<TutorialActivity> skipped = Robolectric.buildActivity(TutorialActivity.class, again).setup();
        skipped.get().findViewById(R.id.btnSkip).performClick();
        AppHome.settle();
        skipped.recreate();
        AppHome.settle();
        AppHome.shown(skipped.get(), TutorialDialogFragment.class).requireView().findViewById(R.id.btnDoneSkip).performClick();
        assertEquals(MainActivity.class.getName(), AppHome.next().getComponent().getClassName());

        // the next start goes past the terms and the tutorial
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), AppHome.next().getComponent().getClassName());
    }

    /** The buy limit set on the limit order screen in tutorial mode, placed and filled; the sell limit that closes it. */
    private static void limitLesson(TutorialActivity tour) throws InterruptedException {
        AppHome.settle();
        View buy = AppHome.shown(tour, LimitOrderPriceFragment.class).requireView();
        assertEquals(tour.getString(R.string.limit_order_open_position_title), text(buy, R.id.tvTitle));
        next(buy, 2, R.id.btnConfirmOrder); // steps 7 and 8 of 25
        assertProgress(tour, 8 / 25F);
        assertNotEquals(0F, tour.binding.tutorialChartView.getLimitTradeLineY(), 0F); // on the lesson's chart
        next(result(tour, R.string.limit_order_placed_order_completed), 1, 0);
        next(result(tour, R.string.limit_order_buy_order_completed), 1, 0);
        View sell = AppHome.shown(tour, LimitOrderPriceFragment.class).requireView();
        assertEquals(tour.getString(R.string.limit_order_close_position_title), text(sell, R.id.tvTitle));
        next(sell, 2, R.id.btnConfirmOrder); // steps 19 and 20
        assertProgress(tour, 20 / 25F);
        next(result(tour, R.string.limit_order_placed_order_completed), 1, 0);
        next(result(tour, R.string.limit_order_sell_order_completed), 1, 0);
    }

    /** The progress bar's width at that progress, as the progress view sets it. */
    private static void assertProgress(TutorialActivity tour, float progress) {
        float min = tour.getResources().getDimension(R.dimen.tutorial_min_progress_bar_width);
        int background = tour.findViewById(R.id.imgProgressBarBg).getWidth();
        assertEquals((int) (min + (background - min) * progress), tour.findViewById(R.id.imgProgressBar).getLayoutParams().width);
    }

    /** The shown result dialog in tutorial mode, with that title. */
    private static View result(FragmentActivity tour, int title) {
        DialogFragment result = AppHome.shown(tour, LimitTradeResultDialog.class);
        View view = result.requireView();
        assertEquals(tour.getString(title), text(view, R.id.tvDialogTitle));
        return view;
    }

    /** Each balloon typed out and tapped on, then the button it points at, if any. */
    private static void next(View screen, int balloons, int button) throws InterruptedException {
        for (int i = 0; i < balloons; i++) {
            AppHome.settle();
            screen.findViewById(R.id.viewTouchProgressToNextTutorial).performClick();
        }
        AppHome.settle();
        if (button != 0) {
            screen.findViewById(button).performClick();
            AppHome.settle();
        }
    }
}
