/*
 * Stores and reads user settings in one Preferences DataStore file named "user_preferences" and
 * gives callers suspend setters, one-shot reads and live flows. Each method hands the DataStore to
 * a small helper object that holds the key logic. Writes go through edit, which runs a helper
 * against the mutable preferences inside one transaction. Live reads wrap the data flow, so
 * collectors see the stored state at once and again after each committed edit. One-shot reads take
 * the current snapshot, wrap it in flowOf so the same helper types can be reused, and return that
 * helper's first value.
 */
package app.stepup.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.chart.PremiumIndicatorType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Repository for user preferences kept in a Preferences DataStore.
 */
class UserPreferencesRepository(private val context: Context) {

    companion object {
        /**
         * Declaring the delegate in the companion gives one DataStore for this file name per
         * process, shared by every repository instance; DataStore allows only one active instance
         * per file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "user_preferences"
        )
    }

    /**
     * Returns a cold flow over the live data; every collector starts its own collection and gets a
     * value for the current state, then one for each later committed change.
     */
    fun observeData(): Flow<Boolean> {
        return FilteredPremiumFlow(context.dataStore.data)
    }

    fun observeSettings(): Flow<Boolean> {
        return StepUpStageUnlockedFlow(context.dataStore.data)
    }

    /**
     * Reading data.first() and then feeding that single snapshot through flowOf means the result
     * reflects the stored state at call time only; later edits are not seen by this call.
     */
    suspend fun loadSettings(): Boolean {
        return withContext(Dispatchers.IO) {
            val preferences = context.dataStore.data.first()
            StepUpTutorialShownFlow(flowOf(preferences)).first()
        }
    }

    fun observeHistory(): Flow<Boolean> {
        return TestPatternUserFlow(context.dataStore.data)
    }

    suspend fun updateString(stringKey: String) {
        withContext(Dispatchers.IO) {
            // edit is an atomic read-modify-write: the lambda's changes are committed only after
            // it returns and are written to disk before edit resumes, and nothing is written if
            // the lambda throws.
            context.dataStore.edit { preferences ->
                ContainsGivenKeyAction(stringKey)(preferences)
            }
        }
    }

    /**
     * Unlike most setters here, this and updateStringPair call edit without switching to
     * Dispatchers.IO, so they run on the caller's dispatcher; edit still suspends until the change
     * is stored.
     */
    suspend fun markBadgeUnlockModalShown(stageChartType: StepUpChartType, difficultLevelString: String) {
        context.dataStore.edit { preferences ->
            BadgeUnlockModalShownAction(stageChartType, difficultLevelString)(preferences)
        }
    }

    suspend fun updateStringPair(timestampKey: String, timestamp: String) {
        context.dataStore.edit { preferences ->
            ChartEventShownAction(timestampKey, timestamp)(preferences)
        }
    }

    suspend fun updateFlag(value: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                TestPatternUserFlagWriter(value)(preferences)
            }
        }
    }

    suspend fun updateFlagB(value: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                LearningContentOpenWriter(value)(preferences)
            }
        }
    }

    suspend fun updatePremiumFlag(premiumIndicatorType: PremiumIndicatorType, showFlag: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                NewIndicatorWriter(premiumIndicatorType, showFlag)(preferences)
            }
        }
    }

    suspend fun updateStringFlag(liveRegionString: String, value: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                ProfileCampaignDialogWriter(liveRegionString, value)(preferences)
            }
        }
    }

    suspend fun setLastShownProfileMissionDialog(campaignName: String) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                LastProfileMissionWriter(campaignName)(preferences)
            }
        }
    }

    suspend fun setHardStageEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            // Some writers are run with createAndRun and others are invoked directly; both forms
            // receive the same MutablePreferences inside the one transaction.
            context.dataStore.edit { preferences ->
                HardStageEnableWriter(enabled).createAndRun(preferences)
            }
        }
    }

    suspend fun setHardStageUnlockDialogShown(shown: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                HardStageUnlockDialogWriter(shown).createAndRun(preferences)
            }
        }
    }

    suspend fun setHolidayTutorialShownDate(date: String) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                StepUpHolidayTutorialWriter(date).createAndRun(preferences)
            }
        }
    }

    /**
     * When no level is given, the value of StepUpDifficultLevel.NORMAL is passed to the writer,
     * the same default that readChartLevel uses, so the two calls line up when callers skip the
     * argument.
     */
    suspend fun setChartAndLevel(stageChartType: StepUpChartType, difficultLevelString: String = StepUpDifficultLevel.NORMAL.value) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                MedalUnlockReadWriter(
                    stageChartType, difficultLevelString
                ).createAndRun(preferences)
            }
        }
    }

    suspend fun markPinchTutorialShown() {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                PinchTutorialShownWriter().createAndRun(preferences)
            }
        }
    }

    suspend fun setPremiumUnlockEvent(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                PremiumUnlockEventWriter(enabled).createAndRun(preferences)
            }
        }
    }

    suspend fun setStepUpStageUnlocked(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                StepUpUnlockedWriter(enabled)(preferences)
            }
        }
    }

    suspend fun markStepUpTutorialShown() {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                StepUpTutorialWriter()(preferences)
            }
        }
    }

    suspend fun setRankingAbV3(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                RankingAbWriter(enabled)(preferences)
            }
        }
    }

    suspend fun setUserLevel(level: Int) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                UserLevelWriter(level)(preferences)
            }
        }
    }

    suspend fun setStepUpPlayCount(count: Int) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                StepUpPlayCountWriter(count)(preferences)
            }
        }
    }

    /**
     * All removals happen in one transaction, so collectors of the observe flows see a single
     * update rather than one per key.
     */
    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                ClearPreferencesAction()(preferences)
            }
        }
    }

    fun observeChartFlow(): Flow<String> = StepUpHolidayTutorialFlow(context.dataStore.data)

    fun observeLevels(): Flow<Boolean> = StepUpTutorialShownStateFlow(context.dataStore.data)

    fun observeUserLevel(): Flow<Int> = UserLevelFlow(context.dataStore.data)

    /**
     * Uses the same snapshot-then-flowOf pattern as loadSettings, so the count is the stored value
     * at call time.
     */
    suspend fun readStepUpPlayCount(): Int = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        UserPlayCountFlow(flowOf(preferences)).first()
    }

    // Combines one flow per PremiumIndicatorType into a single flow
    fun observeAllCharts(): Flow<List<Boolean?>> {
        // Builds one flow per PremiumIndicatorType constant, in declaration order, each reading
        // that type's key from the same data; an absent key gives null rather than false.
        val indicatorFlows = PremiumIndicatorType.values().map { indicatorPremiumIndicatorType ->
            context.dataStore.data.map { preferences ->
                preferences[indicatorPremiumIndicatorType.toNewIndicatorFlow()]
            }
        }

        // combine emits only once every indicator flow has produced a value, then again whenever
        // any of them changes; each emitted list keeps enum order, so with three types and only
        // the second stored as true the list is [null, true, null].
        return combine(indicatorFlows) { values -> values.toList() }
    }

    /**
     * The helper is built from the chart type and the level string together, so the same chart
     * read with a different level string can give a different result.
     */
    fun observeBadgeUnlockModalShown(chartType: StepUpChartType, difficultLevel: String): Flow<Boolean> =
        StepUpBadgeUnlockFlow(context.dataStore.data, chartType, difficultLevel)
    fun observeStageDialog(stageId: String, dialogId: String): Flow<Boolean> = StepUpChartEventFlow(context.dataStore.data, stageId, dialogId)

    /**
     * The result comes from one snapshot checked against the given key string.
     */
    suspend fun readStage(prefKey: String): Boolean = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        ContainsKeyFlow(flowOf(preferences), prefKey).first()
    }

    suspend fun readLearningContentOpen(): Boolean = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        LearningContentOpenFlow(flowOf(preferences)).first()
    }

    fun observeLearningContentOpen(): Flow<Boolean> = LearningContentOpenStateFlow(context.dataStore.data)

    fun observeRankingAbV3(): Flow<Boolean> = RankingAbV3Flow(context.dataStore.data)

    fun observePremiumIndicator(premiumIndicatorType: PremiumIndicatorType): Flow<Boolean> =
        NewIndicatorFlow2(context.dataStore.data, premiumIndicatorType)

    /**
     * Stores the flag under is_new_ui_trade; observeFlags reflects the change.
     */
    suspend fun setNewUiTrade(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                NewUiTradeWriter(enabled).createAndRun(preferences)
            }
        }
    }

    fun observeFlags(): Flow<Boolean> = NewUiTradeFlow(context.dataStore.data)

    /**
     * Runs on the caller's dispatcher without withContext; the value is taken from the snapshot
     * read at call time for the given key.
     */
    suspend fun readString(liveRegionStringKey: String): Boolean {
        val preferences = context.dataStore.data.first()
        return CampaignShownFlow(flowOf(preferences), liveRegionStringKey).first()
    }

    suspend fun isLastShownDailyDialog(name: String): Boolean {
        val preferences = context.dataStore.data.first()
        // True only when the stored value equals the given key exactly; an absent value reads as
        // "", so this returns false then unless the name is empty.
        return LastShownDailyDialogFlow(flowOf(preferences)).first() == name
    }

    suspend fun readHardStageEnabled(): Boolean = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        HardStageEnabledFlow(flowOf(preferences)).first()
    }

    suspend fun readHardStageUnlockDialogShown(): Boolean = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        HardStageUnlockDialogFlow(flowOf(preferences)).first()
    }

    /**
     * Returns the helper object itself rather than a value read from it; it is built over a
     * one-element flow of the snapshot taken here, so reading it later will not reflect edits made
     * after this call.
     */
    suspend fun readChartLevel(stageChartType: StepUpChartType, difficultLevelString: String = StepUpDifficultLevel.NORMAL.value): MedalUnlockReadFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        MedalUnlockReadFlow(flowOf(preferences), stageChartType, difficultLevelString)
    }

    suspend fun readPinchTutorialShown(): Boolean = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        PinchTutorialShownFlow(flowOf(preferences)).first()
    }

    /**
     * Same snapshot pattern as the other read functions: the stored state is read once on
     * Dispatchers.IO and the helper's first value is returned.
     */
    suspend fun readPremiumUnlockEvent(): Boolean = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        UnlockEventFlow(flowOf(preferences)).first()
    }
}
