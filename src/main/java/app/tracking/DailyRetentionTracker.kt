/*
 * Checks the stored install date against today and sends one analytics event at most per install,
 * guarded by a stored flag.
 */
package app.tracking

import analytics.AnalyticsLogger
import app.stepup.prefs.AppSharedPreferences
import org.joda.time.LocalDate

/**
 * Logs, once per install, that the app was opened on the day after the install date.
 */
class DailyRetentionTracker(
    private val localStore: AppSharedPreferences,
    private val analyticsLogger: AnalyticsLogger,
) {
    fun trackRetention() {
        // Once the event has been sent, every later call stops here.
        if (localStore.isTrackSecondDaySent) return
        val installDate = localStore.appInstallDate
        // With no install date stored, nothing is logged and the flag stays unset.
        if (installDate.isNullOrEmpty()) return
        // The install date is stored as yyyy-MM-dd; an unreadable value is not tracked.
        val installDay = try {
            LocalDate.parse(installDate)
        } catch (e: IllegalArgumentException) {
            return
        }
        // For an install on day D, only an opening on D+1 logs; openings on D or D+2 log nothing
        // and can never match later.
        if (LocalDate.now() == installDay.plusDays(1)) {
            analyticsLogger.logEvent(EVENT_SECOND_DAY_ACCESS)
            // The flag is set only after the event is logged.
            localStore.setTrackSecondDaySent(true)
        }
    }

    companion object {
        private const val EVENT_SECOND_DAY_ACCESS = "access_second_day_after_install"
    }
}
