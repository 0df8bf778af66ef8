/*
 * Emits the is_ranking_ab_v3 flag from every preferences snapshot to the wrapped collector.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class RankingAbV3Mapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Gives false when the key has never been set.
        downstream.emit(value[booleanPreferencesKey("is_ranking_ab_v3")] ?: false)
    }
}
