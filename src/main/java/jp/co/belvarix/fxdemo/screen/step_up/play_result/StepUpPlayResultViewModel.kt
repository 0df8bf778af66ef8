/*
 * Backs the step-up play result screen by turning fetched trading details into chart data and
 * exposing it, plus a star count and a one-time tutorial event, as LiveData. fetchTradingDetail
 * passes the entries through StepUpChartUtils to get the side-label range, buy/sell signals,
 * Ichimoku signals and mountain highlights, then publishes them together. init must set the menu
 * id and level before stepUpStar emits anything. Mission progress is sent at most once per
 * instance, and only for profitable NORMAL or HARD results.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play_result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.chart3.ChartSideLabelConfiguration
import app.mission.MissionObjective
import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.data.database.StepUpStar
import jp.co.belvarix.fxdemo.data.database.StepUpStarModel
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.Event
import jp.co.belvarix.fxdemo.screen.step_up.play.data.IchimokuSignal
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetTradingDetailUseCase
import jp.co.belvarix.fxdemo.screen.step_up.utils.StepUpChartUtils
import kotlinx.coroutines.launch
import profile.mission.MissionProgressUpdateUseCase

class StepUpPlayResultViewModel(
    private val stepUpGetTradingDetailUseCase: StepUpGetTradingDetailUseCase,
    private val stepUpChartUtils: StepUpChartUtils,
    private val userPreferences: UserPreferencesRepository,
    private val stepUpStarModel: StepUpStarModel,
    private val profileTabMissionProgressUpdateUseCase: MissionProgressUpdateUseCase,
) : ViewModel() {

    /**
     * Held only in memory, so a new ViewModel instance starts at false again and may send one more
     * mission update.
     */
    private var isProfileTabMissionProgressUpdated = false

    private val _chartData = MutableLiveData<StepUpTradeResultChartData>()

    private val _ichimokuSignal = MutableLiveData<List<IchimokuSignal>>()

    private val _chartSideLabelConfiguration = MutableLiveData<ChartSideLabelConfiguration>()

    private val _showPinchTutorialEvent = MutableLiveData<Event<Unit>>()

    private val _menuIdAndDifficultLevel = MutableLiveData<Pair<String, StepUpDifficultLevel>>()

    /**
     * switchMap emits nothing until init sets the pair. Each new pair switches to a fresh star
     * query for that menu and level, and the previous source is dropped.
     */
    val stepUpStar: LiveData<StepUpStar?> = _menuIdAndDifficultLevel.switchMap { (menuId, difficultLevel) ->
        stepUpStarModel.getStarCountByMenuIdAndDifficultLevelLiveData(menuId, difficultLevel)
    }

    val chartData: LiveData<StepUpTradeResultChartData>
        get() = _chartData

    val chartSideLabelConfiguration: LiveData<ChartSideLabelConfiguration>
        get() = _chartSideLabelConfiguration

    val ichimokuSignal: LiveData<List<IchimokuSignal>>
        get() = _ichimokuSignal

    val showPinchTutorialEvent: LiveData<Event<Unit>>
        get() = _showPinchTutorialEvent

    fun fetchTradingDetail(
        memberLearningContentsId: Int,
        chartType: StepUpChartType,
        difficultLevel: StepUpDifficultLevel,
    ) {
        // Both callbacks write LiveData with .value, which only works on the main thread, so the
        // use case must call them there. The side-label configuration is published before
        // chartData.
        stepUpGetTradingDetailUseCase.getTradingDetails(
            memberLearningContentsId,
            chartType,
            successCallback = { chartEntryList, tradeLogs ->

                var yAxisMinMax: Pair<Float, Float>? = null
                stepUpChartUtils.calculateBottomChartMinMax(chartType, chartEntryList)?.let { configuration ->
                    _chartSideLabelConfiguration.value = configuration
                    // When calculateBottomChartMinMax returns null, yAxisMinMax stays null and the
                    // side-label LiveData keeps its previous value. For example, a minValue of 100
                    // and a maxValue of 150 become Pair(100f, 150f).
                    yAxisMinMax = Pair(configuration.minValue.toFloat(), configuration.maxValue.toFloat())
                }

                val buySellSignal = stepUpChartUtils.calculateBuySellSignal(
                    chartType,
                    chartEntryList,
                    difficultLevel
                )

                val ichimokuSignal = stepUpChartUtils.calculateIchimokuSignal(chartEntryList)

                val signalData =
                    stepUpChartUtils.calculateMountainChartHighlight(chartEntryList)

                _ichimokuSignal.value = ichimokuSignal
                _chartData.value = StepUpTradeResultChartData(
                    chartEntryList = chartEntryList,
                    signalDataList = buySellSignal,
                    bottomChartMinMaxPair = yAxisMinMax,
                    mountainChartPathList = signalData,
                    tradeLogs = tradeLogs
                )
            },
            failCallback = {

            }
        )
    }

    fun init(
        menuId: String,
        difficultLevel: StepUpDifficultLevel
    ) {
        // Assigning a new pair re-points stepUpStar at the star query for this menu and
        // difficulty.
        _menuIdAndDifficultLevel.value = menuId to difficultLevel
    }

    fun showPinchTutorial() {
        // readPinchTutorialShown is read inside a coroutine, so the event is posted asynchronously
        // after this call returns.
        viewModelScope.launch {
            // The event is posted only while the stored flag is false, and the flag is saved right
            // after that. Later calls that read the same preferences therefore skip the tutorial.
            if (!userPreferences.readPinchTutorialShown()) {
                _showPinchTutorialEvent.value = Event(Unit)
                userPreferences.markPinchTutorialShown()
            }
        }
    }

    fun updateProfileMissionProgress(
        difficultLevel: StepUpDifficultLevel,
        profit: Int
    ) {
        viewModelScope.launch {
            // A profit of zero or less leaves the flag false. If the calls come with profit 0 and
            // then 500, only the second call updates progress.
            if (isProfileTabMissionProgressUpdated.not() && profit > 0) {
                // The flag is set before the level is checked and before the update call. A
                // profitable result at another level therefore uses up the one update without
                // counting toward any mission.
                isProfileTabMissionProgressUpdated = true
                when (difficultLevel) {
                    StepUpDifficultLevel.NORMAL -> {
                        profileTabMissionProgressUpdateUseCase.updateMissionProgress(
                            MissionObjective.STEP_UP_NORMAL_WIN
                        )
                    }
                    StepUpDifficultLevel.HARD -> {
                        profileTabMissionProgressUpdateUseCase.updateMissionProgress(
                            MissionObjective.STEP_UP_HARD_WIN
                        )
                    }
                    else -> {
                        // Other levels do not count toward mission progress

                    }
                }
            }
        }
    }
}
