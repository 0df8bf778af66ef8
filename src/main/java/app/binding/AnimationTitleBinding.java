/*
 * Holds typed references to the image, Lottie animation view and text view of the custom animation
 * title layout. inflate builds that layout and passes its root to bind. bind finds each view by id
 * and throws if any is absent, so a returned instance has all three fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class AnimationTitleBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundImage;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  private AnimationTitleBinding(ConstraintLayout rootView,
      ImageView backgroundImage, LottieAnimationView animationView,
      TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  public static AnimationTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind always receives the layout's
    // own root. parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.custom_animation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnimationTitleBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id keeps the last id
    // tried, so the message names the first missing view.
    missingId: {
      id = R.id.bgTitle;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.lottiHeaderCV;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. If it is not, this cast throws ClassCastException
      // only after all three lookups have succeeded.
      return new AnimationTitleBinding((ConstraintLayout) rootView, backgroundImage, animationView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
