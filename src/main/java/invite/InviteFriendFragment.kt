/*
 * Drives a referral screen: it loads invitation data through InviteFriendClient into MemberStore,
 * draws the code and buttons from that stored trade info, and opens dialogs for sharing, email
 * registration and code entry. fetchInvitationInfo is the hub: it stores the fetched info and then
 * calls setupScreen and showEligibleDialog. Most dialogs it opens call fetchInvitationInfo again
 * when dismissed, so the screen redraws after each one closes. A draggable image near the bottom
 * is a second trigger: a tap or an upward drag clears the dialogShown and slideUpShown flags and
 * runs showEligibleDialog. Sharing and entering a code first require a registered email.
 */
package invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.UiElementId
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.invite_friend.GetInvitationCodeDao
import jp.co.belvarix.fxdemo.data.dao.invite_friend.GetInvitationInfoDao
import com.google.gson.JsonObject
import app.core.DialogActionListener
import app.profile2.ApiCallback
import app.profile2.DialogManager
import app.profile2.InviteFriendClient
import app.profile2.MemberStore
import app.profile2.ProfileEditor
import app.profile2.ProfileHeader
import app.util.UnderlineButtons
import app.util.DeviceInfo
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

class InviteFriendFragment : BaseNavigationFragment(), View.OnClickListener {

    private lateinit var btnRegisterEmail: Button
    private lateinit var tvInvitationCode: TextView
    private lateinit var btnInviteFriend: Button
    private lateinit var btnInputInvitationCode: Button
    private lateinit var tvDetail: TextView
    private lateinit var ivStepsTitle: ImageView
    private lateinit var ivBanner: ImageView
    private lateinit var iv3Steps: ImageView
    private lateinit var slideUpContainer: View
    private lateinit var ivSlideUpImage: ImageView
    /**
     * Set once an upward drag crosses the 50dp line. Later MOVE events are then ignored until the
     * next DOWN, and UP skips the tap test.
     */
    private var slideDragging = false
    /**
     * The image's resting y. It is captured on the first touch only, while still 0f, and is used
     * to snap the image back on release and after a completed drag.
     */
    private var slideStartY = 0f
    /**
     * touchDownRawY and touchDownTime measure the whole gesture for the tap test. lastRawY holds
     * the previous event, so each MOVE shifts the image only by the step since then.
     */
    private var touchDownRawY = 0f
    private var lastRawY = 0f
    private var touchDownTime = 0L
    /**
     * These flags guard showEligibleDialog so that a dialog opens once per trigger. The refetch
     * after a dismissal calls showEligibleDialog again, and the flags keep it from reopening the
     * same dialog. Only the touch handler clears them.
     */
    private var slideUpShown = false
    private var dialogShown = false

    // 招待ユーザーの経過時間の最小値が30分以内か判定
    private fun isNearAnyStation(): Boolean {
        val tradeInfo = MemberStore.getInstance().tradeInfo
        if (tradeInfo == null) return false
        // Starts at Double.MAX_VALUE, so an empty invitedUsers list gives false. Otherwise the
        // smallest minutesSince value, which is the most recent invitation, decides.
        var minTouchedMin = Double.MAX_VALUE

        for (invitedUser in tradeInfo.invitedUsers) {
            val tMin = MemberStore.getInstance().serverClock.minutesSince(invitedUser.invitedByAt)
            minTouchedMin = min(minTouchedMin, tMin)
        }
        // Example: users invited 45 and 12 minutes ago give a minimum of 12, so this returns true.
        // Users invited 45 and 31 minutes ago give 31, so it returns false.
        return minTouchedMin <= 30.0
    }

    // 当選したが未連絡の場合の条件判定
    private fun isEligibleForSlideUp(): Boolean {
        val tradeInfo = MemberStore.getInstance().tradeInfo
        val winnerAt = tradeInfo?.winnerAt
        // winnerAtが設定されていない場合は早期リターン
        if (tradeInfo == null || winnerAt == null) return false

        val tWinMin = MemberStore.getInstance().serverClock.minutesSince(winnerAt)
        // The == true test treats a null winnerStatus as not a winner.
        val isWinner = tradeInfo.winnerStatus == true
        // Example: a winner whose winnerAt was 20 minutes ago, with isPhoneNumberOk false and no
        // invitation in the last 30 minutes, qualifies. At 31 minutes, or with any invitation 30
        // minutes old or newer, the winner does not.
        val notContacted = isWinner && !tradeInfo.isPhoneNumberOk && tWinMin <= 30.0 && !isNearAnyStation()
        return notContacted
    }

    // 当選したが未連絡の場合の動作
    private fun showEligibleDialog() {
        val tradeInfo = MemberStore.getInstance().tradeInfo
        if (tradeInfo == null) return

        // The branches are tried in order, and only the first match opens a dialog. A recent
        // invitation without a confirmed phone opens the phone input with true. Otherwise a recent
        // winner not yet contacted opens it with false. Otherwise a recent invitation with a
        // confirmed phone opens the invited list. If nothing matches, the method returns without
        // registering a listener.
        val fragment = if (!dialogShown && isNearAnyStation() && !tradeInfo.isPhoneNumberOk) {
            dialogShown = true
            PhoneNumberInputFragment.Companion.newInstance(true, null)
        } else if (!slideUpShown && isEligibleForSlideUp()) {
            slideUpShown = true
            // 当選したが未連絡のダイアログを表示
            PhoneNumberInputFragment.Companion.newInstance(false, null)
        } else if (!dialogShown && isNearAnyStation() && tradeInfo.isPhoneNumberOk) {
            // 電話番号が確認済みの場合は別のダイアログを表示
            dialogShown = true
            InvitedListFragment.Companion.newInstance()
        } else {
            return
        }
        // Every dialog refetches invitation info when dismissed, so setupScreen and this method
        // run again against the updated trade info.
        fragment.showFragmentWithDismissListener(parentFragmentManager, null, object : OnDismissListener {
            override fun onDismiss() {
                fetchInvitationInfo()
            }
        })
    }

    private fun shareInviteText() {
        val context = context ?: return
        val tradeInfo = MemberStore.getInstance().tradeInfo
        // The code line interpolates tradeInfo?.invitationCode, so with no tradeInfo it reads
        // null. The link base comes from the fxdemo.server system property with api/ appended, and
        // then every "/api" is removed. A base ending in a slash therefore comes back unchanged
        // before page/static. The text is copied to the clipboard before the share sheet opens.
        val text = "デモトレードで楽しく安全にFXが学べる＜FXなび＞\n" +
                "今始めるとAmazonギフト券が当たる！\n" +
                "----------\n" +
                "紹介コード：${tradeInfo?.invitationCode}\n" +
                "----------\n" +
                "詳細はコチラ👇\n" +
                "${(System.getProperty("fxdemo.server", "https://service.example/") + "api/").replace("/api", "")}page/static?p=refer_friend_a\n"

        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text",text))

        // A plain-text ACTION_SEND wrapped in a chooser with an empty title. It is started from
        // the context checked non-null above.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.setType("text/plain")
        val sendIntent = Intent.createChooser(shareIntent, "")
        context.startActivity(sendIntent)
    }

    private fun fetchInvitationCode() {
        InviteFriendClient.companion.getInstance().fetchInvitationCode(object :
            ApiCallback<GetInvitationCodeDao> {
            override fun parseBody(response: JsonObject): GetInvitationCodeDao {
                return GetInvitationCodeDao(response)
            }

            override fun handleResult(result: GetInvitationCodeDao?, error: Any?) {
                // The error argument is not read. A failed request, or a response without a code,
                // returns here and leaves the screen as it was. When tradeInfo is null the code is
                // not stored, but setupScreen still runs.
                val code = result?.code
                if (code == null) return
                MemberStore.getInstance().tradeInfo?.setInvitationCode(code)
                setupScreen()
            }
        })
    }

    private fun fetchInvitationInfo() {
        InviteFriendClient.companion.getInstance().fetchInvitationInfo(object : ApiCallback<GetInvitationInfoDao> {
            override fun parseBody(response: JsonObject): GetInvitationInfoDao {
                return GetInvitationInfoDao(response)
            }

            override fun handleResult(result: GetInvitationInfoDao?, error: Any?) {
                val getInvitationInfoDao = result

                // A response without an invitation code triggers a separate code request. The rest
                // of the info is still stored below when present.
                val code = getInvitationInfoDao?.invitationInfo?.invitationCode
                if (code == null) {
                    fetchInvitationCode()
                }
                getInvitationInfoDao?.invitationInfo?.let {
                    // Storing the info must come before setupScreen and showEligibleDialog, since
                    // both read tradeInfo from MemberStore.
                    MemberStore.getInstance().setTradeInfo(it)
                    setupScreen()
                    showEligibleDialog()
                }
            }
        })
    }

    private fun hasRegisteredEmail(): Boolean =
        MemberStore.getInstance().email.isNotEmpty()

    private fun adjustButtonHeights() {
        // On very narrow screens both main buttons are fixed at 45dp, converted to pixels by
        // DeviceInfo.
        btnInviteFriend.layoutParams.height = DeviceInfo.getInstance().dpToPx(45)
        btnRegisterEmail.layoutParams.height = DeviceInfo.getInstance().dpToPx(45)
        // The cast requires the image's layout params to be LinearLayout ones. The bottom margin
        // is set to minus 110dp in pixels.
        val params = ivSlideUpImage.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = -DeviceInfo.getInstance().dpToPx(110)
    }

    override fun getNavigationTitle() = "友達紹介"

    override fun getLayoutResId() = R.layout.fragment_if_top

    override fun onContentViewCreated(rootView: View) {
        iv3Steps = rootView.findViewById(R.id.iv3Steps)
        tvDetail = rootView.findViewById(R.id.tvDetail)
        ivStepsTitle = rootView.findViewById(R.id.ivStepsTitle)
        ivBanner = rootView.findViewById(R.id.ivBanner)
        btnRegisterEmail = rootView.findViewById(R.id.btnRegisterEmail)
        tvInvitationCode = rootView.findViewById(R.id.tvInvitationCode)
        btnInviteFriend = rootView.findViewById(R.id.btnInviteFriend)
        btnInputInvitationCode = rootView.findViewById(R.id.btnInputInvitationCode)
        slideUpContainer = rootView.findViewById(R.id.llSlideUpContainer)
        ivSlideUpImage = rootView.findViewById(R.id.ivSlideUpImage)

        btnRegisterEmail.setOnClickListener(this)
        tvInvitationCode.setOnClickListener(this)
        btnInviteFriend.setOnClickListener(this)
        btnInputInvitationCode.setOnClickListener(this)
        tvDetail.setOnClickListener(this)

        // The button's current label is set again through UnderlineButtons, now underlined.
        UnderlineButtons.helper.setUnderlinedText(btnInputInvitationCode, btnInputInvitationCode.getText().toString())
        // Both requests start here. fetchInvitationInfo also requests the code itself when its
        // response lacks one, so the code can be requested twice. Each callback that receives data
        // calls setupScreen.
        fetchInvitationInfo()
        fetchInvitationCode()

        analyticsService.logScreenViewEvent(AnalyticsScreen.INTRODUCE_FRIEND)

        // The image follows vertical drags. Dragging its top to 50dp or less counts as a swipe,
        // and a short tap counts too. Both clear the dialog flags and call showEligibleDialog.
        ivSlideUpImage.setOnTouchListener { v, event ->
            when (event.action) {
                // down
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_POINTER_DOWN -> {
                    slideDragging = false
                    touchDownRawY = event.rawY
                    lastRawY = event.rawY
                    touchDownTime = Date().time
                    // Only the first touch records the resting position. A later touch can begin
                    // while the image is still displaced, for instance within 300ms of a swipe,
                    // and reading v.y then would store the wrong spot.
                    if (slideStartY == 0f) {
                        slideStartY = v.y
                    }
                    true
                }

                // move
                MotionEvent.ACTION_MOVE -> {
                    if (slideDragging) return@setOnTouchListener false
                    // Each step moves the image by the finger's change in raw screen y since the
                    // last event. Example: rawY 900 followed by 880 moves the image up 20px.
                    val moveY = event.rawY - lastRawY
                    v.y = v.y + moveY
                    lastRawY = event.rawY
                    // v.y is in pixels, so the 50dp threshold is converted with dpToPx before
                    // comparing.
                    if (v.y <= DeviceInfo.getInstance().dpToPx(50)) {
                        slideDragging = true
                        slideUpShown = false
                        dialogShown = false
                        showEligibleDialog()
                        // The image stays where the finger left it until a Timer thread, 300ms
                        // later, posts a reset to slideStartY on the UI thread. Returning false
                        // leaves this event unconsumed by the listener.
                        Timer().schedule(SlideTimerTask(this, v), 300)
                        return@setOnTouchListener false
                    }
                    true
                }

                // up / cancel
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_POINTER_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Any release or cancel snaps the image back to its resting y at once,
                    // including after a completed swipe.
                    v.y = slideStartY
                    if (!slideDragging) {
                        val moveY = event.rawY - touchDownRawY
                        val elapsedMs = Date().time - touchDownTime
                        // A tap needs moveY of at most 5px and a press shorter than 250ms. moveY
                        // is positive downward, so only downward movement disqualifies. Example:
                        // down at 800 and up at 790 after 100ms gives -10 and counts as a tap; up
                        // at 810 gives 10 and does not.
                        if (moveY > 5f || elapsedMs >= 250) return@setOnTouchListener true
                        slideUpShown = false
                        dialogShown = false
                        showEligibleDialog()
                    }
                    true
                }

                else -> true
            }
        }
    }

    override fun onBackClicked() {
        super.onBackClicked()
        analyticsService.logButton(UiElementId.INTRODUCE_FRIEND_CLOSE)
    }

    override fun setupScreen() {
        val store = MemberStore.getInstance()
        val hasEmail = hasRegisteredEmail()

        // Half alpha marks the email step as done. The button stays clickable, and
        // onRegisterEmailClick then only shows a message.
        btnRegisterEmail.alpha = if (hasEmail) 0.5f else 1.0f

        // canTrade alone decides whether the code entry button is shown.
        val canInputInvitationCode = store.canTrade()

        if (hasEmail) {
            val tradeInfo = store.tradeInfo
            if (tradeInfo != null) {
                tvInvitationCode.text = tradeInfo.invitationCode
                tvInvitationCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                tvInvitationCode.setTypeface(null, Typeface.BOLD)
            } else {
                tvInvitationCode.text = ""
            }
            // Within each branch the condition is constant, so the invite button is at full alpha
            // with an email and at half alpha without.
            btnInviteFriend.alpha = if (hasEmail) 1.0f else 0.5f
        } else {
            tvInvitationCode.text = "メールアドレスを登録すると\nコードを表示します"
            tvInvitationCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvInvitationCode.setTypeface(null, Typeface.NORMAL)
            btnInviteFriend.alpha = if (hasEmail) 1.0f else 0.5f
        }

        btnInputInvitationCode.visibility = if (canInputInvitationCode) View.VISIBLE else View.GONE

        // The image shows when a win is pending contact or any user was invited within 30 minutes.
        // These are the same tests that choose a dialog in showEligibleDialog.
        val shouldShowSlideUp = isEligibleForSlideUp() || isNearAnyStation()
        ivSlideUpImage.visibility = if (shouldShowSlideUp) View.VISIBLE else View.GONE

        // Narrow screens hide the steps title and swap in other banner and step images. Only very
        // narrow screens also resize the buttons.
        if (DeviceInfo.getInstance().isNarrowScreen) {
            if (DeviceInfo.getInstance().isVeryNarrowScreen) {
                adjustButtonHeights()
            }
            ivStepsTitle.visibility = View.GONE
            ivBanner.setImageResource(R.mipmap.bnr_top_iphone8)
            iv3Steps.setImageResource(R.mipmap.image_3steps_ipad)
        }
    }

    private fun onRegisterEmailClick() {
        // Any non-empty MemberStore.email counts as registered, and in that case only a message is
        // shown.
        if (hasRegisteredEmail()) {
            DialogManager.getInstance().showMessage("", "メールアドレスは登録済みです")
            return
        }
        showIntroduceMailDialog()
    }

    private fun onInputCodeClick() {
        if (!hasRegisteredEmail()) {
            showRegisterEmailDialog()
            return
        }

        val store = MemberStore.getInstance()
        val tradeInfo = store.tradeInfo
        // A user who has already entered a code and confirmed the phone sees the SMS success
        // screen. Everyone else goes through showEnterCodeDialog, which itself chooses between the
        // entered-code and input fragments.
        if (tradeInfo?.invitedByCode != null && tradeInfo.isPhoneNumberOk) {
            SmsSuccessFragment.factory.create()
                .showFragmentWithDismissListener(parentFragmentManager, null, object : OnDismissListener {
                    override fun onDismiss() {
                        fetchInvitationInfo()
                    }
                })
        } else {
            showEnterCodeDialog()
        }
    }

    private fun onShareButtonClick() {
        // An email is required first. Then the text is shared and SEND_FRIENDS is logged.
        if (!hasRegisteredEmail()) {
            showRegisterEmailDialog()
            return
        }
        shareInviteText()
        analyticsService.logButton(UiElementId.SEND_FRIENDS)
    }

    /**
     * Behaves exactly like onShareButtonClick, for a tap on the code text itself.
     */
    private fun onShareTextClick() {
        if (!hasRegisteredEmail()) {
            showRegisterEmailDialog()
            return
        }
        shareInviteText()
        analyticsService.logButton(UiElementId.SEND_FRIENDS)
    }

    private fun onDetailClick() {
        // The page URL is built from MemberStore.apiBaseUrl, unlike shareInviteText, which uses
        // the system property. Confirm shares or asks for an email; cancel opens code entry or
        // asks for an email.
        val url = MemberStore.getInstance().apiBaseUrl + "page/static?p=refer_friend_b&invite_friends=ounzzpra"
        ProfileHeader.getInstance().openFragmentWithData(url, "StaticWeb2FragmentIfTop", object : DialogActionListener {
            override fun onConfirm() {
                if (hasRegisteredEmail()) {
                    shareInviteText()
                } else {
                    showIntroduceMailDialog()
                }
            }

            override fun onCancel() {
                if (hasRegisteredEmail()) {
                    showEnterCodeDialog()
                } else {
                    showIntroduceMailDialog()
                }
            }
        })
    }

    private fun showIntroduceMailDialog() {
        ProfileEditor.getInstance().openEmailRegister(parentFragmentManager)
        analyticsService.logButton(UiElementId.INTRODUCE_MAIL)
    }

    private fun showEnterCodeDialog() {
        val currentTradeInfo = MemberStore.getInstance().tradeInfo
        // A non-null invitedByCode means a code was already entered, so the entered-code fragment
        // replaces the input. Dismissing either one refetches the info.
        val fragment = if (currentTradeInfo?.invitedByCode != null) {
            InviteCodeEnteredFragment.Companion.newInstance()
        } else {
            InviteCodeInputFragment.Companion.newInstance()
        }
        fragment.showFragmentWithDismissListener(parentFragmentManager, null, object : OnDismissListener {
            override fun onDismiss() {
                fetchInvitationInfo()
            }
        })

        analyticsService.logButton(UiElementId.ENTER_CODE)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onRegisterDialogConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ProfileEditor.getInstance().openEmailRegister(parentFragmentManager)
    }

    private fun showRegisterEmailDialog() {
        // Without an attached context, no dialog is shown. The negative button only dismisses; the
        // positive one dismisses and then opens email registration.
        val context = context ?: return
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        builder.setTitle("メールアドレスを登録してください")
        builder.setNegativeButton("閉じる") { d, w -> dismissDialog(d, w) }
        builder.setPositiveButton("登録する") { d, w -> onRegisterDialogConfirm(d, w) }
        builder.create().show()
    }

    // 300ms後にスライド画像を元の位置に戻す
    private class SlideTimerTask(
        private val fragment: InviteFriendFragment,
        private val view: View
    ) : TimerTask() {
        /**
         * Runs on the Timer's background thread, so the view change is posted to the UI thread. If
         * the fragment has no activity by then, the reset is skipped.
         */
        override fun run() {
            fragment.activity?.runOnUiThread(PositionRunnable(view, fragment))
        }
    }

    private class PositionRunnable(
        private val view: View,
        private val fragment: InviteFriendFragment
    ) : Runnable {
        override fun run() {
            // Reads slideStartY through getSlideUpY when it runs, so it uses the resting y
            // recorded on the first touch.
            view.y = fragment.getSlideUpY()
        }
    }

    fun getSlideUpY(): Float = slideStartY

    companion object {
        @JvmStatic
        fun newInstance(): InviteFriendFragment = InviteFriendFragment()
    }

    override fun onClick(view: View?) {
        // Dispatches by view id. A null view or an unlisted id does nothing.
        when (view?.id) {
            R.id.btnRegisterEmail -> onRegisterEmailClick()
            R.id.btnInviteFriend -> onShareButtonClick()
            R.id.tvInvitationCode -> onShareTextClick()
            R.id.btnInputInvitationCode -> onInputCodeClick()
            R.id.tvDetail -> onDetailClick()
        }
    }
}
