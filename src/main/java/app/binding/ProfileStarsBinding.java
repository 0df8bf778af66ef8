/*
 * Binds a stars layout made of three guidelines and three texts, each text showing a profit amount
 * for one star. There is no inflate here, so the caller must already hold this view tree and pass
 * its root to bind. bind resolves all six views by id, guidelines first, and either returns an
 * instance or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileStarsBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is never drawn and only positions other views through their
   * constraints. The three guideline fields each mark one star's line.
   */
  public final Guideline star1Guideline;

  public final Guideline star2Guideline;

  public final Guideline star3Guideline;

  public final TextView profitStar1Text;

  public final TextView profitStar2Text;

  public final TextView profitStar3Text;

  private ProfileStarsBinding(ConstraintLayout rootView, Guideline star1Guideline,
      Guideline star2Guideline, Guideline star3Guideline,
      TextView profitStar1Text, TextView profitStar2Text,
      TextView profitStar3Text) {
    this.rootView = rootView;
    this.star1Guideline = star1Guideline;
    this.star2Guideline = star2Guideline;
    this.star3Guideline = star3Guideline;
    this.profitStar1Text = profitStar1Text;
    this.profitStar2Text = profitStar2Text;
    this.profitStar3Text = profitStar3Text;
  }

  /**
   * rootView must be a ConstraintLayout that contains all six ids. Because guidelines are searched
   * before texts, if a guideline and a text are both missing, the guideline's id is reported.
   */
  public static ProfileStarsBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before each search is what lets the error path name the exact view whose lookup
      // returned null.
      id = R.id.guideLine1StarCenterVertical;
      Guideline star1Guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (star1Guideline == null) {
        break missingId;
      }

      id = R.id.guideLine2StarCenterVertical;
      Guideline star2Guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (star2Guideline == null) {
        break missingId;
      }

      id = R.id.guideLine3StarCenterVertical;
      Guideline star3Guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (star3Guideline == null) {
        break missingId;
      }

      id = R.id.tvProfitAmountToUnlockStar1;
      TextView profitStar1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitStar1Text == null) {
        break missingId;
      }

      id = R.id.tvProfitAmountToUnlockStar2;
      TextView profitStar2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitStar2Text == null) {
        break missingId;
      }

      id = R.id.tvProfitAmountToUnlockStar3;
      TextView profitStar3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitStar3Text == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of the wrong type fails here
      // with ClassCastException.
      return new ProfileStarsBinding((ConstraintLayout) rootView, star1Guideline, star2Guideline,
          star3Guideline, profitStar1Text, profitStar2Text, profitStar3Text);
    }
    // Reached only by a break. For example, a missing tvProfitAmountToUnlockStar2 ends the message
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
