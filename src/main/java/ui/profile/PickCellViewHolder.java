package ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Holds a pick row's label, its current value, its layout and a feature unlock image, found by id
 * once in the constructor so the binding code can set them directly.
 */
public class PickCellViewHolder extends RecyclerView.ViewHolder {
    public TextView pickLabel;
    public TextView pickValue;
    public ConstraintLayout pickLayout;
    public ImageView unlockStatus;

    public PickCellViewHolder(View itemView) {
        super(itemView);
        pickLabel = itemView.findViewById(R.id.tvProfileEditCellPickLabel);
        pickValue = itemView.findViewById(R.id.tvProfileEditCellPickVal);
        pickLayout = itemView.findViewById(R.id.clProfileEditCellPickLayout);
        // The same id is used by the edit and email rows, and each lookup stays inside this row's
        // own view.
        unlockStatus = itemView.findViewById(R.id.imgFeatureUnlockStatus);
    }
}
