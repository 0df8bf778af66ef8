/*
 * Binds fragment_study_top_sub to typed fields: images used as buttons, a video info view, the
 * layouts that group the top, video, banner and bottom areas, four StudyContentInfoBox slots, and
 * a progress bar with its text. inflate builds the tree and passes its root to bind, which
 * resolves twenty-two children by id in a fixed order, takes the root itself as contentLayout, and
 * hands everything to the private constructor. Binding is all-or-nothing: the first absent id ends
 * it with a NullPointerException naming that resource, and a view of the wrong class ends it with
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.study.StudyContentInfoBox;
import jp.co.belvarix.fxdemo.view.study.StudyVideoInfo;

public final class StudyTopSubBinding {
  /**
   * Returned by getRoot; bind also passes this same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatBotImage;

  @NonNull
  public final ImageView glossaryImage;

  @NonNull
  public final ImageView brokerImage;

  @NonNull
  public final ImageView studyComicImage;

  @NonNull
  public final ImageView studyVideoImage;

  /**
   * Typed as the custom StudyVideoInfo class, so the layout must declare that class, or a
   * subclass, at btnVideoTutorial.
   */
  @NonNull
  public final StudyVideoInfo videoTutorialInfo;

  @NonNull
  public final ImageView videoBackgroundImage;

  /**
   * Despite the img prefix on its id, this view is a ConstraintLayout; the cast in bind, not the
   * id, decides its type.
   */
  @NonNull
  public final ConstraintLayout introductoryLayout;

  @NonNull
  public final ConstraintLayout introductory2Layout;

  @NonNull
  public final ImageView introductory2Image;

  @NonNull
  public final LinearLayout videoBackgroundLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout percentBannerLayout;

  @NonNull
  public final LinearLayout studyContentBoxLayout;

  @NonNull
  public final ConstraintLayout topContentLayout;

  @NonNull
  public final ConstraintLayout videoTutorialLayout;

  /**
   * The four boxes are separate fields with separate ids and no array, so handling them together
   * means naming each field.
   */
  @NonNull
  public final StudyContentInfoBox studyContentBox1;

  @NonNull
  public final StudyContentInfoBox studyContentBox2;

  @NonNull
  public final StudyContentInfoBox studyContentBox3;

  @NonNull
  public final StudyContentInfoBox studyContentBox4;

  @NonNull
  public final ProgressBar studyProgressBar;

  /**
   * Same object as rootView; it is never looked up, so it cannot be the cause of a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView studyProgressText;

  private StudyTopSubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatBotImage,
      @NonNull ImageView glossaryImage, @NonNull ImageView brokerImage,
      @NonNull ImageView studyComicImage, @NonNull ImageView studyVideoImage,
      @NonNull StudyVideoInfo videoTutorialInfo, @NonNull ImageView videoBackgroundImage,
      @NonNull ConstraintLayout introductoryLayout, @NonNull ConstraintLayout introductory2Layout,
      @NonNull ImageView introductory2Image, @NonNull LinearLayout videoBackgroundLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout percentBannerLayout,
      @NonNull LinearLayout studyContentBoxLayout, @NonNull ConstraintLayout topContentLayout,
      @NonNull ConstraintLayout videoTutorialLayout, @NonNull StudyContentInfoBox studyContentBox1,
      @NonNull StudyContentInfoBox studyContentBox2, @NonNull StudyContentInfoBox studyContentBox3,
      @NonNull StudyContentInfoBox studyContentBox4, @NonNull ProgressBar studyProgressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView studyProgressText) {
    this.rootView = rootView;
    this.chatBotImage = chatBotImage;
    this.glossaryImage = glossaryImage;
    this.brokerImage = brokerImage;
    this.studyComicImage = studyComicImage;
    this.studyVideoImage = studyVideoImage;
    this.videoTutorialInfo = videoTutorialInfo;
    this.videoBackgroundImage = videoBackgroundImage;
    this.introductoryLayout = introductoryLayout;
    this.introductory2Layout = introductory2Layout;
    this.introductory2Image = introductory2Image;
    this.videoBackgroundLayout = videoBackgroundLayout;
    this.bottomLayout = bottomLayout;
    this.percentBannerLayout = percentBannerLayout;
    this.studyContentBoxLayout = studyContentBoxLayout;
    this.topContentLayout = topContentLayout;
    this.videoTutorialLayout = videoTutorialLayout;
    this.studyContentBox1 = studyContentBox1;
    this.studyContentBox2 = studyContentBox2;
    this.studyContentBox3 = studyContentBox3;
    this.studyContentBox4 = studyContentBox4;
    this.studyProgressBar = studyProgressBar;
    this.contentLayout = contentLayout;
    this.studyProgressText = studyProgressText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyTopSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the result is the new layout root; otherwise bind would search
    // parent instead of the inflated layout.
    View root = inflater.inflate(R.layout.fragment_study_top_sub, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTopSubBinding bind(@NonNull View rootView) {
    // Last id tried; it is what the error message reports after a break.
    int id;
    // Each of the twenty-two lookups breaks out of this block on null, so the reported id depends
    // on the order below. If both btnGlossary and tvStudyProgress are absent, only btnGlossary is
    // named.
    missingId: {
      id = R.id.btnChatBot;
      ImageView chatBotImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatBotImage == null) {
        break missingId;
      }

      id = R.id.btnGlossary;
      ImageView glossaryImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (glossaryImage == null) {
        break missingId;
      }

      id = R.id.btnMatsui;
      ImageView brokerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brokerImage == null) {
        break missingId;
      }

      id = R.id.btnStudyComic;
      ImageView studyComicImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyComicImage == null) {
        break missingId;
      }

      id = R.id.btnStudyVideo;
      ImageView studyVideoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyVideoImage == null) {
        break missingId;
      }

      id = R.id.btnVideoTutorial;
      StudyVideoInfo videoTutorialInfo = (StudyVideoInfo) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialInfo == null) {
        break missingId;
      }

      id = R.id.imgBgVideo;
      ImageView videoBackgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoBackgroundImage == null) {
        break missingId;
      }

      id = R.id.imgIntroductory;
      // Looked up by an img-prefixed id but cast to ConstraintLayout; an ImageView at this id
      // would throw ClassCastException.
      ConstraintLayout introductoryLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (introductoryLayout == null) {
        break missingId;
      }

      id = R.id.imgIntroductory2;
      ConstraintLayout introductory2Layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (introductory2Layout == null) {
        break missingId;
      }

      id = R.id.imgViewIntroductory2;
      ImageView introductory2Image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (introductory2Image == null) {
        break missingId;
      }

      id = R.id.layoutBgVideo;
      LinearLayout videoBackgroundLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutPercentBannerContainer;
      ConstraintLayout percentBannerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (percentBannerLayout == null) {
        break missingId;
      }

      id = R.id.layoutStudyContentBox;
      LinearLayout studyContentBoxLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyContentBoxLayout == null) {
        break missingId;
      }

      id = R.id.layoutTopContent;
      ConstraintLayout topContentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      id = R.id.layoutVideoTutorial;
      ConstraintLayout videoTutorialLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialLayout == null) {
        break missingId;
      }

      id = R.id.studyContentBox1;
      // The boxes are resolved 1 through 4; if box 3 is absent, box 4 is never searched for.
      StudyContentInfoBox studyContentBox1 = (StudyContentInfoBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyContentBox1 == null) {
        break missingId;
      }

      id = R.id.studyContentBox2;
      StudyContentInfoBox studyContentBox2 = (StudyContentInfoBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyContentBox2 == null) {
        break missingId;
      }

      id = R.id.studyContentBox3;
      StudyContentInfoBox studyContentBox3 = (StudyContentInfoBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyContentBox3 == null) {
        break missingId;
      }

      id = R.id.studyContentBox4;
      StudyContentInfoBox studyContentBox4 = (StudyContentInfoBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyContentBox4 == null) {
        break missingId;
      }

      id = R.id.studyProgressBar;
      ProgressBar studyProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyProgressBar == null) {
        break missingId;
      }

      // The root doubles as contentLayout. It is cast directly without a lookup, and id keeps
      // studyProgressBar's value until the next assignment.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvStudyProgress;
      TextView studyProgressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (studyProgressText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbouring
      // parameters share a type, such as the four boxes, so a swap would still compile and bind
      // the wrong view.
      return new StudyTopSubBinding((ConstraintLayout) rootView, chatBotImage, glossaryImage,
          brokerImage, studyComicImage, studyVideoImage, videoTutorialInfo, videoBackgroundImage,
          introductoryLayout, introductory2Layout, introductory2Image, videoBackgroundLayout,
          bottomLayout, percentBannerLayout, studyContentBoxLayout, topContentLayout,
          videoTutorialLayout, studyContentBox1, studyContentBox2, studyContentBox3, studyContentBox4,
          studyProgressBar, contentLayout, studyProgressText);
    }
    // Reached only by a break; getResourceName turns the failed id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
