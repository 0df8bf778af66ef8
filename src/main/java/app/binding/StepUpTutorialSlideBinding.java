package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.fragment_step_up_tutorial_silde} XML layout.
 */
public final class StepUpTutorialSlideBinding {

    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.btnBackToStageList} view.
     */
    public final ImageButton backButton;

    /**
     * The {@code R.id.btnClose} view.
     */
    public final ImageButton closeButton;

    /**
     * The {@code R.id.imgBg} view.
     */
    public final ImageView backgroundImage;

    /**
     * The {@code R.id.imgTutorial} view.
     */
    public final ImageView tutorialImage;

    /**
     * The {@code R.id.lottieArrowTutorial1} view.
     */
    public final LottieAnimationView arrowTutorial1;

    /**
     * The {@code R.id.lottieArrowTutorial3a} view.
     */
    public final LottieAnimationView arrowTutorial3a;

    /**
     * The {@code R.id.lottieArrowTutorial3b} view.
     */
    public final LottieAnimationView arrowTutorial3b;

    /**
     * The {@code R.id.lottieStar} view.
     */
    public final LottieAnimationView star;

    /**
     * The {@code R.id.tvDescription} view.
     */
    public final TextView descriptionText;

    /**
     * The {@code R.id.tvTitle} view.
     */
    public final TextView titleText;

    /**
     * The {@code R.id.videoView} view.
     */
    public final PlayerView videoView;

    /**
     * The {@code R.id.viewPagerIndicatorArea} view.
     */
    public final View pagerIndicatorArea;

    /**
     * The {@code R.id.viewTutorialImageArea} view.
     */
    public final View tutorialImageArea;

    /**
     * Private so only bind, after all thirteen lookups succeed, can build an instance; argument
     * order must match the assignments below.
     */
    private StepUpTutorialSlideBinding(ConstraintLayout root, ImageButton backButton,
                                       ImageButton closeButton, ImageView backgroundImage,
                                       ImageView tutorialImage, LottieAnimationView arrowTutorial1,
                                       LottieAnimationView arrowTutorial3a,
                                       LottieAnimationView arrowTutorial3b,
                                       LottieAnimationView star, TextView descriptionText,
                                       TextView titleText, PlayerView videoView,
                                       View pagerIndicatorArea,
                                       View tutorialImageArea) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.backgroundImage = backgroundImage;
        this.tutorialImage = tutorialImage;
        this.arrowTutorial1 = arrowTutorial1;
        this.arrowTutorial3a = arrowTutorial3a;
        this.arrowTutorial3b = arrowTutorial3b;
        this.star = star;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.videoView = videoView;
        this.pagerIndicatorArea = pagerIndicatorArea;
        this.tutorialImageArea = tutorialImageArea;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Gets a new view binding instance from a root view.
     *
     * @param view The root view.
     *
     * @return The new binding instance.
     */
    public static StepUpTutorialSlideBinding bind(View view) {
        // Holds the ID being looked up, so a failed lookup can report which view was missing.
        int id;
        // Thirteen lookups in a fixed order; the first null ends the block and only that ID is
        // reported.
        missingId: {
            id = R.id.btnBackToStageList;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.imgTutorial;
            ImageView tutorialImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (tutorialImage == null) {
                break missingId;
            }

            id = R.id.lottieArrowTutorial1;
            // Each animation view must be present even if a given slide does not show it, since a
            // null here fails the whole bind.
            LottieAnimationView arrowTutorial1 = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (arrowTutorial1 == null) {
                break missingId;
            }

            id = R.id.lottieArrowTutorial3a;
            LottieAnimationView arrowTutorial3a = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (arrowTutorial3a == null) {
                break missingId;
            }

            id = R.id.lottieArrowTutorial3b;
            LottieAnimationView arrowTutorial3b = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (arrowTutorial3b == null) {
                break missingId;
            }

            id = R.id.lottieStar;
            LottieAnimationView star = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (star == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.videoView;
            // Cast to the ExoPlayer PlayerView; a different view type under this ID fails with
            // ClassCastException.
            PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(view, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.viewPagerIndicatorArea;
            // Plain View, so no cast is made and any view type under this ID is accepted.
            View pagerIndicatorArea = ViewBindings.findChildViewById(view, id);
            if (pagerIndicatorArea == null) {
                break missingId;
            }

            id = R.id.viewTutorialImageArea;
            View tutorialImageArea = ViewBindings.findChildViewById(view, id);
            if (tutorialImageArea == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so no field of the binding is null.
            return new StepUpTutorialSlideBinding((ConstraintLayout) view, backButton, closeButton,
                    backgroundImage, tutorialImage, arrowTutorial1, arrowTutorial3a, arrowTutorial3b,
                    star, descriptionText, titleText, videoView, pagerIndicatorArea, tutorialImageArea);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.fragment_step_up_tutorial_silde} layout
     * resource for a parent view.
     * <p>
     * The resource will be inflated, as a child view, and added to the parent, if {@code attachToParent}
     * is {@code true}.
     *
     * @param inflater The inflater used to inflate the resource.
     * @param parent The parent view to optionally attach the inflated layout to.
     * @param attachToParent {@code true} to attach the inflated layout to the parent view, otherwise
     *     {@code false}.
     *
     * @return The new inflated binding instance.
     */
    public static StepUpTutorialSlideBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // The layout name is used as it stands; inflated unattached so the inflated root is
        // returned.
        View root = inflater.inflate(R.layout.fragment_step_up_tutorial_silde, parent, false);
        if (attachToParent) {
            // Attached before bind, so a bind failure still leaves the root in the parent; a null
            // parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
