/*
 * Stores the cut-loss switch and its pip value as two keys in one shared DataStore and exposes
 * each as a Flow that re-emits whenever the store changes. stopLossFlow combines both keys, so it
 * changes when either is saved. Each save and refresh runs its edit on the IO dispatcher and
 * suspends until the write completes.
 */
package app.stepup.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Top-level, so the process holds one DataStore for "profile_preferences" however many
 * repositories are made.
 */
private val Context.profileDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "profile_preferences"
)

/**
 * Repository for the stop-loss (cut-loss) setting kept in a Preferences DataStore.
 */
class ProfileRepository(private val context: Context) {

    // An unset key reads as false, for example after refresh.
    fun cutLossEnabledFlow(): Flow<Boolean> = context.profileDataStore.data.map { preferences ->
        preferences[CUT_LOSS_ENABLED_KEY] ?: false
    }

    // An unset key reads as 0.
    fun pipsFlow(): Flow<Int> = context.profileDataStore.data.map { preferences ->
        preferences[PIPS_KEY] ?: 0
    }

    /**
     * The stored stop loss in pips; 0 while cut-loss is off.
     */
    fun stopLossFlow(): Flow<Int> = context.profileDataStore.data.map { preferences ->
        if (preferences[CUT_LOSS_ENABLED_KEY] == true) preferences[PIPS_KEY] ?: 0 else 0
    }

    // Each save is its own edit, so saving the switch and then the pips gives collectors of
    // stopLossFlow one emission per step.
    suspend fun saveCutLossEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.profileDataStore.edit { preferences -> preferences[CUT_LOSS_ENABLED_KEY] = enabled }
        }
    }

    suspend fun savePips(pips: Int) {
        withContext(Dispatchers.IO) {
            context.profileDataStore.edit { preferences -> preferences[PIPS_KEY] = pips }
        }
    }

    /**
     * Drops the stored setting, so the flows fall back to their defaults.
     */
    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            // clear empties the whole profile_preferences store, which is how both keys return to
            // their defaults.
            context.profileDataStore.edit { preferences -> preferences.clear() }
        }
    }

    companion object {
        /**
         * These strings are the stored key names; renaming one leaves the previously saved value
         * unread.
         */
        private val CUT_LOSS_ENABLED_KEY = booleanPreferencesKey("CUT_LOSS_ENABLED")
        private val PIPS_KEY = intPreferencesKey("CUT_LOSS_PIPS")
    }
}
