/*
 * Row holder that looks up the answer text and the status icon once, when the row view is created.
 * A recycled row is then bound without searching the view tree again.
 */
package chatholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Chat row with the user's answer and its send-status icon (R.layout.viewholder_chat_type_3).
 */
public class ChatAnswerHolder extends RecyclerView.ViewHolder {
    public final TextView answerView;
    public final ImageView statusView;

    public ChatAnswerHolder(View itemView) {
        super(itemView);
        // findViewById gives null for an id the layout lacks, so the row must come from the
        // matching layout.
        answerView = itemView.findViewById(R.id.chatAnswerView);
        statusView = itemView.findViewById(R.id.chatStatusView);
    }
}
