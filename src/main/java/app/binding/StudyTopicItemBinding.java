/*
 * Binds the list_item_study_topic layout to typed fields: the root layout, a background image, a
 * check image and a text view. inflate builds the tree and passes its root to bind. bind casts the
 * root, finds the three children in order and throws on the first one missing. getRoot and
 * container return the same view.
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

public final class StudyTopicItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and as the result of getRoot, because bind assigns both from the
   * single cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView checkBoxBg;

  @NonNull
  public final ImageView kijicellCheck;

  @NonNull
  public final TextView kijicellText;

  /**
   * Private, so every instance comes from bind with all four views already resolved and non-null.
   */
  private StudyTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView checkBoxBg,
      @NonNull ImageView kijicellCheck, @NonNull TextView kijicellText) {
    this.rootView = rootView;
    this.container = container;
    this.checkBoxBg = checkBoxBg;
    this.kijicellCheck = kijicellCheck;
    this.kijicellText = kijicellText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since the view is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.list_item_study_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTopicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // missing-child checks.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgCheckBoxBg;
      ImageView checkBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBg == null) {
        break missingId;
      }

      // Field names differ from the ids they bind: kijicellCheck reads ivTypeBKijicellCheck and
      // kijicellText reads ivTypeBKijicellText, so renaming an id requires editing these lines.
      id = R.id.ivTypeBKijicellCheck;
      ImageView kijicellCheck = ViewBindings.findChildViewById(rootView, id);
      if (kijicellCheck == null) {
        break missingId;
      }

      id = R.id.ivTypeBKijicellText;
      TextView kijicellText = ViewBindings.findChildViewById(rootView, id);
      if (kijicellText == null) {
        break missingId;
      }

      return new StudyTopicItemBinding((ConstraintLayout) rootView, container, checkBoxBg,
          kijicellCheck, kijicellText);
    }
    // Names only the first absent id, checked in the order imgCheckBoxBg, ivTypeBKijicellCheck,
    // ivTypeBKijicellText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
