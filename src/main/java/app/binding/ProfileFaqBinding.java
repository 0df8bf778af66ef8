/*
 * Binds the profile FAQ screen: a back image, a RecyclerView for the list, a toolbar FrameLayout
 * and a title TextView under a ConstraintLayout root. inflate creates the layout and delegates to
 * bind. bind checks the four ids in order and throws a NullPointerException naming the first
 * absent one. The id names imgFaqBack and toolbar also appear in the FAQ and contact binding, but
 * each bind searches only the tree it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class ProfileFaqBinding {
  private final ConstraintLayout rootView;

  public final ImageView faqBackImage;

  public final RecyclerView recyclerView;

  public final FrameLayout toolbar;

  public final TextView faqTitle;

  private ProfileFaqBinding(ConstraintLayout rootView, ImageView faqBackImage,
      RecyclerView recyclerView, FrameLayout toolbar,
      TextView faqTitle) {
    this.rootView = rootView;
    this.faqBackImage = faqBackImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.faqTitle = faqTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileFaqBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the subtree under rootView. If two descendants share an
   * id, the first match found in child order is the one taken.
   */
  public static ProfileFaqBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgFaqBack;
      ImageView faqBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqBackImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFaqTitle;
      TextView faqTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      // The root is cast only at the end, after all four children have been found, so a wrong root
      // type never hides a missing-view error.
      return new ProfileFaqBinding((ConstraintLayout) rootView, faqBackImage, recyclerView, toolbar,
          faqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
