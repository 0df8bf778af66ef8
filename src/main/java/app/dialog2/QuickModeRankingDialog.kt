/*
 * Full-screen dialog that shows an event ranking list with the current user's rank, assets, rate
 * and medal. onAttach keeps the host as a tooltip provider if it implements ShindanRepository, and
 * onCreate injects the view-model factory. onCreateView then inflates the layout, binds every view
 * and installs the listeners, and onViewCreated subscribes to three LiveData streams. The three
 * streams feed the progress indicator, the list adapter and the user summary. The radio buttons
 * pass the selected period to the view model, whose updates come back through those same
 * observers.
 */
package app.dialog2

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.timespan.ShindanRepository
import app.extensions.appendYen
import app.extensions.formatScaled
import app.extensions.formatWholeNumber
import app.extensions.setPositiveSignColor
import app.extensions.shrinkLastChar
import app.profile2.MemberStore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.math.BigDecimal
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.fragment.quick_mode.view.TooltipView
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView

/**
 * Implements the adapter's icon-click callback, so rank-icon taps in the list open the tooltip
 * here.
 */
class QuickModeRankingDialog : InjectableFragment(), EventRankingAdapter.OnRankIconClickListener {

    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    private lateinit var viewModel: QuickModeRankingViewModel

    private lateinit var btnBack: ImageButton
    private lateinit var tvAssetsIncreaseRate: TextView
    private lateinit var tvAssets: TextView
    private lateinit var tvUsername: TextView
    private lateinit var tvRank: TextView
    private lateinit var imgMedal: ImageView
    private lateinit var tvGoalCount: TextView
    private lateinit var tvGoalRank: TextView
    private lateinit var progressIndicatorView: ProgressIndicatorView
    private lateinit var radioButtonOverallRanking: RadioButton
    private lateinit var radioButtonDailyRanking: RadioButton
    private lateinit var radioButtonPreviousRanking: RadioButton
    private lateinit var tooltipView: TooltipView

    /**
     * Stays null when the host context is not a ShindanRepository, and then onIconClicked does
     * nothing.
     */
    private var tooltip: ShindanRepository? = null
    /**
     * Created with the dialog as its listener, so taps on list icons reach onIconClicked.
     */
    private val adapterRanking = EventRankingAdapter(this)

    /**
     * Places the tooltip at the tapped icon's rectangle, inside the container the host provides.
     * If the fragment has no context, the message becomes an empty string.
     */
    override fun onIconClicked(viewPositionRect: Rect) {
        tooltip?.apply {
            val message = context?.getString(R.string.tooltip_assets_increase_rate) ?: ""
            tooltipView.showTooltip(viewPositionRect, message, getTooltipContainer())
            tooltipView.visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is swallowed on purpose, which leaves tooltip null instead of stopping the
        // attach.
        try {
            tooltip = context as ShindanRepository
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads viewModelFactory, and only once, since
        // getPresentationComponent throws on a repeat call.
        getPresentationComponent().inject(this)
        // The style is set in onCreate because it has to be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // dialog may be null, and the safe call then skips this setting.
        dialog?.setCanceledOnTouchOutside(false)
        val view = inflater.inflate(R.layout.dialog_quick_play_ranking, container, false)
        bindViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(QuickModeRankingViewModel::class.java)
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.loadingLive.observe(viewLifecycleOwner, Observer { onProgressChanged(it) })
        viewModel.rankingLive.observe(viewLifecycleOwner, Observer { onRankingListChanged(it) })
        viewModel.targetUserLive.observe(viewLifecycleOwner, Observer { onUserInfoChanged(it) })
        // Ranking data is fetched only when a base URL is stored. Otherwise the list and summary
        // stay empty until the view model emits something.
        if (MemberStore.getInstance().apiBaseUrl != null) {
            initAfterAuth()
        }
    }

    private fun bindViews(view: View) {
        view.run {
            // Each id must exist in the layout, or the !! throws a NullPointerException.
            btnBack = findViewById(R.id.btnBack)!!
            radioButtonOverallRanking = findViewById(R.id.radioButtonOverallRanking)!!
            radioButtonDailyRanking = findViewById(R.id.radioButtonDailyRanking)!!
            radioButtonPreviousRanking = findViewById(R.id.radioButtonPreviousRanking)!!
            val recyclerViewRanking = findViewById<RecyclerView>(R.id.recyclerViewRankingList)!!
            tvUsername = findViewById(R.id.tvUsername)!!
            tvRank = findViewById(R.id.tvRank)!!
            tvAssets = findViewById(R.id.tvAssets)!!
            tvAssetsIncreaseRate = findViewById(R.id.tvAssetsIncreaseRate)!!
            tvGoalRank = findViewById(R.id.tvGoalRank)!!
            tvGoalCount = findViewById(R.id.tvGoalCount)!!
            imgMedal = findViewById(R.id.imgMedal)!!
            progressIndicatorView = view.findViewById(R.id.progressIndicatorView)!!
            this@QuickModeRankingDialog.tooltipView = view.findViewById(R.id.tooltipView)!!

            recyclerViewRanking.run {
                layoutManager = LinearLayoutManager(this@QuickModeRankingDialog.context)
                adapter = adapterRanking
            }

            // Must come after all the assignments above, because the listener setup reads these
            // lateinit fields.
            setupOnClickListener()
        }

    }

    private fun initAfterAuth(){
        viewModel.fetchRanking()
    }

    private fun setupOnClickListener(){
        btnBack.setOnClickListener(::onBackClicked)
        radioButtonOverallRanking.setOnCheckedChangeListener(::onOverallChecked)
        radioButtonDailyRanking.setOnCheckedChangeListener(::onDailyChecked)
        radioButtonPreviousRanking.setOnCheckedChangeListener(::onPreviousChecked)
        tooltipView.setOnClickListener(::onTooltipClicked)
    }


    private fun onProgressChanged(progress: Int?) {
        setProgressVisibility(progress)
    }

    private fun onRankingListChanged(list: List<RankingListItemData>?) {
        setRanking(list)
    }

    private fun onUserInfoChanged(userInfo: RankingListItemData2?) {
        bindUserInfo(userInfo)
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    /**
     * Runs for both checking and unchecking. Only a check reaches the view model, so one period
     * change causes one selectType call.
     */
    private fun onOverallChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) viewModel.selectType(RankingPeriod.OVERALL)
    }

    private fun onDailyChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) viewModel.selectType(RankingPeriod.DAILY)
    }

    private fun onPreviousChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) viewModel.selectType(RankingPeriod.PREVIOUSLY)
    }

    private fun onTooltipClicked(view: View) {
        tooltipView.visibility = View.GONE
    }

    /**
     * The value is applied directly as a View visibility constant, and null leaves the indicator
     * as it is.
     */
    private fun setProgressVisibility(progress: Int?) {
        progress?.let {
            progressIndicatorView.visibility = it
        }
    }

    /**
     * A null list is ignored and the adapter keeps its current items.
     */
    private fun setRanking(rankingList: List<RankingListItemData>?) {
        rankingList?.apply { adapterRanking.setItems(this) }
    }

    /**
     * A null info leaves every summary view showing its previous content.
     */
    private fun bindUserInfo(info: RankingListItemData2?) {
        info?.apply {
            val context = context
            // ユーザーー名
            if (username != null) {
                tvUsername.text = username
            } else {
                // If the ranking data has no username, the stored member nickname is shown
                // instead.
                tvUsername.text = MemberStore.getInstance().nickname2
            }

            // ランク
            rank?.let { rank ->
                context?.let {
                    tvRank.text = it.getString(R.string.rank_format, rank).shrinkLastChar()
                }
            }

            // 資産
            val total = totalProfit ?: BigDecimal.ZERO
            tvAssets.text = total.formatWholeNumber(true).appendYen(context).shrinkLastChar()
            tvAssets.setPositiveSignColor(total)

            // 収益率
            val rate = assetsIncreaseRate ?: BigDecimal.ZERO
            // The rate text is cleared to an empty string when there is no context.
            tvAssetsIncreaseRate.text = context?.run {
                val rate1Digit = rate.formatScaled(1)
                val formatted = getString(R.string.assets_increase_rate_format, rate1Digit)
                formatted.shrinkLastChar()
            } ?: ""

            // A null goal count leaves the previous amount in place; rank 1 clears it below.
            goalCount?.let {
                tvGoalCount.text = it.formatWholeNumber().appendYen(context).shrinkLastChar()
            }

            // Each bucket shows the threshold of the bucket above it. For example, rank 57 falls
            // in 11..100, so it shows "10位まであと" with icon_rank100. Rank 1 clears both goal texts.
            when (rank) {
                1 -> {
                    tvGoalRank.text = ""
                    tvGoalCount.text = ""
                    imgMedal.setImageResource(R.drawable.icon_rank1)
                }
                2 -> {
                    tvGoalRank.text = "1位まであと"
                    imgMedal.setImageResource(R.drawable.icon_rank2)
                }
                3 -> {
                    tvGoalRank.text = "2位まであと"
                    imgMedal.setImageResource(R.drawable.icon_rank3)
                }
                else -> when {
                    rank in 4..10 -> {
                        tvGoalRank.text = "3位まであと"
                        imgMedal.setImageResource(R.drawable.icon_rank10)
                    }
                    rank in 11..100 -> {
                        tvGoalRank.text = "10位まであと"
                        imgMedal.setImageResource(R.drawable.icon_rank100)
                    }
                    rank in 101..1000 -> {
                        tvGoalRank.text = "100位まであと"
                        imgMedal.setImageResource(R.drawable.icon_rank1000)
                    }
                    else -> {
                        // Reached for null, zero, negative and above-1000 ranks. Only a non-null
                        // rank switches the medal to icon_sanka; a null rank keeps the old image.
                        tvGoalRank.text = "1000位まであと"
                        rank?.let { imgMedal.setImageResource(R.drawable.icon_sanka) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so every instance starts with the same default state.
         */
        fun create(): QuickModeRankingDialog {
            return QuickModeRankingDialog()
        }
    }
}
