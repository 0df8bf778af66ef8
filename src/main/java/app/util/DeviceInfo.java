/*
 * Device and app queries built on the application context, captured when the lazily created
 * singleton is first requested. They cover physical screen-aspect checks, dp/px conversion, app
 * version lookups, the Android ID, display metrics, and a shortcut to the app's notification
 * settings. The three aspect checks repeat one computation: physical height over physical width,
 * each taken from pixel count divided by that axis's dpi.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.theme.AppHolder;

public class DeviceInfo {

    private static DeviceInfo instance;
    private Context context;

    private DeviceInfo() {
        context = AppHolder.getInstance().getContext();
    }

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }
    
    /**
     * Width and height follow the current orientation, so in landscape the ratio drops below 1.
     */
    public boolean isScreenRatioBelow(double ratio) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // An int divided by a float yields a float, so no integer truncation happens here.
        double widthInInches = metrics.widthPixels / metrics.xdpi;
        double heightInInches = metrics.heightPixels / metrics.ydpi;
        double ratio1 = heightInInches / widthInInches;

        return (ratio1 < ratio);
    }

    /**
     * This method converts density independent pixels to device specific
     * pixels.
     */
    public int dpToPx(int dp) {
        Resources rsrcs = context.getResources();
        DisplayMetrics metrics = rsrcs.getDisplayMetrics();
        // The cast truncates: 25 dp at density 2.625 is 65.625, which gives 65.
        int px = (int) (dp * metrics.density);
        return px;
    }

    /**
     * This method converts device specific pixels to density independent
     * pixels.
     */
    public int pxToDp(int px) {
        Resources rsrcs = context.getResources();
        DisplayMetrics metrics = rsrcs
                .getDisplayMetrics();
        // Also truncates: 100 px at density 2.625 is about 38.1, which gives 38.
        int dp = (int) (px / metrics.density);
        return dp;
    }

    public String getAppVersion(Context ctx) {
        // Fallback returned when the package lookup throws anything. This method uses the passed
        // context, not the stored one.
        String version = "3.0.0";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    public String getAndroidId(Context ctx) {
        return android.provider.Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public android.util.DisplayMetrics getDisplayMetrics2() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /* return the size in pixels of a 25dp which is about 0.15 inches */
    public int getDefaultSpacing() {
        return dpToPx(25);
    }

    public String getVersionName() {
        // Unlike getAppVersion, this uses the stored context, falls back to "1.0", and catches
        // only NameNotFoundException.
        String versionName = "1.0";
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Check if the screen's height to width ratio is below 1.94
     * @return True if the ratio is below 1.94
     */
    public boolean isNarrowScreen() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        double widthInInches = metrics.widthPixels / metrics.xdpi;
        double heightInInches = metrics.heightPixels / metrics.ydpi;
        double ratio = heightInInches / widthInInches;
        // At equal dpi, 1080x2160 gives 2.0 (not narrow), while 1080x1920 gives about 1.78
        // (narrow).
        return (ratio < 1.94);
    }

    public boolean isVeryNarrowScreen() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        double widthInInches = metrics.widthPixels / metrics.xdpi;
        double heightInInches = metrics.heightPixels / metrics.ydpi;
        double ratio = heightInInches / widthInInches;
        // With the lower threshold, any very narrow screen is also narrow; 1080x1920, at about
        // 1.78, is both.
        return (ratio < 1.8);
    }

    public void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // Sets both the app_package/app_uid extras and the provider APP_PACKAGE key, so the
        // settings screen can find the app through either.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        // Required because the stored context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
