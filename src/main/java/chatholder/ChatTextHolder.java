/*
 * Holds the message text and speaker icon of a text row, looked up once at creation so the adapter
 * binds a recycled row directly.
 */
package chatholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Chat row with a message text and the speaker's icon (R.layout.viewholder_chat_type_1).
 */
public class ChatTextHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final ImageView imageView;

    public ChatTextHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.chatTextView);
        imageView = itemView.findViewById(R.id.chatIconView);
    }
}
