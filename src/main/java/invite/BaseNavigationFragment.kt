/*
 * Base class for screens that slide up over a shared content container and slide down when
 * dismissed. Subclasses supply the layout, the title and their view setup, and onCreateView calls
 * these in a fixed order after wiring the navigation bar. Callers show the screen through
 * replaceFragment or its two wrappers, and may pass a listener that onDestroy notifies unless
 * notification was suppressed. Server error codes are turned into dialog messages by showError.
 */
package invite

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsLogger
import app.chart.timespan.OnBackPressedListener
import app.profile2.DialogManager
import app.ui.InjectableFragment
import app.widget.ChartLifecycle
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.widget.NavigationBar

abstract class BaseNavigationFragment : InjectableFragment(), OnBackPressedListener {

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    /**
     * Only showFragmentWithDismissListener sets this, and onDestroy calls it.
     */
    var dismissListener: OnDismissListener? = null
        private set

    /**
     * When true, onDestroy destroys the fragment without notifying dismissListener.
     */
    private var suppressDismiss: Boolean = false

    abstract fun getLayoutResId(): Int
    abstract fun getNavigationTitle(): String
    abstract fun onContentViewCreated(view: View)

    abstract fun setupScreen()

    fun setSuppressDismiss(suppress: Boolean) {
        suppressDismiss = suppress
    }

    fun asFragment(): BaseNavigationFragment = this

    fun showFragment(parent: FragmentManager) {
        replaceFragment(parent, null)
    }

    /**
     * Uses add, not replace, so other fragments in the container stay. A non-null current is
     * removed in the same transaction with no animation; with null, the screen enters from the
     * bottom and leaves toward the bottom when popped.
     */
    fun replaceFragment(parent: FragmentManager, current: InjectableFragment?) {
        parent.beginTransaction()
            .apply {
                if (current != null) {
                    this.remove(current)
                } else {
                    setCustomAnimations(
                        R.anim.from_bottom_to_top,
                        0, 0,
                        R.anim.to_bottom
                    )
                }
            }
            .add(R.id.contentContainerAll, this)
            .commit()
    }

    fun showFragmentWithDismissListener(parent: FragmentManager, current: InjectableFragment?, listener: OnDismissListener?) {
        replaceFragment(parent, current)
        // The listener can be set after commit because commit runs asynchronously, so onDestroy
        // cannot have run yet.
        dismissListener = listener
    }

    /**
     * Always returns true, reporting the back press as handled; removal plays the slide-down exit
     * animation.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                0, R.anim.from_top_to_bottom,
                0, 0
            )
            .remove(this)
            .commit()
        return true
    }

    open fun onBackClicked() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResId(), container, false)
            .also {
                // A clickable root consumes touches so they do not reach views beneath this
                // overlay.
                it.isClickable = true

                // navigationBarをセットアップ
                setupNavigationBar(it)

                // サブクラスのビューを作成
                onContentViewCreated(it)

                // Runs after onContentViewCreated, so the subclass's views already exist when the
                // screen is set up.
                setupScreen()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!suppressDismiss) {
            dismissListener?.onDismiss()
        }
    }

    private fun setupNavigationBar(parent: View) {

        // Layouts without a navigationBar view skip this setup silently.
        parent.findViewById<NavigationBar>(R.id.navigationBar)?.let {
            val chartLifecycle = object : ChartLifecycle {
                override fun start() {}
                // The bar's stop callback is routed to onBackClicked; start does nothing.
                override fun stop() {
                    onBackClicked()
                }
            }
            it.configure(this, getNavigationTitle(), false, true, chartLifecycle)
        }
    }

    protected fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    protected fun showError(errorCode: String?, defaultMsg: String?) {
        // Known codes override defaultMsg; unknown codes are logged and keep defaultMsg. For
        // example, "SMS_CODE_EXPIRED" shows the expiry message even when a defaultMsg is given.
        var message = defaultMsg ?: "エラーが発生しました"
        if (errorCode != null) {
            when (errorCode) {
                "FAILED_TO_CREATE_SMS_CODE" -> message = "電話番号を正しく入力してください"
                "CODE_INPUT_LIMITED" -> message = "上限に達したため、このコードはご利用になれません"
                "PHONE_NUMBER_IS_USED" -> message = "この電話番号は既に認証済みです。違う電話番号をご利用ください"
                "INVALID_SMS_CODE" -> message = "正しいコードを入力してください"
                "SMS_CODE_EXPIRED" -> message = "有効期限が切れました"
                else -> Log.e("AppDebug", "errorCode: $errorCode")
            }
        }

        DialogManager.getInstance().showMessage("エラー", message)
    }
}
