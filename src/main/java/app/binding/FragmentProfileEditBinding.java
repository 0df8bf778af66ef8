/*
 * Gathers the views of the profile edit layout into one object of typed fields. These are a
 * RecyclerView, a dismiss button, a NumberPicker with its container frames and select text, and a
 * TooltipViewGroup. inflate builds the tree from the fragment_profile_edit resource and calls
 * bind. bind resolves each child under the FrameLayout root by ID and returns an instance only
 * when all seven are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.TooltipViewGroup;

public final class FragmentProfileEditBinding {
  private final FrameLayout rootView;

  /**
   * A FrameLayout like the root, but a separate child located by its own ID, not the root view
   * itself.
   */
  public final FrameLayout flProfileEditPickerLayoutAll;

  public final ImageButton ivProfileEditBtnDismiss;

  public final LinearLayout llProfileEditPickerLayout;

  public final NumberPicker npProfileEditPicker;

  public final RecyclerView rvProfileEdit;

  /**
   * Typed TooltipViewGroup, so the element with this ID must be that class or a subclass. Any
   * other view group under this ID makes the assignment in bind throw ClassCastException.
   */
  public final TooltipViewGroup tooltipViewGroup;

  public final TextView tvProfileEditPickerBtnSelect;

  private FragmentProfileEditBinding(FrameLayout rootView,
      FrameLayout flProfileEditPickerLayoutAll,
      ImageButton ivProfileEditBtnDismiss,
      LinearLayout llProfileEditPickerLayout, NumberPicker npProfileEditPicker,
      RecyclerView rvProfileEdit, TooltipViewGroup tooltipViewGroup,
      TextView tvProfileEditPickerBtnSelect) {
    this.rootView = rootView;
    this.flProfileEditPickerLayoutAll = flProfileEditPickerLayoutAll;
    this.ivProfileEditBtnDismiss = ivProfileEditBtnDismiss;
    this.llProfileEditPickerLayout = llProfileEditPickerLayout;
    this.npProfileEditPicker = npProfileEditPicker;
    this.rvProfileEdit = rvProfileEdit;
    this.tooltipViewGroup = tooltipViewGroup;
    this.tvProfileEditPickerBtnSelect = tvProfileEditPickerBtnSelect;
  }

  /**
   * Returns the FrameLayout at the top of the inflated tree. It is distinct from
   * flProfileEditPickerLayoutAll even though both are FrameLayouts.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root gets layout parameters from parent. It is added only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileEditBinding bind(View rootView) {
    int id;
    // Lookups follow field order, from flProfileEditPickerLayoutAll to
    // tvProfileEditPickerBtnSelect. When several IDs are missing, only the earliest in this order
    // appears in the exception.
    missingId: {
      id = R.id.flProfileEditPickerLayoutAll;
      FrameLayout flProfileEditPickerLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (flProfileEditPickerLayoutAll == null) {
        break missingId;
      }

      id = R.id.ivProfileEditBtnDismiss;
      ImageButton ivProfileEditBtnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEditBtnDismiss == null) {
        break missingId;
      }

      id = R.id.llProfileEditPickerLayout;
      LinearLayout llProfileEditPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProfileEditPickerLayout == null) {
        break missingId;
      }

      id = R.id.npProfileEditPicker;
      NumberPicker npProfileEditPicker = ViewBindings.findChildViewById(rootView, id);
      if (npProfileEditPicker == null) {
        break missingId;
      }

      id = R.id.rvProfileEdit;
      RecyclerView rvProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileEdit == null) {
        break missingId;
      }

      id = R.id.tooltipViewGroup;
      TooltipViewGroup tooltipViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewGroup == null) {
        break missingId;
      }

      id = R.id.tvProfileEditPickerBtnSelect;
      TextView tvProfileEditPickerBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEditPickerBtnSelect == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Otherwise this cast throws ClassCastException, and
      // only after all seven children were found.
      return new FragmentProfileEditBinding((FrameLayout) rootView, flProfileEditPickerLayoutAll,
          ivProfileEditBtnDismiss, llProfileEditPickerLayout, npProfileEditPicker, rvProfileEdit,
          tooltipViewGroup, tvProfileEditPickerBtnSelect);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
