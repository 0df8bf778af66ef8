package jp.co.belvarix.fxdemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.bumptech.glide.request.target.ViewTarget;

import app.article2.StudyFragment;
import app.chart.TradeFragment;
import app.news.NewsTabFragment;
import app.ranking.RankingFragment;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;
import profile.ProfileFragment;
import standin.server.StandInServer;

/** The start from the launcher against the stand-in server: login, first-run terms, tutorial, main screen, tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    static {
        // one server for the whole run: RetrofitFactory keeps the first base URL it is built with
        if (System.getProperty("fxdemo.server") == null) {
            System.setProperty("fxdemo.server", StandInServer.start().baseUrl());
        }
    }

    /** Glide takes its view tag id once a process; every test's MainApplication sets it again. */
    @After
    public void releaseGlideTagId() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    @Test
    public void launcherLogsInShowsTheTermsThenTheMainScreenAndEachTab() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intro = next();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        FragmentActivity terms = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        settle();
        terms.findViewById(R.id.cbAccept).performClick();
        terms.findViewById(R.id.btnIntroCompleted).performClick();
        Intent tutorial = next();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        FragmentActivity tour = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        tour.findViewById(R.id.btnSkip).performClick();
        settle();
        DialogFragment skip = null;
        for (Fragment f : tour.getSupportFragmentManager().getFragments()) {
            skip = f instanceof DialogFragment ? (DialogFragment) f : skip;
        }
        assertNotNull(skip);
        skip.getDialog().findViewById(R.id.btnDoneSkip).performClick();
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle();
        assertShown(home, TradeFragment.class);
        String[] tabs = {"ニュース", "学習", "ランキング", "マイページ", "トレード"};
        Class<?>[] screens = {NewsTabFragment.class, StudyFragment.class, RankingFragment.class, ProfileFragment.class, TradeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(home.getWindow().getDecorView(), tabs[i]);
            settle();
            assertShown(home, screens[i]);
        }
    }

    /** Lets the app run (main looper and its server calls) until it starts an activity. */
    private static Intent next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static void assertShown(FragmentActivity activity, Class<?> screen) {
        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown |= screen.isInstance(f) && f.isVisible();
        }
        assertTrue(screen.getSimpleName() + " shown", shown);
    }

    /** Clicks the view with that text, or its nearest ancestor that takes clicks. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
