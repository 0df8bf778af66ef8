/*
 * Shows one pending limit order: a label saying whether it opens or closes a position, an icon,
 * edit button image and text color for the side, the order rate and its creation time.
 * bindTradeState fills these from an OrderState, and the edit button passes clicks to a callback
 * set through setLimitOrderEditClickListener.
 */
package jp.co.belvarix.fxdemo.view.trade;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.binding.LimitTradeOrderRequestBinding;

import app.core.DateFormatUtils;

import app.extensions.NumberFormatKt;
import app.extensions.StringKt;
import app.extensions.ViewKt;

import kotlin.jvm.functions.Function0;

import jp.co.belvarix.fxdemo.R;

import app.trade.OrderData;
import app.trade.OrderState;
import app.trade.Side;

public final class LimitTradeOrderRequestView extends FrameLayout {
    private final LimitTradeOrderRequestBinding binding;
    /**
     * Null until setLimitOrderEditClickListener is called; clicks before that do nothing.
     */
    private Function0 editClickListener;

    public LimitTradeOrderRequestView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding = LimitTradeOrderRequestBinding.inflate(LayoutInflater.from(context), this, true);
        this.setupClickListener();
    }

    private final void setupClickListener() {
        this.binding.btnLimitOrderEdit.setOnClickListener((v) -> handleEditClick(LimitTradeOrderRequestView.this, v));
    }

    private static final void handleEditClick(LimitTradeOrderRequestView requestView, View it) {
        Function0 listener = requestView.editClickListener;
        if (listener != null) {
            listener.invoke();
        }

    }

    public final Rect getEditButtonRect(ViewGroup parent) {
        ImageButton editButton = this.binding.btnLimitOrderEdit;
        // Computed by getRectInParent for the edit button, relative to the given parent view.
        return ViewKt.getRectInParent(editButton, parent);
    }


    /**
     * 取引状態に関連する項目をバインドする
     */
    public final void bindTradeState(OrderState tradeState) {
        TextView pendingOrderType;
        int textRes;
        // Every state other than PendingEntry is labelled as a close.
        if (tradeState instanceof OrderState.PendingEntry) {
            pendingOrderType = this.binding.tvPendingOrderType;
            textRes = R.string.trade_result_open_position;
        } else {
            pendingOrderType = this.binding.tvPendingOrderType;
            textRes = R.string.trade_result_close_position;
        }

        // The label is set before the null check below, so it updates even when the state has no
        // order data.
        pendingOrderType.setText(textRes);
        OrderData orderData = tradeState.getOrderData();
        // Without order data, the icons, color, rate and time keep whatever a previous bind left.
        if (orderData != null) {
            // The side is resolved from both the order data and the state, not read from the order
            // alone.
            Side side = orderData.resolveOrderType(tradeState);
            TextView colorTarget;
            Context context;
            int colorRes;
            switch (side) {
                case BID:
                    this.binding.imgPendingOrderType.setImageResource(R.drawable.ic_bid_limit);
                    this.binding.btnLimitOrderEdit.setImageResource(R.drawable.btn_bid_limit_correction);
                    colorTarget = this.binding.tvPendingOrderType;
                    context = this.getContext();
                    colorRes = R.color.blue14;
                    colorTarget.setTextColor(ContextCompat.getColor(context, colorRes));
                    break;
                case ASK:
                    this.binding.imgPendingOrderType.setImageResource(R.drawable.ic_ask_limit);
                    this.binding.btnLimitOrderEdit.setImageResource(R.drawable.btn_ask_limit_correction);
                    colorTarget = this.binding.tvPendingOrderType;
                    context = this.getContext();
                    colorRes = R.color.red9;
                    colorTarget.setTextColor(ContextCompat.getColor(context, colorRes));
                    break;
                // For any other side, the icon, edit image and label color are left as they were.
                default:
                    break;
            }

            // The rate is formatted by formatJapanese with 3 as its last argument, then passed
            // through appendYen and shrinkLastChar with 0.5F, giving a SpannableString.
            SpannableString rateText = StringKt.shrinkLastChar(StringKt.appendYen(NumberFormatKt.formatJapanese(orderData.getOrderSetRate(), false, false, 3), this.getContext(), false), 0.5F);
            this.binding.tvLimitOrderRate.setText(rateText);
            // The pattern puts a newline between the date and the time, so the view shows them on
            // two lines.
            String createDate = DateFormatUtils.formatMysqlDateTime(orderData.getCreateDate(), "yyyy/MM/dd\nHH:mm:ss");
            this.binding.tvLimitOrderTime.setText(createDate);
        }

    }

    public final void setLimitOrderEditClickListener(Function0 editClickListener) {
        // Replaces any earlier callback; passing null makes clicks do nothing.
        this.editClickListener = editClickListener;
    }
}
