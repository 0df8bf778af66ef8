/*
 * Inflates every layout file in the app's res/layout directory, then every generated binding class
 * found among the compiled classes. It collects each failure instead of stopping at the first, so
 * one run reports all of them. A second test reads the packaged manifest through PackageManager.
 * The launch intent must lead to SplashActivity, and exactly three app-widget receivers must
 * exist, each with provider XML whose initialLayout names a layout resource. The two tests share
 * nothing but the Robolectric application.
 */
package jp.co.belvarix.fxdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates, through its binding class where there is one; the manifest's entry points resolve. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutAndBindingInflates() throws Exception {
        // Wrapping the application in R.style.AppTheme gives inflation the app's theme, so layouts
        // that refer to theme attributes resolve as they would inside an activity.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The relative path resolves against the working directory; if that directory is wrong,
        // list() returns null and the next line fails instead of quietly checking nothing.
        String[] layouts = new File("src/main/res/layout").list(); // the app's own, not the libraries'
        // A floor on the count, so a directory that holds only a few files also fails.
        assertTrue(layouts.length > 190);
        for (String layout : layouts) {
            // Turns a file name into an R field name, e.g. activity_main.xml into activity_main. A
            // file with no R.layout field throws NoSuchFieldException, which is not caught here
            // and ends the test.
            String name = layout.replace(".xml", "");
            try {
                // With attachToRoot false, the FrameLayout only supplies layout parameters, and
                // each layout is inflated on its own.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add("layout " + name + ": " + e);
            }
        }
        // R.class sits four package levels deep (jp/co/belvarix/fxdemo), so the fifth parent of
        // its file is the root of the compiled classes tree walked below.
        Path classes = Paths.get(R.class.getResource("R.class").toURI()).getParent().getParent().getParent().getParent().getParent();
        int bindings = 0;
        try (Stream<Path> files = Files.walk(classes)) {
            // Casting the iterator method to Iterable lets a for-each consume the stream, while
            // try-with-resources still closes the directory walk.
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith("Binding.class"))::iterator) {
                // Turns a path relative to the root into a class name, e.g. a/b/XBinding.class
                // into a.b.XBinding.
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Method inflate = inflateMethod(Class.forName(name));
                // A class whose name ends in Binding but has no matching inflate is skipped and
                // not counted.
                if (inflate != null) {
                    bindings++;
                    try {
                        // The arguments follow the overload inflateMethod picked: (inflater,
                        // parent, false) for three parameters, (inflater, parent) for two, and the
                        // inflater alone otherwise.
                        Object[] args = inflate.getParameterCount() == 3 ? new Object[] {inflater, new FrameLayout(context), false}
                                : inflate.getParameterCount() == 2 ? new Object[] {inflater, new FrameLayout(context)} : new Object[] {inflater};
                        // Only InvocationTargetException, the binding's own failure, is collected
                        // with its cause; reflection errors propagate and fail the test at once.
                        inflate.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        failed.add("binding " + name + ": " + e.getCause());
                    }
                }
            }
        }
        // Another floor, so a walk from the wrong root that finds too few bindings fails.
        assertTrue(bindings > 80);
        // The message lists every failure, one per line; it is shown only when the list is not
        // empty.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** The fullest public static inflate(LayoutInflater[, ViewGroup[, boolean]]) of a binding class. */
    private static Method inflateMethod(Class<?> type) {
        // Keeps the candidate with the most parameters, and a tie keeps the first one found
        // because the comparison is strict. Returns null when the class declares no inflate that
        // returns its own type and takes a LayoutInflater first.
        Method best = null;
        for (Method m : type.getDeclaredMethods()) {
            if (m.getName().equals("inflate") && m.getReturnType() == type && m.getParameterCount() > 0
                    && m.getParameterTypes()[0] == LayoutInflater.class
                    && (best == null || m.getParameterCount() > best.getParameterCount())) {
                best = m;
            }
        }
        return best;
    }

    @Test
    public void launcherAndWidgetProvidersResolveFromTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // getLaunchIntentForPackage resolves the manifest's launcher entry; a null result fails on
        // the next line.
        Intent launcher = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals(jp.co.belvarix.fxdemo.activity.SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // GET_META_DATA fills each receiver's metaData, which loadXmlMetaData reads. setPackage
        // keeps out receivers from other packages.
        List<ResolveInfo> widgets = pm.queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(3, widgets.size());
        for (ResolveInfo widget : widgets) {
            ActivityInfo info = widget.activityInfo;
            // Throws ClassNotFoundException, failing the test, when a declared receiver class does
            // not exist.
            Class.forName(info.name);
            try (XmlResourceParser xml = info.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
                // Skips START_DOCUMENT and anything else before the root element.
                while (xml.next() != XmlResourceParser.START_TAG) {
                }
                assertEquals("appwidget-provider", xml.getName());
                // With 0 as the fallback, a missing or non-reference initialLayout makes
                // getResourceTypeName throw, so the attribute must exist and must name a layout.
                assertEquals("layout", app.getResources().getResourceTypeName(
                        xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)));
            }
        }
    }
}
