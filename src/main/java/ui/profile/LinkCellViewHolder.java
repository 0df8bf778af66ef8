package ui.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Holds a link row's title, its frame and an extra image shown next to the title, each found by id
 * in the constructor and exposed as a public field.
 */
public class LinkCellViewHolder extends RecyclerView.ViewHolder {
    public TextView linkTitle;
    public FrameLayout linkFrame;
    public ImageView extraTitleImage;

    public LinkCellViewHolder(View itemView) {
        super(itemView);
        linkTitle = itemView.findViewById(R.id.tvProfileEditCellLinkTitle);
        linkFrame = itemView.findViewById(R.id.flProfileEditCellLinkFrame);
        // This is null if the row's layout has no view with this id.
        extraTitleImage = itemView.findViewById(R.id.ivExtraTitleImage);

    }
}
