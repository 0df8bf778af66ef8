package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.popup_manga_promo} XML layout.
 */
public final class MangaPromoPopupBinding {

    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.btnPopupMangaPromoBtnClose} view.
     */
    public final Button closeButton;

    /**
     * The {@code R.id.btnPopupMangaPromoBtnGo} view.
     */
    public final Button goButton;

    /**
     * The {@code R.id.imgBg} view.
     */
    public final ImageView backgroundImage;

    private MangaPromoPopupBinding(ConstraintLayout root, Button closeButton,
                                   Button goButton, ImageView backgroundImage) {
        this.root = root;
        this.closeButton = closeButton;
        this.goButton = goButton;
        this.backgroundImage = backgroundImage;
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
    public static MangaPromoPopupBinding bind(View view) {
        // Holds the ID being looked up, so a failed lookup can report which view was missing.
        int id;
        // The first null ends the block; only that ID is named in the exception.
        missingId: {
            id = R.id.btnPopupMangaPromoBtnClose;
            Button closeButton = (Button) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btnPopupMangaPromoBtnGo;
            Button goButton = (Button) ViewBindings.findChildViewById(view, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // Reached only when all three views were found, so no field is null.
            return new MangaPromoPopupBinding((ConstraintLayout) view, closeButton, goButton,
                    backgroundImage);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.popup_manga_promo} layout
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
    public static MangaPromoPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated unattached so the inflated root is returned; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.popup_manga_promo, parent, false);
        if (attachToParent) {
            // Attached before bind, so a bind failure still leaves the root in the parent; a null
            // parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
