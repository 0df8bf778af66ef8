/*
 * Backs the stage info screen by holding the chosen difficulty and menu id, loading the matching
 * star record and deciding when the hard level may be picked. Call init first: it sets both inputs
 * that stepUpStar combines and starts the async hard-mode check. Until then the star record stays
 * null and the start button sends no event. The click handlers change the shared difficulty value,
 * which in turn re-drives the star query.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.belvarix.fxdemo.data.database.StepUpStar
import jp.co.belvarix.fxdemo.data.database.StepUpStarModel
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.Event
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.use_case.CheckStepUpHardLevelEnableUseCase
import kotlinx.coroutines.launch
import app.extensions.combineLatest
import app.stepup.prefs.UserPreferencesRepository

class StepUpStageInfoViewModel(
    private val stepUpStarModel: StepUpStarModel,
    private val userPreferences: UserPreferencesRepository,
    private val checkStepUpHardLevelEnableUseCase: CheckStepUpHardLevelEnableUseCase
) : ViewModel() {

    private val _selectedDifficultLevel: MutableLiveData<StepUpDifficultLevel> =
        MutableLiveData()

    private val _menuId: MutableLiveData<String?> = MutableLiveData()
    private val _isHardModeEnable: MutableLiveData<Boolean> = MutableLiveData()

    private val _startGameEvent: MutableLiveData<Event<StepUpDifficultLevel>> =
        MutableLiveData<Event<StepUpDifficultLevel>>()
    private val _showHardModeLockDialogEvent: MutableLiveData<Event<Unit>> =
        MutableLiveData<Event<Unit>>()

    val selectedDifficultLevel: LiveData<StepUpDifficultLevel>
        get() = _selectedDifficultLevel

    val showHardModeLockDialogEvent: LiveData<Event<Unit>>
        get() = _showHardModeLockDialogEvent

    val startGameEvent: LiveData<Event<StepUpDifficultLevel>>
        get() = _startGameEvent

    // Emits null until both the menu id and the difficult level are set
    val stepUpStar: LiveData<StepUpStar?> =
        combineLatest(_selectedDifficultLevel, _menuId) { level, id ->
            if (level == null || id == null) null
            else id to level
        }.switchMap { menuIdAndLevel ->
        if (menuIdAndLevel != null) {
            // switchMap observes only the latest query, so changing level or menu id drops the old
            // star source and starts observing a new one.
            stepUpStarModel.getStarCountByMenuIdAndDifficultLevelLiveData(
                menuIdAndLevel.first,
                menuIdAndLevel.second
            )
        } else {
            // A fresh holder set to null makes observers see null instead of keeping the previous
            // stage's star record.
            MutableLiveData<StepUpStar?>().apply { value = null }
        }
    }

    val isHardModeEnable: LiveData<Boolean> get() = _isHardModeEnable


    fun init(
        learningContentsMenuId: String,
        difficultLevel: StepUpDifficultLevel
    ) {
        _selectedDifficultLevel.value = difficultLevel
        _menuId.value = learningContentsMenuId
        // isHardModeEnable has no value until the use case returns, so observers must handle its
        // absence at first.
        viewModelScope.launch {
            _isHardModeEnable.value =
                checkStepUpHardLevelEnableUseCase.invoke(learningContentsMenuId)
        }
    }

    fun onHardLevelClicked(learningContentsMenuId: String) {
        viewModelScope.launch {
            val showHardMode = userPreferences.readHardStageEnabled()
            val stepUpStar =
                stepUpStarModel.getStarCountByMenuIdAndDifficultLevel(
                    learningContentsMenuId,
                    StepUpDifficultLevel.NORMAL
                )
            // Hard is chosen only when the preference is on and the NORMAL stage of the given menu
            // has exactly 3 stars. For example, with 2 stars or no record, the lock dialog event
            // fires instead.
            if (showHardMode && stepUpStar?.starCount == 3) {
                // Setting an equal value would still notify observers and restart the star query,
                // so the guard skips it.
                if (_selectedDifficultLevel.value != StepUpDifficultLevel.HARD) {
                    _selectedDifficultLevel.value = StepUpDifficultLevel.HARD
                }
            } else {
                _showHardModeLockDialogEvent.value = Event(Unit)
            }
        }
    }

    fun onNormalLevelClicked() {
        if (_selectedDifficultLevel.value != StepUpDifficultLevel.NORMAL) {
            _selectedDifficultLevel.value = StepUpDifficultLevel.NORMAL
        }
    }

    fun onStartButtonClicked() {
        // Before init sets a level, this does nothing and no start event is sent.
        _selectedDifficultLevel.value?.let {
            _startGameEvent.value = Event(it)
        }
    }
}
