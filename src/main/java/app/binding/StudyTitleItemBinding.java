/*
 * Typed access to the study list's title row, which has a single required view. inflate creates
 * the row, and bind checks that view and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * A view binding for the {@code R.layout.list_item_study_title} XML layout: the section title row
 * of the study article list.
 */
public final class StudyTitleItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView typeBTitleText;

  private StudyTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView typeBTitleText) {
    this.rootView = rootView;
    this.typeBTitleText = typeBTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent by hand below, so bind always gets the row's own root.
    View root = inflater.inflate(R.layout.list_item_study_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTitleItemBinding bind(@NonNull View rootView) {
    // With one view there is no labelled block: the lookup is checked directly, and a missing
    // typeBTitleText throws naming its id.
    int id = R.id.typeBTitleText;
    TextView typeBTitleText = ViewBindings.findChildViewById(rootView, id);
    if (typeBTitleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The row's root must be a ConstraintLayout for this cast.
    return new StudyTitleItemBinding((ConstraintLayout) rootView, typeBTitleText);
  }
}
