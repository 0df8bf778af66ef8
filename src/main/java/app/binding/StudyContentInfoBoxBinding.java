/*
 * Binds custom_view_study_content_info_box to a holder with one ImageView found by id, keeping the
 * ConstraintLayout root privately. inflate needs a non-null parent and returns bind's result. bind
 * throws a NullPointerException naming imgContentInfo if that image is absent, and a
 * ClassCastException if the root is not a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;

public final class StudyContentInfoBoxBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentInfoImage;

  private StudyContentInfoBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentInfoImage) {
    this.rootView = rootView;
    this.contentInfoImage = contentInfoImage;
  }

  @NonNull
  public static StudyContentInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.custom_view_study_content_info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyContentInfoBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgContentInfo;
      ImageView contentInfoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentInfoImage == null) {
        break missingId;
      }

      return new StudyContentInfoBoxBinding((ConstraintLayout) rootView, contentInfoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
