/*
 * Holds the container, the email input button and the feature unlock image of the email row, each
 * found by id once when the holder is created.
 */
package ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

public class InputEmailViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout container;
    public Button inputEmailButton;
    public ImageView unlockStatus;

    public InputEmailViewHolder(View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.container);
        inputEmailButton = itemView.findViewById(R.id.btnInputEmail);
        // The lookup searches only this row's view tree, so the shared imgFeatureUnlockStatus id
        // finds this row's own image.
        unlockStatus = itemView.findViewById(R.id.imgFeatureUnlockStatus);
    }
}
