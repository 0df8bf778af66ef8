/*
 * Builds a pair-unlock reward dialog from five values that newInstance stores in the arguments:
 * two strings for the labels and three resource ids for the images and background. onCreateView
 * makes the window titleless and transparent, inflates the layout and fills each view from those
 * arguments. The OK frame dismisses. onDismiss then calls the optional DismissListener, so the
 * listener hears of every close, whatever its cause.
 */
package app.dialog3

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.dialog2.InjectableFragment
import jp.co.belvarix.fxdemo.R

/**
 * Reward dialog for a newly unlocked currency pair (R.layout.popup_reward_pair_unlock): the pair
 * name, its description, the pair image, its badge and its background. The OK button closes it,
 * and the dismiss listener hears of every close.
 */
class RewardPairUnlockDialog : InjectableFragment() {

    /**
     * A fun interface, so Kotlin callers can pass a lambda; Java callers can pass one as well.
     */
    fun interface DismissListener {
        fun onDismiss()
    }

    /**
     * Kept only in memory, not in the arguments, so it is null after the system recreates the
     * fragment until set again.
     */
    private var dismissListener: DismissListener? = null

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The safe calls skip the window setup when there is no dialog window; the feature request
        // has to come before the layout is inflated.
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.windowAnimations = R.style.PopupAnimation2
        }
        val view = inflater.inflate(R.layout.popup_reward_pair_unlock, container, false)
        // Throws if the fragment was made without arguments, so newInstance is the way to create
        // it.
        val args = requireArguments()
        // requireViewById throws if the layout lacks the id, rather than returning null.
        ViewCompat.requireViewById<TextView>(view, R.id.tvPopupRewardPairUnlockPairLabel).text = args.getString(ARG_TITLE)
        ViewCompat.requireViewById<TextView>(view, R.id.tvPopupRewardPairUnlockPairDesc).text = args.getString(ARG_CONTENT)
        // Missing int arguments read as 0, so every id has to be passed through newInstance.
        ViewCompat.requireViewById<ImageView>(view, R.id.ivPopupRewardPairUnlockPairImage).setImageResource(args.getInt(ARG_CHART_TYPE))
        ViewCompat.requireViewById<ImageView>(view, R.id.ivPopupRewardPairUnlockPairBadge).setImageResource(args.getInt(ARG_HIGH_O))
        ViewCompat.requireViewById<LinearLayout>(view, R.id.llPopupRewardPairUnlockPairBG).setBackgroundResource(args.getInt(ARG_LOW_O))
        ViewCompat.requireViewById<FrameLayout>(view, R.id.flPopupRewardPairUnlockBtnOk).setOnClickListener { dismiss() }
        return view
    }

    /**
     * Runs on every close of the dialog, whether through the OK frame, the back key or a touch
     * outside, and calls the listener after the fragment's own handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"
        /**
         * The stored key is "charType", which differs from the constant's name; newInstance and
         * onCreateView both go through the constants, so they stay in step.
         */
        private const val ARG_CHART_TYPE = "charType"
        private const val ARG_HIGH_O = "highO"
        private const val ARG_LOW_O = "lowO"

        /**
         * title and content are the pair name and its description; charType, highO and lowO are
         * the drawables of the pair image, the badge and the background.
         */
        @JvmStatic
        fun newInstance(title: String, content: String, charType: Int, highO: Int, lowO: Int): RewardPairUnlockDialog {
            // Every value goes into the arguments so that the dialog can rebuild its views after
            // recreation.
            return RewardPairUnlockDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_CONTENT, content)
                    putInt(ARG_CHART_TYPE, charType)
                    putInt(ARG_HIGH_O, highO)
                    putInt(ARG_LOW_O, lowO)
                }
            }
        }
    }
}
