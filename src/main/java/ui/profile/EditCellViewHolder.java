/*
 * Holds the views of a profile edit row: two label sizes, the value text, its frame, a blank
 * layout and a feature unlock image. Each one is found by id once in the constructor and exposed
 * as a public field.
 */
package ui.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

public class EditCellViewHolder extends RecyclerView.ViewHolder {

    public TextView editLabel;
    public TextView editLabelSmall;
    public TextView editText;
    public FrameLayout editFrame;
    public RelativeLayout blankLayout;
    /**
     * findViewById returns null when the inflated layout has no view with that id, so any layout
     * used with this holder needs every id below.
     */
    public ImageView unlockStatus;

    public EditCellViewHolder(View itemView) {
        super(itemView);
        editLabel = itemView.findViewById(R.id.tvProfileEditCellEditLabel);
        editLabelSmall = itemView.findViewById(R.id.tvProfileEditCellEditLabelSmall);
        editText = itemView.findViewById(R.id.etProfileEditCellEditTedit);
        editFrame = itemView.findViewById(R.id.flProfileEditCellEditLayout);
        blankLayout = itemView.findViewById(R.id.rlProfileEditCellEditBlankLayout);
        unlockStatus = itemView.findViewById(R.id.imgFeatureUnlockStatus);

    }
}
