/*
 * Runs the profile edit screen. A ProfileEditAdapter list, the picker views and the tooltip are
 * wired to the shared ProfileEditor singleton, which this fragment drives and which reports back
 * through the adapter and change-listener callbacks. Two preference flows are collected only while
 * the view is STARTED, and each value is pushed into the editor. The fragment registers as the
 * editor's change listener in onStart, which also loads the profile, and unregisters in onStop.
 * Invitation info is requested once when the views are built, stored in MemberStore, and the list
 * is then redrawn.
 */
package app.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.UiElementId
import app.binding.FragmentProfileEditBinding
import app.profile2.ApiCallback
import app.profile2.InviteFriendClient
import app.profile2.MemberSession
import app.profile2.MemberStore
import app.profile2.ProfileEditor
import app.profile2.ProfileHeader
import app.stepup.prefs.UserPreferencesRepository
import app.ui.InjectableFragment
import app.util.DeviceInfo
import feedback.ShareHelper
import invite.BaseNavigationFragment
import invite.InviteFriendFragment
import com.google.gson.JsonObject
import javax.inject.Inject
import jp.co.belvarix.fxdemo.data.dao.invite_friend.FriendInvitationDisplayPatternDao
import jp.co.belvarix.fxdemo.data.dao.invite_friend.GetInvitationInfoDao
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.screen.profile.faq_and_contact.ContactFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import profile.mission.MissionProgressUpdater

class ProfileFragment : InjectableFragment(), View.OnClickListener, ProfileEditAdapter.Listener, ProfileEditor.ChangeListener {


    @Inject
    lateinit var analyticsService: AnalyticsLogger
    @Inject
    lateinit var connector: ShareHelper

    @Inject
    lateinit var profileTabMissionProfileMissionProgressCheckUseCase: MissionProgressUpdater
    @Inject
    lateinit var screenNavigator: QuickModeNavigator
    @Inject
    lateinit var userPreferences: UserPreferencesRepository

    private lateinit var binding: FragmentProfileEditBinding

    /**
     * Kept as a field so the invitation-info callback can redraw the rows when its response
     * arrives after setup.
     */
    private var adapter: ProfileEditAdapter? = null

    /**
     * Last value from observeHistory, mirrored into the editor's extra-enabled flag.
     */
    private var inviteEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePreferences()
    }

    /**
     * repeatOnLifecycle cancels both collectors on stop and restarts them on start, so each
     * restart pushes the current values again. Each flow gets its own child launch because
     * collecting one flow never returns and would block the other.
     */
    private fun observePreferences() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    userPreferences.observeHistory().collectLatest { enabled ->
                        inviteEnabled = enabled
                        ProfileEditor.getInstance().setExtraEnabled(inviteEnabled)
                    }
                }
                launch {
                    userPreferences.observeFlags().collectLatest { enabled ->
                        ProfileEditor.getInstance().setDefaultEnabled(enabled)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment = ProfileFragment()
    }

    enum class ProfileField { BANK_ID, AGE, GENDER, OCCUPATION }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any injected field is used, since onCreateView and onViewCreated rely on
        // them.
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)

        setupViews()

        return binding.root
    }

    override fun onPushToggled(key: String, isEnabled: Boolean) {
        // The notification and login-bonus switches are saved on the server under their key; the
        // button design switch is kept on the device.
        if (key != "partner_user_enable") {
            // Server-side switches are saved as "1" for on and "0" for off.
            ProfileEditor.getInstance().saveProfile(key, if (isEnabled) "1" else "0")
            return
        }
        // The value is stored first and only then given to the editor, in order inside one
        // coroutine tied to the view's lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            userPreferences.setNewUiTrade(isEnabled)
            ProfileEditor.getInstance().setDefaultEnabled(isEnabled)
        }
    }

    fun setupViews() {
        // A pending image URL, if any, becomes the current image and is saved through the editor,
        // and the step-up message is cleared. When there is none, nothing changes.
        MemberStore.getInstance().getPendingImageUrl()?.let {
            MemberStore.getInstance().setImgUrl(it)
            ProfileEditor.getInstance().saveImageUrl(it)
            MemberStore.getInstance().setStepUpMessage(null)
        }

        checkMissionProgress()

        val editor = ProfileEditor.getInstance()
        // The editor needs the picker container and overlay so it can show and hide the picker for
        // the rows it handles.
        editor.setPickerContainer(binding.llProfileEditPickerLayout)
        editor.setOverlay(binding.flProfileEditPickerLayoutAll)

        setupBindingListeners()

        binding.rvProfileEdit.setLayoutManager(LinearLayoutManager(requireContext()))
        val editAdapter = ProfileEditAdapter(this)
        adapter = editAdapter
        binding.rvProfileEdit.setAdapter(editAdapter)

        // Rows tagged "link" open the matching menu screen
        editAdapter.setClickListener { v ->
            if (v.tag == "link") ProfileEditor.getInstance().navigateMenu(fragmentManager, v.id, context, 15)
        }

        // From here the editor fills and updates the list through this adapter.
        editor.setAdapter(editAdapter)

        binding.ivProfileEditBtnDismiss.setOnClickListener(this)

        binding.tooltipViewGroup.setOnClickListener(this)

        editor.onDetach()
        // MemberStore is updated and the list redrawn only when the response carries invitation
        // info; a null result or missing info leaves everything unchanged.
        InviteFriendClient.companion.getInstance().fetchInvitationInfo(object : ApiCallback<Any> {
            override fun parseBody(json: JsonObject): GetInvitationInfoDao? {
                val mResponse = GetInvitationInfoDao(json)
                return mResponse
            }

            override fun handleResult(result: Any?, erroDialogDao: Any?) {
                val mResponse = result as GetInvitationInfoDao?

                if (mResponse?.getInvitationInfo() != null) {
                    MemberStore.getInstance().setTradeInfo(mResponse?.getInvitationInfo())
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }


    private fun setupBindingListeners() {
        binding.tvProfileEditPickerBtnSelect.setOnClickListener(this)

        ProfileEditor.getInstance().setPicker(binding.npProfileEditPicker)
    }

    /**
     * Runs in the view lifecycle scope, so the check is cancelled if the view is destroyed. Called
     * at setup and on every profile change.
     */
    private fun checkMissionProgress() {
        viewLifecycleOwner.lifecycleScope.launch {
            profileTabMissionProfileMissionProgressCheckUseCase.updateProgress()
        }
    }

    override fun onStart() {
        super.onStart()
        scheduleProfileEditTracking()

        // Paired with removeListener in onStop, so onProfileChanged reaches this fragment only
        // between start and stop.
        ProfileEditor.getInstance().addListener(this)

        ProfileEditor.getInstance().loadProfile()

        ProfileEditor.getInstance().refreshNotificationState()
    }

    private fun scheduleProfileEditTracking() {
        // Posting defers the screen-view event until the main thread finishes its current work.
        Handler(Looper.getMainLooper()).post {
            analyticsService.logScreenViewEvent(AnalyticsScreen.PROFILE_PROFILE_EDIT)
        }
    }

    override fun onStop() {
        super.onStop()
        ProfileEditor.getInstance().removeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On destroy, the member profile is refreshed with false and the main activity is
        // refreshed for analytics.
        MemberSession.getInstance().refreshProfile(false)

        analyticsService.refreshMainActivity(this.activity)
    }

    override fun onResume() {
        super.onResume()

        ProfileEditor.getInstance().onDetach()
    }

    override fun onClick(v: View) {
        if (v == binding.ivProfileEditBtnDismiss) {
            // The header is updated after the pop so it reflects edits made on this screen.
            parentFragmentManager.popBackStack()

            ProfileHeader.getInstance().updateViews()
        } else if (v == binding.tvProfileEditPickerBtnSelect) {
            // The chosen value is saved before the picker is hidden.
            ProfileEditor.getInstance().savePickerValue()
            ProfileEditor.getInstance().hidePicker()
        } else if (v == binding.tooltipViewGroup) {
            binding.tooltipViewGroup.visibility = View.GONE
        }
    }

    override fun onProfileChanged() {
        checkMissionProgress()
    }

    override fun onSettingsClicked() {
        ProfileEditor.getInstance().openEmailRegister(fragmentManager)
    }

    override fun showHelpBalloon(x: Int, y: Int, message: String) {
        showTooltip(x, y, message)
    }


    fun showTooltip(x: Int, y: Int, message: String) {
        binding.tooltipViewGroup.setText(message)

        // The tooltip is placed at y minus the default spacing plus a 17 dp margin. For example,
        // if dpToPx gives 51 and the spacing is 40, y = 300 becomes 311.
        val margin = DeviceInfo.getInstance().dpToPx(17)

        binding.tooltipViewGroup.showAt(1, x, y - DeviceInfo.getInstance().getDefaultSpacing() + margin)
    }

    override fun onLogin() {
        val pattern: FriendInvitationDisplayPatternDao? = MemberStore.getInstance().getActiveFriendInvitation()

        // A "modal" goto shows the invite dialog. A "url" goto opens the invite page only when
        // gotoUrl starts with "http". Any other value opens nothing.
        if (pattern?.goto != null) {
            if (pattern.goto == "modal") {
                val sfd: BaseNavigationFragment = InviteFriendFragment.newInstance()
                sfd.showFragment(parentFragmentManager)
            }else if (pattern.goto == "url" && pattern.gotoUrl != null && pattern.gotoUrl!!.startsWith("http")) {
                ProfileEditor.getInstance().openInviteFriend(parentFragmentManager, pattern.gotoUrl!!)
            }
        }

        // Missing trade info counts as not a winner; the button event is logged whether or not
        // anything was opened.
        val isWinner = MemberStore.getInstance().getTradeInfo()?.getWinnerStatus() ?: false
        analyticsService.logButton(if (isWinner) UiElementId.INTRODUCE_FRIEND_GET else UiElementId.INTRODUCE_FRIEND)
    }

    override fun onEditRequested() {
        // An edit request opens the contact screen through the navigator.
        screenNavigator.replaceFragment(ContactFragment.Companion.newInstance())
    }
}
