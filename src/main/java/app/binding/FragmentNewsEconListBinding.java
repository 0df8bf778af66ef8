/*
 * Inflates fragment_news_econ_list and resolves an ImageButton, a RecyclerView and two plain Views
 * into final fields, exposing the ConstraintLayout root through getRoot. inflate passes the new
 * tree to bind, which finds each child by id in order and throws, naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class FragmentNewsEconListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackToTradeTab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewBottomButtonBg;

  @NonNull
  public final View viewBtnBackToTradeTabTopOffset;

  private FragmentNewsEconListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackToTradeTab, @NonNull RecyclerView recyclerView,
      @NonNull View viewBottomButtonBg, @NonNull View viewBtnBackToTradeTabTopOffset) {
    this.rootView = rootView;
    this.btnBackToTradeTab = btnBackToTradeTab;
    this.recyclerView = recyclerView;
    this.viewBottomButtonBg = viewBottomButtonBg;
    this.viewBtnBackToTradeTabTopOffset = viewBtnBackToTradeTabTopOffset;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsEconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. When parent is given it supplies layout params, and
    // attachToParent true requires parent to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_news_econ_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsEconListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If btnBackToTradeTab is missing, id stays R.id.btnBackToTradeTab and the break skips the
    // rest, so the message names that view even if later ones are also absent.
    missingId: {
      id = R.id.btnBackToTradeTab;
      ImageButton btnBackToTradeTab = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToTradeTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewBottomButtonBg;
      View viewBottomButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomButtonBg == null) {
        break missingId;
      }

      id = R.id.viewBtnBackToTradeTabTopOffset;
      View viewBtnBackToTradeTabTopOffset = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBackToTradeTabTopOffset == null) {
        break missingId;
      }

      // The cast is applied to the root only after all four lookups succeed; a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-view error.
      return new FragmentNewsEconListBinding((ConstraintLayout) rootView, btnBackToTradeTab,
          recyclerView, viewBottomButtonBg, viewBtnBackToTradeTabTopOffset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
