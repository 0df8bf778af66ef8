/*
 * Backs the step-up stage list screen by merging server stage data, locally stored play history
 * and user preference flows into LiveData and one-shot events for the UI.
 * getHistoryThenFetchStageList starts the load: it syncs history into the local database, then
 * fetches the stage list, and parseStageInfo turns the response into two parallel results.
 * stageInfoList backs the detail dialog opened by onStageClicked, and _stageListItemData feeds the
 * visible list. That list is combined with the premium-unlock preference to decide which rows are
 * locked. The hard-stage unlock dialog check runs only after the list data has been published,
 * because it reads that data.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import app.extensions.mergeBoth
import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningList
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryCount
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialog
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.Event
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.use_case.CheckStepUpHardLevelEnableUseCase
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.FetchHistoryAndSaveToDbUseCase
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetStageListUseCase
import jp.co.belvarix.fxdemo.view.superchart.MarketCloseUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId

class StepUpStageListViewModel(
    private val userPreferences: UserPreferencesRepository,
    private val stepUpGetStageListUseCase: StepUpGetStageListUseCase,
    private val stepUpLockDialogModel: StepUpLockDialogModel,
    private val fetchHistoryAndSaveToDbUseCase: FetchHistoryAndSaveToDbUseCase,
    private val stepUpHistoryModel: StepUpHistoryModel,
    private val dateTimeUtils: DateUtils,
    private val checkStepUpHardLevelEnableUseCase: CheckStepUpHardLevelEnableUseCase,
) : ViewModel() {

    private val TAG = "StepUpStageListViewModel"

    /**
     * Filled by parseStageInfo and searched by onStageClicked; it stays empty until the first
     * successful fetch, so clicks before then show nothing.
     */
    private var stageInfoList: List<StepUpStageInfo> = emptyList()
    /**
     * Stays null until a successful fetch is parsed, then becomes the parsed play count, or 0 when
     * the text is not a number; showHistoryListIfPlayCountNotNull emits only once this is set.
     */
    private var playCount: Int? = null

    /**
     * Set to true when loading starts and back to false on both the success and failure paths of
     * fetchStageList.
     */
    private val _showProgressIndicator = MutableLiveData<Boolean>()
    val showProgressIndicator: LiveData<Boolean>
        get() = _showProgressIndicator

    private val _showStageInfoDialogEvent = MutableLiveData<Event<StepUpStageInfo>>()
    val showStageInfoDialogEvent: LiveData<Event<StepUpStageInfo>>
        get() = _showStageInfoDialogEvent

    private val _stageListItemData = MutableLiveData<List<StepUpStageListItemData>>()
    /**
     * Holds whether premium stages are unlocked; like any asLiveData result it has no value until
     * the preference flow first emits, which the merged values below treat as unknown.
     */
    private val _isStepUpStageUnlocked = userPreferences.observeSettings().asLiveData()

    private val _showTutorialEvent = MutableLiveData<Event<Unit>>()
    val showTutorialEvent: LiveData<Event<Unit>>
        get() = _showTutorialEvent

    private val _showHistoryListEvent = MutableLiveData<Event<Int>>()
    val showHistoryListEvent: LiveData<Event<Int>>
        get() = _showHistoryListEvent

    private val _showHardStageUnlockedDialogEvent = MutableLiveData<Event<Unit>>()
    val showHardStageUnlockedDialogEvent: LiveData<Event<Unit>>
        get() = _showHardStageUnlockedDialogEvent

    /**
     * True only when the unlock flag is known to be false and at least one stage exists, so the
     * lock icon stays hidden while either input is still loading.
     */
    val showLockIcon = mergeBoth(
        _isStepUpStageUnlocked,
        _stageListItemData
    ) { isStepUpStageUnlocked, stageList ->
        isStepUpStageUnlocked != null && stageList != null && !isStepUpStageUnlocked && stageList.isNotEmpty()
    }

    // stage list item to show
    val stageList: MediatorLiveData<List<StepUpStageRecyclerListItem>> = mergeBoth(
        _isStepUpStageUnlocked,
        _stageListItemData
    ) { isStepUpStageUnlocked, stageList ->
        if (isStepUpStageUnlocked == null || stageList == null) {
            // Until both the unlock flag and the stage data are known, an empty list is shown
            // rather than a list with guessed lock states.
            listOf()
        } else {
            // The first two stages (index 0 and 1) are always open, and every later one is flagged
            // premium. For example, with four stages and the flag false, indexes 2 and 3 are
            // locked; with the flag true they stay premium but open.
            stageList.mapIndexed { index, data ->
                StepUpStageRecyclerListItem(
                    learningContentsMenuId = data.learningContentsMenuId,
                    title = data.title,
                    normalModeWinStarCount = data.normalModeWinStarCount,
                    hardModeWinStarCount = data.hardModeWinStarCount,
                    isLocked = !isStepUpStageUnlocked && index >= 2,
                    isPremiumStage = index >= 2,
                    normalLevelHighScore = data.normalLevelHighScore,
                    hardLevelHighScore = data.hardLevelHighScore,
                    isHardLevelEnable = data.isHardLevelEnable
                )
            }
        }
    }

    /**
     * Recomputed only when one of the two preference flows emits, so the market-close check uses
     * the clock at that moment and is not re-run on a timer.
     */
    val showHolidayTutorialEvent = mergeBoth(
        userPreferences.observeLevels().asLiveData(),
        userPreferences.observeChartFlow().asLiveData()
    ) { hasLevels, lastPlayedDate ->
        // shown while the market is closed, unless already shown today
        val currentDateString = DateUtils().getTodayString()
        // The time is taken in the fixed Asia/Tokyo zone, so the market-close decision does not
        // depend on the device's time zone setting.
        val tokyoTime = LocalDateTime.now(ZoneId.of("Asia/Tokyo"))
        val shouldShowTutorial = MarketCloseUtils.isDuringMarketClose(tokyoTime)
        // All three conditions must hold; a null levels value counts as false.
        return@mergeBoth hasLevels == true && shouldShowTutorial && currentDateString != lastPlayedDate
    }

    /**
     * Passes the preference flow straight through to the UI without any combining.
     */
    val isStepUpPremiumStageUnlockEvent =
        userPreferences.observeData().asLiveData()

    /**
     * The flow has no replay, so a dialog emitted while nothing is collecting is not delivered
     * later.
     */
    private val _showStepUpLockDialogEvent =
        MutableSharedFlow<StepUpLockDialog>()

    val showStepUpLockDialogEvent: SharedFlow<StepUpLockDialog> =
        _showStepUpLockDialogEvent.asSharedFlow()

    init {
        viewModelScope.launch {
            // When the stored tutorial-finished flag is false, the tutorial event fires once for
            // this ViewModel instance.
            val isFinishedTutorial = userPreferences.loadSettings()
            if (!isFinishedTutorial) {
                _showTutorialEvent.value = Event(Unit)
            }
        }
    }

    private fun fetchStageList() {
        // Both callbacks hide the progress indicator, but only success parses data, so a failed
        // fetch leaves the previously shown list in place.
        stepUpGetStageListUseCase.fetchStageList(
            successCallback = { data ->
                _showProgressIndicator.value = false
                parseStageInfo(data)
            },
            failCallback = {
                _showProgressIndicator.value = false
            }
        )
    }

    private suspend fun getHighScoreByIdAndDifficultLevel(
        data: LearningcontentsGetLearningList,
        menuId: String,
        level: StepUpDifficultLevel,
        historyCount: List<StepUpHistoryCount>
    ): BigDecimal? {
        // Server high scores are kept in separate lists for normal and hard levels and are matched
        // by menu id.
        val history = when (level) {
            StepUpDifficultLevel.NORMAL -> data.highScores.find { it.learningContentsMenuId == menuId }
            StepUpDifficultLevel.HARD -> data.highScoresHard.find { it.learningContentsMenuId == menuId }
        }
        // A missing or non-numeric server score becomes null and falls through to the local
        // checks.
        val highScoreFromServer = history?.highScore?.toBigDecimalOrNull()
        val currentPlayCount =
            historyCount.find { it.learningContentsMenuId == menuId && it.difficultLevel == level }?.count
                ?: 0

        // Priority is a positive server score, then null when there are no local plays, then the
        // best local profit. For example, a server score of "0" with two local plays returns the
        // local best profitLoss, or ZERO if no history row is found.
        if (highScoreFromServer != null && highScoreFromServer > BigDecimal.ZERO) {
            return highScoreFromServer
        } else if (currentPlayCount <= 0) {
            return null
        } else {
            val highScoreHistoryAtLocal =
                stepUpHistoryModel.getTheMostProfitHistoryByMenuIdAndLevel(menuId, level)
            return highScoreHistoryAtLocal?.profitLoss?.toBigDecimal() ?: BigDecimal.ZERO
        }
    }

    private fun parseStageInfo(data: LearningcontentsGetLearningList) {
        // Set before the coroutine runs, so the play count is available even while the lists are
        // still being built.
        playCount = data.playCount.toIntOrNull() ?: 0

        viewModelScope.launch {
            // Counts are loaded once and shared by every high-score lookup below; each lookup may
            // still query the local history model.
            val historyCountByIdAndDifficult =
                stepUpHistoryModel.getHistoryCountByIdAndDifficult()
            val newStageList =
                data.list.map {
                    val menuId = it.learningContentsMenuId

                    val normalHighScore = getHighScoreByIdAndDifficultLevel(
                        data = data,
                        menuId = menuId,
                        level = StepUpDifficultLevel.NORMAL,
                        historyCount = historyCountByIdAndDifficult
                    )

                    val hardHighScore = getHighScoreByIdAndDifficultLevel(
                        data = data,
                        menuId = it.learningContentsMenuId,
                        level = StepUpDifficultLevel.HARD,
                        historyCount = historyCountByIdAndDifficult
                    )

                    StepUpStageInfo(
                        learningContentsMenuId = menuId,
                        title = it.name,
                        normalLevelHighScore = normalHighScore,
                        hardLevelHighScore = hardHighScore,
                        modalTitle = it.modalTitle,
                        modalPoint = it.modalPoint.orEmpty(),
                        modalLink = it.modalLink.orEmpty(),
                        chartType = StepUpChartType.fromString(it.chartType),
                        videoPreviewFileName = StringBuilder()
                            .append("gakushuu_intro_preview")
                            .append(it.chartType)
                            .toString(),
                        cvButtonText = it.modalButtonText,
                        cvButtonLink = it.modalLinkRank,
                        normalStageInfo = StepUpStageDifficultInfo(
                            profitBorder1 = it.profitBorder1.toIntOrNull() ?: 0,
                            profitBorder2 = it.profitBorder2.toIntOrNull() ?: 0,
                            profitBorder3 = it.profitBorder3.toIntOrNull() ?: 0,
                            pairFrom = it.pfrom,
                            pairTo = it.pto,
                            stagePeriod = "${
                                dateTimeUtils.formatDateWithDelimiter(
                                    it.chartStart,
                                    "/"
                                )
                            } - ${dateTimeUtils.formatDateWithDelimiter(it.chartEnd, "/")}",
                            startPeriod = it.chartStart,
                            endPeriod = it.chartEnd,
                            span = it.legtype
                        ),
                        hardStageInfo = data.hardList[menuId]?.list?.firstOrNull()?.let { hardLevel ->
                            StepUpStageDifficultInfo(
                                profitBorder1 = hardLevel.profitBorder1.toIntOrNull() ?: 0,
                                profitBorder2 = hardLevel.profitBorder2.toIntOrNull() ?: 0,
                                profitBorder3 = hardLevel.profitBorder3.toIntOrNull() ?: 0,
                                pairFrom = hardLevel.pfrom,
                                pairTo = hardLevel.pto,
                                stagePeriod = "${
                                    dateTimeUtils.formatDateWithDelimiter(
                                        hardLevel.chartStart,
                                        "/"
                                    )
                                } - ${dateTimeUtils.formatDateWithDelimiter(hardLevel.chartEnd, "/")}",
                                startPeriod = hardLevel.chartStart,
                                endPeriod = hardLevel.chartEnd,
                                span = hardLevel.legtype
                            )
                        } ?: StepUpStageDifficultInfo(
                            profitBorder1 = it.profitBorder1.toIntOrNull() ?: 0,
                            profitBorder2 = it.profitBorder2.toIntOrNull() ?: 0,
                            profitBorder3 = it.profitBorder3.toIntOrNull() ?: 0,
                            pairFrom = it.pfrom,
                            pairTo = it.pto,
                            stagePeriod = "${
                                dateTimeUtils.formatDateWithDelimiter(
                                    it.chartStart,
                                    "/"
                                )
                            } - ${dateTimeUtils.formatDateWithDelimiter(it.chartEnd, "/")}",
                            startPeriod = it.chartStart,
                            endPeriod = it.chartEnd,
                            span = it.legtype
                        )
                    )
                }
            // Assigned before the list data is published, so every stage visible in the list can
            // already be found by onStageClicked.
            stageInfoList = newStageList

            // Builds the row data from the same server list, recomputing the same high scores as
            // the loop above.
            val newLearningContentItems = data.list.map {
                val menuId = it.learningContentsMenuId
                val normalHighScore = getHighScoreByIdAndDifficultLevel(
                    data = data,
                    menuId = menuId,
                    level = StepUpDifficultLevel.NORMAL,
                    historyCount = historyCountByIdAndDifficult
                )
                val hardHighScore = getHighScoreByIdAndDifficultLevel(
                    data = data,
                    menuId = menuId,
                    level = StepUpDifficultLevel.HARD,
                    historyCount = historyCountByIdAndDifficult
                )
                // Stars are summed from three text fields, with non-numbers counted as 0; for
                // example "1", "1", "x" gives 2, and a full normal-level result is 3.
                val normalLevelStarCount =
                    (it.star1.toIntOrNull() ?: 0) + (it.star2.toIntOrNull() ?: 0) + (it.star3.toIntOrNull()
                        ?: 0)
                val hardLevelStarCount =
                    (it.star1Hard.toIntOrNull() ?: 0) + (it.star2Hard.toIntOrNull() ?: 0) + (it.star3Hard.toIntOrNull()
                        ?: 0)
                // Hard level availability is decided per menu id by the use case, not taken from
                // the server response.
                val isHardLevelEnabled = checkStepUpHardLevelEnableUseCase(menuId)

                StepUpStageListItemData(
                    learningContentsMenuId = it.learningContentsMenuId,
                    title = it.name,
                    normalModeWinStarCount = normalLevelStarCount,
                    hardModeWinStarCount = hardLevelStarCount,
                    normalLevelHighScore = normalHighScore,
                    hardLevelHighScore = hardHighScore,
                    isHardLevelEnable = isHardLevelEnabled
                )
            }
            // Published before showHardStageUnlockDialog runs, because that check reads this value
            // to look for a perfect stage.
            _stageListItemData.value = newLearningContentItems
            showHardStageUnlockDialog()
        }
    }

    /**
     * Sets the progress indicator before any network work so it is already showing during the
     * history sync.
     */
    fun getHistoryThenFetchStageList() {
        _showProgressIndicator.value = true

        // The stage list is fetched whether or not the history sync succeeds, so local high scores
        // use whatever history is stored at that point.
        fetchHistoryAndSaveToDbUseCase.exec(
            successCallback = { fetchStageList() },
            failCallback = { fetchStageList() }
        )
    }

    fun onLockStageClicked() {
        viewModelScope.launch {
            // When no lock dialog data is stored, nothing is emitted and the click has no visible
            // effect.
            val lockDialog = stepUpLockDialogModel.getStepUpLockDialog() ?: return@launch
            _showStepUpLockDialogEvent.emit(lockDialog)
        }
    }

    fun onStageClicked(learningContentsMenuId: String) {
        // Unknown ids, or clicks before the first load, return without an event.
        val stepUpStageInfo =
            stageInfoList.find { it.learningContentsMenuId == learningContentsMenuId } ?: return
        _showStageInfoDialogEvent.value = Event(stepUpStageInfo)
    }

    fun saveCurrentHoliday() {
        viewModelScope.launch {
            // Stores today's date string so the holiday tutorial check can compare it with the
            // current date.
            val currentDateString = DateUtils().getTodayString()
            userPreferences.setHolidayTutorialShownDate(currentDateString)
        }
    }

    fun showHardStageUnlockDialog() {
        viewModelScope.launch {
            // No dialog unless the hard-stage setting reads as enabled.
            val isSettingLoadSuccessfully = userPreferences.readHardStageEnabled()
            if (!isSettingLoadSuccessfully) {
                return@launch
            }

            val isCounterSetLoadSuccessfully =
                userPreferences.readHardStageUnlockDialogShown()

            // Note that success here means return. When the dialog was already shown, no dialog is
            // shown; the dialog appears only when readHardStageEnabled succeeds and
            // readHardStageUnlockDialogShown does not.
            if (isCounterSetLoadSuccessfully) {
                return@launch
            }

            // Reads the current list value; if called before any list has been published this is
            // null, the result is false and no dialog is shown.
            val stageList = _stageListItemData.value
            // Only normal-level stars count here. For example, star totals [3, 1, 0] give a count
            // of 1 and the dialog event fires, while [2, 2] does not.
            val isAtLeastOnePerfectStage = stageList
                ?.count { it.normalModeWinStarCount == 3 }?.let { it > 0 } ?: (false)

            if (isAtLeastOnePerfectStage) {
                _showHardStageUnlockedDialogEvent.value = Event(Unit)
            }
        }
    }

    fun showHistoryListIfPlayCountNotNull() {
        // The event carries the play count parsed from the last successful fetch, which can be 0.
        playCount?.let {
            _showHistoryListEvent.value = Event(it)
        }
    }
}
