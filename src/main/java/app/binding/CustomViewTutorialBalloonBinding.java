/*
 * Groups the views of the tutorial balloon layout into one object with a typed field for each.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each child by ID and either returns a filled instance or throws,
 * naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.Typewriter;

public final class CustomViewTutorialBalloonBinding {
  private final FrameLayout rootView;

  public final RelativeLayout layoutBalloon;

  public final Typewriter twBalloon;

  public final ImageView twMessage;

  private CustomViewTutorialBalloonBinding(FrameLayout rootView,
      RelativeLayout layoutBalloon, Typewriter twBalloon,
      ImageView twMessage) {
    this.rootView = rootView;
    this.layoutBalloon = layoutBalloon;
    this.twBalloon = twBalloon;
    this.twMessage = twMessage;
  }

  public static CustomViewTutorialBalloonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from the
    // parent without adding the view. The explicit addView below does the adding, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_tutorial_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomViewTutorialBalloonBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id holding the first ID that was not found, and the message below names
    // exactly that one.
    missingId: {
      id = R.id.layoutBalloon;
      RelativeLayout layoutBalloon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalloon == null) {
        break missingId;
      }

      id = R.id.twBalloon;
      Typewriter twBalloon = ViewBindings.findChildViewById(rootView, id);
      if (twBalloon == null) {
        break missingId;
      }

      id = R.id.twMessage;
      ImageView twMessage = ViewBindings.findChildViewById(rootView, id);
      if (twMessage == null) {
        break missingId;
      }

      return new CustomViewTutorialBalloonBinding((FrameLayout) rootView, layoutBalloon, twBalloon,
          twMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
