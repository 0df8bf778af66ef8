package standin;

// A walk through the app under Robolectric, for a person: launches the manifest's launcher activity
// through the real Application, follows the activities it starts and prints the screen (activity,
// shown fragments, every window's visible texts and tappable views with their view ids, a shown web
// page's text, links and form fields). Then it reads commands, one a line, from System.in and prints
// the screen after each (README "Start the app"):
//   tap <id or text>    type <id, hint or text> <text>    swipe <drawer layout>    back    wait <seconds>
//   device <name>    shot <name>    places    screen    quit
// After each step it draws the shown windows, as a device's frames do, and unfolds their lists; it prints the faults
// Places finds (a control or text 0 px, off the screen, out of a touch's reach, ...); places prints each view's place.
// Run it through StartApp, which starts the stand-in server first; without fxdemo.server it is skipped.

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.text.style.ClickableSpan;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.FormElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.belvarix.fxdemo.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {

    /** A command that cannot be done (nothing matches, a missing word): told without a stack trace. */
    private static final class Refused extends RuntimeException { Refused(String message) { super(message); } }

    /**
     * The activities in start order, the last one on top; entries leave only through close.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Keyed by activity instance, it holds the intent exactly as started, so follow can hand a
     * finished activity's result back against the request.
     */
    private final Map<Activity, Intent> started = new HashMap<>();
    /**
     * open pauses and stops covered activities and takes them out of here; follow resumes the top
     * one again when it is missing from this set.
     */
    private final Set<Activity> resumed = new HashSet<>();
    /**
     * Threads alive when the test object is built; settle counts only threads started later as app
     * work.
     */
    private final Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
    /**
     * The last URL fetched for each web view, so unfold fetches a page only when the view's URL
     * changes.
     */
    private final Map<WebView, String> loaded = new HashMap<>();
    /**
     * The parsed page each web view shows; walk prints it and viewOf maps a page element back to
     * its web view.
     */
    private final Map<WebView, Document> pages = new HashMap<>();
    private Application app;
    /**
     * How many toasts have been printed; print reports the latest toast only when the shown count
     * has grown past this.
     */
    private int toasts;

    /** A page script's call to a JavaScript interface with a plain argument, e.g. android.fromJavascript('finishEmail'). */
    private static final Pattern CALL = Pattern.compile("(\\w+)\\.(\\w+)\\(\\s*(?:['\"]([^'\"]*)['\"])?\\s*\\)");
    /** A find key's parts: outer/inner, or list#n. */
    private static final Pattern PARTS = Pattern.compile("([^/]+)/(.+)|(.+)#(\\d+)");
    /**
     * What type may fill: an EditText, or a textarea or input that is not a submit, button or
     * hidden input.
     */
    private static final Predicate<Object> FIELD = o -> o instanceof EditText
            || o instanceof Element && ((Element) o).is("textarea, input:not([type=submit], [type=button], [type=hidden])");

    /**
     * Retrofit hands responses to the main thread only on Android's VM, which it tells by java.vm.name; the app's
     * callbacks touch views as they would there. Call in the sandbox before the app makes its first Retrofit.
     */
    public static void callbacksOnMainThread() {
        // The real name is kept so that the finally block restores it and only Retrofit's class
        // initializer sees Dalvik.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Loading with initialize set to true runs the class's static initializer now, while
            // the property still reads Dalvik; a class is initialized only once, so restoring the
            // property later does not undo it.
            Class.forName("retrofit2.Platform", true, StartSession.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void walk() throws IOException {
        // Without the server property the test is skipped rather than failed.
        assumeTrue("run through standin.StartApp", System.getProperty("fxdemo.server") != null);
        callbacksOnMainThread();
        app = RuntimeEnvironment.getApplication();
        // animations off, as on a test device: Lottie plays none in a window Robolectric keeps hidden
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // When the package manager gives no launch intent, a MAIN/LAUNCHER intent limited to the
        // app's package is built instead, and open resolves it.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        step(() -> open(main != null ? main
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reading stops at the end of input or at a line that is just "quit".
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // Splitting into at most three words keeps the rest of the line whole; e.g. "type name
            // John Smith" gives type, name and "John Smith", and a blank line gives one empty
            // word.
            String[] w = line.trim().split("\\s+", 3);
            // Blank lines and lines starting with # are neither echoed nor run.
            if (!w[0].isEmpty() && !w[0].startsWith("#")) {
                System.out.println("> " + line.trim());
                step(() -> command(w));
            }
        }
    }

    /** Runs one step, lets the app settle and prints the screen. */
    private void step(Runnable r) {
        try {
            r.run();
            settle();
        } catch (Refused | NumberFormatException e) {
            System.out.println("!! " + e.getMessage());
        } catch (InterruptedException e) {
            // The interrupt flag is set again; the screen is still printed.
            Thread.currentThread().interrupt();
        } catch (RuntimeException | Error e) {
            // Any other failure is printed with up to eight frames for it and each cause, and the
            // walk goes on.
            for (Throwable t = e; t != null; t = t.getCause()) {
                System.out.println((t == e ? "!! " : "   caused by ") + t);
                Arrays.stream(t.getStackTrace()).limit(8).forEach(f -> System.out.println("     at " + f));
            }
        }
        // Printed after a failure too, so the screen left by a partly done command is shown.
        print();
    }

    private void command(String[] w) {
        // A "/" is added when the command has no argument, so back, places and screen match only
        // alone, and a tap or wait without its argument falls to the default refusal.
        switch (w[0] + (w.length > 1 ? "" : "/")) {
            case "tap":
                // A tap key of two words is joined back, so "tap Sign in" looks for "Sign in".
                String key = w.length > 2 ? w[1] + " " + w[2] : w[1];
                // Any kind matches; a web page element goes to the element tap, everything else to
                // the view tap.
                Object found = find(key, o -> true, null);
                if (found instanceof Element) {
                    tap((Element) found);
                } else {
                    tap((View) found, key);
                }
                break;
            case "type":
                // The field key is one word; the text is the rest of the line, and a missing text
                // clears the field. An element's value is set only in the parsed page and is sent
                // when its form is submitted.
                Object field = find(w[1], FIELD, null);
                if (field instanceof Element) {
                    ((Element) field).val(w.length > 2 ? w[2] : "");
                } else {
                    ((View) field).requestFocus();
                    ((EditText) field).setText(w.length > 2 ? w[2] : "");
                    // then the keyboard's action key (Done where the field names none)
                    int action = ((EditText) field).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    ((EditText) field).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                }
                break;
            case "swipe":
                // Only views are searched; swipe refuses a view that is not a drawer layout with
                // an open-able drawer.
                swipe((View) find(w[1], o -> o instanceof View, null));
                break;
            case "back/":
                // The last showing dialog in the shadow's list gets the back press; only when none
                // shows does the top activity get it.
                Dialog shown = null;
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    shown = d.isShowing() ? d : shown;
                }
                if (shown != null) {
                    shown.onBackPressed();
                } else if (top() != null) {
                    top().onBackPressed();
                }
                break;
            case "wait":
                // The wait runs in 100 ms slices so server answers and started activities are
                // handled between them; e.g. "wait 0.25" gives 250 ms as 100, 100 and 50, and zero
                // or a negative number runs no slice.
                for (long ms = (long) (Double.parseDouble(w[1]) * 1000); ms > 0; ms -= 100) {
                    advance(Math.min(ms, 100));
                    AppHome.answer(); // the step's server calls answer before the clock moves on
                    follow();
                }
                break;
            case "device":
                // another player: a second device signs in to the stand-in, as the app does at its start
                try {
                    // Signs in with the device name as the uuid and the app's own password string
                    // resource.
                    Jsoup.connect(System.getProperty("fxdemo.server") + "api/member/auth").ignoreContentType(true)
                            .data("password", app.getString(R.string.api_pw), "uuid", w[1]).post();
                } catch (IOException e) {
                    // A failed call ends up in step's stack-trace printing.
                    throw new UncheckedIOException(e);
                }
                break;
            case "shot":
                shot(w[1]);
                break;
            case "places/":
                // Prints, window by window, the lines Places gives for the view places.
                placed("places in", Places::lines);
                break;
            // Does nothing; step prints the screen after every command anyway.
            case "screen/":
                break;
            default:
                throw new Refused("commands: tap <id or text> | type <id, hint or text> <text> | swipe <drawer layout> | back"
                        + " | wait <seconds> | device <name> | shot <name> | places | screen | quit");
        }
    }

    // ---- activities ----------------------------------------------------------------------------

    private Activity top() {
        // The top activity is the last controller's; null when the stack is empty.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) {
        // An explicit component is used as it is; an implicit intent is resolved through the
        // package manager.
        ResolveInfo ri = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
        ComponentName c = ri == null ? intent.getComponent() : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        // An intent that resolves to nothing or to another package is only reported, and nothing
        // is started.
        if (c == null || !c.getPackageName().equals(app.getPackageName())) {
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls;
        try {
            // The class is loaded without being initialized; asSubclass throws ClassCastException
            // when the component is not an Activity.
            cls = Class.forName(c.getClassName(), false, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class for " + intent, e);
        }
        // Walks the stack top down: FLAG_ACTIVITY_CLEAR_TASK closes every entry; with
        // FLAG_ACTIVITY_CLEAR_TOP an entry is closed when it or an entry above it has the target's
        // class. Entries that stay are paused and stopped if they were resumed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            for (int j = i; !clear && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && j < stack.size(); j++) {
                clear = stack.get(j).get().getClass() == cls;
            }
            if (clear) {
                close(i);
            } else if (resumed.remove(stack.get(i).get())) {
                stack.get(i).pause().stop();
            }
        }
        // the started intent itself stays as it is: a result is matched to it
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls, new Intent(intent).setComponent(c));
        stack.add(ctl);
        started.put(ctl.get(), intent);
        // setup takes the new activity through create, start and resume and makes it visible.
        ctl.setup();
        resumed.add(ctl.get());
    }

    /**
     * The controller leaves the stack, the resumed set and the started map before it is destroyed,
     * so follow and look never see it again.
     */
    private void close(int i) {
        ActivityController<? extends Activity> ctl = stack.remove(i);
        resumed.remove(ctl.get());
        started.remove(ctl.get());
        ctl.close();
    }

    /** Takes finished activities off the stack (their result to the one below), starts the ones asked for. */
    private boolean follow() {
        boolean changed = false;
        // Top down, so closing entry i leaves the indexes still to visit unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                Intent request = started.get(a);
                close(i);
                try {
                    // A result is handed on only when the closed activity was the top one and
                    // something lies below; e.g. with A and B stacked and B finishing, i is 1, the
                    // size becomes 1, and A receives B's result code and intent.
                    if (i > 0 && i == stack.size()) {
                        shadowOf(stack.get(i - 1).get()).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                } catch (NullPointerException startedWithoutRequestCode) { /* no result wanted */ }
                changed = true;
            }
        }
        // Every activity the app asked to start since the last call is opened in turn, and each
        // counts as a change.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
            open(next);
        }
        // A top left uncovered by finishes is restarted and resumed once, then marked resumed.
        if (top() != null && !resumed.contains(top())) {
            stack.get(stack.size() - 1).restart().resume();
            resumed.add(top());
        }
        // settle reads a change as the app still being busy.
        return changed;
    }

    /** Moves the app's clock on, and the stand-in server's with it (StartApp's clock adds this shift). */
    private static void advance(long ms) {
        // The shift accumulates over the whole walk; e.g. two "wait 1" steps and three frames add
        // up to 2048 ms.
        System.setProperty(StartApp.CLOCK_SHIFT, String.valueOf(Long.getLong(StartApp.CLOCK_SHIFT, 0) + ms));
        // Runs the main looper's tasks that fall due within the time moved on.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper and draws frames until it and the threads the app started (e.g. server calls) have been
     *  quiet a while; while a view moves on (a pager's scroll, a drawer sliding), its frames come a frame apart. */
    private void settle() throws InterruptedException {
        // settle ends after 10 quiet rounds in a row, 20 ms apart, or after 250 rounds.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int round = 0; quiet < 10 && round < 250; round++) {
            main.idle();
            boolean busy = follow() || !main.isIdle();
            // Only the first 50 rounds move the clock for frames, so a view that keeps asking for
            // frames moves it at most 800 ms (50 × 16 ms) per step.
            if (frame() && round < 50) {
                advance(16);
                busy = true;
            }
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // A thread counts as busy only if it started after the test object was built, is
                // not this thread, and is running; waiting or blocked threads count as quiet.
                busy |= t != Thread.currentThread() && !before.contains(t) && t.getState() == Thread.State.RUNNABLE;
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        // Printed when the 250 rounds run out without 10 quiet rounds in a row.
        System.out.print(quiet < 10 ? "(the app is still busy)\n" : "");
    }

    // ---- frames --------------------------------------------------------------------------------

    private static List<View> roots() {
        // Reads the window manager's own list of root views by reflection, one for each added
        // window.
        return ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    }

    /** Lays out and draws each shown window, unfolds its lists and loads its web pages; tells whether a view asked
     *  for another frame. */
    private boolean frame() {
        boolean more = false;
        // Copied so that windows added or removed while drawing do not disturb the loop.
        for (View root : new ArrayList<>(roots())) {
            if (root.isShown() && root.getViewRootImpl() != null) {
                // Runs the view root's measure, layout and draw pass, as a frame from the display
                // would.
                ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "doTraversal");
                // Drawing into a Canvas without a bitmap runs the views' draw code without keeping
                // pixels.
                root.draw(new Canvas());
                unfold(root);
                // A traversal still scheduled after the pass means a view asked for another layout
                // or redraw, e.g. while it animates.
                more |= ReflectionHelpers.<Boolean>getField(root.getViewRootImpl(), "mTraversalScheduled");
            }
        }
        return more;
    }

    /** A list that scrolls is laid out as tall as all its rows, as if a user had scrolled through it; a shown web view's
     *  newly loaded page is fetched. */
    private void unfold(View v) {
        // A subtree that is not visible is left alone: its lists are not unfolded and its web
        // views not fetched.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only a list that can scroll either way is grown, so a list that already shows all its
        // rows keeps its size.
        if ((v instanceof RecyclerView || v instanceof AbsListView) && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
            // An exact height of 65536 (1 << 16) px makes the list bind rows for all of it, as if
            // scrolled through.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1 << 16, View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + (1 << 16));
        }
        String url = v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl() : null;
        if (url != null && !url.equals(loaded.get(v))) {
            loaded.put((WebView) v, url);
            try {
                // HTTP error pages are parsed and shown too; only a failed connection is thrown.
                load((WebView) v, Jsoup.connect(url).ignoreContentType(true).ignoreHttpErrors(true).get());
            } catch (IOException e) {
                throw new UncheckedIOException(url, e);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            unfold(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Shows a page in the web view: its scripts' calls to the view's JavaScript interfaces are made, its client told. */
    private void load(WebView w, Document page) {
        pages.put(w, page);
        // The text of all the page's scripts is scanned as one, and every call found is tried.
        for (Matcher m = CALL.matcher(page.select("script").html()); m.find(); ) {
            Object bridge = shadowOf(w).getJavascriptInterface(m.group(1));
            // An unknown interface name gives no methods, so its calls are skipped.
            for (Method x : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
                // A method is called only when its name matches, it has the JavascriptInterface
                // annotation and its parameter count fits: none without a quoted argument, one
                // (passed as a String) with one.
                if (x.getName().equals(m.group(2)) && x.isAnnotationPresent(JavascriptInterface.class)
                        && x.getParameterCount() == (m.group(3) == null ? 0 : 1)) {
                    ReflectionHelpers.callInstanceMethod(bridge, x.getName(), m.group(3) == null
                            ? new ReflectionHelpers.ClassParameter<?>[0] : new ReflectionHelpers.ClassParameter<?>[] {
                            ReflectionHelpers.ClassParameter.from(String.class, m.group(3))});
                }
            }
        }
        // The web view's client then gets the callbacks of a page load that succeeded.
        shadowOf(w).performSuccessfulPageLoadClientCallbacks();
    }

    // ---- the screen ----------------------------------------------------------------------------

    /** What a person sees, window by window (the topmost last; activities below the top one left out): lines to print
     *  and the visible views and web page elements, each with its window's number. */
    private final List<String> lines = new ArrayList<>();
    /**
     * views and windowOf run in parallel: entry i is a View or a page Element and the number of
     * its window.
     */
    private final List<Object> views = new ArrayList<>();
    private final List<Integer> windowOf = new ArrayList<>();

    /**
     * Returns how many windows were walked; windows are numbered from 0 at the bottom.
     */
    private int look() {
        lines.clear();
        views.clear();
        windowOf.clear();
        Activity top = top();
        lines.add("== " + (top == null ? "(no activity)" : top.getClass().getName()));
        if (top instanceof FragmentActivity) {
            fragments(((FragmentActivity) top).getSupportFragmentManager().getFragments(), 1);
        }
        int n = 0;
        for (View root : shown()) {
            // Windows other than the top activity's own get a header with their window title.
            if (top == null || root != top.getWindow().peekDecorView()) {
                lines.add("-- window " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
            }
            walk(root, root, n++, 1);
        }
        return n;
    }

    /** The shown windows, bottom first: the top activity's, its dialogs and popups (activities below it left out). */
    private List<View> shown() {
        List<View> shown = new ArrayList<>();
        for (View root : roots()) {
            boolean below = false;
            for (ActivityController<? extends Activity> c : stack) {
                // A root that is the decor of an activity other than the top one is left out.
                below |= c.get() != top() && c.get().getWindow().peekDecorView() == root;
            }
            if (!below && root.isShown()) {
                shown.add(root);
            }
        }
        return shown;
    }

    /** Draws the shown windows where they stand on the screen, each dialog over a dimmed screen as its window asks,
     *  into target/shots/<name>.png. */
    private void shot(String name) {
        List<View> windows = shown();
        if (windows.isEmpty()) {
            throw new Refused("no window is shown");
        }
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // The image is the display's size in pixels, black where no window draws.
        Bitmap image = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.BLACK);
        for (View root : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // The dim covers everything drawn so far before the window itself; e.g. a dimAmount of
            // 0.6 gives alpha 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            // Each window is drawn translated to its place on the screen and the canvas restored
            // after it.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // The path is taken from the working directory; mkdirs creates it when missing, and a shot
        // of the same name is overwritten.
        File file = new File("target/shots", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("(shot " + file + ")");
    }

    private void fragments(List<Fragment> list, int depth) {
        for (Fragment f : list) {
            // Only visible fragments are listed, and their child fragments under them, two spaces
            // deeper per level.
            if (f.isVisible()) {
                lines.add("  ".repeat(depth) + "fragment " + f.getClass().getName() + (f.getTag() != null ? " (" + f.getTag() + ")" : ""));
                fragments(f.getChildFragmentManager().getFragments(), depth + 1);
            }
        }
    }

    /** Texts (with their links' words), text fields and tappable views with an id or a description, the children of such
     *  a view indented; views that are not visible, hidden under an opaque sibling drawn over them (a page pushed over a
     *  tab), or left or right of the window (other pages of a pager, but not what lies further along a scrolling
     *  strip), are left out. A web view shows its page. */
    private void walk(View root, View v, int window, int depth) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Left out when not visible, covered, or wholly left or right of the window; e.g. in a
        // 1080 px window a pager page at x 1080 or at x -1080 (width 1080) is left out. A null
        // root (inside a horizontal scroll view) turns the side check off.
        if (v.getVisibility() != View.VISIBLE || Places.covered(v) || root != null && root.getWidth() > 0 && v.getWidth() > 0 && (at[0] >= root.getWidth() || at[0] + v.getWidth() <= 0)) {
            return;
        }
        // Every walked view is findable, even one that prints no line.
        views.add(v);
        windowOf.add(window);
        String id = idName(v);
        String line = null;
        // EditText comes first because it is also a TextView.
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            line = "EditText " + ((EditText) v).getText() + (hint != null ? " (" + hint + ")" : "");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line = (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "")
                    + ((TextView) v).getText().toString().replace('\n', ' ');
            for (String words : links(v).keySet()) {
                line += "  [link " + words + "]";
            }
        } else if (v.isClickable() && (id != null || v.getContentDescription() != null)) {
            line = "[" + v.getClass().getSimpleName() + (v.getContentDescription() != null ? " " + v.getContentDescription() : "") + "]";
        }
        if (line != null) {
            lines.add("  ".repeat(depth) + line + (id != null ? "  #" + id : ""));
        }
        if (pages.get(v) != null) {
            page(pages.get(v), window, depth + 1);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // Children get deeper indentation only under a view that printed a line.
            walk(v instanceof HorizontalScrollView ? null : root, ((ViewGroup) v).getChildAt(i), window, line != null ? depth + 1 : depth);
        }
    }

    /** A web page as a browser shows it, but plain: its texts, links, buttons and form fields in their order. */
    private void page(Document page, int window, int depth) {
        String parts = "a[href], button, input:not([type=hidden]), textarea";
        lines.add("  ".repeat(depth) + "(web page " + page.location() + ")");
        // select("*") yields the body's elements in document order.
        for (Element e : page.body().select("*")) {
            String line = null;
            // Anything inside a link, button or field is skipped, because its text is already in
            // that element's line.
            if (e.parent() != null && e.parent().closest(parts) != null) {
                continue;
            } else if (e.is("a[href]")) {
                line = "[link " + e.text() + "] -> " + e.attr("href");
            } else if (e.is("button, input[type=submit], input[type=button]")) {
                line = "[" + (e.is("button") ? e.text() : e.val()) + "]";
            } else if (e.is(parts)) {
                // What remains of the parts are inputs that are not hidden, submit or button, and
                // textareas; they are shown with their name as the id.
                line = "EditText " + e.val() + (e.hasAttr("placeholder") ? " (" + e.attr("placeholder") + ")" : "") + "  #" + e.attr("name");
            } else if (!e.ownText().isBlank()) {
                // Plain text is printed but not added to views, so find cannot match it.
                lines.add("  ".repeat(depth) + e.ownText());
            }
            if (line != null) {
                lines.add("  ".repeat(depth) + line);
                views.add(e);
                windowOf.add(window);
            }
        }
    }

    /** Prints what Places tells of each shown window. */
    private void placed(String what, java.util.function.Function<View, List<String>> places) {
        for (View root : shown()) {
            List<String> told = places.apply(root);
            if (!told.isEmpty()) {
                System.out.println("-- " + what + " " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
                told.forEach(System.out::println);
            }
        }
    }

    private void print() {
        // look runs first so that the lists are fresh for this screen.
        look();
        lines.forEach(System.out::println);
        placed("faults in", Places::faults);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A value above 0 means a task is queued on the main looper; e.g. a task due at uptime
        // 12,500 ms seen at 10,000 ms prints 2.5 s.
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        if (next > 0) {
            System.out.println("-- next timer in " + (next - SystemClock.uptimeMillis()) / 1000.0 + " s (wait)");
        }
        System.out.flush();
    }

    private static String idName(View v) {
        try {
            // An id whose top byte is 0 carries no resource package and gets no name, so only
            // resource ids are named.
            return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException generatedId) {
            return null;
        }
    }

    // ---- commands on views ---------------------------------------------------------------------

    /** The view or web page element of that kind with that id name (a field's name), else with that text, hint or
     *  description, else whose text contains it; topmost window first. outer/inner: inner inside outer; list#n: the
     *  list's row at position n. */
    private Object find(String key, Predicate<Object> kind, View within) {
        Matcher parts = PARTS.matcher(key);
        // outer/inner: the outer view is found first, then the inner key only inside it; this
        // nests, as in "a/b/c".
        if (parts.matches() && parts.group(1) != null) {
            return find(parts.group(2), kind, (View) find(parts.group(1), o -> o instanceof View, within));
        } else if (parts.matches()) {
            View list = (View) find(parts.group(3), o -> o instanceof AdapterView || o instanceof RecyclerView, within);
            int n = Integer.parseInt(parts.group(4));
            RecyclerView.ViewHolder holder = list instanceof RecyclerView ? ((RecyclerView) list).findViewHolderForAdapterPosition(n) : null;
            // An AdapterView's children are only its visible rows, so position n maps to child n
            // minus the first visible position; e.g. first visible 4 and n 6 give child 2. A
            // RecyclerView row comes from the holder bound at that adapter position.
            View row = list instanceof AdapterView ? ((AdapterView<?>) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition())
                    : holder == null ? null : holder.itemView;
            if (row == null) {
                throw new Refused(parts.group(3) + " has no row " + n);
            }
            return row;
        }
        // Three passes (id name, whole text, text containing the key), each searching the topmost
        // window first and then screen order, so an exact match in a lower window wins over a
        // partial one in the top window.
        for (int pass = 0, windows = look(); pass < 3; pass++) {
            for (int w = windows - 1; w >= 0; w--) {
                for (int i = 0; i < views.size(); i++) {
                    Object o = views.get(i);
                    if (windowOf.get(i) == w && kind.test(o) && inside(o, within) && matches(o, key, pass)) {
                        return o;
                    }
                }
            }
        }
        throw new Refused("nothing on the screen is " + key + (within == null ? "" : " in " + idName(within)));
    }

    /** The view, or the web view that shows the page element. */
    private View viewOf(Object o) {
        // A page element maps to the web view whose stored page is the element's own document; a
        // View maps to itself.
        for (Map.Entry<WebView, Document> page : pages.entrySet()) {
            if (o instanceof Element && page.getValue() == ((Element) o).ownerDocument()) {
                return page.getKey();
            }
        }
        return o instanceof View ? (View) o : null;
    }

    private boolean inside(Object o, View within) {
        View v = viewOf(o);
        // Climbs the parents until it reaches within or runs out of parents.
        while (within != null && v != null && v != within) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return within == null || v == within;
    }

    /** pass 0: the id name (a field's name or id); 1: the text, hint, description (a field's placeholder or value); 2: those containing key. */
    private static boolean matches(Object o, String key, int pass) {
        Element e = o instanceof Element ? (Element) o : null;
        View v = e == null ? (View) o : null;
        if (pass == 0) {
            return e == null ? key.equals(idName(v)) : key.equals(e.attr("name")) || key.equals(e.id());
        }
        // An element is matched by its text, placeholder and value, a TextView by its text and
        // hint, any other view by its content description.
        List<CharSequence> texts = e != null ? List.of(e.text(), e.attr("placeholder"), e.val())
                : v instanceof TextView ? Arrays.asList(((TextView) v).getText(), ((TextView) v).getHint()) : Collections.singletonList(v.getContentDescription());
        for (CharSequence text : texts) {
            // Matching ignores case and outer spaces; an empty text never matches, not even an
            // empty key.
            String s = text == null ? "" : text.toString().trim().toLowerCase();
            if (!s.isEmpty() && (pass == 1 ? s.equals(key.toLowerCase()) : s.contains(key.toLowerCase()))) {
                return true;
            }
        }
        return false;
    }

    /** Taps as a finger does: on a link's words in a text, follows the link; else the view gets a touch (down and up in its
     *  middle) and the click of the view or of its nearest ancestor that takes clicks (in a list: the row's item click). */
    private static void tap(View v, String key) {
        // The first link, in span order, whose words contain the key (ignoring case) is clicked,
        // and nothing else happens.
        for (Map.Entry<String, ClickableSpan> link : links(v).entrySet()) {
            if (link.getKey().toLowerCase().contains(key.toLowerCase())) {
                link.getValue().onClick(v);
                return;
            }
        }
        // the touch goes to the view's touch listener and children, the click follows once, below
        boolean clickable = v.isClickable(), longClickable = v.isLongClickable();
        // A clickable view would click on the touch's ACTION_UP itself; with clicking turned off
        // the touch reaches the view's listeners without a second click.
        v.setClickable(false);
        v.setLongClickable(false);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up both land in the middle of the view, in its own coordinates.
            MotionEvent touch = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(touch);
            touch.recycle();
        }
        v.setClickable(clickable);
        v.setLongClickable(longClickable);
        View c = v;
        // Climbs until a clickable view or a direct child of an AdapterView.
        while (c != null && !c.isClickable() && !(c.getParent() instanceof AdapterView)) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        // A row of an AdapterView that is not clickable itself gets the list's item click with its
        // position and item id.
        if (c != null && !c.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) c.getParent();
            int pos = list.getPositionForView(c);
            list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
        } else {
            (c != null ? c : v).performClick();
        }
    }

    /** On a web page: a link goes to the app's WebViewClient first, as on a device, else loads in the web view; a button
     *  sends its form to the server and shows the answer. */
    private void tap(Element e) {
        WebView w = (WebView) viewOf(e);
        WebViewClient client = shadowOf(w).getWebViewClient();
        if (e.is("a[href]")) {
            // absUrl is empty when the href cannot be made absolute, so the raw href is used then.
            String url = e.absUrl("href").isEmpty() ? e.attr("href") : e.absUrl("href");
            if (client == null || !client.shouldOverrideUrlLoading(w, url)) {
                w.loadUrl(url);
            }
        } else if (e.closest("form") instanceof FormElement) {
            try {
                // The form is sent with the values type has set, and the answer is shown in the
                // same web view.
                load(w, ((FormElement) e.closest("form")).submit().ignoreContentType(true).ignoreHttpErrors(true).execute().parse());
            } catch (IOException failed) {
                throw new UncheckedIOException(failed);
            }
        } else {
            // Only links and controls inside a form do anything here.
            throw new Refused("a " + e.tagName() + " outside a form does nothing here");
        }
    }

    /** The words of each link in the view's text, and the link. */
    private static Map<String, ClickableSpan> links(View v) {
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
        Map<String, ClickableSpan> links = new LinkedHashMap<>();
        // Text that is not Spanned has no links; a key may appear once, so a later link with the
        // same words replaces the earlier one.
        for (ClickableSpan link : text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0]) {
            links.put(text.subSequence(((Spanned) text).getSpanStart(link), ((Spanned) text).getSpanEnd(link)).toString(), link);
        }
        return links;
    }

    /** Opens a drawer of the drawer layout as a swipe from its edge does (not one locked closed). */
    private static void swipe(View v) {
        // Opens the first child that has a gravity and is unlocked; a view that is not a
        // DrawerLayout runs no loop and is refused.
        for (int i = 0; v instanceof DrawerLayout && i < ((ViewGroup) v).getChildCount(); i++) {
            View drawer = ((ViewGroup) v).getChildAt(i);
            if (((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                    && ((DrawerLayout) v).getDrawerLockMode(drawer) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                ((DrawerLayout) v).openDrawer(drawer);
                return;
            }
        }
        throw new Refused(idName(v) + " has no drawer to swipe open");
    }
}
