package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import app.profile2.ProfileEditor;
import app.profile2.TradePanel;
import app.theme.AppHolder;
import invite.InviteFriendFragment;

public final class DeepLinkRouter {

    public static final Companion Companion = new Companion();
    private static DeepLinkRouter instance = new DeepLinkRouter();
    /**
     * Read during class initialization, so AppHolder must already hold a context when this class
     * is first used. If it is null here, the line_add route quietly does nothing.
     */
    private static Context appContext = AppHolder.getInstance().getContext();

    public static final Context getAppContext() {
        return appContext;
    }

    /**
     * Passed to Companion.dispatch, which does not call it.
     */
    public interface DeepLinkListener {
    }

    public static final class Companion {

        private Companion() {}

        // True when the URL is not an http(s) web link.
        public final boolean isAppLink(String url) {
            return !kotlin.text.StringsKt.startsWith(url, "https://", false) && !kotlin.text.StringsKt.startsWith(url, "http://", false);
        }

        public final void openInFragment(String url, FragmentManager fragmentManager, String extra) {
            dispatch(url, extra, fragmentManager, null);
        }

        public final void open(String url, String extra) {
            dispatch(url, extra, null, null);
        }

        public final void dispatch(String url, String extra, FragmentManager fragmentManager, DeepLinkListener listener) {
            String prefix;
            if (kotlin.text.StringsKt.startsWith(url, "fx4://", false)) {
                prefix = "fx4://";
                // startsWith guarantees the prefix sits at index 0, so this keeps everything after
                // the scheme.
                url = url.substring(kotlin.text.StringsKt.indexOf(url, prefix, 0, false) + prefix.length(), url.length());
            } else if (kotlin.text.StringsKt.startsWith(url, "fxnavi://", false)) {
                prefix = "fxnavi://";
                url = url.substring(kotlin.text.StringsKt.indexOf(url, prefix, 0, false) + prefix.length(), url.length());
            }
            switch (url) {
                case "friend":
                    // Without a FragmentManager, as when reached through open, the friend route is
                    // skipped.
                    if (fragmentManager != null) {
                        InviteFriendFragment.newInstance().showFragment(fragmentManager);
                    }
                    break;
                case "stepup":
                    TradePanel.getInstance().showStepUp();
                    break;
                case "mail":
                    // The FragmentManager is passed on as given, so it is null when the route
                    // comes through open.
                    ProfileEditor.getInstance().openEmailRegister(fragmentManager);
                    break;
                case "line_add":
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://line-account.example/add"));
                        // started from the application context, outside any activity's task
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Context context = DeepLinkRouter.getAppContext();
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        TradePanel.getInstance().openUrl("https://line-account.example/add");
                    }
                    break;
                case "chat_consultation":
                    // A missing extra is passed on as an empty string.
                    TradePanel.getInstance().openChatConsultation(extra == null ? "" : extra);
                    break;
                default:
                    break;
            }
        }
    }
}
