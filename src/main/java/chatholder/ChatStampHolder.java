/*
 * Holds the stamp and icon views of a stamp row, looked up once when the row is created.
 */
package chatholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Chat row with a stamp and the speaker's icon (R.layout.viewholder_chat_type_5).
 */
public class ChatStampHolder extends RecyclerView.ViewHolder {
    public final ImageView stampView;
    public final ImageView imageView;

    public ChatStampHolder(View itemView) {
        super(itemView);
        stampView = itemView.findViewById(R.id.chatStampView);
        // Uses the same icon id as ChatTextHolder, so both row types keep the speaker's icon under
        // one id.
        imageView = itemView.findViewById(R.id.chatIconView);
    }
}
