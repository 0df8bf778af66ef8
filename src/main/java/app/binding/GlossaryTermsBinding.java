/*
 * Binds a list item whose only required child is a RecyclerView of glossary terms inside a
 * ConstraintLayout root. inflate creates the layout from its resource and hands the root to bind.
 * bind returns the holder or throws, naming the missing RecyclerView id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class GlossaryTermsBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView glossaryTermsRecyclerView;

  private GlossaryTermsBinding(ConstraintLayout rootView,
      RecyclerView glossaryTermsRecyclerView) {
    this.rootView = rootView;
    this.glossaryTermsRecyclerView = glossaryTermsRecyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach set to false keeps the returned View as the item root, while passing
   * parent still gives that root layout params based on parent. Setting attachToParent with a null
   * parent fails at addView.
   */
  public static GlossaryTermsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_glossary_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GlossaryTermsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewGlossaryTerms;
      RecyclerView glossaryTermsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (glossaryTermsRecyclerView == null) {
        break missingId;
      }

      return new GlossaryTermsBinding((ConstraintLayout) rootView, glossaryTermsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
