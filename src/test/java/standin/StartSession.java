package standin;

// A walk through the app under Robolectric, for a person: launches the manifest's launcher activity
// through the real Application, follows the activities it starts and prints the screen (activity,
// shown fragments, every window's visible texts and tappable views with their view ids). Then it
// reads commands, one a line, from System.in and prints the screen after each:
//   tap <id or text>    type <id> <text>    back    wait <seconds>    screen    quit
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
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartSession {

    /** A command that cannot be done (nothing matches, a missing word): told without a stack trace. */
    private static final class Refused extends RuntimeException { Refused(String message) { super(message); } }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> started = new HashMap<>();
    private final Set<Activity> resumed = new HashSet<>();
    private final Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
    private Application app;
    private int toasts;

    /**
     * Retrofit hands responses to the main thread only on Android's VM, which it tells by java.vm.name; the app's
     * callbacks touch views as they would there. Call in the sandbox before the app makes its first Retrofit.
     */
    public static void callbacksOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StartSession.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void walk() throws IOException {
        assumeTrue("run through standin.StartApp", System.getProperty("fxdemo.server") != null);
        callbacksOnMainThread();
        app = RuntimeEnvironment.getApplication();
        // animations off, as on a test device: Lottie plays none in a window Robolectric keeps hidden
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        step(() -> open(main != null ? main
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split("\\s+", 3);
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
            Thread.currentThread().interrupt();
        } catch (RuntimeException | Error e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                System.out.println((t == e ? "!! " : "   caused by ") + t);
                Arrays.stream(t.getStackTrace()).limit(8).forEach(f -> System.out.println("     at " + f));
            }
        }
        print();
    }

    private void command(String[] w) {
        switch (w[0] + (w.length > 1 ? "" : "/")) {
            case "tap":
                tap(find(w.length > 2 ? w[1] + " " + w[2] : w[1], false));
                break;
            case "type":
                View v = find(w[1], true);
                if (!(v instanceof EditText)) {
                    throw new Refused(w[1] + " is no text field");
                }
                v.requestFocus();
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            case "back/":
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
                for (long ms = (long) (Double.parseDouble(w[1]) * 1000); ms > 0; ms -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Math.min(ms, 100), TimeUnit.MILLISECONDS);
                    follow();
                }
                break;
            case "screen/":
                break;
            default:
                throw new Refused("commands: tap <id or text> | type <id> <text> | back | wait <seconds> | screen | quit");
        }
    }

    // ---- activities ----------------------------------------------------------------------------

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) {
        ResolveInfo ri = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
        ComponentName c = ri == null ? intent.getComponent() : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        if (c == null || !c.getPackageName().equals(app.getPackageName())) {
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(c.getClassName(), false, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class for " + intent, e);
        }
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
        ctl.setup();
        resumed.add(ctl.get());
    }

    private void close(int i) {
        ActivityController<? extends Activity> ctl = stack.remove(i);
        resumed.remove(ctl.get());
        started.remove(ctl.get());
        ctl.close();
    }

    /** Takes finished activities off the stack (their result to the one below), starts the ones asked for. */
    private boolean follow() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                Intent request = started.get(a);
                close(i);
                try {
                    if (i > 0 && i == stack.size()) {
                        shadowOf(stack.get(i - 1).get()).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                } catch (NullPointerException startedWithoutRequestCode) { /* no result wanted */ }
                changed = true;
            }
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
            open(next);
        }
        if (top() != null && !resumed.contains(top())) {
            stack.get(stack.size() - 1).restart().resume();
            resumed.add(top());
        }
        return changed;
    }

    /** Runs the main looper until it and the threads the app started (e.g. server calls) have been quiet a while. */
    private void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int round = 0; quiet < 10 && round < 250; round++) {
            main.idle();
            boolean busy = follow() || !main.isIdle();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                busy |= t != Thread.currentThread() && !before.contains(t) && t.getState() == Thread.State.RUNNABLE;
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        System.out.print(quiet < 10 ? "(the app is still busy)\n" : "");
    }

    // ---- the screen ----------------------------------------------------------------------------

    /** What a person sees, window by window (the topmost last; activities below the top one left out): lines to print
     *  and the visible views, each with its window's number. */
    private final List<String> lines = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private final List<Integer> windowOf = new ArrayList<>();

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
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            boolean below = false;
            for (ActivityController<? extends Activity> c : stack) {
                below |= c.get() != top && c.get().getWindow().peekDecorView() == root;
            }
            if (!below && root.isShown()) {
                if (top == null || root != top.getWindow().peekDecorView()) {
                    lines.add("-- window " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
                }
                walk(root, root, n++, 1);
            }
        }
        return n;
    }

    private void fragments(List<Fragment> list, int depth) {
        for (Fragment f : list) {
            if (f.isVisible()) {
                lines.add("  ".repeat(depth) + "fragment " + f.getClass().getName() + (f.getTag() != null ? " (" + f.getTag() + ")" : ""));
                fragments(f.getChildFragmentManager().getFragments(), depth + 1);
            }
        }
    }

    /** Texts, text fields and tappable views with an id or a description, the children of such a view indented;
     *  views that are not visible, or left or right of the window (other pages of a pager), are left out. */
    private void walk(View root, View v, int window, int depth) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || root.getWidth() > 0 && v.getWidth() > 0 && (at[0] >= root.getWidth() || at[0] + v.getWidth() <= 0)) {
            return;
        }
        views.add(v);
        windowOf.add(window);
        String id = idName(v);
        String line = null;
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            line = "EditText " + ((EditText) v).getText() + (hint != null ? " (" + hint + ")" : "");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line = (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "")
                    + ((TextView) v).getText().toString().replace('\n', ' ');
        } else if (v.isClickable() && (id != null || v.getContentDescription() != null)) {
            line = "[" + v.getClass().getSimpleName() + (v.getContentDescription() != null ? " " + v.getContentDescription() : "") + "]";
        }
        if (line != null) {
            lines.add("  ".repeat(depth) + line + (id != null ? "  #" + id : ""));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            walk(root, ((ViewGroup) v).getChildAt(i), window, line != null ? depth + 1 : depth);
        }
    }

    private void print() {
        look();
        lines.forEach(System.out::println);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        if (next > 0) {
            System.out.println("-- next timer in " + (next - SystemClock.uptimeMillis()) / 1000.0 + " s (wait)");
        }
        System.out.flush();
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException generatedId) {
            return null;
        }
    }

    // ---- commands on views ---------------------------------------------------------------------

    /** The view with that id name, else with that text (or description), else whose text contains it; topmost window first. */
    private View find(String key, boolean idOnly) {
        int slash = key.indexOf('/');
        if (slash > 0) { // outer/inner: the view with id inner inside the view with id outer
            View outer = find(key.substring(0, slash), true);
            View inner = outer.findViewById(outer.getResources().getIdentifier(key.substring(slash + 1), "id", outer.getContext().getPackageName()));
            if (inner == null) {
                throw new Refused("nothing in " + key.substring(0, slash) + " is " + key.substring(slash + 1));
            }
            return inner;
        }
        for (int pass = 0, windows = look(); pass < (idOnly ? 1 : 3); pass++) {
            for (int w = windows - 1; w >= 0; w--) {
                for (int i = 0; i < views.size(); i++) {
                    View v = views.get(i);
                    CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
                    String s = text == null ? "" : text.toString().trim().toLowerCase();
                    if (windowOf.get(i) == w && (pass == 0 ? key.equals(idName(v)) : pass == 1 ? s.equals(key.toLowerCase()) : s.contains(key.toLowerCase()))) {
                        return v;
                    }
                }
            }
        }
        throw new Refused("nothing on the screen is " + key);
    }

    /** Clicks the view or the nearest ancestor that takes clicks (in a list: the row's item click). */
    private static void tap(View v) {
        View c = v;
        while (c != null && !c.isClickable() && !(c.getParent() instanceof AdapterView)) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        if (c != null && !c.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) c.getParent();
            int pos = list.getPositionForView(c);
            list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
        } else {
            (c != null ? c : v).performClick();
        }
    }
}
