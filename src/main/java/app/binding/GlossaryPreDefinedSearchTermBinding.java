/*
 * Holds the views of one predefined search-term list item: the term TextView and a plain View used
 * as its click area. inflate builds the item layout and passes it to bind. bind finds both
 * children by id under the root and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class GlossaryPreDefinedSearchTermBinding {
  private final ConstraintLayout rootView;

  public final TextView searchTerm;

  public final View termClickableArea;

  private GlossaryPreDefinedSearchTermBinding(ConstraintLayout rootView,
      TextView searchTerm, View termClickableArea) {
    this.rootView = rootView;
    this.searchTerm = searchTerm;
    this.termClickableArea = termClickableArea;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GlossaryPreDefinedSearchTermBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_glossary_pre_defined_search_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout only after both lookups succeed, so a root of another
   * type fails with ClassCastException rather than with the missing-view message.
   */
  public static GlossaryPreDefinedSearchTermBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvSearchTerm;
      TextView searchTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      id = R.id.viewTermClickableArea;
      // There is no cast here, so a view of any class with this id satisfies the click-area field.
      View termClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (termClickableArea == null) {
        break missingId;
      }

      return new GlossaryPreDefinedSearchTermBinding((ConstraintLayout) rootView, searchTerm,
          termClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
