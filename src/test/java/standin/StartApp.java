package standin;

// The start command: starts the stand-in server on a free localhost port, points the app at it
// (system property fxdemo.server) and runs StartSession under Robolectric, which launches the
// launcher activity and takes commands from System.in (see StartSession). The stand-in's clock
// moves on with the app's (StartSession's "wait").
//   mvn -B -q test-compile && mvn -B -q exec:java   (pom.xml: exec.mainClass standin.StartApp, test class path)

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.server.StandInServer;

public final class StartApp {

    /** System property: milliseconds the walk has moved the app's clock on (waits, frames); the stand-in's clock adds them. */
    static final String CLOCK_SHIFT = "fxdemo.walk.clockShift";

    public static void main(String[] args) {
        // as surefire's argLine: Robolectric takes the plain android-all jar
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // a window as large as it asks to be, placed by its gravity (a dialog in the middle), as a device places it
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        StandInServer server = StandInServer.start();
        // The clock is read on every call, so the shift is seen as it grows; e.g. wall time
        // 1,000,000 ms with a shift of 5,000 ms gives 1005 s, so a "wait 5" in the session moves
        // the server's time on by 5 s too.
        server.setClock(() -> (System.currentTimeMillis() + Long.getLong(CLOCK_SHIFT, 0)) / 1000);
        System.setProperty("fxdemo.server", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
        Result result;
        try {
            result = new JUnitCore().run(StartSession.class);
        } finally {
            // The server stops before results are printed, also when the run throws.
            server.stop();
        }
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTestHeader() + ": " + f.getTrace());
        }
        // StartSession's assumeTrue counts as an assumption failure when fxdemo.server is missing,
        // so a run that did nothing is told apart from a passing one.
        if (result.getIgnoreCount() > 0 || result.getAssumptionFailureCount() > 0) {
            System.out.println("session skipped");
        }
        System.out.flush();
        // Robolectric and the app leave non-daemon threads behind (exec:java would wait for them)
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
