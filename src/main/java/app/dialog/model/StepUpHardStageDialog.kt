/*
 * Shows a dialog whose background image is fetched from the member store's base URL, with one of
 * two image paths chosen by the lock state passed in through the arguments. newInstance puts the
 * state in the argument bundle and onCreate reads it back before any view exists. onCreateView
 * then inflates the layout, loads the image and wires the close button. dialogType must be set
 * before initView runs, because buildImageUrl reads it.
 */
package app.dialog.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog2.InjectableFragment
import com.bumptech.glide.Glide
import app.binding.HardStageUnlockedDialogBinding
import jp.co.belvarix.fxdemo.R
import app.profile2.MemberStore

class StepUpHardStageDialog : InjectableFragment() {
    private lateinit var binding: HardStageUnlockedDialogBinding
    private lateinit var dialogType: StepUpLockState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomViewDialogStyle)
        // The cast throws if the argument is missing or holds another type, so the dialog should
        // be built through newInstance, which always stores it.
        dialogType = requireArguments().getSerializable(ARG_DIALOG_TYPE) as StepUpLockState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each step of this null-aware chain is skipped when the dialog or its window does not
        // exist yet, so the animation and outside-touch settings are only applied when a dialog is
        // present.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(true)
        binding = HardStageUnlockedDialogBinding.inflate(inflater, container, false)
        initView()
        setupOnClickListener()
        return binding.root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun initView() {
        val bgImageUrl = buildImageUrl()
        // The same drawable serves as placeholder and error image, so a slow load and a failed
        // load look the same to the user.
        Glide.with(this)
            .load(bgImageUrl).placeholder(R.drawable.shape_dialog_bg_placeholder)
            .error(R.drawable.shape_dialog_bg_placeholder)
            .into(binding.backgroundImage)
    }

    private fun setupOnClickListener(){
        binding.closeButton.setOnClickListener {onCloseClick(it) }
    }

    /**
     * The when has no else branch, so adding a value to StepUpLockState stops this from compiling
     * until a path is chosen for it; the relative path is appended to the base URL with no
     * separator added.
     */
    private fun buildImageUrl(): String {
        return when (dialogType) {
            StepUpLockState.LOCK -> StringBuilder().append(MemberStore.getInstance().apiBaseUrl).append("fx/img/about-hard.png").toString()
            StepUpLockState.UNLOCKED -> StringBuilder().append(MemberStore.getInstance().apiBaseUrl).append("fx/img/release-hard.png").toString()
        }
    }

    companion object {
        private const val ARG_DIALOG_TYPE = "ARG_DIALOG_TYPE"
        fun newInstance(dialogType: StepUpLockState): StepUpHardStageDialog {
            val stepUpHardStageDialog = StepUpHardStageDialog()
            val args = Bundle()
            args.putSerializable(ARG_DIALOG_TYPE, dialogType)
            stepUpHardStageDialog.arguments = args
            return stepUpHardStageDialog
        }
    }
}
