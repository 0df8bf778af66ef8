/*
 * Holds the banner image and the two text views of the profile banner row, found by id in the
 * constructor and exposed as public fields to the code that binds the row.
 */
package ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView banner;
    public TextView nameGuide;
    public TextView emailConfirmation;

    public BannerViewHolder(View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.imgBanner);
        nameGuide = itemView.findViewById(R.id.tvNameGuide);
        emailConfirmation = itemView.findViewById(R.id.tvEmailConfirmation);
    }
}
