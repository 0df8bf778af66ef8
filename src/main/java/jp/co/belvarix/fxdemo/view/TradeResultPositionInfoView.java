/*
 * Result panel for a closed trade. setOrderRates picks buy and sell icons for the opening and
 * closing side from the position side, parses both rate strings into BigDecimal and writes each
 * through setRateText. setRateText formats the rate with scale 3, appends the yen suffix, shrinks
 * the final character and colours it black.
 */
package jp.co.belvarix.fxdemo.view;

import android.text.SpannableString;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.trade.Side;

import java.math.BigDecimal;
import java.util.List;

import jp.co.belvarix.fxdemo.R;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import app.extensions.StringKt;
import app.extensions.NumberFormatKt;
import app.extensions.SpannableKt;

import app.binding.CustomViewTradeResultPositionInfoBinding;

public final class TradeResultPositionInfoView extends FrameLayout {

    /** バインディング */
    private final CustomViewTradeResultPositionInfoBinding binding;

    public TradeResultPositionInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeResultPositionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CustomViewTradeResultPositionInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * レートをView側に設定
     *
     * @param textView TextView
     * @param rate レート
     */
    private void setRateText(TextView textView, BigDecimal rate) {
        // The rate is formatted with scale 3, then passed to appendYen and to shrinkLastChar with
        // a factor of 0.75.
        String formatOrderRate = NumberFormatKt.formatScaled(rate, 3);
        String roundOrderRateText = StringKt.appendYen(formatOrderRate, getContext(), false);
        CharSequence orderRateText = StringKt.shrinkLastChar(roundOrderRateText, 0.75F);

        int textColor = ContextCompat.getColor(getContext(), android.R.color.black);
        // The range runs from the last character index to the length, so it covers only the final
        // character; for example, a length of 9 gives the range 8..9. It is computed from
        // roundOrderRateText, the string before shrinking.
        List<IntRange> roundOrderRateRange = CollectionsKt.listOf(new IntRange(roundOrderRateText.length() - 1, roundOrderRateText.length()));

        textView.setText(SpannableKt.colorRanges(SpannableString.valueOf(orderRateText), roundOrderRateRange, textColor));
    }

    /**
     * オーダーレートの設定
     *
     * @param side ポジション区分
     * @param orderRateStart 建て玉レート
     * @param orderRateEnd 決済レート
     */
    public final void setOrderRates(Side side, String orderRateStart, String orderRateEnd) {
        // BID opens with the sell icon and closes with the buy icon; ASK does the reverse. Only
        // these two values change the icons, and a null side throws NullPointerException at the
        // switch.
        switch (side) {
            case BID:
                binding.imgOpenPositionOrderType.setImageResource(R.drawable.bg_result_profit_sell);
                binding.imgClosePositionOrderType.setImageResource(R.drawable.bg_result_profit_buy);
            break;
            case ASK:
                binding.imgOpenPositionOrderType.setImageResource(R.drawable.bg_result_profit_buy);
                binding.imgClosePositionOrderType.setImageResource(R.drawable.bg_result_profit_sell);
            break;
        }

        TextView openRate = binding.tvOpenPositionRate;
        // new BigDecimal throws NumberFormatException for a string that is not a decimal number,
        // before any text is set.
        BigDecimal rateStart = new BigDecimal(orderRateStart);
        setRateText(openRate, rateStart);

        TextView closeRate = binding.tvClosePositionRate;
        BigDecimal rateEnd = new BigDecimal(orderRateEnd);
        setRateText(closeRate, rateEnd);
    }
}
