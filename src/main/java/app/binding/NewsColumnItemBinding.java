/*
 * Binds one news column list row, giving typed access to its badge image, thumbnail image and
 * title text. inflate builds the row from its layout and delegates to bind. bind resolves each
 * child by id and passes them, with the root, to the constructor. The root is exposed both through
 * getRoot and as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * list_item_news_column レイアウトのビューバインディング。
 */
public final class NewsColumnItemBinding {

    /**
     * Same object as container, since bind casts the one root view for both.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;

    private NewsColumnItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView badgeImage,
            @NonNull ImageView thumbnailImage,
            @NonNull LinearLayout container,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnailImage;
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With attachToParent false the row comes back detached and only sized by parent's layout
     * params. With true it is added here by addView, so parent must be non-null.
     */
    @NonNull
    public static NewsColumnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_news_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsColumnItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.imgBadge;
        // A lookup returning null, including every lookup when the root is not a ViewGroup, throws
        // NullPointerException naming the resource id, and later children are not checked.
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgThumbnail;
        ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Taken by cast rather than lookup because findChildViewById searches only the root's
        // children, never the root itself. A root that is not a LinearLayout throws
        // ClassCastException here, before the title is looked up.
        LinearLayout container = (LinearLayout) rootView;

        id = R.id.tvTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new NewsColumnItemBinding((LinearLayout) rootView, badgeImage, thumbnailImage, container, titleText);
    }
}
