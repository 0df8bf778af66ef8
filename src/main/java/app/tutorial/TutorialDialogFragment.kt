/*
 * Shows a frameless tutorial-skip popup with a transparent background; its animation and
 * background image depend on a compact flag stored in the fragment arguments. The host creates it
 * through newInstance and registers callbacks with the setters. onCreate fixes the style, and
 * onCreateView inflates the binding, configures the dialog window and calls setupViews. setupViews
 * adjusts the layout for narrow screens and wires the two buttons. Confirm invokes the confirm
 * callback and then dismisses, while cancel only dismisses.
 */
package app.tutorial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.SkipTutorialDialogBinding
import app.util.DeviceInfo
import jp.co.belvarix.fxdemo.R

class TutorialDialogFragment : DialogFragment() {
    private var onCancelListener: (() -> Unit)? = null
    private lateinit var binding: SkipTutorialDialogBinding
    private var onConfirmListener: (() -> Unit)? = null
    /**
     * This is read on every access, so requireArguments throws IllegalStateException if the
     * fragment was built without arguments instead of through newInstance.
     */
    private val compact: Boolean get() = requireArguments().getBoolean("compact")

    companion object {
        @JvmStatic
        fun newInstance(compact: Boolean): TutorialDialogFragment {
            val fragment = TutorialDialogFragment()
            // Kept in the arguments Bundle, so a fragment recreated by the system keeps it.
            fragment.arguments = Bundle().apply { putBoolean("compact", compact) }
            return fragment
        }
    }

    fun setOnCancelListener(onCancelListener: (() -> Unit)?) {
        this.onCancelListener = onCancelListener
    }

    fun setOnConfirmListener(onConfirmListener: (() -> Unit)?) {
        this.onConfirmListener = onConfirmListener
    }

    private fun setupViews() {
        adjustLayoutForScreen()

        // The compact variant uses its own animation and background
        if (compact) {
            binding.catAnimation.setAnimation(R.raw.cat_tutorial_05)
            binding.popupBackgroundImage.setImageResource(R.drawable.bg_skip_tutorial_01)
        } else {
            binding.catAnimation.setAnimation(R.raw.cat_tutorial_03)
            binding.popupBackgroundImage.setImageResource(R.drawable.bg_skip_tutorial_02)
        }

        binding.doneSkipButton.setOnClickListener {
            onConfirmClicked(it)
        }
        binding.cancelSkipButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onConfirmClicked(v: View) {
        // The callback runs before dismiss. If no listener is set, the dialog simply closes.
        onConfirmListener?.invoke()
        dismiss()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun adjustLayoutForScreen() {
        // Only very narrow screens are changed. If the ratio is below 1.6, the background width
        // becomes 0 (match constraints), the bottom guideline moves to 97% and the animation gets
        // a 140dp top margin. Otherwise the cancel button height becomes 10% of its constraint.
        if (DeviceInfo.getInstance().isVeryNarrowScreen()) {
            val isScreenHeightBelow533Dp = DeviceInfo.getInstance().isScreenRatioBelow(1.6)
            if (isScreenHeightBelow533Dp) {
                (binding.popupBackgroundImage.layoutParams as ConstraintLayout.LayoutParams).width = 0

                (binding.bottomPaddingGuideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent = 0.97f

                (binding.catAnimation.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DeviceInfo.getInstance().dpToPx(140)
            } else {
                (binding.cancelSkipButton.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight = 0.1f
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STYLE_NO_FRAME removes the dialog frame; this must be set in onCreate, before the dialog
        // is built.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkipTutorialDialogBinding.inflate(inflater, container, false)

        // The dialog already exists here because DialogFragment creates it before onCreateView.
        // requestFeature has to run before the window content is set.
        dialog!!.window!!.requestFeature(android.view.Window.FEATURE_NO_TITLE)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog!!.window!!.attributes.windowAnimations = R.style.PopupAnimation2

        // This must follow the binding assignment, because setupViews and adjustLayoutForScreen
        // read the bound views.
        setupViews()

        return binding.root
    }
}
