/*
 * Binds the game-over dialog layout to typed fields: a back-to-stage-list image button, a retry
 * button, background and character images, and the title and description texts. inflate creates
 * the view tree from the layout resource and delegates to bind. bind fills the fields from the
 * root in a fixed order and stops at the first id it cannot find, throwing an exception that names
 * it. getRoot returns the ConstraintLayout root, so a caller can show it as dialog content and use
 * the fields to set texts and click handlers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class GameOverDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backToStageListButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView characterImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dialogTitleText;

  private GameOverDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backToStageListButton, @NonNull Button retryButton,
      @NonNull ImageView backgroundImage, @NonNull ImageView characterImage,
      @NonNull TextView descriptionText, @NonNull TextView dialogTitleText) {
    this.rootView = rootView;
    this.backToStageListButton = backToStageListButton;
    this.retryButton = retryButton;
    this.backgroundImage = backgroundImage;
    this.characterImage = characterImage;
    this.descriptionText = descriptionText;
    this.dialogTitleText = dialogTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws NullPointerException. A null parent also means the root gets no layout params derived
   * from a parent during inflation.
   */
  @NonNull
  public static GameOverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_step_up_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameOverDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order of the fields; the first null breaks out of the block, leaving id
      // on the failing view.
      id = R.id.btnBackToStageList;
      ImageButton backToStageListButton = ViewBindings.findChildViewById(rootView, id);
      if (backToStageListButton == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      // Bound as Button while the previous lookup is an ImageButton; each type comes from the
      // layout, and a mismatch fails with ClassCastException rather than returning null.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgCharacter;
      ImageView characterImage = ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      // Only reached with all six views found; rootView must be a ConstraintLayout or the cast
      // throws.
      return new GameOverDialogBinding((ConstraintLayout) rootView, backToStageListButton,
          retryButton, backgroundImage, characterImage, descriptionText, dialogTitleText);
    }
    // The exception names the first missing id in package:id/entry form, such as ...:id/btnRetry;
    // any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
