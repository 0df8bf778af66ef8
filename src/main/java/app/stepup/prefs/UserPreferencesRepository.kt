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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Repository for user preferences kept in a Preferences DataStore.
 */
class UserPreferencesRepository(private val context: Context) {

    companion object

    /**
     * The preferencesDataStore delegate keeps one DataStore per process for the name
     * "user_preferences"; a second delegate or DataStore on the same file in the same process
     * makes DataStore throw, so every read and write here must go through this one property.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "user_preferences"
    )

    /**
     * Each observe function maps the whole DataStore stream, so it emits again on a write to any
     * key, even one the mapper ignores; add distinctUntilChanged downstream if repeats matter.
     */
    fun observeData(): Flow<List<FilteredPremiumFlow>> {
        return context.dataStore.data.map { preferences ->
            preferences.toFilteredPremiumFlowList()
        }
    }

    fun observeSettings(): Flow<StepUpStageUnlockedFlow> {
        return context.dataStore.data.map { preferences ->
            preferences.toStepUpStageUnlockedFlow()
        }
    }

    suspend fun loadSettings(): StepUpTutorialShownFlow {
        return withContext(Dispatchers.IO) {
            // first() takes one snapshot and stops collecting; later writes are not seen by the
            // returned value.
            val preferences = context.dataStore.data.first()
            preferences.toStepUpTutorialShownFlow()
        }
    }

    fun observeHistory(): Flow<TestPatternUserFlow> {
        return context.dataStore.data.map { preferences ->
            preferences.toTestPatternUserFlow()
        }
    }

    suspend fun updateString(stringKey: String) {
        withContext(Dispatchers.IO) {
            // edit runs the block as one atomic read-modify-write, serialized with every other
            // edit on this store, and suspends until the change is on disk; an exception in the
            // block or on write leaves the stored data unchanged and reaches the caller.
            context.dataStore.edit { preferences ->
                preferences.put(ContainsGivenKeyAction(stringKey))
            }
        }
    }

    suspend fun setChartSelection(stageChartType: StepUpChartType, difficultLevelString: String) {
        // Unlike most writers this one does not switch to Dispatchers.IO; DataStore does its own
        // file I/O off the caller's thread, so the call still only suspends.
        context.dataStore.edit { preferences ->
            preferences.put(BadgeUnlockModalShownAction(stageChartType, difficultLevelString))
        }
    }

    suspend fun updateStringPair(timestampKey: String, timestamp: String) {
        context.dataStore.edit { preferences ->
            preferences.put(ChartEventShownAction(timestampKey, timestamp))
        }
    }

    suspend fun updateFlag(value: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(TestPatternUserFlagWriter(value))
            }
        }
    }

    suspend fun updateFlagB(value: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(LearningContentOpenWriter(value))
            }
        }
    }

    suspend fun updatePremiumFlag(indicatorPremiumIndicatorType: PremiumIndicatorType, value: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(NewIndicatorWriter(indicatorPremiumIndicatorType, value))
            }
        }
    }

    suspend fun updateStringFlag(liveRegionString: String, value: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(ProfileCampaignDialogWriter(liveRegionString, value))
            }
        }
    }

    suspend fun setStageId(stageLevelId: String) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(LastProfileMissionWriter(stageLevelId))
            }
        }
    }

    suspend fun setTutorialShown(shown: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(HardStageEnableWriter(shown))
            }
        }
    }

    suspend fun setSoundEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(HardStageUnlockDialogWriter(enabled))
            }
        }
    }

    suspend fun setLastPlayedId(stageId: String) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(StepUpHolidayTutorialWriter(stageId))
            }
        }
    }

    /**
     * The difficulty defaults to StepUpDifficultLevel.NORMAL.value, matching readChartLevel, so a
     * write and a read that both omit it address the same entry.
     */
    suspend fun setChartAndLevel(stageChartType: StepUpChartType, difficultLevelString: String = StepUpDifficultLevel.NORMAL.value) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(
                    MedalUnlockReadWriter(
                        stageChartType, difficultLevelString
                    )
                )
            }
        }
    }

    suspend fun resetAll() {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(PinchTutorialShownWriter())
            }
        }
    }

    suspend fun setVibrationEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(PremiumUnlockEventWriter(enabled))
            }
        }
    }

    suspend fun setNotificationsEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(StepUpUnlockedWriter(enabled))
            }
        }
    }

    suspend fun clearFavorites() {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(StepUpTutorialWriter())
            }
        }
    }

    suspend fun setAutoPlay(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(RankingAbWriter(enabled))
            }
        }
    }

    suspend fun setVolume(volume: Int) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(UserLevelWriter(volume))
            }
        }
    }

    suspend fun setSpeed(speed: Int) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(StepUpPlayCountWriter(speed))
            }
        }
    }

    /**
     * Whatever ClearPreferencesAction removes is gone for every observer at once; all mapped flows
     * above emit their empty-store results after this.
     */
    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.put(ClearPreferencesAction())
            }
        }
    }

    fun observeChartFlow(): Flow<StepUpHolidayTutorialFlow> = context.dataStore.data.map { preferences ->
        preferences.toStepUpHolidayTutorialFlow()
    }

    fun observeLevels(): Flow<StepUpTutorialShownStateFlow> = context.dataStore.data.map { preferences ->
        preferences.toStepUpTutorialShownStateFlow()
    }

    fun observeStages(): Flow<UserLevelFlow> = context.dataStore.data.map { preferences ->
        preferences.toUserLevelFlow()
    }

    suspend fun readFirstValue(): UserPlayCountFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toUserPlayCountFlow()
    }

    // Combines one flow per PremiumIndicatorType into a single flow
    fun observeAllCharts(): Flow<List<Boolean?>> {
        // One mapped flow per enum constant, in declaration order, so index i of the emitted list
        // lines up with PremiumIndicatorType.values()[i]; reordering or adding constants shifts
        // those positions.
        val indicatorFlows = PremiumIndicatorType.values().map { indicatorPremiumIndicatorType ->
            context.dataStore.data.map { preferences ->
                preferences[indicatorPremiumIndicatorType.toNewIndicatorFlow()]
            }
        }

        // combine waits until every inner flow has emitted once, then emits on each change of any
        // of them; a null element means that indicator's key is absent, not false.
        return combine(indicatorFlows) { values -> values.toList() }
    }

    fun observeChartLevel(chartType: StepUpChartType, difficultLevel: String): Flow<StepUpBadgeUnlockFlow> =
        context.dataStore.data.map { preferences ->
            preferences.toStepUpBadgeUnlockFlow(chartType, difficultLevel)
        }
    fun observeStageDialog(stageId: String, dialogId: String): Flow<StepUpChartEventFlow> = context.dataStore.data.map { preferences ->
        preferences.toStepUpChartEventFlow(stageId, dialogId)
    }

    suspend fun readStage(prefKey: String): ContainsKeyFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toContainsKeyFlow(prefKey)
    }

    suspend fun readSnapshot(): LearningContentOpenFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toLearningContentOpenFlow()
    }

    fun observeTimestamps(): Flow<LearningContentOpenStateFlow> = context.dataStore.data.map { preferences ->
        preferences.toLearningContentOpenStateFlow()
    }

    fun observeFavorites(): Flow<RankingAbV3Flow> = context.dataStore.data.map { preferences ->
        preferences.toRankingAbV3Flow()
    }

    fun observePremiumIndicator(premiumIndicatorType: PremiumIndicatorType): Flow<NewIndicatorFlow2> =
        context.dataStore.data.map { preferences ->
            preferences.toNewIndicatorFlow2(premiumIndicatorType)
        }

    /**
     * Despite the name this writes: it stores status under stubNewUiTradeBoolean, and observeFlags
     * reflects the change.
     */
    suspend fun readFlag(status: Boolean) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences[stubNewUiTradeBoolean] = status
            }
        }
    }

    fun observeFlags(): Flow<NewUiTradeFlow> = context.dataStore.data.map { preferences ->
        preferences.toNewUiTradeFlow()
    }

    /**
     * No dispatcher switch here; first() suspends without blocking, so callers on the main thread
     * are fine.
     */
    suspend fun readString(liveRegionStringKey: String): CampaignShownFlow {
        val preferences = context.dataStore.data.first()
        return preferences.toCampaignShownFlow(liveRegionStringKey)
    }

    suspend fun readBoolean(alertStringKey: String): Boolean {
        val preferences = context.dataStore.data.first()
        // True only when the stored value equals the given key exactly; an absent value compares
        // unequal, so this returns false then.
        return preferences.toLastShownDailyDialogFlow() == alertStringKey
    }

    suspend fun readAll(): HardStageEnabledFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toHardStageEnabledFlow()
    }

    suspend fun readCounts(): HardStageUnlockDialogFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toHardStageUnlockDialogFlow()
    }

    /**
     * The default difficulty must stay equal to the one in setChartAndLevel or the pair would read
     * and write different entries.
     */
    suspend fun readChartLevel(stageChartType: StepUpChartType, difficultLevelString: String = StepUpDifficultLevel.NORMAL.value): MedalUnlockReadFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toMedalUnlockReadFlow(stageChartType, difficultLevelString)
    }

    suspend fun readSettings(): PinchTutorialShownFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toPinchTutorialShownFlow()
    }

    /**
     * Despite the name this is a one-shot read, not a stream.
     */
    suspend fun observeSettingsSnapshot(): UnlockEventFlow = withContext(Dispatchers.IO) {
        val preferences = context.dataStore.data.first()
        preferences.toUnlockEventFlow()
    }
}
