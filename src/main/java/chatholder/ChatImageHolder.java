/*
 * Holds the single image view of an image row, looked up once at creation so a recycled row binds
 * directly.
 */
package chatholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Chat row showing one image (R.layout.viewholder_chat_type_9).
 */
public class ChatImageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ChatImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.chatImageView);
    }
}
