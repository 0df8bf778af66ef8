/*
 * Shows a currency-specific image with close and action buttons that share one onClick. The
 * currency comes from the arguments in onCreate and picks the image file. Each click tells the
 * optional Listener, with onAccept for the action button and onClose for anything else, and always
 * dismisses.
 */
package app.dialog3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.profile2.MemberStore;

import jp.co.belvarix.fxdemo.R;

/**
 * Suggests opening an account to unlock a currency; the listener hears whether the member
 * accepted (action button) or closed the prompt.
 */
public class SuggestCvPromptDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key for the currency string, which both names the image and is passed back to the
     * listener.
     */
    private static final String ARG_CURRENCY = "arg_currency";

    public interface Listener {
        void onAccept(String currency);

        void onClose(String currency);
    }

    /**
     * Held only in memory, so after recreation clicks only dismiss until setListener is called
     * again.
     */
    private Listener listener;
    private String currency;
    private Button closeButton;
    private Button actionButton;
    private ImageView backgroundImage;

    public static SuggestCvPromptDialog newInstance(String currency) {
        SuggestCvPromptDialog fragment = new SuggestCvPromptDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CURRENCY, currency);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the currency stays null and is passed as null to the listener.
        if (getArguments() != null) {
            currency = getArguments().getString(ARG_CURRENCY);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only the action id counts as acceptance; any other view using this listener is
            // reported as a close.
            if (v.getId() == R.id.btnAction) {
                listener.onAccept(currency);
            } else {
                listener.onClose(currency);
            }
        }
        // Reached whether or not a listener is set, so every click closes the prompt.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_suggest_cv, container, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        actionButton = (Button) v.findViewById(R.id.btnAction);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // One image a currency, e.g. images/modal_suggest_cv_try.png.
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_suggest_cv_" + currency + ".png").into(backgroundImage);
        return v;
    }
}
