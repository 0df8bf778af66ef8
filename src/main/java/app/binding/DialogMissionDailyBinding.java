/*
 * Binds the two buttons and the background image of the daily-mission dialog layout. inflate
 * creates the layout and passes its root to bind. bind resolves the views by id in a fixed order,
 * and either returns an instance with every field non-null or throws naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMissionDailyBinding {
  private final ConstraintLayout rootView;

  /**
   * This is looked up under imgClose, so that view in this layout must be a Button, or bind throws
   * ClassCastException.
   */
  public final Button closeButton;

  public final ImageView dialogBackground;

  public final Button gotoMissionTabButton;

  private DialogMissionDailyBinding(ConstraintLayout rootView,
      Button closeButton, ImageView dialogBackground,
      Button gotoMissionTabButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogBackground = dialogBackground;
    this.gotoMissionTabButton = gotoMissionTabButton;
  }

  /**
   * Returns the same ConstraintLayout that bind received.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogMissionDailyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view manually keeps the returned root as the inflated
    // layout. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_profile_tab_mission_daily_c2a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMissionDailyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView dialogBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.imgGotoMissionTab;
      Button gotoMissionTabButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotoMissionTabButton == null) {
        break missingId;
      }

      return new DialogMissionDailyBinding((ConstraintLayout) rootView, closeButton,
          dialogBackground, gotoMissionTabButton);
    }
    // This is reached only through a break, and id then holds the lookup that returned null. For
    // example, if imgDialogBg is absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
