/*
 * Wraps a preferences stream into a Boolean one, feeding each snapshot through RankingAbV3Mapper
 * into whichever collector calls collect.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankingAbV3Flow(
    private val downstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        downstream.collect(
            RankingAbV3Mapper(collector),
        )
}
