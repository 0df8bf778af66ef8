/*
 * Keeps the avatar row's container and picture views, found once by id when the holder is built,
 * so binding code can reach them through public fields.
 */
package ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

public class AvatarViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout avatarLayout;
    public ImageView avatarImage;

    public AvatarViewHolder(View itemView) {
        super(itemView);
        avatarLayout = itemView.findViewById(R.id.llProfileEditCellAvatarLayout);
        avatarImage = itemView.findViewById(R.id.ivProfileEditCellAvatarProfpic);

    }
}
