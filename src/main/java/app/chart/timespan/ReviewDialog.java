/*
 * A star-rating popup that asks the user to review the app. Tapping a star stores the rating and
 * highlights that many stars. Next sends a 5-star rating to the Play Store and any other rating,
 * including none, to a comment request posted on the EventBus, then dismisses the dialog. A
 * checkbox mirrors the never-ask-again preference, which is also set whenever Next is pressed with
 * a rating chosen. The analytics field must be filled in onCreate before the view handlers call
 * it.
 */
package app.chart.timespan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;

import jp.co.belvarix.fxdemo.R;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;
import analytics.UiElementId;
import app.util.PreferenceStore;
import app.dialog2.InjectableFragment;
import org.greenrobot.eventbus.EventBus;
import app.profile2.MemberStore;

public class ReviewDialog extends InjectableFragment
    implements View.OnClickListener {

  /**
   * Package-private so ReviewDialogInjector, in the same package, can assign it directly.
   */
  AnalyticsLogger analytics;

  public static ReviewDialog newInstance() {
    final ReviewDialog dialog = new ReviewDialog();
    dialog.setArguments(new Bundle());
    return dialog;
  }

  /**
   * Bound by method reference in onCreateView; forwards user toggles to updateCheckbox so each one
   * is persisted.
   */
  private void onCheckboxChanged(CompoundButton compoundButton, boolean checked) {
    updateCheckbox(checked);
  }

  /**
   * Tries the Play Store app's market: URI first; if no activity can handle it, falls back to the
   * store's web page.
   */
  private void openPlayStore() {
    final String appPackageName = getContext().getPackageName();
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setData(Uri.parse("market://details?id=" + appPackageName));
      startActivity(intent);
    } catch (ActivityNotFoundException anfe) {
      Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
      startActivity(playStoreIntent);
    }
  }

  private ImageView backgroundImage;
  private Button nextButton;
  private AppCompatCheckBox checkbox;
  private ImageView checkImage;
  private View closeButton;
  private ImageView star1Image;
  private ImageView star2Image;
  private ImageView star3Image;
  private ImageView star4Image;
  private ImageView star5Image;

  /**
   * 0 means no star has been chosen yet; after any star tap it holds a value from 1 to 5.
   */
  private int rating = 0;

  /**
   * Writes the choice to PreferenceStore before updating the check image. It logs a checkbox event
   * on every call, including the initial sync from onCreateView.
   */
  private void updateCheckbox(Boolean checked) {
    PreferenceStore.getInstance(getContext()).setNeverAskReviewAgain(checked);
    if (checked) {
      checkImage.setImageResource(R.drawable.modal_check_lot);
    } else {
      checkImage.setImageResource(android.R.color.transparent);
    }
    analytics.logButton(UiElementId.APP_REVIEW_CHECKBOX);
  }

  /**
   * Selects every star up to r, e.g. r = 3 selects stars 1–3 and clears 4 and 5, so lowering the
   * rating also unselects the higher stars.
   */
  private void setRating(int r) {
    star1Image.setSelected(r >= 1);
    star2Image.setSelected(r >= 2);
    star3Image.setSelected(r >= 3);
    star4Image.setSelected(r >= 4);
    star5Image.setSelected(r >= 5);
    rating = r;
  }

  private void askForComment() {
    // Hands the comment request to whatever subscribes on the default EventBus instead of opening
    // a dialog from here.
    EventBus.getDefault().post(
        new PendingActionHolder(PendingActionHolder.PendingActionType.ASK_FOR_COMMENT));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnClose:
        this.dismiss();
        break;
      case R.id.btnNext:
        // Any chosen rating from 1 to 5 turns off future review prompts; with rating 0 only the
        // checkbox state decides.
        if (rating > 0) {
          PreferenceStore.getInstance(getContext()).setNeverAskReviewAgain(true);
        }
        // Only five stars go to the store; ratings 0 to 4 post an ASK_FOR_COMMENT request instead,
        // e.g. rating 3 takes the else branch.
        if (rating == 5) {
          analytics.logDialog(DialogTrigger.OPEN_GOOGLE_PLAY_APP_REVIEW);
          openPlayStore();
        } else {
          askForComment();
        }
        // Dismisses in both cases, after the store activity has been started or the event has been
        // posted.
        this.dismiss();
        break;
      case R.id.imgStar1:
        setRating(1);
        analytics.logButton(UiElementId.APP_REVIEW_LESS_THAN_5_STARS);
        break;
      case R.id.imgStar2:
        setRating(2);
        analytics.logButton(UiElementId.APP_REVIEW_LESS_THAN_5_STARS);
        break;
      case R.id.imgStar3:
        setRating(3);
        analytics.logButton(UiElementId.APP_REVIEW_LESS_THAN_5_STARS);
        break;
      case R.id.imgStar4:
        setRating(4);
        analytics.logButton(UiElementId.APP_REVIEW_LESS_THAN_5_STARS);
        break;
      case R.id.imgStar5:
        // Logged before setRating, unlike stars 1–4; the order does not change the stored rating.
        analytics.logButton(UiElementId.APP_REVIEW_5_STARS);
        setRating(5);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getPresentationComponent().inject(this);

    analytics.logDialog(DialogTrigger.ASK_FOR_REVIEW);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

    final View rootView = inflater.inflate(R.layout.popup_askreview, container, false);

    nextButton = rootView.findViewById(R.id.btnNext);
    backgroundImage = rootView.findViewById(R.id.imgBg);
    star1Image = rootView.findViewById(R.id.imgStar1);
    star2Image = rootView.findViewById(R.id.imgStar2);
    star3Image = rootView.findViewById(R.id.imgStar3);
    star4Image = rootView.findViewById(R.id.imgStar4);
    star5Image = rootView.findViewById(R.id.imgStar5);
    checkImage = rootView.findViewById(R.id.imgCheckImage);
    checkbox = rootView.findViewById(R.id.btnCheckbox);
    closeButton = rootView.findViewById(R.id.btnClose);

    nextButton.setOnClickListener(this);
    star1Image.setOnClickListener(this);
    star2Image.setOnClickListener(this);
    star3Image.setOnClickListener(this);
    star4Image.setOnClickListener(this);
    star5Image.setOnClickListener(this);
    star5Image.setOnClickListener(this);

    // Writes the box's initial state to the preference and check image. This runs before the
    // listener is attached, so the first sync does not go through onCheckboxChanged.
    updateCheckbox(checkbox.isChecked());

    checkbox.setOnCheckedChangeListener(this::onCheckboxChanged);

    closeButton.setOnClickListener(this);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Same pattern as the feedback dialog: the background image is fetched from the server base
    // URL plus a fixed path, tied to this fragment's lifecycle.
    Glide.with(this)
        .load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_reviewask8.png")
        .into(backgroundImage);
  }
}
