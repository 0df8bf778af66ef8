package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.bumptech.glide.request.target.ViewTarget;

import app.profile2.TradePanel;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;
import standin.server.StandInServer;

/**
 * For job tests: the stand-in server, and the app's own way from the launcher to its main screen. One start a test
 * class: each test gets a new Application, but the app's singletons keep the first one's, so a second start is lost.
 */
public final class AppHome {

    static {
        // one server for the whole run: RetrofitFactory keeps the first base URL it is built with
        if (System.getProperty("fxdemo.server") == null) {
            // The URL is kept in a system property, which ProfileTabTest.signIn also reads; the
            // null check keeps one server for the whole JVM.
            System.setProperty("fxdemo.server", StandInServer.start().baseUrl());
        }
    }

    private AppHome() {
    }

    /** Starts the server (once) and lets Retrofit answer on the main thread; call first in a test. */
    public static void server() {
        StartSession.callbacksOnMainThread();
    }

    /** Glide takes its view tag id once a process; a second test's MainApplication sets it again: call in @After. */
    public static void releaseGlideTagId() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    /** A first start: splash and login, then the terms, accepted; returns what the app starts next. */
    public static Intent termsAccepted() throws InterruptedException {
        server();
        // Only setup is needed; the activity is dropped, and next catches what it starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intro = next();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        FragmentActivity terms = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        settle();
        // Ticked first, as a user would; the completed button then starts the next activity, which
        // next returns.
        terms.findViewById(R.id.cbAccept).performClick();
        terms.findViewById(R.id.btnIntroCompleted).performClick();
        return next();
    }

    /** Splash, login, terms and tutorial skip on a first run, then the main screen with the trade tab. */
    public static FragmentActivity main() throws InterruptedException {
        Intent intent = termsAccepted();
        // When the app starts the tutorial here, it is skipped through its confirm dialog;
        // otherwise the intent goes straight on.
        if (intent.getComponent().getClassName().equals(TutorialActivity.class.getName())) {
            FragmentActivity tour = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
            tour.findViewById(R.id.btnSkip).performClick();
            settle();
            // Any DialogFragment will do: the last added one is taken to be the skip confirmation.
            DialogFragment skip = shown(tour, DialogFragment.class);
            assertNotNull(skip);
            skip.getDialog().findViewById(R.id.btnDoneSkip).performClick();
            intent = next();
        }
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return home;
    }

    /** Lets the app run (main looper and its server calls) until it starts an activity. */
    public static Intent next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // At least 200 rounds, 20 s of app clock; while a server call or worker runs, up to 600
        // rounds, 60 s. Each round also sleeps 25 ms of real time for answers to land.
        for (int i = 0; i < 200 || (i < 600 && working()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // getNextStartedActivity takes the intent off the shadow's queue, so each intent is
            // returned once and nothing is really started.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started (only one app start per test class: see AppHome)");
    }

    /**
     * Two seconds of the app's clock, with time for the server's answers to come back: on a loaded machine it goes on
     * waiting (the clock held) while a server call or background work is still running, for ten seconds at most.
     */
    public static void settle() throws InterruptedException {
        // 20 × 100 ms give the two seconds of clock; the 25 ms sleeps add half a second of real
        // time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        answer();
    }

    /** Lets the server calls under way answer, the clock standing still. */
    static void answer() {
        // At most 400 × 25 ms, ten real seconds; each pass runs what is already due on the looper
        // without moving the clock.
        for (int i = 0; i < 400 && working(); i++) {
            LockSupport.parkNanos(25_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle always runs, so an answer posted just as the work ended is handled too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until done holds, for a hundred seconds of its clock at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 50 settles of two seconds each give the hundred-second cap; done is tested before each,
        // and nothing fails when it never holds.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    /** OkHttp names its thread after the URL while a call runs; idle workers wait, busy ones run. */
    private static boolean working() {
        // A thread named after a URL is mid-call; dispatcher and worker threads count only while
        // RUNNABLE, since idle pool threads wait under the same names.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")
                || (t.getState() == Thread.State.RUNNABLE && (t.getName().startsWith("OkHttp Dispatcher")
                        || t.getName().startsWith("DefaultDispatcher-worker") || t.getName().startsWith("arch_disk_io"))));
    }

    /** The last added fragment of that type, or null. */
    public static <T> T shown(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each match overwrites the last, so the one latest in the manager's list wins; null
            // when none matches.
            found = type.isInstance(f) ? type.cast(f) : found;
        }
        return found;
    }

    /** Clicks the shown view with that text, or its nearest ancestor that takes clicks. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs until a clickable view or the top; if none is clickable, the top view gets the
        // click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The text of the text view with that id. */
    public static String text(View root, int id) {
        // Throws if the id is missing or not a TextView, so a wrong id fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the trade screen's buy or sell button (btnAsk, btnBid) once the chart is loaded and the buttons take orders. */
    public static void tapTrade(View trade, int side) throws InterruptedException {
        // Waits at most a hundred seconds of clock; the tap happens even if trading never becomes
        // enabled.
        await(() -> TradePanel.getInstance().getTradeEnabled());
        trade.findViewById(side).findViewById(R.id.imgButtonBg).performClick();
        settle();
    }

    /**
     * Depth first in child order: the first shown TextView whose text equals the given one, or
     * null; text in a view that is not shown is passed over.
     */
    public static View find(View v, String text) {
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
