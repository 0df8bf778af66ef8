/*
 * Shows an offline popup that cannot be cancelled. Its retry button checks connectivity and closes
 * the dialog only when the device is online. The host must implement RetryListener, which onAttach
 * enforces, and is notified on each retry tap. The exception is a dialog built with an
 * AdDialogCallback, where the callback is called instead once the connection is back. While
 * offline, a tap shows a progress indicator for about one second.
 */
package app.dialog3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.dialog2.InjectableFragment;
import app.util.AdDialogCallback;
import app.util.NetworkStatus;

import feedback.FeedbackMailer;

import java.util.Objects;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

public class NoConnectDialog extends InjectableFragment implements View.OnClickListener {

    FeedbackMailer navigator;

    /**
     * Taken from the host context in onAttach; it is notified only when hasCallback is false.
     */
    private RetryListener listener;
    private AdDialogCallback callback;
    /**
     * True only for instances from newInstanceWithCallback; it switches retry notification from
     * listener to callback.
     */
    private boolean hasCallback = false;
    private ProgressIndicatorView progressView;
    private BroadcastReceiver connectivityReceiver = null;
    public static NoConnectDialog newInstance() {
        NoConnectDialog fragment = new NoConnectDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static NoConnectDialog newInstanceWithCallback(AdDialogCallback callback) {
        NoConnectDialog fragment = new NoConnectDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // The callback is kept in a field rather than in the arguments bundle.
        fragment.callback = callback;
        fragment.hasCallback = true;
        return fragment;
    }

    public interface RetryListener {
        void onRetry();
    }

    /**
     * Hides the indicator 1000 ms later on the calling thread's looper; onClick calls it from the
     * main thread.
     */
    private void hideProgressDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Every host context must implement RetryListener, even when a callback is supplied;
            // otherwise attaching fails with the ClassCastException below.
            listener = (RetryListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement NoConnectDialogFragment.Listener");
        }
    }

    @Override
    public void onClick(View v) {
        boolean isNetworkConnected = NetworkStatus.getDefault().isNetworkConnected(requireContext());

        // The indicator is shown for any tap while offline; the retry branch then hides it after a
        // delay.
        if (!isNetworkConnected) {
            progressView.setVisibility(View.VISIBLE);
        }

        // Offline tap on a newInstance dialog: listener.onRetry is called, the indicator hides
        // after one second, and the dialog stays. Online tap on a callback dialog: the listener is
        // skipped, callback.onRetry is called, and the dialog is dismissed.
        if (v.getId() == R.id.btnRetry) {
            if (!hasCallback) listener.onRetry();
            if (!isNetworkConnected) {
                hideProgressDelayed();
            } else {
                if (callback != null) {
                    callback.onRetry();
                }
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps are ignored, so a retry tap while connected is the only
        // way to close it.
        setCancelable(false);
        getPresentationComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_no_connect, container, false);

        Button retryButton = v.findViewById(R.id.btnRetry);
        progressView = v.findViewById(R.id.progressIndicatorNoNetwork);

        retryButton.setOnClickListener(this);

        return v;
    }

}
