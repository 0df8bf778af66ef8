package app.trading;

import app.stepup.prefs.AppSharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tab.TradeLineType;

public final class DeepLinkHandler {

    private final AppSharedPreferences appSharedPref;

    public DeepLinkHandler(AppSharedPreferences appSharedPref) {
        Intrinsics.checkNotNullParameter(appSharedPref, "appSharedPref");
        this.appSharedPref = appSharedPref;
    }

    // Returns the stored deep link type once and clears it
    public final TradeLineType takePendingDeepLink() {
        String value = this.appSharedPref.getLoginInflow();
        TradeLineType type = null;
        if (value != null) {
            type = TradeLineType.Companion.fromValue(value);
            // Cleared only when a value existed; the stored value is dropped even if fromValue
            // cannot map it.
            this.appSharedPref.setLoginInflow(null);
        }
        return type;
    }

    public final void storeDeepLink(String deepLinkUrl) {
        Intrinsics.checkNotNullParameter(deepLinkUrl, "deepLinkUrl");
        // Case-sensitive prefix check; other schemes are ignored and leave any pending link in
        // place.
        if (StringsKt.startsWith(deepLinkUrl, "fxnavi://", false)) {
            // "lineup" is tested before "linetrade", and any other fxnavi link falls back to LINE.
            String value = StringsKt.contains(deepLinkUrl, "lineup", false) ? TradeLineType.LINE_UP.getValue()
                    : StringsKt.contains(deepLinkUrl, "linetrade", false) ? TradeLineType.LINE_TRADE.getValue()
                    : TradeLineType.LINE.getValue();
            this.appSharedPref.setLoginInflow(value);
        }
    }
}
