/*
 * Binds the step-up history screen layout to typed fields. These are back buttons, a list of
 * history entries, a progress indicator and a set of no-history views controlled through a
 * ConstraintLayout Group. inflate creates the view tree from the layout and delegates to bind.
 * bind checks the nine ids in a fixed order and throws, naming the first missing one, so every
 * field is non-null once a binding exists. getRoot returns the ConstraintLayout root for display.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

public final class StepUpHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image-button back control; the stage-list control below is a plain Button, and each type must
   * match the layout.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button backToStageListButton;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references, so the
   * no-history views can be shown or hidden together.
   */
  @NonNull
  public final Group noHistoryGroup;

  @NonNull
  public final ImageView characterImage;

  @NonNull
  public final ImageView noHistoryBackgroundImage;

  /**
   * Custom view type from this app; bind only checks that a view with this id exists and is of
   * this type.
   */
  @NonNull
  public final ProgressIndicatorView progressIndicator;

  /**
   * List of history entries; its items can use StepUpHistoryItemBinding for their rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noHistoryTitleText;

  @NonNull
  public final TextView noHistoryDescriptionText;

  private StepUpHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button backToStageListButton,
      @NonNull Group noHistoryGroup, @NonNull ImageView characterImage,
      @NonNull ImageView noHistoryBackgroundImage,
      @NonNull ProgressIndicatorView progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull TextView noHistoryTitleText, @NonNull TextView noHistoryDescriptionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backToStageListButton = backToStageListButton;
    this.noHistoryGroup = noHistoryGroup;
    this.characterImage = characterImage;
    this.noHistoryBackgroundImage = noHistoryBackgroundImage;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.noHistoryTitleText = noHistoryTitleText;
    this.noHistoryDescriptionText = noHistoryDescriptionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent only contributes layout params, then attaches only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_step_up_history, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepUpHistoryBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups follow field order; any null breaks out with id left on that view.
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnBackToStageList;
      Button backToStageListButton = ViewBindings.findChildViewById(rootView, id);
      if (backToStageListButton == null) {
        break missingId;
      }

      // The Group must exist under rootView like any other view, or binding fails on
      // groupNoHistoryGroup.
      id = R.id.groupNoHistoryGroup;
      Group noHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryGroup == null) {
        break missingId;
      }

      id = R.id.imgCharacter;
      ImageView characterImage = ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.imgNoHistoryBg;
      ImageView noHistoryBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryBackgroundImage == null) {
        break missingId;
      }

      id = R.id.progressIndicatorView;
      // A view with this id of another type throws ClassCastException on assignment rather than
      // counting as missing.
      ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      TextView noHistoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryTitleText == null) {
        break missingId;
      }

      id = R.id.tvNoHistoryDescription;
      TextView noHistoryDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryDescriptionText == null) {
        break missingId;
      }

      // Only reached when all nine views exist; the cast throws if the layout's root is not a
      // ConstraintLayout.
      return new StepUpHistoryBinding((ConstraintLayout) rootView, backButton,
          backToStageListButton, noHistoryGroup, characterImage, noHistoryBackgroundImage,
          progressIndicator, recyclerView, noHistoryTitleText, noHistoryDescriptionText);
    }
    // Message ends with the first missing id's full name, for example ...:id/tvNoHistory if that
    // text is absent; later lookups are not tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
