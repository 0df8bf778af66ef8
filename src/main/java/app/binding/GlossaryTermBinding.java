/*
 * Binds a glossary term list item made of an expand-indicator arrow, a definition TextView and a
 * title TextView under a ConstraintLayout root. inflate creates the layout and delegates to bind.
 * bind checks the three ids in the order arrow, definition, title and stops at the first absent
 * one, throwing with its resource name. The fields are final, so one binding stays tied to the
 * view tree it was built from.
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

public final class GlossaryTermBinding {
  private final ConstraintLayout rootView;

  public final ImageView expandIndicatorArrow;

  public final TextView definition;

  public final TextView termTitle;

  private GlossaryTermBinding(ConstraintLayout rootView,
      ImageView expandIndicatorArrow, TextView definition,
      TextView termTitle) {
    this.rootView = rootView;
    this.expandIndicatorArrow = expandIndicatorArrow;
    this.definition = definition;
    this.termTitle = termTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GlossaryTermBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_glossary_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, not rootView itself. A child with the right id but another
   * class makes its cast throw ClassCastException, not the NullPointerException below.
   */
  public static GlossaryTermBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgTermExpandIndicatorArrow;
      ImageView expandIndicatorArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.tvDefinition;
      TextView definition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.tvTermTitle;
      TextView termTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termTitle == null) {
        break missingId;
      }

      return new GlossaryTermBinding((ConstraintLayout) rootView, expandIndicatorArrow, definition,
          termTitle);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message ends in
    // id/tvDefinition when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
