/*
 * Gives typed access to the views of the fragment_glossary layout: the search button and input
 * field with their icon and background images, two RecyclerViews, the toolbar frame, a title and a
 * no-result text. inflate creates the layout and hands its root to bind. bind looks up all eleven
 * children by id in declaration order and passes them, with the root, to the private constructor.
 * getRoot then returns that root. A binding exists only when every child was found; otherwise bind
 * throws and names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.belvarix.fxdemo.R;

public final class FragmentGlossaryBinding {
  /**
   * Top-level container passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearchTerm;

  @NonNull
  public final ImageView imgGlossaryBack;

  @NonNull
  public final ImageView imgSearchBarBg;

  @NonNull
  public final ImageView imgSearchIcon;

  /**
   * inputSearch and etSearchTerm are looked up separately by their own ids. Finding one does not
   * imply finding the other.
   */
  @NonNull
  public final TextInputLayout inputSearch;

  /**
   * recyclerViewGlossary and recyclerViewPreDefinedSearchTerm share a type but come from distinct
   * ids, so both must exist in the layout.
   */
  @NonNull
  public final RecyclerView recyclerViewGlossary;

  @NonNull
  public final RecyclerView recyclerViewPreDefinedSearchTerm;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvGlossaryTitle;

  /**
   * This view must be present even when no empty result is shown, because bind requires it like
   * every other child.
   */
  @NonNull
  public final TextView tvNoSearchResult;

  private FragmentGlossaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etSearchTerm, @NonNull ImageView imgGlossaryBack,
      @NonNull ImageView imgSearchBarBg, @NonNull ImageView imgSearchIcon,
      @NonNull TextInputLayout inputSearch, @NonNull RecyclerView recyclerViewGlossary,
      @NonNull RecyclerView recyclerViewPreDefinedSearchTerm, @NonNull FrameLayout toolbar,
      @NonNull TextView tvGlossaryTitle, @NonNull TextView tvNoSearchResult) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearchTerm = etSearchTerm;
    this.imgGlossaryBack = imgGlossaryBack;
    this.imgSearchBarBg = imgSearchBarBg;
    this.imgSearchIcon = imgSearchIcon;
    this.inputSearch = inputSearch;
    this.recyclerViewGlossary = recyclerViewGlossary;
    this.recyclerViewPreDefinedSearchTerm = recyclerViewPreDefinedSearchTerm;
    this.toolbar = toolbar;
    this.tvGlossaryTitle = tvGlossaryTitle;
    this.tvNoSearchResult = tvNoSearchResult;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, so it is the view inflate
   * produced when the binding came from inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentGlossaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated root rather than parent.
    // Attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_glossary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlossaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the failed child.
    // For example, a layout without toolbar stops at the ninth lookup and reports R.id.toolbar,
    // even if tvGlossaryTitle is also missing.
    missingId: {
      id = R.id.btnSearch;
      // The generic lookup is cast to the variable's type on assignment, so a child with this id
      // but a different view class throws ClassCastException here.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearchTerm;
      EditText etSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTerm == null) {
        break missingId;
      }

      id = R.id.imgGlossaryBack;
      ImageView imgGlossaryBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGlossaryBack == null) {
        break missingId;
      }

      id = R.id.imgSearchBarBg;
      ImageView imgSearchBarBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBarBg == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextInputLayout inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewGlossary;
      RecyclerView recyclerViewGlossary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGlossary == null) {
        break missingId;
      }

      id = R.id.recyclerViewPreDefinedSearchTerm;
      RecyclerView recyclerViewPreDefinedSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPreDefinedSearchTerm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGlossaryTitle;
      TextView tvGlossaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGlossaryTitle == null) {
        break missingId;
      }

      id = R.id.tvNoSearchResult;
      TextView tvNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResult == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed. The arguments must
      // follow the constructor's parameter order, since several parameters share a type.
      return new FragmentGlossaryBinding((ConstraintLayout) rootView, btnSearch, etSearchTerm,
          imgGlossaryBack, imgSearchBarBg, imgSearchIcon, inputSearch, recyclerViewGlossary,
          recyclerViewPreDefinedSearchTerm, toolbar, tvGlossaryTitle, tvNoSearchResult);
    }
    // Reached only through a break. The message uses the package:id/name form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
