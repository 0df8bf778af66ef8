/*
 * Binds the fragment_step_up_stage_list layout. inflate builds the tree, and bind looks up ten
 * required children, including a RecyclerView and the app's ProgressIndicatorView, then passes
 * them to a private constructor together with the ConstraintLayout root. A missing id stops bind
 * with NullPointerException naming it, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

public final class StepUpStageListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEventApplyLink;

  /**
   * btnHistory and btnTutorial are typed ImageView. A view under either id must be an ImageView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView btnTutorial;

  @NonNull
  public final ImageView imgBottomLockIcon;

  @NonNull
  public final ImageView imgCharacterMessage;

  @NonNull
  public final ImageView imgStepUpLogo;

  /**
   * The app's own ProgressIndicatorView class. The view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ProgressIndicatorView progressIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain View. bind only checks that something carries this id.
   */
  @NonNull
  public final View viewFreeStageItemsPlaceholder;

  /**
   * Stores references only. The argument order in bind must follow this parameter list, since the
   * five ImageView parameters can be swapped silently.
   */
  private StepUpStageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnEventApplyLink,
      @NonNull ImageView btnHistory, @NonNull ImageView btnTutorial,
      @NonNull ImageView imgBottomLockIcon, @NonNull ImageView imgCharacterMessage,
      @NonNull ImageView imgStepUpLogo,
      @NonNull ProgressIndicatorView progressIndicatorView, @NonNull RecyclerView recyclerView,
      @NonNull View viewFreeStageItemsPlaceholder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEventApplyLink = btnEventApplyLink;
    this.btnHistory = btnHistory;
    this.btnTutorial = btnTutorial;
    this.imgBottomLockIcon = imgBottomLockIcon;
    this.imgCharacterMessage = imgCharacterMessage;
    this.imgStepUpLogo = imgStepUpLogo;
    this.progressIndicatorView = progressIndicatorView;
    this.recyclerView = recyclerView;
    this.viewFreeStageItemsPlaceholder = viewFreeStageItemsPlaceholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpStageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends only layout params during inflation. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_up_stage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepUpStageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnBack to viewFreeStageItemsPlaceholder, and the first one that returns
    // null leaves the block with its id still in place.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEventApplyLink;
      Button btnEventApplyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEventApplyLink == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      ImageView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.imgBottomLockIcon;
      ImageView imgBottomLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLockIcon == null) {
        break missingId;
      }

      id = R.id.imgCharacterMessage;
      ImageView imgCharacterMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgCharacterMessage == null) {
        break missingId;
      }

      id = R.id.imgStepUpLogo;
      ImageView imgStepUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgStepUpLogo == null) {
        break missingId;
      }

      id = R.id.progressIndicatorView;
      ProgressIndicatorView progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Returns null if no view below the root has this id. A view of another class under the id
      // throws ClassCastException on assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewFreeStageItemsPlaceholder;
      View viewFreeStageItemsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewFreeStageItemsPlaceholder == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must still be a ConstraintLayout for
      // the cast.
      return new StepUpStageListBinding((ConstraintLayout) rootView, btnBack, btnEventApplyLink,
          btnHistory, btnTutorial, imgBottomLockIcon, imgCharacterMessage, imgStepUpLogo,
          progressIndicatorView, recyclerView, viewFreeStageItemsPlaceholder);
    }
    // Example: if only recyclerView is absent, id holds R.id.recyclerView here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
