/*
 * Holds the result text view of a result row, looked up once at creation so a recycled row binds
 * directly.
 */
package chatholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Chat row with the diagnosis result text (R.layout.viewholder_chat_type_4).
 */
public class ChatResultHolder extends RecyclerView.ViewHolder {
    public final TextView resultView;

    public ChatResultHolder(View itemView) {
        super(itemView);
        resultView = itemView.findViewById(R.id.chatResultView);
    }
}
