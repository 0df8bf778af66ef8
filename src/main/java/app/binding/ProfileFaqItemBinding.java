/*
 * Binds one FAQ list item: a question text, an answer text, an expand indicator image and a
 * background view behind the question. inflate produces the item layout, and bind resolves the
 * four views by id. bind returns an instance only when all four are present, and otherwise throws
 * with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileFaqItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView contentExpandIndicator;

  public final TextView answerText;

  public final TextView questionText;

  /**
   * Held as a plain View, so bind applies no cast here and accepts any view type under
   * viewQuestionBackground.
   */
  public final View questionBackground;

  private ProfileFaqItemBinding(ConstraintLayout rootView,
      ImageView contentExpandIndicator, TextView answerText,
      TextView questionText, View questionBackground) {
    this.rootView = rootView;
    this.contentExpandIndicator = contentExpandIndicator;
    this.answerText = answerText;
    this.questionText = questionText;
    this.questionBackground = questionBackground;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileFaqItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added if requested, so bind always receives the item's own root.
    // A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.list_item_profile_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is indicator, answer, question, then background. That order decides which id the
   * error names when more than one view is absent.
   */
  public static ProfileFaqItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgContentExpandIndicator;
      ImageView contentExpandIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentExpandIndicator == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView answerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.viewQuestionBackground;
      View questionBackground = ViewBindings.findChildViewById(rootView, id);
      if (questionBackground == null) {
        break missingId;
      }

      // The item's root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProfileFaqItemBinding((ConstraintLayout) rootView, contentExpandIndicator,
          answerText, questionText, questionBackground);
    }
    // Reached only by a break. id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
