/*
 * Binds the popup_holiday layout: it looks up three required children by id and uses the root
 * ConstraintLayout both as the root and as the container field, so those two fields hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class HolidayPopupBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnMAction;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout container;

  private HolidayPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnMAction, @NonNull ImageView imgBg, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMAction = btnMAction;
    this.imgBg = imgBg;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. If attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayPopupBinding bind(@NonNull View rootView) {
    int id;
    // The first child that is not found breaks out with its id in hand. btnClose is checked first,
    // then btnMAction, then imgBg.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMAction;
      Button btnMAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMAction == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The root layout itself doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The same rootView object is passed twice. Changes made through container are changes to
      // the root.
      return new HolidayPopupBinding((ConstraintLayout) rootView, btnClose, btnMAction, imgBg,
          container);
    }
    // Reports the full resource name of the first missing id, for example the imgBg entry when
    // only the two buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
