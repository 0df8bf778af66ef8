/*
 * Caches the two answer texts, the help icon and the two buttons of a two-choice row when the row
 * is created, so the adapter binds them without further lookups. Each field is null if the
 * inflated layout lacks its id.
 */
package chatholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Chat row offering two answers, with an optional help icon (R.layout.viewholder_chat_type_2).
 */
public class ChatChoiceHolder extends RecyclerView.ViewHolder {
    public final TextView choice1View;
    public final TextView choice2View;
    public final ImageView helpView;
    public final Button leftButton;
    public final Button rightButton;

    public ChatChoiceHolder(View itemView) {
        super(itemView);
        choice1View = itemView.findViewById(R.id.chatChoice1View);
        choice2View = itemView.findViewById(R.id.chatChoice2View);
        helpView = itemView.findViewById(R.id.chatHelpView);
        leftButton = itemView.findViewById(R.id.chatLeftButton);
        rightButton = itemView.findViewById(R.id.chatRightButton);
    }
}
