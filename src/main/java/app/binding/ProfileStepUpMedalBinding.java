package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.custom_view_profile_step_up_medal} XML layout.
 */
public final class ProfileStepUpMedalBinding {

    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so a layout whose root is
     * another type fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.imgBadgeTitleBg} view.
     */
    public final ImageView badgeTitleBackground;

    /**
     * The {@code R.id.imgMedal} view.
     */
    public final ImageView medalImage;

    /**
     * The {@code R.id.imgNewBadge} view.
     */
    public final ImageView newBadgeImage;

    /**
     * The {@code R.id.tvBadgeTitle} view.
     */
    public final TextView badgeTitleText;

    /**
     * Private so instances come only from bind or inflate, which guarantee every field is
     * non-null.
     */
    private ProfileStepUpMedalBinding(ConstraintLayout root,
                                      ImageView badgeTitleBackground, ImageView medalImage,
                                      ImageView newBadgeImage, TextView badgeTitleText) {
        this.root = root;
        this.badgeTitleBackground = badgeTitleBackground;
        this.medalImage = medalImage;
        this.newBadgeImage = newBadgeImage;
        this.badgeTitleText = badgeTitleText;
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
    public static ProfileStepUpMedalBinding bind(View view) {
        // Holds the ID being looked up, so that after a failed lookup it names the view that was
        // missing.
        int id;
        // Each lookup breaks out on the first null, so the message reports only the first missing
        // ID in this order.
        missingId: {
            id = R.id.imgBadgeTitleBg;
            ImageView badgeTitleBackground = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeTitleBackground == null) {
                break missingId;
            }

            id = R.id.imgMedal;
            ImageView medalImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (medalImage == null) {
                break missingId;
            }

            id = R.id.imgNewBadge;
            ImageView newBadgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (newBadgeImage == null) {
                break missingId;
            }

            id = R.id.tvBadgeTitle;
            TextView badgeTitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (badgeTitleText == null) {
                break missingId;
            }

            // Reached only when all four views were found; the casts here and above throw
            // ClassCastException if the layout holds a view of another type under one of these
            // IDs.
            return new ProfileStepUpMedalBinding((ConstraintLayout) view, badgeTitleBackground,
                    medalImage, newBadgeImage, badgeTitleText);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID is not a known
        // resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.custom_view_profile_step_up_medal} layout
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
    public static ProfileStepUpMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with attachToParent false so that the root view itself is returned, not the
        // parent; parent still supplies layout params. A null parent is fine here but not when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.custom_view_profile_step_up_medal, parent, false);
        if (attachToParent) {
            // Added before bind, so a bind failure leaves the view already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
