/*
 * Injects its collaborators in onCreate, builds the list and the click handlers in onCreateView,
 * then in onViewCreated observes the view model's LiveData and flow before asking it to load the
 * history and then the stage list. Navigation and dialogs follow events emitted by the view model.
 * Stage taps return to the view model through the adapter's Listener. An EventBus subscription,
 * active only between onStart and onStop, lets the tutorial trigger the hard-stage unlock notice.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsLogger
import app.binding.StepUpStageListBinding
import app.dialog.DialogsManager
import app.dialog.model.StepUpHardStageDialog
import app.dialog.model.StepUpLockModalDialog
import app.dialog.model.StepUpLockState
import app.holiday.HolidayDialog
import app.stepup.prefs.UserPreferencesRepository
import app.ui.InjectableFragment
import javax.inject.Inject
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.EventObserver
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.screen.step_up.history.StepUpHistoryFragment
import jp.co.belvarix.fxdemo.screen.step_up.stage_info.StepUpStageInfoFragment
import jp.co.belvarix.fxdemo.screen.step_up.tutorial.StepUpTutorialFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Step-up stage list: the entry of the step-up mode. Shows the stages with their stars, opens the
 * stage info of a tapped stage, the lock dialog of a locked one, the tutorial on the first visit,
 * and the play history.
 */
class StepUpStageListFragment : InjectableFragment(), StepUpStageListAdapter.Listener {

    /**
     * These fields are filled by inject in onCreate, so they are ready before any view code runs.
     */
    @Inject
    lateinit var screenNavigator: QuickModeNavigator
    @Inject
    lateinit var dialogsManager: DialogsManager
    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory
    @Inject
    lateinit var analyticsService: AnalyticsLogger
    @Inject
    lateinit var userPreferences: UserPreferencesRepository

    /**
     * Recreated in each onCreateView, while the view model and injected fields outlive the view.
     */
    private lateinit var binding: StepUpStageListBinding
    private lateinit var stepUpStageListViewModel: StepUpStageListViewModel
    private lateinit var adapter: StepUpStageListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model lookup, because viewModelFactory is one of the
        // injected fields.
        presentationComponent.inject(this)
        // Scoped to the fragment, so the same view model survives both view recreation and
        // configuration changes.
        stepUpStageListViewModel =
            ViewModelProvider(this, viewModelFactory).get(StepUpStageListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StepUpStageListBinding.inflate(inflater, container, false)
        // The fragment is the adapter's listener, so stage taps reach onStageClicked and
        // onLockStageClicked below.
        adapter = StepUpStageListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        setupClickListener()
        return binding.root
    }

    private fun setupClickListener() {
        binding.btnBack.setOnClickListener { screenNavigator.popBackStack() }
        binding.btnTutorial.setOnClickListener { showTutorial() }
        // The history opens only when the view model emits showHistoryListEvent, which it decides
        // on its own.
        binding.btnHistory.setOnClickListener { stepUpStageListViewModel.showHistoryListIfPlayCountNotNull() }
        // The event-apply link button takes the same path as tapping a locked stage.
        binding.btnEventApplyLink.setOnClickListener { stepUpStageListViewModel.onLockStageClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so each new view registers fresh observers and the old
        // ones stop with the old view.
        stepUpStageListViewModel.apply {
            stageList.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }
            showProgressIndicator.observe(viewLifecycleOwner) { show ->
                binding.progressIndicatorView.visibility = if (show == true) View.VISIBLE else View.GONE
            }
            showLockIcon.observe(viewLifecycleOwner) { show ->
                binding.imgBottomLockIcon.visibility = if (show == true) View.VISIBLE else View.GONE
            }
            // Stage info replaces this screen with a fade, using the info carried by the event.
            showStageInfoDialogEvent.observe(viewLifecycleOwner, EventObserver { stageInfo ->
                screenNavigator.replaceWithFade(StepUpStageInfoFragment.newInstance(stageInfo))
            })
            showTutorialEvent.observe(viewLifecycleOwner, EventObserver {
                showTutorial()
            })
            // The history screen replaces this one and receives the play count from the event.
            showHistoryListEvent.observe(viewLifecycleOwner, EventObserver { playCount ->
                screenNavigator.replaceFragment(StepUpHistoryFragment.newInstance(playCount))
            })
            showHardStageUnlockedDialogEvent.observe(viewLifecycleOwner, EventObserver {
                // Stored as shown, so the notice comes once (readHardStageUnlockDialogShown).
                viewLifecycleOwner.lifecycleScope.launch { userPreferences.setHardStageUnlockDialogShown(true) }
                dialogsManager.show(
                    StepUpHardStageDialog.newInstance(StepUpLockState.UNLOCKED),
                    "StepUpHardStageDialogFragment"
                )
            })
            showHolidayTutorialEvent.observe(viewLifecycleOwner) { show ->
                if (show == true) {
                    // Stored first, so the notice is shown once per day.
                    saveCurrentHoliday()
                    dialogsManager.show(HolidayDialog.newInstance(), "HolidayDialogFragment")
                }
            }
        }
        // Collected in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            stepUpStageListViewModel.showStepUpLockDialogEvent.collect { lockDialog ->
                dialogsManager.showDialog(StepUpLockModalDialog.newInstance(lockDialog), "StepUpLockDialogFragment")
            }
        }
        // Called on every view creation, so coming back from stage info or history loads the
        // history and then the stage list again.
        stepUpStageListViewModel.getHistoryThenFetchStageList()
    }

    private fun showTutorial() {
        screenNavigator.replaceWithFade(StepUpTutorialFragment.newInstance())
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the screen is stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** Posted when the tutorial closes: the hard-stage unlock notice may be due. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused", "UNUSED_PARAMETER")
    fun onEvent(event: StepUpListShowHardStageUnlockDialogEvent) {
        // Runs on the main thread, as ThreadMode.MAIN sets, so the view model's resulting events
        // reach the UI observers there.
        stepUpStageListViewModel.showHardStageUnlockDialog()
    }

    override fun onLockStageClicked() {
        stepUpStageListViewModel.onLockStageClicked()
    }

    override fun onStageClicked(contentsMenuId: String) {
        // The adapter passes the tapped stage's contentsMenuId, and the view model answers with
        // showStageInfoDialogEvent or its lock handling.
        stepUpStageListViewModel.onStageClicked(contentsMenuId)
    }

    companion object {
        fun newInstance() = StepUpStageListFragment()
    }
}
