/*
 * Binds the custom_view_limit_tutorial_balloon layout to typed fields: the root layout, a
 * background image, a Typewriter text view and an anchor view. inflate builds the tree and passes
 * its root to bind. bind casts the root, looks up the three children in a fixed order and throws
 * on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.Typewriter;

public final class LimitTutorialBalloonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one cast root; this public field is
   * the way callers reach the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView balloonBg;

  @NonNull
  public final Typewriter balloonText;

  @NonNull
  public final View balloonTailAnchor;

  private LimitTutorialBalloonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView balloonBg,
      @NonNull Typewriter balloonText, @NonNull View balloonTailAnchor) {
    this.rootView = rootView;
    this.container = container;
    this.balloonBg = balloonBg;
    this.balloonText = balloonText;
    this.balloonTailAnchor = balloonTailAnchor;
  }

  @NonNull
  public static LimitTutorialBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the view is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_limit_tutorial_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitTutorialBalloonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-child check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgBalloonBg;
      ImageView balloonBg = ViewBindings.findChildViewById(rootView, id);
      if (balloonBg == null) {
        break missingId;
      }

      id = R.id.tvBalloonText;
      Typewriter balloonText = ViewBindings.findChildViewById(rootView, id);
      if (balloonText == null) {
        break missingId;
      }

      id = R.id.viewBalloonTailAnchor;
      View balloonTailAnchor = ViewBindings.findChildViewById(rootView, id);
      if (balloonTailAnchor == null) {
        break missingId;
      }

      // rootView and container both receive the same object: the cast local and this second cast
      // refer to one view.
      return new LimitTutorialBalloonBinding((ConstraintLayout) rootView, container, balloonBg,
          balloonText, balloonTailAnchor);
    }
    // Reports only the first absent id in the order imgBalloonBg, tvBalloonText,
    // viewBalloonTailAnchor. For example, if both of the last two are missing, only tvBalloonText
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
