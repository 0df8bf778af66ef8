/*
 * Base for the single-image popups: subclasses give a layout with imgBg and btnClose, and an image
 * file name. onCreateView makes the window titleless and transparent, inflates the layout, wires
 * the close button to onClick, loads the image from the member's API base URL, and then calls
 * onShown. Subclasses use onShown to wire more buttons or to record the show, and they override
 * onClick to act before calling super to close.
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
 * A popup that shows one image from the server's images/ and closes on its only button.
 */
public abstract class ImagePopupDialog extends DialogFragment implements View.OnClickListener {
    private Button closeButton;
    private ImageView backgroundImage;

    /** The popup's layout, holding the imgBg image and the btnClose button. */
    protected abstract int layoutId();

    /** The image's file name under the server's images/. */
    protected abstract String imageName();

    /** Called with the made view, before it is returned. */
    protected void onShown(View v) {
    }

    /**
     * Subclasses that handle more buttons call this last so that every click still closes the
     * popup.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before the layout
        // is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(layoutId(), container, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton.setOnClickListener(this);
        // The URL is the API base URL, "images/" and the file name, e.g. imageName "modal_try.png"
        // gives base plus "images/modal_try.png".
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/" + imageName()).into(backgroundImage);
        // Runs after the close listener and the image load are set up, so a subclass hook sees a
        // fully wired view.
        onShown(v);
        return v;
    }
}
