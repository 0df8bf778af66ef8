package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.popup_lot_cv} XML layout.
 */
public final class LotPopupBinding {

    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.btnBannerLeft} view.
     */
    public final ImageButton bannerLeftButton;

    /**
     * The {@code R.id.btnBannerRight} view.
     */
    public final ImageButton bannerRightButton;

    /**
     * The {@code R.id.btnCheckboxClickArea} view.
     */
    public final Button checkboxClickAreaButton;

    /**
     * The {@code R.id.btnClose} view.
     */
    public final Button closeButton;

    /**
     * The {@code R.id.imgBannerLeft} view.
     */
    public final ImageView bannerLeftImage;

    /**
     * The {@code R.id.imgBannerLeftMask} view.
     */
    public final ImageView bannerLeftMaskImage;

    /**
     * The {@code R.id.imgBannerRight} view.
     */
    public final ImageView bannerRightImage;

    /**
     * The {@code R.id.imgBannerRightMask} view.
     */
    public final ImageView bannerRightMaskImage;

    /**
     * The {@code R.id.imgBg} view.
     */
    public final ImageView backgroundImage;

    /**
     * The {@code R.id.imgCheckBoxState} view.
     */
    public final ImageView checkBoxStateImage;

    /**
     * Private so only bind, after all ten lookups succeed, can build an instance; argument order
     * must match the field assignments below.
     */
    private LotPopupBinding(ConstraintLayout root, ImageButton bannerLeftButton,
                            ImageButton bannerRightButton,
                            Button checkboxClickAreaButton, Button closeButton,
                            ImageView bannerLeftImage, ImageView bannerLeftMaskImage,
                            ImageView bannerRightImage, ImageView bannerRightMaskImage,
                            ImageView backgroundImage, ImageView checkBoxStateImage) {
        this.root = root;
        this.bannerLeftButton = bannerLeftButton;
        this.bannerRightButton = bannerRightButton;
        this.checkboxClickAreaButton = checkboxClickAreaButton;
        this.closeButton = closeButton;
        this.bannerLeftImage = bannerLeftImage;
        this.bannerLeftMaskImage = bannerLeftMaskImage;
        this.bannerRightImage = bannerRightImage;
        this.bannerRightMaskImage = bannerRightMaskImage;
        this.backgroundImage = backgroundImage;
        this.checkBoxStateImage = checkBoxStateImage;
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
    public static LotPopupBinding bind(View view) {
        // Holds the ID being looked up, so a failed lookup can report which view was missing.
        int id;
        // Ten lookups in a fixed order; the first null ends the block and only that ID is
        // reported, even if later ones are missing too.
        missingId: {
            id = R.id.btnBannerLeft;
            // ImageButton here but Button for the close and checkbox area views; a layout change
            // of view type surfaces as ClassCastException in bind.
            ImageButton bannerLeftButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (bannerLeftButton == null) {
                break missingId;
            }

            id = R.id.btnBannerRight;
            ImageButton bannerRightButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (bannerRightButton == null) {
                break missingId;
            }

            id = R.id.btnCheckboxClickArea;
            Button checkboxClickAreaButton = (Button) ViewBindings.findChildViewById(view, id);
            if (checkboxClickAreaButton == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button closeButton = (Button) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.imgBannerLeft;
            ImageView bannerLeftImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bannerLeftImage == null) {
                break missingId;
            }

            id = R.id.imgBannerLeftMask;
            ImageView bannerLeftMaskImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bannerLeftMaskImage == null) {
                break missingId;
            }

            id = R.id.imgBannerRight;
            ImageView bannerRightImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bannerRightImage == null) {
                break missingId;
            }

            id = R.id.imgBannerRightMask;
            ImageView bannerRightMaskImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bannerRightMaskImage == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.imgCheckBoxState;
            ImageView checkBoxStateImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (checkBoxStateImage == null) {
                break missingId;
            }

            // Reached only when all ten views were found, so no field of the binding is null.
            return new LotPopupBinding((ConstraintLayout) view, bannerLeftButton, bannerRightButton,
                    checkboxClickAreaButton, closeButton, bannerLeftImage, bannerLeftMaskImage,
                    bannerRightImage, bannerRightMaskImage, backgroundImage, checkBoxStateImage);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.popup_lot_cv} layout resource
     * for a parent view.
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
    public static LotPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated unattached so the inflated root is returned; parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.popup_lot_cv, parent, false);
        if (attachToParent) {
            // Attached before bind, so a bind failure still leaves the root in the parent; a null
            // parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
