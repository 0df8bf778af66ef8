/*
 * Inflates the policy layout and wires its two buttons. The agree button runs the OnAgreeListener
 * given through setListener and then dismisses, while the close button only dismisses. Nothing is
 * kept in the arguments, so the dialog carries no state besides the listener.
 */
package app.dialog3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import jp.co.belvarix.fxdemo.R;

/**
 * Asks the member to agree to the chat consultation terms. Agreeing tells the listener, which
 * records the agreement, and closes the dialog; closing without agreeing records nothing.
 */
public class ChatPolicyDialog extends DialogFragment {

    public interface OnAgreeListener {
        void onAgree();
    }

    /**
     * Held only in memory, so a fragment recreated by the system has a null listener until
     * setListener is called again; agreeing then just closes.
     */
    private OnAgreeListener listener;

    public static ChatPolicyDialog newInstance() {
        return new ChatPolicyDialog();
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chat_policy, container, false);
        view.findViewById(R.id.btnChatPolicyAgree).setOnClickListener(v -> {
            // With no listener set, agreeing behaves like closing.
            if (listener != null) {
                listener.onAgree();
            }
            dismiss();
        });
        view.findViewById(R.id.btnChatPolicyClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
