/*
 * Inflates custom_view_trade_result_position_info and resolves its nine required children into
 * final fields: an arrow image plus background image, order-type image, label text and rate text
 * for an open and a close position. inflate creates the tree and passes its root to bind. bind
 * looks up every child by id in alphabetical order and stops at the first absent one, reporting it
 * by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class CustomViewTradeResultPositionInfoBinding {
  /**
   * Root of the tree, taken from bind's argument after the ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBgClosePosition;

  @NonNull
  public final ImageView imgBgOpenPosition;

  @NonNull
  public final ImageView imgClosePositionOrderType;

  @NonNull
  public final ImageView imgOpenPositionOrderType;

  /**
   * Label and rate views come in open and close pairs, each with its own id, so the layout must
   * contain both members of every pair or bind throws.
   */
  @NonNull
  public final TextView tvClosePositionLabel;

  @NonNull
  public final TextView tvClosePositionRate;

  @NonNull
  public final TextView tvOpenPositionLabel;

  @NonNull
  public final TextView tvOpenPositionRate;

  /**
   * Parameters follow the lookup order in bind. Many share a type, so swapping two of them would
   * still compile while binding the wrong views; match arguments by name when editing this list.
   */
  private CustomViewTradeResultPositionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgBgClosePosition,
      @NonNull ImageView imgBgOpenPosition, @NonNull ImageView imgClosePositionOrderType,
      @NonNull ImageView imgOpenPositionOrderType, @NonNull TextView tvClosePositionLabel,
      @NonNull TextView tvClosePositionRate, @NonNull TextView tvOpenPositionLabel,
      @NonNull TextView tvOpenPositionRate) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgBgClosePosition = imgBgClosePosition;
    this.imgBgOpenPosition = imgBgOpenPosition;
    this.imgClosePositionOrderType = imgClosePositionOrderType;
    this.imgOpenPositionOrderType = imgOpenPositionOrderType;
    this.tvClosePositionLabel = tvClosePositionLabel;
    this.tvClosePositionRate = tvClosePositionRate;
    this.tvOpenPositionLabel = tvOpenPositionLabel;
    this.tvOpenPositionRate = tvOpenPositionRate;
  }

  @NonNull
  public static CustomViewTradeResultPositionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind runs on a standalone root; a non-null parent only supplies
    // layout params here, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_trade_result_position_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a child is missing, the root has already been attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CustomViewTradeResultPositionInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores the id before its lookup and breaks out on null, so after the block id
    // names exactly the first missing view. For example, if both imgArrow and tvOpenPositionRate
    // are absent, only imgArrow is reported.
    missingId: {
      id = R.id.imgArrow;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id but of another class throws ClassCastException here instead of returning
      // null.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBgClosePosition;
      ImageView imgBgClosePosition = ViewBindings.findChildViewById(rootView, id);
      if (imgBgClosePosition == null) {
        break missingId;
      }

      id = R.id.imgBgOpenPosition;
      ImageView imgBgOpenPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgBgOpenPosition == null) {
        break missingId;
      }

      id = R.id.imgClosePositionOrderType;
      ImageView imgClosePositionOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePositionOrderType == null) {
        break missingId;
      }

      id = R.id.imgOpenPositionOrderType;
      ImageView imgOpenPositionOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenPositionOrderType == null) {
        break missingId;
      }

      id = R.id.tvClosePositionLabel;
      TextView tvClosePositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePositionLabel == null) {
        break missingId;
      }

      id = R.id.tvClosePositionRate;
      TextView tvClosePositionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePositionRate == null) {
        break missingId;
      }

      id = R.id.tvOpenPositionLabel;
      TextView tvOpenPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionLabel == null) {
        break missingId;
      }

      id = R.id.tvOpenPositionRate;
      TextView tvOpenPositionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPositionRate == null) {
        break missingId;
      }

      return new CustomViewTradeResultPositionInfoBinding((ConstraintLayout) rootView, imgArrow,
          imgBgClosePosition, imgBgOpenPosition, imgClosePositionOrderType,
          imgOpenPositionOrderType, tvClosePositionLabel, tvClosePositionRate, tvOpenPositionLabel,
          tvOpenPositionRate);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, which
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
