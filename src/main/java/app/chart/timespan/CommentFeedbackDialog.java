/*
 * A non-cancellable feedback popup. onCreate injects the analytics logger and logs that the dialog
 * was shown, onCreateView styles the window and wires the close and send buttons, and
 * onViewCreated loads the background image from the API base URL. Pressing send with empty text
 * shows an alert; otherwise the text goes to MemberSession and the dialog dismisses itself when
 * the callback reports success or error. The analytics field must be filled in onCreate before any
 * click handler runs.
 */
package app.chart.timespan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import jp.co.belvarix.fxdemo.R;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;
import analytics.UiElementId;
import app.dialog2.InjectableFragment;
import app.profile2.MemberSession;
import app.profile2.MemberStore;

public class CommentFeedbackDialog extends InjectableFragment
    implements View.OnClickListener {

  /**
   * Package-private so FeedbackDialogInjector, in the same package, can assign it directly.
   */
  AnalyticsLogger analytics;

  public static CommentFeedbackDialog newInstance() {
    final CommentFeedbackDialog dialog = new CommentFeedbackDialog();
    // An empty arguments Bundle means getArguments() returns a bundle rather than null.
    dialog.setArguments(new Bundle());
    return dialog;
  }

  private ImageView backgroundImage;
  private Button closeButton;
  private Button sendButton;
  private EditText commentInput;

  public CommentFeedbackDialog() { }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnClose:
        analytics.logButton(UiElementId.APP_FEEDBACK_CLOSE);
        this.dismiss();
        break;
      case R.id.btnSendComment:
        analytics.logButton(UiElementId.APP_FEEDBACK_SUBMIT);
        final String content = commentInput.getText().toString();
        // Only an exactly empty string is rejected; whitespace-only text such as "  " passes and
        // is sent.
        if (content.equals("")) {
          new AlertDialog.Builder(getContext())
              .setTitle("お願い")
              .setMessage("ご意見を入力してください。")
              .setNegativeButton(android.R.string.ok, null)
              .show();
        } else {
          // Both outcomes simply dismiss the dialog, so the user sees no success or failure
          // message from this screen.
          MemberSession.getInstance().sendFeedback(content, new MemberSession.ResultCallback() {
            @Override
            public void onSuccess() {
              CommentFeedbackDialog.this.dismiss();
            }

            @Override
            public void onError() {
              CommentFeedbackDialog.this.dismiss();
            }
          });
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getPresentationComponent().inject(this);

    // Back presses and outside taps cannot dismiss it, so the user leaves through the close or
    // send buttons.
    setCancelable(false);
    analytics.logDialog(DialogTrigger.ASK_FOR_APP_FEEDBACK);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // requestFeature has to run before any content is set on the window, which is why it comes
    // before the layout is inflated and returned.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // A transparent window background lets only the layout's own drawing show around the popup.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

    final View rootView = inflater.inflate(R.layout.popup_ask_for_comment, container, false);

    backgroundImage = rootView.findViewById(R.id.imgBg);
    closeButton = rootView.findViewById(R.id.btnClose);
    sendButton = rootView.findViewById(R.id.btnSendComment);
    commentInput = rootView.findViewById(R.id.etCommentInput);

    closeButton.setOnClickListener(this);
    sendButton.setOnClickListener(this);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Glide.with(this) ties the image request to this fragment's lifecycle; the image path is
    // appended to the server base URL.
    Glide.with(this)
        .load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_reviewask7.png")
        .into(backgroundImage);
  }
}
