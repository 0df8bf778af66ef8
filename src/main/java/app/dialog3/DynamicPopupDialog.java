/*
 * Shows a popup that cannot be cancelled, whose background image depends on the TrendType passed
 * through newInstance; UNLOCKED is used when none is given. onCreate reads the type, and
 * onCreateView styles the window, finds the views, starts the image load and wires three buttons
 * to onClick. A shared Glide listener hides the progress bar whether the load succeeds or fails.
 * The use button opens the indicator settings screen. The detail button points WebPageController
 * at a static page before opening it. Both replace the same container and add to the back stack.
 */
package app.dialog3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.profile2.MemberStore;
import app.profile2.WebPageController;
import app.chart.IndicatorSettingsFragment;
import app.chart.timespan.StaticWebFragment2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.Serializable;
import java.util.Objects;

import jp.co.belvarix.fxdemo.R;

/**
 * テクニカル条件達成時に表示する動的なダイアログです。
 */
public class DynamicPopupDialog extends DialogFragment implements View.OnClickListener {

    private ImageView bgImage;
    private ImageButton closeButton, useButton, avgLineDetailButton;
    private ProgressBar progressBar;
    /**
     * Default kept when the argument is missing or null; onCreate overwrites it otherwise.
     */
    private TrendType dialogType = TrendType.UNLOCKED;

    /**
     * Each type loads a fixed image path under the API base URL, and the context check skips
     * loading once detached. Only UNLOCKED makes the use button visible, before its context check,
     * so the button is set visible even when the load is skipped.
     */
    private void loadBackgroundImage() {
        if (dialogType == TrendType.GOLDEN_CROSS) {
            if (getContext() == null) return;
            Glide.with(this)
                    .load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_goldencloss_bg" +
                            ".png")
                    .listener(imageLoadListener)
                    .into(bgImage);
        }
        else if (dialogType == TrendType.DEAD_CROSS) {
            if (getContext() == null) return;
            Glide.with(this)
                    .load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_dedcross_bg.png")
                    .listener(imageLoadListener)
                    .into(bgImage);
        }
        else if (dialogType == TrendType.UNLOCKED) {
            useButton.setVisibility(View.VISIBLE);
            if (getContext() == null) return;
            Glide.with(this)
                    .load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_trendunlock_bg" +
                            ".png")
                    .listener(imageLoadListener)
                    .into(bgImage);
        }
    }
    /**
     * Returning false from both callbacks lets Glide carry on with its default handling, putting
     * the drawable or error image into bgImage after the progress bar is hidden.
     */
    RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        // 画像取得失敗時の処理
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                      boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        // 画像取得成功時の処理
        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                                         Target target, DataSource dataSource, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }
    };

    private void bindViews(View root) {
        bgImage = root.findViewById(R.id.imgBg);
        closeButton = root.findViewById(R.id.btnClose);
        useButton = root.findViewById(R.id.btnUse);
        avgLineDetailButton = root.findViewById(R.id.btnToAvgLineDetailPage);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static DynamicPopupDialog newInstance(TrendType type) {
        DynamicPopupDialog fragment = new DynamicPopupDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_dialog_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            dismiss();
        }
        else if (v.getId() == R.id.btnUse) {
            dismiss();
            if (getFragmentManager() == null) return;
            // Puts the settings screen into contentContainerAll and adds it to the back stack, so
            // back returns to the screen that showed the popup.
            getFragmentManager().beginTransaction()
                    .replace(R.id.contentContainerAll, IndicatorSettingsFragment.newInstance(),
                            "TrendLineConfigFragment")
                    .addToBackStack(null)
                    .commit();
        }
        else if (v.getId() == R.id.btnToAvgLineDetailPage) {
            dismiss();
            WebPageController webPageController = WebPageController.getInstance();
            // URL and title are stored on the shared controller before the page fragment is
            // created, since newInstance here receives no arguments.
            webPageController.setUrl(
                    MemberStore.getInstance().getApiBaseUrl() + "page/static?p=average-line");
            webPageController.setTitle("移動平均線");
            if (getFragmentManager() == null) return;
            getFragmentManager().beginTransaction()
                    .replace(R.id.contentContainerAll, StaticWebFragment2.newInstance(),
                            "StaticWeb2FragmentAvgLineDetail")
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        if (getArguments() != null) {
            // The null check keeps the UNLOCKED default; any non-null value is cast to TrendType.
            Serializable type = getArguments().getSerializable("arg_dialog_type");
            if (type != null) {
                dialogType = (TrendType) type;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View root = inflater.inflate(R.layout.popup_dynamic, container, false);
        bindViews(root);
        // Runs after bindViews because it uses bgImage and useButton, and its listener uses
        // progressBar.
        loadBackgroundImage();
        closeButton.setOnClickListener(this);
        useButton.setOnClickListener(this);
        avgLineDetailButton.setOnClickListener(this);
        return root;
    }
}
