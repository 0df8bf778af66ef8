/*
 * Typed handle on the limit order row's views. inflate creates the row and passes its root to
 * bind. bind looks up the edit button, type icon, rate, time and type label in that order and
 * throws naming the first absent id. Otherwise the private constructor stores them in final fields
 * that callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * Binding for custom_view_limit_trade_order_request, the pending limit order row of the trade
 * screen: its side label and icon, rate, time and edit button.
 */
public final class LimitTradeOrderRequestBinding {
  /**
   * Held privately; getRoot returns it so the row can be added to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnLimitOrderEdit;

  @NonNull
  public final ImageView imgPendingOrderType;

  @NonNull
  public final TextView tvLimitOrderRate;

  @NonNull
  public final TextView tvLimitOrderTime;

  @NonNull
  public final TextView tvPendingOrderType;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LimitTradeOrderRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnLimitOrderEdit, @NonNull ImageView imgPendingOrderType,
      @NonNull TextView tvLimitOrderRate, @NonNull TextView tvLimitOrderTime,
      @NonNull TextView tvPendingOrderType) {
    this.rootView = rootView;
    this.btnLimitOrderEdit = btnLimitOrderEdit;
    this.imgPendingOrderType = imgPendingOrderType;
    this.tvLimitOrderRate = tvLimitOrderRate;
    this.tvLimitOrderTime = tvLimitOrderTime;
    this.tvPendingOrderType = tvPendingOrderType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitTradeOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // the row itself, whatever the caller passes.
    View root = inflater.inflate(R.layout.custom_view_limit_trade_order_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitTradeOrderRequestBinding bind(@NonNull View rootView) {
    // The first missing view is named in the exception.
    int id;
    // A break leaves this block with id naming the failed lookup. For example, if tvLimitOrderRate
    // is absent, btnLimitOrderEdit and imgPendingOrderType are found first and the break reports
    // tvLimitOrderRate.
    missingId: {
      id = R.id.btnLimitOrderEdit;
      ImageButton btnLimitOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitOrderEdit == null) {
        break missingId;
      }

      id = R.id.imgPendingOrderType;
      ImageView imgPendingOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imgPendingOrderType == null) {
        break missingId;
      }

      id = R.id.tvLimitOrderRate;
      TextView tvLimitOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitOrderRate == null) {
        break missingId;
      }

      id = R.id.tvLimitOrderTime;
      TextView tvLimitOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderType;
      TextView tvPendingOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderType == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout or this cast throws.
      return new LimitTradeOrderRequestBinding((ConstraintLayout) rootView, btnLimitOrderEdit,
          imgPendingOrderType, tvLimitOrderRate, tvLimitOrderTime, tvPendingOrderType);
    }
    // Only reached by a break, so id always holds a looked-up view id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
