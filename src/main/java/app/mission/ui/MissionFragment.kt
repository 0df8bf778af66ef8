package app.mission.ui

import navigation.BottomNavigator
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileSubMissionBinding
import app.chart.timespan.StaticWebFragment
import app.mission.MissionState
import app.profile2.StateNotifier
import app.ui.InjectableFragment
import com.bumptech.glide.Glide
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.view.ImageViewScaleCropTopOrBottom
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import profile.mission.AnalyticsTracker
import event.MissionEvent

class MissionFragment : InjectableFragment() {

    companion object {
        fun newInstance() = MissionFragment()
    }

    /**
     * viewModel is resolved lazily through this factory, so the factory must already be injected
     * the first time viewModel is read.
     */
    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var screenNavigator: QuickModeNavigator

    @Inject
    lateinit var spaceChecker: AnalyticsTracker

    private lateinit var binding: ProfileSubMissionBinding

    /**
     * Built lazily on first use in initView during onCreateView. The bound reference
     * viewModel::onMissionClicked resolves viewModel at that moment, which relies on onCreate
     * having already injected viewModelFactory.
     */
    private val missionAdapter: MissionAdapter by lazy { MissionAdapter(viewModel::onMissionClicked) }

    @Suppress("MemberVisibilityCanBePrivate")
    private val viewModel by viewModels<ProfileTabCampaignViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView creates the adapter and through it the
        // view model.
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileSubMissionBinding.inflate(layoutInflater, container, false)
        // initView reads binding, so binding has to be assigned on the line before.
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors start each time the view reaches STARTED and are cancelled when it drops
        // below STARTED. Every restart begins collecting again from scratch.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect call suspends for as long as its flow runs. Separate child launches
                // let events and state be collected side by side instead of one waiting on the
                // other.
                launch {
                    // A medal unlock is broadcast through the StateNotifier singleton.
                    // NavigateToSubPage goes through screenNavigator. OpenUrl pushes a
                    // StaticWebFragment with the URL and two empty strings via bottomNavigator.
                    // NoOp does nothing.
                    viewModel.event.collect { event ->
                        when (event) {
                            is MissionEvent.MedalUnlocked -> StateNotifier.getInstance().notifyAllChanged(event.medal)
                            is MissionEvent.NavigateToSubPage -> screenNavigator.navigateToSubPage(event.destination)
                            is MissionEvent.OpenUrl -> bottomNavigator.navigate(
                                StaticWebFragment.newInstance(event.url, "", "")
                            )
                            is MissionEvent.NoOp -> Unit
                        }
                    }
                }

                launch {
                    viewModel.uiState.collect { state ->
                        binding.winnerGiftCodeImage.visibility = View.GONE
                        when (state) {
                            // Idle is matched by equality with its singleton instance. It hides
                            // both groups.
                            MissionState.Idle.INSTANCE -> {
                                binding.missionGroup.visibility = View.GONE
                                binding.resultGroup.visibility = View.GONE
                            }

                            is MissionState.Mission -> {
                                // The Mission state always uses the alignImageToBottom layout
                                // without measuring the available space, unlike Result.
                                alignImageToBottom()

                                Glide.with(requireContext())
                                    .load(state.missionPageUi.backgroundImageUrl)
                                    .into(binding.backgroundImage)

                                Glide.with(requireContext())
                                    .load(state.missionPageUi.bannerImageUrl)
                                    .into(binding.campaignDetailBanner)

                                binding.missionGroup.visibility = View.VISIBLE
                                binding.resultGroup.visibility = View.GONE

                                missionAdapter.submitList(state.missions)
                            }

                            is MissionState.Result -> {
                                // Re-layout once the background image has been laid out
                                binding.backgroundImage.viewTreeObserver.addOnGlobalLayoutListener(object :
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // The listener removes itself on its first callback, so
                                        // updateLayout runs once per Result emission. Each new
                                        // Result emission registers a fresh listener.
                                        binding.backgroundImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        // Deferred until layout because updateLayout reads the
                                        // measured width and height of contentLayout, which are
                                        // zero before the first layout pass.
                                        updateLayout()
                                    }
                                })

                                Glide.with(requireContext())
                                    .load(state.resultUi.backgroundUrl)
                                    .into(binding.backgroundImage)

                                // isBlank is true for empty or whitespace-only URLs, so a winner
                                // without a usable image URL still gets no gift code image.
                                if (state.resultUi.isWinner && !state.resultUi.giftCodeImageUrl.isBlank()) {
                                    binding.winnerGiftCodeImage.visibility = View.VISIBLE
                                    Glide.with(requireContext())
                                        .load(state.resultUi.giftCodeImageUrl)
                                        .into(binding.winnerGiftCodeImage)
                                }

                                // On API 24 and above the compact-mode overload is used. Older
                                // versions fall back to the deprecated single-argument form. Both
                                // turn the HTML markup into styled text.
                                binding.campaignResultMessage.text =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Html.fromHtml(
                                            state.resultUi.campaignResultMessage, Html.FROM_HTML_MODE_COMPACT
                                        )
                                    } else {
                                        @Suppress("DEPRECATION") Html.fromHtml(state.resultUi.campaignResultMessage)
                                    }

                                binding.missionGroup.visibility = View.GONE
                                binding.resultGroup.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateLayout() {
        // isAtLeast(CREATED) is false only in the INITIALIZED and DESTROYED states. This stops a
        // late layout callback from touching the views after the fragment has been destroyed.
        if (!this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }

        // Passes the measured contentLayout size together with the fixed image dimensions 375 and
        // 486. A true result selects the alignImageToBottom layout, and false selects
        // alignImageToTop.
        if (spaceChecker.hasEnoughSpace(
                width = binding.contentLayout.width,
                height = binding.contentLayout.height,
                imageWidth = 375,
                imageHeight = 486
            )
        ) {
            alignImageToBottom()
        } else {
            alignImageToTop()
        }
    }

    /**
     * The view parameter is unused, but it makes the method fit the click listener reference set
     * in initView.
     */
    private fun onRetryClicked(view: View) {
        viewModel.onRetryClicked()
    }

    private fun alignImageToTop() {
        // clone copies the current constraints of contentLayout, so only the image's vertical
        // anchoring changes when applyTo writes them back.
        val constraintSet = ConstraintSet().apply {
            clone(binding.contentLayout)
            // Pins the image bottom to the parent's bottom and drops its top constraint. The crop
            // position is set to TOP alongside this.
            connect(binding.backgroundImage.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            clear(binding.backgroundImage.id, ConstraintSet.TOP)
        }
        constraintSet.applyTo(binding.contentLayout)
        binding.backgroundImage.setCropType(ImageViewScaleCropTopOrBottom.CropPosition.TOP)
    }

    private fun alignImageToBottom() {
        val constraintSet = ConstraintSet().apply {
            clone(binding.contentLayout)
            // Pins the image top to the parent's top and drops its bottom constraint. The crop
            // position is set to BOTTOM alongside this.
            connect(binding.backgroundImage.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            clear(binding.backgroundImage.id, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.contentLayout)
        binding.backgroundImage.setCropType(ImageViewScaleCropTopOrBottom.CropPosition.BOTTOM)
    }

    private fun initView() {
        with(binding) {
            missionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            missionRecyclerView.adapter = missionAdapter
            // A tap on the banner calls onRetryClicked, which forwards to
            // viewModel.onRetryClicked.
            campaignDetailBanner.setOnClickListener(this@MissionFragment::onRetryClicked)
        }
    }
}
