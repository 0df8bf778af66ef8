/*
 * The key of each flag is built from the constant's name, e.g. IS_NEW_INDICATOR_MACD for MACD, so
 * renaming a constant makes it read a different stored flag.
 */
package app.chart

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Premium chart indicators; each keeps its own "new" flag in the preferences, keyed by its name.
 */
enum class PremiumIndicatorType {
    ICHIMOKU,
    MACD,
    RSI;

    /**
     * The key of this indicator's "new" flag, the one NewIndicatorFlow and NewIndicatorWriter use.
     */
    fun toNewIndicatorFlow(): Preferences.Key<Boolean> = booleanPreferencesKey("IS_NEW_INDICATOR_$name")
}
