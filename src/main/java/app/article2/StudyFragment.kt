/*
 * Builds the study top screen, sending taps on its ten clickable views through onClick to either a
 * screen pushed by bottomNavigator or a dialog from DialogManager, usually after logging
 * analytics. Study progress is loaded by the view model in initView and shown through a collector
 * that updates the progress bar and percent text while the view is started. Calls must follow the
 * lifecycle order: injection in onCreate comes before the view model is first used, and binding is
 * created in onCreateView before any other callback reads it. The tutorial video view resumes in
 * onResume and on each ColumnUpdatedEvent, and is released in onStop, where the EventBus
 * registration made in onStart is also removed. A pending unlock dialog is offered when the view
 * is created and again on every progress update.
 */
package app.article2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.ScreenViewName
import analytics.UiElementId
import app.article.ArticleKind
import app.article.NewsVideoFragment
import app.binding.StudyTopSubBinding
import app.chart.timespan.ChatFragment
import app.chart.timespan.StaticWebFragment
import app.chat.ColumnUpdatedEvent
import app.extensions.shrinkLastChar
import app.glossary.GlossaryFragment
import navigation.BottomNavigator
import app.profile2.DialogManager
import app.profile2.MemberStore
import app.ui.InjectableFragment
import app.usecase.ShowPendingTurkeyCurrencyUnlockedDialogUseCase
import app.util.DeviceInfo
import jp.co.belvarix.fxdemo.data.dao.MemberAuthStudyVidItemDao
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class StudyFragment : InjectableFragment(), View.OnClickListener {
    @Inject
    lateinit var bottomNavigator: BottomNavigator

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var showPendingTurkeyCurrencyUnlockedDialogUseCase: ShowPendingTurkeyCurrencyUnlockedDialogUseCase

    /**
     * Created lazily with the injected factory, so it must not be read before inject runs in
     * onCreate.
     */
    private val viewModel: StudyProgressViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onCreateView; every later callback and click handler reads the views through it.
     */
    private lateinit var binding: StudyTopSubBinding
    /**
     * Stays null when the member store has no introduction setting, and is then passed on as null
     * to the video screen.
     */
    private var introductionVideoUrl: String? = null

    private fun openLastStudyVideo() {
        val context = requireContext()
        val shared = context.getSharedPreferences("defaults", Context.MODE_PRIVATE)
        val memberInfo = MemberStore.getInstance()
        val studyVideos = memberInfo.studyVideos

        if (studyVideos != null && studyVideos.size > 0) {
            shared.getInt("study_vid_lastid", 0)

            (studyVideos[0] as MemberAuthStudyVidItemDao).studyVidId.toInt()
        }
    }

    /**
     * Only the first matching branch runs, so a screen flagged both very narrow and narrow gets
     * the very narrow layout. Screens in no branch keep the layout's own ratio and padding.
     * Example: very narrow with ratio below 1.6 gives ratio 535:48 and 140dp on each side.
     */
    private fun applyLayoutPadding() {
        if (DeviceInfo.getInstance().isVeryNarrowScreen) {
            val paddingSide: Int

            if (DeviceInfo.getInstance().isScreenRatioBelow(1.6)) {
                (binding.introductory2Image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "535:48"
                // Shorter screens get wider side padding (140dp) than taller very narrow screens
                // (50dp).
                paddingSide = 140
            } else {
                (binding.introductory2Image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "225:24"
                paddingSide = 50
            }
            // Left and right padding are equal, top is 10dp and bottom is zero, all converted from
            // dp to pixels.
            binding.contentLayout.setPadding(
                DeviceInfo.getInstance().dpToPx(paddingSide),
                DeviceInfo.getInstance().dpToPx(10),
                DeviceInfo.getInstance().dpToPx(paddingSide),
                0
            )
        } else if (DeviceInfo.getInstance().isNarrowScreen) {
            (binding.introductory2Image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "172:18"
            binding.contentLayout.setPadding(DeviceInfo.getInstance().dpToPx(20), DeviceInfo.getInstance().dpToPx(10), DeviceInfo.getInstance().dpToPx(20), 0)
        } else if (DeviceInfo.getInstance().isScreenRatioBelow(2.01)) {
            (binding.introductory2Image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "355:35"
        }
    }

    /**
     * Indexes 0 to 3 match content boxes 1 to 4, and each logs its own Adjust event and screen
     * view. Any other index logs nothing but still stores the index and navigates.
     */
    private fun trackTabSelected(index: Int) {
        when (index) {
            0 -> { // what is FX
                Adjust.trackEvent(AdjustEvent("vetxoy"))
                analyticsService.logScreenViewEvent(AnalyticsScreen.STUDY_WHAT_IS_FX)
            }
            1 -> { // Let's trade FX!
                Adjust.trackEvent(AdjustEvent("6sq0s8"))
                analyticsService.logScreenViewEvent(AnalyticsScreen.STUDY_LET_TRADE_FX)
            }
            2 -> { // Let's learn more about FX
                Adjust.trackEvent(AdjustEvent("i7tgrd"))
                analyticsService.logScreenViewEvent(AnalyticsScreen.STUDY_LET_LEARN_ABOUT_FX)
            }
            3 -> { // Let's know more about FX
                Adjust.trackEvent(AdjustEvent("debhrp"))
                analyticsService.logScreenViewEvent(AnalyticsScreen.STUDY_LET_WANT_KNOW_ABOUT_FX)
            }
        }
        // The index is stored on the DrawerController singleton before the group screen for the
        // same index is opened.
        DrawerController.getInstance().setPageIndex(index)
        bottomNavigator.navigateTo(StudyGroupFragment.newInstance(index))
    }

    /**
     * This fragment is the listener for all ten views, so onClick must match each of them to act
     * on a tap.
     */
    fun initView() {
        binding.studyContentBox1.setOnClickListener(this)
        binding.studyContentBox2.setOnClickListener(this)
        binding.studyContentBox3.setOnClickListener(this)
        binding.studyContentBox4.setOnClickListener(this)
        binding.studyVideoImage.setOnClickListener(this)
        binding.glossaryImage.setOnClickListener(this)
        binding.studyComicImage.setOnClickListener(this)
        binding.chatBotImage.setOnClickListener(this)
        binding.videoTutorialInfo.setOnClickListener(this)
        binding.brokerImage.setOnClickListener(this)

        // Clip the video background to its outline where supported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The binding field is nullable, so clipping is skipped when the inflated layout lacks
            // this view.
            binding.videoBackgroundLayout?.clipToOutline = true
        }

        val context = requireContext()

        // Starts the load whose results reach studyProgressState, which is collected in
        // onCreateView.
        viewModel.loadProgress(context)

        openLastStudyVideo()
    }

    /**
     * Matches the tapped view by reference against the binding fields; a view not listed here does
     * nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.studyContentBox1 -> {
                trackTabSelected(0) // First
            }
            binding.studyContentBox2 -> {
                trackTabSelected(1) // second
            }
            binding.studyContentBox3 -> {
                trackTabSelected(2) // Third
            }
            binding.studyContentBox4 -> {
                trackTabSelected(3) // Fourth
            }
            binding.studyVideoImage -> {
                analyticsService.logButtonFormatted(UiElementId.STUDY_VIDEO)
                Adjust.trackEvent(AdjustEvent("ai2sld"))
                // Shows a dialog rather than navigating, so this screen stays under it.
                DialogManager.getInstance().showStudyVideo()
            }
            binding.glossaryImage -> {
                analyticsService.logScreenViewEvent(AnalyticsScreen.STUDY_GLOSSARY)
                bottomNavigator.navigateTo(GlossaryFragment.newInstance())
            }
            binding.studyComicImage -> {
                analyticsService.logButtonFormatted(UiElementId.STUDY_COMIC)
                Adjust.trackEvent(AdjustEvent("do1dis"))
                DialogManager.getInstance().showStudyManga()
            }
            binding.chatBotImage -> {
                analyticsService.logButtonFormatted(UiElementId.STUDY_CHAT_BOT)
                bottomNavigator.navigateTo(
                    ChatFragment.newInstanceWithScreenAndSource(
                        AnalyticsScreen.STUDY_TOP,
                        ScreenViewName.SCREEN_VIEW_NYUMON.value
                    )
                )
            }
            binding.videoTutorialInfo -> {
                analyticsService.logButtonFormatted(UiElementId.STUDY_VIDEO_CONTENT)
                // The inline tutorial player is released before the full video screen opens, which
                // gets the stored introduction URL.
                binding.videoTutorialInfo.release()
                bottomNavigator.navigateTo(
                    NewsVideoFragment.newInstance(
                        null, "", introductionVideoUrl, ArticleKind.nyumon
                    )
                )
            }
            // Builds the page address from the member store's API base URL and a fixed static page
            // path.
            binding.brokerImage -> {
                // Set URL
                val url = MemberStore.getInstance().apiBaseUrl + "/page/static?p=index_matsui"
                // OPEN
                val fragment = StaticWebFragment.newInstanceWithScreenView(
                    url, "", "", ScreenViewName.SCREEN_VIEW_NYUMON.value
                )
                bottomNavigator.navigateTo(fragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the injected fields or the view model.
        presentationComponent.inject(this)

        val memberInfo = MemberStore.getInstance()

        // store introduction setting info to retrieve URL
        val introductoryInfo = memberInfo.introductionSetting
        // When the setting is missing, the URL keeps its null default.
        if (introductoryInfo != null) {
            introductionVideoUrl = introductoryInfo.video
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        binding = StudyTopSubBinding.inflate(inflater, container, false)

        // Both steps need binding, so they run only after inflation.
        initView()

        applyLayoutPadding()

        // Collection pauses while the view is below STARTED. collectLatest cancels an unfinished
        // block when a newer progress value arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.studyProgressState.collectLatest { progress ->
                    binding.studyProgressBar?.progress = progress.percent
                    // Completion is logged on every emission where isFinished is true, not just
                    // the first.
                    if (progress.isFinished) {
                        // Report study completion
                        analyticsService.logStudyCompletion()
                    }

                    // Format the percentage text
                    val percentageText = String.format(Locale.getDefault(), "%d%%", progress.percent)
                    // Example: a percent of 75 formats as "75%", and the result of shrinkLastChar
                    // is what the text view displays.
                    val shrinkedPercentageText = percentageText.shrinkLastChar()
                    binding.studyProgressText?.text = shrinkedPercentageText
                }
            }
        }

        return binding.root
    }

    /**
     * Delivered on the main thread, and only between the register call in onStart and the
     * unregister call in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ColumnUpdatedEvent) {
        if (binding.videoTutorialInfo != null)
            binding.videoTutorialInfo.resume()
    }

    override fun onResume() {
        super.onResume()

        // Pairs with the release in onStop, so the player resumes each time the screen returns.
        if (binding.videoTutorialInfo != null)
            binding.videoTutorialInfo.resume()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits events to the started period.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        if (binding.videoTutorialInfo != null)
            binding.videoTutorialInfo.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is offered once at view creation. The collector below uses plain launch, so
        // it keeps running until the view is destroyed, even while stopped, and offers the dialog
        // again on each progress update.
        showPendingTurkeyCurrencyUnlockedDialogUseCase.showPendingDialog(parentFragmentManager)

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.updateProgressFlow.collectLatest {
                    showPendingTurkeyCurrencyUnlockedDialogUseCase.showPendingDialog(parentFragmentManager)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): StudyFragment {
            // Takes no arguments, because all the data the screen needs comes from the member
            // store and the view model.
            return StudyFragment()
        }
    }
}
