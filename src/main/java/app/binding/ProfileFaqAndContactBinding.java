/*
 * Holds every view of the profile FAQ and contact screen: three buttons, five images, a toolbar
 * FrameLayout, four texts and two plain Views, with the root also exposed as contentLayout.
 * inflate creates the layout and passes it to bind. bind looks the fifteen children up one at a
 * time in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Callers get the tree through getRoot and reach the children through the final public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class ProfileFaqAndContactBinding {
  /**
   * This is the root of the inflated tree, and the same object is also held in contentLayout.
   */
  private final ConstraintLayout rootView;

  public final Button appFaqButton;

  public final Button openAccountFaqButton;

  public final Button sendInquiryButton;

  /**
   * Refers to the same ConstraintLayout as rootView, so a change made through either field affects
   * that one view.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView balloonImage;

  public final ImageView bottomBgImage;

  public final ImageView topBgImage;

  public final ImageView characterImage;

  public final ImageView faqBackImage;

  public final FrameLayout toolbar;

  public final TextView checkFaqStatement;

  public final TextView glossaryTitle;

  public final TextView sorryStatement;

  public final TextView userExperienceStatement;

  /**
   * These two fields are typed as plain View, so a widget of any class with these ids is accepted
   * without a cast.
   */
  public final View balloonTailAreaPlaceholder;

  public final View characterPositionForSmallScreen;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * field for null.
   */
  private ProfileFaqAndContactBinding(ConstraintLayout rootView,
      Button appFaqButton, Button openAccountFaqButton,
      Button sendInquiryButton, ConstraintLayout contentLayout,
      ImageView balloonImage, ImageView bottomBgImage,
      ImageView topBgImage, ImageView characterImage,
      ImageView faqBackImage, FrameLayout toolbar,
      TextView checkFaqStatement, TextView glossaryTitle,
      TextView sorryStatement, TextView userExperienceStatement,
      View balloonTailAreaPlaceholder, View characterPositionForSmallScreen) {
    this.rootView = rootView;
    this.appFaqButton = appFaqButton;
    this.openAccountFaqButton = openAccountFaqButton;
    this.sendInquiryButton = sendInquiryButton;
    this.contentLayout = contentLayout;
    this.balloonImage = balloonImage;
    this.bottomBgImage = bottomBgImage;
    this.topBgImage = topBgImage;
    this.characterImage = characterImage;
    this.faqBackImage = faqBackImage;
    this.toolbar = toolbar;
    this.checkFaqStatement = checkFaqStatement;
    this.glossaryTitle = glossaryTitle;
    this.sorryStatement = sorryStatement;
    this.userExperienceStatement = userExperienceStatement;
    this.balloonTailAreaPlaceholder = balloonTailAreaPlaceholder;
    this.characterPositionForSmallScreen = characterPositionForSmallScreen;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true and a null parent, this throws at addView. Otherwise the root takes
   * its layout params from parent but is added only here.
   */
  public static ProfileFaqAndContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_faq_and_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All fifteen looked-up ids must exist under the root. The message names only the first missing
   * one, so several absent views are reported one per failed run.
   */
  public static ProfileFaqAndContactBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAppFaq;
      Button appFaqButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (appFaqButton == null) {
        break missingId;
      }

      id = R.id.btnOpenAccountFaq;
      Button openAccountFaqButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openAccountFaqButton == null) {
        break missingId;
      }

      id = R.id.btnSendInquiry;
      Button sendInquiryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendInquiryButton == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so no lookup or null check is needed and id
      // still holds btnSendInquiry at this point. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imgBalloon;
      ImageView balloonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (balloonImage == null) {
        break missingId;
      }

      id = R.id.imgBgBottom;
      ImageView bottomBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBgImage == null) {
        break missingId;
      }

      id = R.id.imgBgTop;
      ImageView topBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      id = R.id.imgCharacter;
      ImageView characterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.imgFaqBack;
      ImageView faqBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqBackImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCheckFaqStatement;
      TextView checkFaqStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkFaqStatement == null) {
        break missingId;
      }

      id = R.id.tvGlossaryTitle;
      TextView glossaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (glossaryTitle == null) {
        break missingId;
      }

      id = R.id.tvSorryStatement;
      TextView sorryStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sorryStatement == null) {
        break missingId;
      }

      id = R.id.tvUserExperienceStatement;
      TextView userExperienceStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userExperienceStatement == null) {
        break missingId;
      }

      // A missing view here is reported under the resource name viewBalloonTailAreaPlaceHolder,
      // which differs in case from the field name.
      id = R.id.viewBalloonTailAreaPlaceHolder;
      View balloonTailAreaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (balloonTailAreaPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewCharacterPositionForSmallScreen;
      View characterPositionForSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (characterPositionForSmallScreen == null) {
        break missingId;
      }

      // rootView is passed both as the root and as contentLayout.
      return new ProfileFaqAndContactBinding((ConstraintLayout) rootView, appFaqButton,
          openAccountFaqButton, sendInquiryButton, contentLayout, balloonImage, bottomBgImage,
          topBgImage, characterImage, faqBackImage, toolbar, checkFaqStatement, glossaryTitle,
          sorryStatement, userExperienceStatement, balloonTailAreaPlaceholder,
          characterPositionForSmallScreen);
    }
    // This line is reached only through a break, so id names the lookup that failed. For example,
    // if tvGlossaryTitle is absent, id was set to R.id.tvGlossaryTitle just before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
