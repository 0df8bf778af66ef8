// Stand-in for the event pin of the customised MPAndroidChart fork used by the app (not served by Maven Central;
// fork-only class, name chosen here). A pin marks an x index of the chart with an icon and can be tapped.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class EventPin {
    private final int ts;
    private final Drawable icon;

    public EventPin(Context context, int ts, int iconRes) {
        this.ts = ts;
        this.icon = ContextCompat.getDrawable(context, iconRes);
    }

    /** The x index the pin stands at; handed back when the pin is tapped. */
    public int getTs() {
        return ts;
    }

    public Drawable getIcon() {
        return icon;
    }
}
