/*
 * Binds a list item made of a single banner ImageView inside a ConstraintLayout root. inflate
 * creates the layout and passes it to bind. bind finds the banner by id and returns the holder, or
 * throws a NullPointerException carrying the resource name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class NewArticleBannerBinding {
  private final ConstraintLayout rootView;

  public final ImageView bannerImage;

  private NewArticleBannerBinding(ConstraintLayout rootView,
      ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewArticleBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_new_article_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup, so when the throw below runs, id can only be imgBanner.
   */
  public static NewArticleBannerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBanner;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new NewArticleBannerBinding((ConstraintLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
