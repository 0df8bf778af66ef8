/*
 * Shows the quick mode start screen as a dialog fragment and reports how it was closed.
 * newInstance puts a QuickModeItem into the arguments, and onCreate reads it back. onCreateView
 * wires the three buttons through bindButtons. The start and quit buttons set startClicked and
 * dismiss, and onDismiss turns that flag into a StartButtonEvent posted on the default EventBus.
 * Because startClicked starts as true, any dismissal that does not go through the start button is
 * reported as quit or back.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.dialog.DialogsManager
import app.dialog.QuickModeItem
import app.extensions.logMessage
import app.core.DateUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.AppCommon
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.StartButtonEvent
import org.greenrobot.eventbus.EventBus

/**
 * Quick mode start dialog with start, quit and ranking buttons.
 */
class QuickModeStartDialog : InjectableFragment() {

    @Inject lateinit var quickModeCommon: AppCommon
    @Inject lateinit var dateUtils: DateUtils
    @Inject lateinit var dialogsManager: DialogsManager
    private lateinit var quickModeItem: QuickModeItem
    //true for quit
    private var startClicked: Boolean= true


    private fun bindButtons(view: View) {
        view.findViewById<ImageButton>(R.id.btnStart)!!.setOnClickListener {
            logMessage("btnStart")
            Adjust.trackEvent(AdjustEvent("calwuh"));
            // Clearing the flag before dismiss() is what makes onDismiss post START instead of
            // BACK_BUTTON_OR_QUIT.
            startClicked = false
            dismiss()
        }
        view.findViewById<ImageButton>(R.id.btnModalQuit)!!.setOnClickListener {
            logMessage("btnModalQuit")
            startClicked = true
            dismiss()
        }
        view.findViewById<ImageButton>(R.id.btnRanking)!!.setOnClickListener {
            // Opens the ranking dialog through DialogsManager without dismissing this one, so no
            // StartButtonEvent is posted and startClicked keeps its value.
            dialogsManager.showDialog(QuickModeRankingDialog.create(), "QuickModeRankingDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomViewDialogStyle)
        // The @Inject fields are filled here, so they can be used only from this point on,
        // including in onCreateView and the button listeners.
        getPresentationComponent().inject(this)
        // Falls back to a default QuickModeItem when there are no arguments or the key is absent,
        // so the lateinit field is always initialised.
        this.quickModeItem = arguments?.getParcelable(ARG_QUICK_MODE_ITEM) ?: QuickModeItem()
        Adjust.trackEvent(AdjustEvent("3nsrxo"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View? {
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Taps outside the dialog do not close it, which leaves the buttons and back as the ways
        // to dismiss it. A back dismissal keeps the flag true and is reported as quit.
        dialog?.setCanceledOnTouchOutside(false)
        val view = inflater.inflate(R.layout.dialog_quick_mode_start, container, false)
        bindButtons(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //true means quit or back. Otherwise start was clicked
        if (startClicked) {
            val event = StartButtonEvent(StartButtonEvent.StartButton.BACK_BUTTON_OR_QUIT)
            EventBus.getDefault().post(event)
        } else {
            //start is clicked
            val event = StartButtonEvent(StartButtonEvent.StartButton.START)
            EventBus.getDefault().post(event)
        }

    }

    companion object {
        private const val ARG_QUICK_MODE_ITEM = "ARG_QUICK_MODE_ITEM"
        /**
         * Passes the item through the arguments bundle rather than a constructor, so the fragment
         * can be recreated with the same arguments.
         */
        fun newInstance(quickModeItem: QuickModeItem): QuickModeStartDialog {
            val dialog = QuickModeStartDialog()
            val args: Bundle = Bundle()
            args.putParcelable(ARG_QUICK_MODE_ITEM, quickModeItem)
            dialog.setArguments(args)
            return dialog
        }
    }


}
