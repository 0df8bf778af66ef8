package app.stepup.prefs

import f0.a_2
import f0.f_2

class LastProfileMissionWriter(
    private val value: String,
) {
    suspend operator fun invoke(store: a_2) {
        // Stored as a string entry via f_2.f, unlike the Boolean flags here.
        store.j(f_2.f("LAST_SHOW_PROFILE_MISSION_DAILY_DIALOG"), value)
    }
}
