/*
 * Caches the views of one medal grid cell so the binding code reads them as fields instead of
 * searching the view tree on every bind. The lookups run once, in the constructor; an id missing
 * from the inflated layout leaves its field null.
 */
package profile.medal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.belvarix.fxdemo.R;

/**
 * Holds the views of one medal cell (R.layout.viewholder_profile_medal_cell1).
 */
public class MedalCellViewHolder extends RecyclerView.ViewHolder {
    public final View cellView;
    public final ImageView medalImage;
    public final LottieAnimationView medalAnimation;
    public final TextView medalName;

    public MedalCellViewHolder(View itemView) {
        super(itemView);
        cellView = itemView;
        medalImage = itemView.findViewById(R.id.medalCellImage);
        medalAnimation = itemView.findViewById(R.id.medalCellAnimation);
        medalName = itemView.findViewById(R.id.medalCellName);
    }
}
