package app.chart

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.campaign2.EligibilityState
import app.profile2.TradePanel
import app.remote.AuthCallback
import com.bumptech.glide.Glide
import app.trade.Side
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import jp.co.belvarix.fxdemo.view.superchart.SuperChartView

class TradeFragment : Fragment() {

    private lateinit var viewModel: SuperChartViewModel

    private lateinit var superChartView: SuperChartView
    private lateinit var ivCur: ImageView
    private lateinit var imgNewIndicatorNotify: View
    private lateinit var tvStopLossConfig: TextView
    private lateinit var btnGiveAwayCampaignIcon: ImageButton
    private lateinit var btnGiveAwayCampaignIconClose: ImageButton

    private fun setIntValue(int: Int) {
    }
    private fun setStopLossState(b: Boolean) {
    }

    /**
     * On success, resets the trade for the side this handler was built with. A failure leaves the
     * trade state untouched.
     */
    class ResponseHandler(private val side: Side) : AuthCallback {
        override fun onFailure() {
            // Intentionally empty
        }

        override fun onSuccess(response: Unit) {
            TradePanel.getInstance().resetTrade(side)
        }
    }

    private inner class CampaignIconLambda {
        private val fragment: TradeFragment = this@TradeFragment

        /**
         * Applies one eligibility state to the icon and its close button. It mirrors the result
         * into TradePanel so the panel's flag matches what is on screen.
         */
        suspend fun invokeWith(state: EligibilityState) {
            // Views may not have been created yet
            if (!fragment::btnGiveAwayCampaignIcon.isInitialized) {
                // Returning here also skips the TradePanel update, so the flag keeps its last
                // value until the views exist.
                return
            }
            when (state) {
                is EligibilityState.Ineligible -> {
                    // Ineligible reads the false variant of the icon and URL; Eligible reads the
                    // true variant.
                    val iconUrl = state.campaign.getIcon(false)
                    val targetUrl = state.campaign.getUrl(false)
                    // Both strings must be non-empty. For example, an icon URL with an empty
                    // target URL hides the icon even when showIconOnTradePage is true.
                    val hasContent = iconUrl.isNotEmpty() && targetUrl.isNotEmpty()
                    val shouldShow = state.showIconOnTradePage && hasContent

                    fragment.btnGiveAwayCampaignIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    // The close button always follows the icon's visibility, so neither is ever
                    // shown alone.
                    fragment.btnGiveAwayCampaignIconClose.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    TradePanel.getInstance().giveAwayIconVisible = shouldShow

                    Glide.with(fragment.btnGiveAwayCampaignIcon.getContext())
                        .load(iconUrl)
                        .into(fragment.btnGiveAwayCampaignIcon)
                }
                is EligibilityState.Eligible -> {
                    val iconUrl = state.campaign.getIcon(true)
                    val targetUrl = state.campaign.getUrl(true)
                    val hasContent = iconUrl.isNotEmpty() && targetUrl.isNotEmpty()
                    val shouldShow = state.showIconOnTradePage && hasContent

                    fragment.btnGiveAwayCampaignIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    fragment.btnGiveAwayCampaignIconClose.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    TradePanel.getInstance().giveAwayIconVisible = shouldShow

                    Glide.with(fragment.btnGiveAwayCampaignIcon.getContext())
                        .load(iconUrl)
                        .into(fragment.btnGiveAwayCampaignIcon)
                }
                EligibilityState.Loading -> {
                    // Loading hides both buttons and clears the panel flag without loading any
                    // image.
                    fragment.btnGiveAwayCampaignIcon.visibility = View.GONE
                    fragment.btnGiveAwayCampaignIconClose.visibility = View.GONE
                    TradePanel.getInstance().giveAwayIconVisible = false
                }
            }
        }
    }

    private inner class CampaignIconCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectCampaign() {
            // collectLatest cancels a handler that is still running when a newer state arrives, so
            // only the latest state is applied. This call suspends until the flow completes or the
            // calling coroutine is cancelled.
            fragment.viewModel.getOrderStateFlow().collectLatest { CampaignIconLambda().invokeWith(it) }
        }
    }

    private inner class BottomLabelLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Boolean) {
            fragment.superChartView.setShowBottomLabel(it)
        }
    }

    private inner class BottomLabelCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectBottomLabel() {
            fragment.viewModel.getBidAskSwitchFlow().collectLatest { BottomLabelLambda().invokeWith(it) }
        }
    }

    private inner class CurrentIconLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Int) {
            fragment.ivCur.setImageResource(it)
        }
    }

    private inner class CurrentIconCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectCurrentIcon() {
            fragment.viewModel.getSpreadTypeFlow().collectLatest { CurrentIconLambda().invokeWith(it) }
        }
    }

    private inner class OscillatorChartLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Boolean) {
            fragment.superChartView.setShowOscillatorChart(it)
        }
    }

    private inner class OscillatorCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectOscillator() {
            fragment.viewModel.getGiveAwayDialogFlow().collectLatest { OscillatorChartLambda().invokeWith(it) }
        }
    }

    private inner class IntValueLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Int) {
            fragment.setIntValue(it)
        }
    }

    private inner class IntValueCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectIntValue() {
            fragment.viewModel.getUserSpreadFlow().collectLatest { IntValueLambda().invokeWith(it) }
        }
    }

    private inner class NewIndicatorLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Boolean) {
            // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
            fragment.imgNewIndicatorNotify.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private inner class NewIndicatorCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectNewIndicator() {
            fragment.viewModel.getRealtimeRequestFlow().collectLatest { NewIndicatorLambda().invokeWith(it) }
        }
    }

    private inner class PlotFlowCollector : FlowCollector<Boolean> {
        private val fragment: TradeFragment = this@TradeFragment

        private suspend fun updateStopLossState(value: Boolean) {
            // The fragment's stop-loss state is set before the panel flag, and both always receive
            // the same value.
            fragment.setStopLossState(value)
            TradePanel.getInstance().setGiveAwayCampaignShown(value)
            if (!value) {
                // False shows the "-" placeholder. True leaves the current text as it is.
                fragment.tvStopLossConfig.text = "-"
            }
            return
        }

        override suspend fun emit(value: Boolean) {
            updateStopLossState(value)
        }
    }


}
