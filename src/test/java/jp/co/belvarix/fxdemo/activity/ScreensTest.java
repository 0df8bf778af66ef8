/*
 * Walks the first-run path from the launcher by dispatching touch events at each control's middle
 * rather than calling performClick, so a control that is covered, zero-sized or off the screen
 * stops the walk. Each touch first lays out and checks every shown window of the activity with
 * Places.faults. It then finds the target in the topmost window showing it, climbs to the
 * clickable ancestor and asks Places.reaches whether a touch there lands on it. Each screen is
 * built from the intent AppHome.next() returns once the previous screen has acted, and
 * AppHome.settle() follows every step.
 */
package jp.co.belvarix.fxdemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.chart.TradeFragment;
import app.chart.timespan.CurrencySelectFragment;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;
import standin.AppHome;
import standin.Places;

/**
 * The first screens on a phone of 360 by 740 dp (robolectric.properties), walked by touch from the launcher as a finger
 * does: the terms, the tutorial's skip, the main screen's first popups, each tab and the trade tab's pair list and span
 * menu. Every screen on the way holds no control or text that is 0 px, off the screen or out of a touch's reach.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    static {
        // a window as large as it asks to be, placed by its gravity (a dialog in the middle), as a device places it
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
    }

    @Test
    public void theFirstScreensAreWalkedByTouch() throws InterruptedException {
        // AppHome.server() is called before any activity is built.
        AppHome.server();
        // The splash is only set up here; AppHome.next() on the next line takes the intent it
        // leaves behind.
        Robolectric.buildActivity(SplashActivity.class).setup();
        FragmentActivity terms = Robolectric.buildActivity(IntroActivity.class, AppHome.next()).setup().get();
        AppHome.settle();
        touch(terms, R.id.cbAccept);
        touch(terms, R.id.btnIntroCompleted);
        FragmentActivity tour = Robolectric.buildActivity(TutorialActivity.class, AppHome.next()).setup().get();
        AppHome.settle();
        touch(tour, R.id.btnSkip);
        touch(tour, R.id.btnDoneSkip);
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, AppHome.next()).setup().get();
        AppHome.settle();
        touch(home, R.id.btnClose); // the daily ranking
        touch(home, R.id.imgClose); // the mission campaign

        touch(home, R.id.ibRateSel);
        // The pair selector opens as a CurrencySelectFragment, and the back press closes it before
        // the span menu is tried.
        assertNotNull(AppHome.shown(home, CurrencySelectFragment.class));
        home.onBackPressed();
        AppHome.settle();
        touch(home, R.id.btnChartTime);
        touch(home, R.id.btnSpan1Minute);
        // The trade tab comes last, so the walk ends on TradeFragment, which is checked below.
        for (String tab : new String[] {"ニュース", "学習", "ランキング", "マイページ", "トレード"}) {
            touch(home, tab);
            // find returns null when no shown window holds that id, so a popup is closed only on
            // the tabs that open one.
            if (find(home, R.id.btnClose) != null) {
                touch(home, R.id.btnClose); // a tab's first-visit popup
            }
        }
        assertTrue(AppHome.shown(home, TradeFragment.class).isVisible());
        // A final check of the screen the last touch left, since touch() checks only before
        // touching.
        assertEquals(List.of(), faults(home));
    }

    /** Checks the screen, then touches the view (an id, or a text: its control) at its middle and lets the app answer. */
    private static void touch(Activity activity, Object key) throws InterruptedException {
        // The check runs before the touch, so a fault is reported against the screen that holds
        // it.
        assertEquals(List.of(), faults(activity));
        View v = find(activity, key);
        assertNotNull(key + " on the screen", v);
        // A text or icon inside a clickable row gives way to that row. The climb stops at the
        // root, whose parent is not a View.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        View root = v.getRootView();
        // Places.reaches must hold, so a control that is covered by another view or lies off the
        // screen fails here instead of being clicked anyway.
        assertTrue(key + " takes the touch", Places.reaches(root, v));
        // The view's window location minus the root's gives its place in root coordinates. For
        // example, a view of 80 by 40 at (100, 200) with the root at (0, 0) is touched at (140,
        // 220).
        int[] at = new int[2], base = new int[2];
        v.getLocationInWindow(at);
        root.getLocationInWindow(base);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap; each event is recycled after
        // dispatch.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] - base[0] + v.getWidth() / 2f, at[1] - base[1] + v.getHeight() / 2f, 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        AppHome.settle();
    }

    /** The shown view with that id or text, in the topmost window that has one. */
    private static View find(Activity activity, Object key) {
        List<View> windows = windows(activity);
        // Walks from the last window, the topmost, so a dialog's control wins over one with the
        // same id underneath. A match that is not shown falls through to the windows below.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = key instanceof Integer ? windows.get(i).findViewById((Integer) key) : AppHome.find(windows.get(i), (String) key);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** What Places finds on each shown window, laid out first as a device's frame does. */
    private static List<String> faults(Activity activity) {
        List<String> faults = new ArrayList<>();
        for (View root : windows(activity)) {
            // doTraversal runs the pending measure, layout and draw now, so the check sees the
            // screen after its latest change.
            ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "doTraversal");
            faults.addAll(Places.faults(root));
        }
        return faults;
    }

    /** The activity's shown windows (its own, its dialogs' and popups'), the bottom one first. */
    private static List<View> windows(Activity activity) {
        List<View> shown = new ArrayList<>();
        // WindowManagerGlobal's mViews holds every root view added to the window manager in the
        // order added, which gives the bottom-first order.
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            Context c = root.getContext();
            // Dialog and popup roots can carry a wrapper around the activity, so wrappers are
            // unwrapped until an Activity or an unwrapped context is reached.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // The activity's own decor view is matched directly too. Roots that are not shown or
            // have no ViewRootImpl are left out, since faults() needs the ViewRootImpl to lay them
            // out.
            if ((c == activity || root == activity.getWindow().peekDecorView()) && root.isShown() && root.getViewRootImpl() != null) {
                shown.add(root);
            }
        }
        return shown;
    }
}
