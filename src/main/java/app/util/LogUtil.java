/*
 * Lazily created singleton that writes error-level log lines under a tag. The tag is read once
 * from a string resource, so AppHolder's context must be ready at the first getInstance.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.theme.AppHolder;
import jp.co.belvarix.fxdemo.R;

public class LogUtil {

    private static LogUtil instance;
    private Context context;
    private String logTag;

    private LogUtil() {
        context = AppHolder.getInstance().getContext();
        logTag = context.getResources().getString(R.string.log_tag);
    }

    public static synchronized LogUtil getInstance()
    {
        if (instance == null)
        {
            instance = new LogUtil();
        }
        return instance;
    }

    public void logError(String msg) {
        Log.e(logTag, msg);
    }
}
