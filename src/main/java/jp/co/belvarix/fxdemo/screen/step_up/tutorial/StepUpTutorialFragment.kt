/*
 * Shows the step-up tutorial as swipeable pages with a dot indicator that follows the current
 * page, and closes it when the close area is tapped. On creation it records that the tutorial was
 * shown and logs the screen view. On destruction it reports the close to analytics and posts an
 * event asking for the hard-mode unlock dialog.
 */
package jp.co.belvarix.fxdemo.screen.step_up.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import app.binding.StepUpTutorialFragmentBinding
import app.dialog2.InjectableFragment
import app.stepup.prefs.UserPreferencesRepository
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.BasePageChangeListener
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpListShowHardStageUnlockDialogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StepUpTutorialFragment : InjectableFragment() {

    /**
     * Assigned in onCreateView; initView and setOnClickListener read it, so they must run after
     * inflation.
     */
    private lateinit var binding: StepUpTutorialFragmentBinding
    private lateinit var adapter: StepUpTutorialAdapter
    /**
     * Filled by the injection call in onCreate, before any of these fields are read.
     */
    lateinit var screenNavigator: QuickModeNavigator
    lateinit var analyticsService: AnalyticsLogger
    lateinit var userPreferences: UserPreferencesRepository

    private fun initView() {
        adapter = StepUpTutorialAdapter(childFragmentManager)
        binding.tutorialPager.adapter = adapter
        // Sizing the indicator from the adapter keeps one dot per tutorial page.
        binding.pageIndicator.count = adapter.count
        binding.tutorialPager.addOnPageChangeListener(object: BasePageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Moves the highlighted dot when the user swipes to another page.
                binding.pageIndicator.selection = position
            }
        })
    }

    private fun onDialogClosed() {
        //ステップアップ ハードモード開放ダイアログ表示処理
        EventBus.getDefault().post(StepUpListShowHardStageUnlockDialogEvent())
    }

    private fun setOnClickListener() {
        binding.clickToCloseArea.setOnClickListener {
            screenNavigator.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the lines below, which read injected lateinit fields and would throw if
        // they ran first.
        getPresentationComponent().inject(this)

        // This scope is not tied to the fragment lifecycle, so marking the tutorial shown
        // continues even if the fragment is destroyed first.
        CoroutineScope(Dispatchers.Main).launch {
            userPreferences.markStepUpTutorialShown()
        }

        //画面の表示ログを送る
        analyticsService.logScreenViewEvent(AnalyticsScreen.STEP_UP_TUTORIAL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StepUpTutorialFragmentBinding.inflate(inflater, container, false)
        initView()
        setOnClickListener()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        //画面を閉じた事を送る
        analyticsService.refreshMainActivity(activity)

        // Runs on every destruction of the fragment, so the unlock-dialog event is posted however
        // the tutorial was left.
        onDialogClosed()
    }

    companion object {
        fun newInstance() = StepUpTutorialFragment()
    }
}
