/*
 * Lazily created singleton that resolves resource ids by name inside the app's own package.
 */
package app.util;

import android.content.Context;

import app.theme.AppHolder;

public class ResourceLookup {

    private static ResourceLookup instance;
    private Context context;

    private ResourceLookup() {
        context = AppHolder.getInstance().getContext();
    }

    public static synchronized ResourceLookup getInstance() {
        if (instance == null) {
            instance = new ResourceLookup();
        }
        return instance;
    }

    public int getDrawableId(String name) {
        // Takes the bare resource name without its extension. getIdentifier returns 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier(
                name, "drawable", context.getPackageName());
    }

    public int getRawId(String name) {
        return context.getResources().getIdentifier(
                name, "raw", context.getPackageName());
    }
}
