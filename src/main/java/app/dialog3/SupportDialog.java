/*
 * Shows a support menu that cannot be cancelled, with five buttons: phone call confirmation, email
 * inquiry through the injected FeedbackMailer, external chat link, push notification opt-in
 * through ChatPolicyManager, and a plain close. Each recognized button runs its action and then
 * dismisses the dialog. The call confirmation is a separate AlertDialog on the activity, so it
 * stays on screen after this dialog closes.
 */
package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.InjectableFragment;
import app.profile2.ChatPolicyManager;

import feedback.FeedbackMailer;

import jp.co.belvarix.fxdemo.R;

public class SupportDialog extends InjectableFragment implements View.OnClickListener {

    /**
     * Injected in onCreate; openInquiry depends on it.
     */
    FeedbackMailer navigator;

    private Button supportButton1;
    private Button supportButton2;
    private Button supportButton3;
    private Button supportButton4;
    private Button supportButton5;

    public static SupportDialog newInstance() {
        SupportDialog fragment = new SupportDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the confirmation on the host activity and shows nothing when no activity is attached.
     * The positive button opens the dialer; the negative button only closes the alert.
     */
    private void showCallDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("サポート");
            builder.setMessage("エグザンプル社サポート窓口\nに電話をかけます。\nよろしいですか？");
            builder.setPositiveButton("電話をかける", (dialog, which) -> dialCustomerCenter(activity, dialog, which));
            builder.setNegativeButton("キャンセル", (dialog, which) -> dismissDialog(dialog, which));
            builder.create().show();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private static void dialCustomerCenter(FragmentActivity activity, DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:03-0000-0000"));
        activity.startActivity(intent);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void openInquiry() {
        navigator.send(FeedbackMailer.EmailType.INQUIRY);
    }

    /**
     * Opens the chat link with ACTION_VIEW through the activity, and does nothing when detached.
     */
    private void openLineChat() {
        Context c = getActivity();
        if (c != null)
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/R/ti/p/%40example")));
    }

    /**
     * Passes true to ChatPolicyManager's chat policy check; what that triggers is decided there.
     */
    private void enablePushNotifications() {
        ChatPolicyManager.getInstance().checkChatPolicy(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Buttons 1 to 4 run their action and then fall through to dismiss. Button 5 only
        // dismisses, and any other view returns with the dialog still open.
        switch (id) {
            case R.id.btnSupport1:
                showCallDialog();
                break;
            case R.id.btnSupport2:
                openInquiry();
                break;
            case R.id.btnSupport3:
                openLineChat();
                break;
            case R.id.btnSupport4:
                enablePushNotifications();
                break;
            case R.id.btnSupport5:
                // Do nothing
                break;
            default:
                return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps are ignored, so a button is the only way to close it.
        setCancelable(false);
        getPresentationComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is configured before inflation, because requestFeature fails once content has
        // been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_gmo_support, container, false);

        supportButton1 = v.findViewById(R.id.btnSupport1);
        supportButton2 = v.findViewById(R.id.btnSupport2);
        supportButton3 = v.findViewById(R.id.btnSupport3);
        supportButton4 = v.findViewById(R.id.btnSupport4);
        supportButton5 = v.findViewById(R.id.btnSupport5);

        supportButton1.setOnClickListener(this);
        supportButton2.setOnClickListener(this);
        supportButton3.setOnClickListener(this);
        supportButton4.setOnClickListener(this);
        supportButton5.setOnClickListener(this);

        return v;
    }
}
