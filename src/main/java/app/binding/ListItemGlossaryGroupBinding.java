/*
 * Binds a glossary group row, a ConstraintLayout root with a title text and an expand indicator
 * image, to typed fields. inflate creates it from list_item_glossary_group and passes it to bind,
 * which looks up both IDs and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class ListItemGlossaryGroupBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgGroupExpandIndicatorArrow;

  public final TextView tvGlossaryGroupTitle;

  private ListItemGlossaryGroupBinding(ConstraintLayout rootView,
      ImageView imgGroupExpandIndicatorArrow, TextView tvGlossaryGroupTitle) {
    this.rootView = rootView;
    this.imgGroupExpandIndicatorArrow = imgGroupExpandIndicatorArrow;
    this.tvGlossaryGroupTitle = tvGlossaryGroupTitle;
  }

  /**
   * Returns the ConstraintLayout root of the row.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemGlossaryGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_glossary_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only two lookups, the reported ID is imgGroupExpandIndicatorArrow whenever that view is
   * missing, even if the title is missing too.
   */
  public static ListItemGlossaryGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgGroupExpandIndicatorArrow;
      ImageView imgGroupExpandIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupExpandIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.tvGlossaryGroupTitle;
      TextView tvGlossaryGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGlossaryGroupTitle == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with ClassCastException
      // once both children were found.
      return new ListItemGlossaryGroupBinding((ConstraintLayout) rootView,
          imgGroupExpandIndicatorArrow, tvGlossaryGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
