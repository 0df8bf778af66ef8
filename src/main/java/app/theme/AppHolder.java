/*
 * Eagerly created singleton whose only state is the context stored by init. getContext and
 * getAppContext both return that same field.
 */
package app.theme;

import android.content.Context;

/**
 * Holds the application context for classes that have no context of their own. MainApplication
 * calls init once in onCreate; getContext returns null before that.
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private Context context;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /**
     * A null argument throws here; a second call replaces the stored context.
     */
    public void init(Context context) {
        // Keeps the application context, so no activity is held past its life.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return this.context;
    }

    public Context getAppContext() {
        return this.context;
    }
}
