/*
 * Typed access to the locked-stage dialog's views. inflate creates the layout and passes its root
 * to bind. bind looks up the background, image, name and the three buttons in order and throws
 * with the first missing view's name. Otherwise it builds the binding through the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * A view binding for the {@code R.layout.dialog_step_up_lock} XML layout: the locked-stage modal with the
 * partner account's image and name and its action buttons.
 */
public final class StepUpLockDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCv;

  @NonNull
  public final TextView tvCvName;

  @NonNull
  public final Button btnOpenAccount;

  /**
   * A TextView, not a Button; bind looks it up with that type.
   */
  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final ImageView btnClose;

  /**
   * Reached only from bind once all six views are found.
   */
  private StepUpLockDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg, @NonNull ImageView imgCv, @NonNull TextView tvCvName, @NonNull Button btnOpenAccount, @NonNull TextView btnContactUs, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgCv = imgCv;
    this.tvCvName = tvCvName;
    this.btnOpenAccount = btnOpenAccount;
    this.btnContactUs = btnContactUs;
    this.btnClose = btnClose;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below rather than by the inflater, so the returned root
    // is always the dialog layout's own root.
    View root = inflater.inflate(R.layout.dialog_step_up_lock, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepUpLockDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is imgBg, imgCv, tvCvName, btnOpenAccount, btnContactUs, btnClose; if imgCv and
    // btnClose are both missing, the exception names imgCv.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgCv;
      ImageView imgCv = ViewBindings.findChildViewById(rootView, id);
      if (imgCv == null) {
        break missingId;
      }

      id = R.id.tvCvName;
      TextView tvCvName = ViewBindings.findChildViewById(rootView, id);
      if (tvCvName == null) {
        break missingId;
      }

      id = R.id.btnOpenAccount;
      Button btnOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAccount == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to hold.
      return new StepUpLockDialogBinding((ConstraintLayout) rootView, imgBg, imgCv, tvCvName, btnOpenAccount, btnContactUs, btnClose);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
