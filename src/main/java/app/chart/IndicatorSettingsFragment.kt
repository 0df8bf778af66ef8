/*
 * Reads the saved chart setting in a view-lifecycle coroutine, shows it on five switches, and only
 * then attaches the switch listeners. Each listener turns one switch change into a function of the
 * setting, and save applies that function to a freshly read copy, writing only when the result
 * differs. Separate coroutines follow the StepUpViewModel. Its premium flow locks or unlocks the
 * three premium switches and sets isPremium, which the container taps read. Its badge and
 * stage-list flows show the new marks and the lock dialog.
 */
package app.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.TradeIndicatorSettingBinding
import app.dialog.DialogsManager
import app.dialog.model.StepUpLockModalDialog
import app.stepup.prefs.ChartPreferences
import app.ui.InjectableFragment
import javax.inject.Inject
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.view.superchart.data.ChartTypeAndIndicatorSetting
import jp.co.belvarix.fxdemo.view.superchart.data.IndicatorType
import jp.co.belvarix.fxdemo.view.superchart.data.OscillatorType
import kotlinx.coroutines.launch

/**
 * Indicator settings of the trade chart. The trend lines (SMA, Bollinger bands, Ichimoku) are
 * switched on and off one by one; of the oscillators (MACD, RSI) at most one is shown. Every change
 * is saved to the chart settings at once, which the chart follows. Ichimoku, MACD and RSI are
 * premium indicators: without premium they stay locked and a tap offers the step-up lock dialog.
 */
class IndicatorSettingsFragment : InjectableFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): IndicatorSettingsFragment = IndicatorSettingsFragment()
    }

    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var chartPreferences: ChartPreferences

    @Inject
    lateinit var dialogsManager: DialogsManager

    private lateinit var viewModel: StepUpViewModel
    private lateinit var binding: TradeIndicatorSettingBinding
    /**
     * Starts false, so until the premium flow first emits, a tap on a premium container offers the
     * lock dialog.
     */
    private var isPremium = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next line reads viewModelFactory, a lateinit
        // field that throws if read before it is set.
        presentationComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(StepUpViewModel::class.java)
        viewModel.syncIndicatorLockSetting()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TradeIndicatorSettingBinding.inflate(inflater, container, false)
        binding.btnClose.setOnClickListener { parentFragmentManager.popBackStack() }
        // The spinner covers the switches while ChartPreferences is read, so the user does not
        // toggle a state that is about to be overwritten.
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            showSetting(chartPreferences.getChartSetting())
            binding.progressBar.visibility = View.GONE
            // Listeners are bound only after showSetting. Bound earlier, the isChecked assignments
            // there would fire them, write the setting back and call setPremiumIndicator for a
            // stored Ichimoku.
            bindSwitches()
        }
        // Runs at once, in parallel with the load, so the lock state may reach the switches before
        // or after their stored checked state.
        observeViewModel()
        return binding.root
    }

    private fun showSetting(setting: ChartTypeAndIndicatorSetting) {
        binding.swSma.isChecked = IndicatorType.SMA in setting.enabledIndicators
        binding.swBollinger.isChecked = IndicatorType.BOLLINGER in setting.enabledIndicators
        binding.swIchimoku.isChecked = IndicatorType.ICHIMOKU in setting.enabledIndicators
        // Trend indicators form a set, so several can be on at once. The oscillator is one
        // nullable value, so at most one of MACD and RSI shows checked, and neither does when it
        // is null.
        binding.swMacd.isChecked = setting.selectedOscillator == OscillatorType.MACD
        binding.swRsi.isChecked = setting.selectedOscillator == OscillatorType.RSI
    }

    private fun bindSwitches() {
        bindTrend(binding.swSma, IndicatorType.SMA, null)
        bindTrend(binding.swBollinger, IndicatorType.BOLLINGER, null)
        bindTrend(binding.swIchimoku, IndicatorType.ICHIMOKU, PremiumIndicatorType.ICHIMOKU)
        bindOscillator(binding.swMacd, binding.swRsi, OscillatorType.MACD, PremiumIndicatorType.MACD)
        bindOscillator(binding.swRsi, binding.swMacd, OscillatorType.RSI, PremiumIndicatorType.RSI)
        // With premium these taps do nothing here. Without it, all three containers offer the same
        // lock dialog.
        binding.ichimokuSettingContainer.setOnClickListener { if (!isPremium) viewModel.showStepUpLockDialog() }
        binding.macdSettingContainer.setOnClickListener { if (!isPremium) viewModel.showStepUpLockDialog() }
        binding.rsiSettingContainer.setOnClickListener { if (!isPremium) viewModel.showStepUpLockDialog() }
    }

    private fun bindTrend(switch: Switch, type: IndicatorType, premiumType: PremiumIndicatorType?) {
        // The set is rebuilt with plus or minus, so the copy differs from the stored value only
        // when the type was really added or removed. For example, checking SMA when SMA is already
        // stored yields an equal setting, and save writes nothing.
        switch.setOnCheckedChangeListener { _, isChecked ->
            premiumType?.let { if (isChecked) viewModel.setPremiumIndicator(it, true) }
            save { setting ->
                setting.copy(enabledIndicators = if (isChecked) setting.enabledIndicators + type else setting.enabledIndicators - type)
            }
        }
    }

    private fun bindOscillator(switch: Switch, other: Switch, type: OscillatorType, premiumType: PremiumIndicatorType) {
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Only checking reports the premium oscillator; unchecking never calls the view
                // model.
                viewModel.setPremiumIndicator(premiumType, true)
                // Only one oscillator is shown, so choosing this one switches the other off.
                other.isChecked = false
            }
            save { setting ->
                when {
                    isChecked -> setting.copy(selectedOscillator = type)
                    // Unchecking clears the selection only when this oscillator is the stored one.
                    // For example, with MACD stored, unchecking RSI falls to the else branch and
                    // returns the setting unchanged, so nothing is written.
                    setting.selectedOscillator == type -> setting.copy(selectedOscillator = null)
                    else -> setting
                }
            }
        }
    }

    /**
     * The change is applied to the setting as stored when the coroutine runs, not to what the
     * switches show, and the equality check skips the write for a no-op.
     */
    private fun save(change: (ChartTypeAndIndicatorSetting) -> ChartTypeAndIndicatorSetting) {
        // Tied to the view lifecycle, so a save still in flight when the view is destroyed is
        // cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch {
            val current = chartPreferences.getChartSetting()
            val updated = change(current)
            if (updated != current) {
                chartPreferences.saveChartSetting(updated)
            }
        }
    }

    private fun observeViewModel() {
        // All collectors share the view-lifecycle scope. They stop with the view and start again
        // on the next onCreateView.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewModel.getPremiumFlow().collect { premium ->
                isPremium = premium
                // One premium value drives all three premium indicators alike: when it is false
                // the lock icons show and the switches are disabled together.
                val lock = if (premium) View.GONE else View.VISIBLE
                binding.imgIchimokuLock.visibility = lock
                binding.imgMacdLock.visibility = lock
                binding.imgRsiLock.visibility = lock
                binding.swIchimoku.isEnabled = premium
                binding.swMacd.isEnabled = premium
                binding.swRsi.isEnabled = premium
            }
        }
        scope.launch { viewModel.getIchimokuBadge().collect { binding.imgNewIchimoku.visibility = if (it) View.VISIBLE else View.GONE } }
        scope.launch { viewModel.getMacdBadge().collect { binding.imgNewMacd.visibility = if (it) View.VISIBLE else View.GONE } }
        scope.launch { viewModel.getRsiBadge().collect { binding.imgNewRsi.visibility = if (it) View.VISIBLE else View.GONE } }
        scope.launch {
            // Each emission opens a new lock dialog built from that item, always under the same
            // tag.
            viewModel.getStageListFlow().collect { lockDialog ->
                dialogsManager.showDialog(StepUpLockModalDialog.newInstance(lockDialog), "StepUpLockDialogFragment")
            }
        }
    }
}
