/*
 * Screen for moving an account to another device, with two independent actions. Issuing a code
 * sends the member's id, access token and app version, then shows the returned transfer code and
 * its expiry. A transfer sends the same credentials plus the ID and code typed in, and on success
 * restarts the app at SplashActivity. Both requests run asynchronously through Retrofit callbacks.
 * Each callback first checks that the fragment is still attached and only then touches its views.
 * Failures only set the message line, so the screen stays usable for another try.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.profile2.MemberSession;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberGetCollecttionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberGetMemberDao;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 端末変更: issues a transfer code for this member (member/transfercode), or takes over another
 * member's data with that member's ID and code (member/transferrequest). After a transfer the app
 * starts again from the splash screen, which signs in as the member taken over.
 */
public class DeviceChangeFragment extends Fragment {
    private TextView memberIdText;
    private TextView codeText;
    private TextView untilText;
    private EditText tfidInput;
    private EditText codeInput;
    private TextView messageText;

    /**
     * Takes no arguments; the screen gets everything it shows from MemberSession when the view is
     * created or when a request returns.
     */
    public static DeviceChangeFragment newInstance() {
        return new DeviceChangeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_device_change, container, false);
        memberIdText = view.findViewById(R.id.tvDeviceChangeMemberId);
        codeText = view.findViewById(R.id.tvDeviceChangeCode);
        untilText = view.findViewById(R.id.tvDeviceChangeUntil);
        tfidInput = view.findViewById(R.id.etDeviceChangeTfid);
        codeInput = view.findViewById(R.id.etDeviceChangeCode);
        messageText = view.findViewById(R.id.tvDeviceChangeMessage);
        Button issueButton = view.findViewById(R.id.btnDeviceChangeIssueCode);
        Button transferButton = view.findViewById(R.id.btnDeviceChangeTransfer);
        // The handlers read the input fields at tap time, so each request uses the text as it
        // stands at that moment.
        issueButton.setOnClickListener(v -> issueCode());
        transferButton.setOnClickListener(v -> transfer());

        MemberAuthCollectionDao auth = MemberSession.getInstance().getMemberAuth();
        // Without a stored auth response the ID line shows a dash, and both actions stop before
        // sending anything.
        memberIdText.setText("ID: " + (auth != null ? auth.getMemberId() : "-"));
        return view;
    }

    private void issueCode() {
        MemberSession session = MemberSession.getInstance();
        MemberAuthCollectionDao auth = session.getMemberAuth();
        // A missing auth response ends the tap silently, with no message shown.
        if (auth == null) return;
        // Sends the member's own id, token and app version; the code and its expiry come back in
        // the member part of the reply.
        session.getApi().transferCode(auth.getMemberId(), auth.getAccessToken(), session.getAppVersion())
                .enqueue(new Callback<MemberGetCollecttionDao>() {
                    @Override
                    public void onResponse(Call<MemberGetCollecttionDao> call, Response<MemberGetCollecttionDao> response) {
                        // The reply can arrive after the fragment was detached; returning early
                        // keeps the callback away from views of a screen that is no longer shown.
                        if (!isAdded()) return;
                        MemberGetCollecttionDao body = response.body();
                        MemberGetMemberDao member = body != null ? body.getMember() : null;
                        // The member is checked before the error field, and a non-null member
                        // implies a non-null body, so getError is never called on a null body.
                        if (!response.isSuccessful() || member == null || body.getError() != null) {
                            messageText.setText("コードを発行できませんでした");
                            return;
                        }
                        codeText.setText("引き継ぎコード: " + member.getTransferCode());
                        untilText.setText("有効期限: " + member.getTransferUntil());
                        // Clears any message left by an earlier failed attempt.
                        messageText.setText("");
                    }

                    @Override
                    public void onFailure(Call<MemberGetCollecttionDao> call, Throwable t) {
                        if (!isAdded()) return;
                        // onFailure covers requests that got no HTTP response at all, such as a
                        // lost connection; server-side errors arrive through onResponse instead.
                        messageText.setText("通信に失敗しました");
                    }
                });
    }

    private void transfer() {
        // Both fields are trimmed, so input made only of spaces counts as empty, and " 123 " is
        // sent as "123".
        String tfid = tfidInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        if (tfid.isEmpty() || code.isEmpty()) {
            messageText.setText("IDと引き継ぎコードを入力してください");
            return;
        }
        MemberSession session = MemberSession.getInstance();
        MemberAuthCollectionDao auth = session.getMemberAuth();
        if (auth == null) return;
        // The caller's own id and token authorize the request, while the entered ID and code name
        // the member being taken over.
        session.getApi().transferRequest(auth.getMemberId(), auth.getAccessToken(), session.getAppVersion(), tfid, code)
                .enqueue(new Callback<MemberGetCollecttionDao>() {
                    @Override
                    public void onResponse(Call<MemberGetCollecttionDao> call, Response<MemberGetCollecttionDao> response) {
                        // Besides the views, restartApp calls requireContext, which throws once
                        // the fragment is detached; this guard keeps that call from running too
                        // late.
                        if (!isAdded()) return;
                        MemberGetCollecttionDao body = response.body();
                        // Unlike issueCode, success needs no member data: any successful reply
                        // with a body and no error field restarts the app.
                        if (!response.isSuccessful() || body == null || body.getError() != null) {
                            messageText.setText("IDまたは引き継ぎコードが正しくありません");
                            return;
                        }
                        restartApp();
                    }

                    @Override
                    public void onFailure(Call<MemberGetCollecttionDao> call, Throwable t) {
                        if (!isAdded()) return;
                        messageText.setText("通信に失敗しました");
                    }
                });
    }

    /**
     * Starts the app over from the splash screen and drops the open screens, so the next sign-in
     * loads the member this device now belongs to.
     */
    private void restartApp() {
        Intent intent = new Intent(requireContext(), SplashActivity.class);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task before
        // SplashActivity starts as its new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
