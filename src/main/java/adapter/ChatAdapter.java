/*
 * Shows a chat transcript in a RecyclerView, where each entry is a Map whose string "type" key
 * picks one of six row layouts and whose other keys supply text, choices and drawable names.
 * getItemViewType parses that key, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder dispatches on holder class to a bind method that reads the same entry by
 * position. Drawable names become resource ids through ResourceLookup. Clicks on choice buttons
 * and the help icon go back to the owner through ChatActionListener, and the last answer row shows
 * a send-status icon taken from the ShindanChatManager singleton.
 */
package adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.profile2.ShindanChatManager;
import app.util.ResourceLookup;

import chatholder.ChatAnswerHolder;
import chatholder.ChatChoiceHolder;
import chatholder.ChatImageHolder;
import chatholder.ChatResultHolder;
import chatholder.ChatStampHolder;
import chatholder.ChatTextHolder;

import java.util.List;
import java.util.Map;

import jp.co.belvarix.fxdemo.R;

public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Backing list of Map entries, held by reference; it may be null, in which case getItemCount
     * reports 0.
     */
    private List items;
    /**
     * Receives answer and help clicks from choice rows; the click handlers call it directly, so it
     * must be set before a choice row can be tapped.
     */
    private ChatActionListener listener;

    public interface ChatActionListener {
        void onAnswerClick(View view);
        void onHelpClick(View view, String help);
    }

    public ChatAdapter(List items, ChatActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Maps view types 1 to 5 and 9 to their layout and holder class; types 6 to 8 and any other
     * value get null, so entries must use only these six type values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("tas", viewType + " viewType");
        View view;

        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_chat_type_1, parent, false);
            return new ChatTextHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_chat_type_2, parent, false);
            return new ChatChoiceHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_chat_type_3, parent, false);
            return new ChatAnswerHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_chat_type_4, parent, false);
            return new ChatResultHolder(view);
        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_chat_type_5, parent, false);
            return new ChatStampHolder(view);
        } else if (viewType == 9) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_chat_type_9, parent, false);
            return new ChatImageHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Reads the entry's "type" value as a decimal string, so "9" becomes view type 9 and an image
     * row; a missing key or non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt((String) ((Map) items.get(position)).get("type"));
    }

    /**
     * Dispatches on the holder's class rather than the view type, relying on onCreateViewHolder
     * having paired each type with a distinct holder class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        if (holders instanceof ChatTextHolder) {
            ChatTextHolder holder = (ChatTextHolder) holders;
            bindTextHolder(holder, position);
        } else if (holders instanceof ChatChoiceHolder) {
            ChatChoiceHolder holder = (ChatChoiceHolder) holders;
            bindChoiceHolder(holder, position);
        } else if (holders instanceof ChatAnswerHolder) {
            ChatAnswerHolder holder = (ChatAnswerHolder) holders;
            bindAnswerHolder(holder, position);
        } else if (holders instanceof ChatResultHolder) {
            ChatResultHolder holder = (ChatResultHolder) holders;
            bindResultHolder(holder, position);
        } else if (holders instanceof ChatStampHolder) {
            ChatStampHolder holder = (ChatStampHolder) holders;
            bindStampHolder(holder, position);
        } else if (holders instanceof ChatImageHolder) {
            ChatImageHolder holder = (ChatImageHolder) holders;
            bindImageHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Replaces the whole list and rebinds every visible row; no per-item change is reported.
     */
    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void bindTextHolder(final ChatTextHolder holder, final int position) {
        holder.textView.setText((CharSequence) ((Map) items.get(position)).get("text"));
        String img = (String) ((Map) items.get(position)).get("img");

        // The entry's "img" value is a drawable name, turned into a resource id at bind time.
        int idResource = ResourceLookup.getInstance().getDrawableId(img);

        holder.imageView.setImageResource(idResource);
    }

    public void bindChoiceHolder(final ChatChoiceHolder holder, final int position) {
        holder.choice1View.setText((CharSequence) ((Map) items.get(position)).get("choice1"));
        holder.choice2View.setText((CharSequence) ((Map) items.get(position)).get("choice2"));

        String qhelp = (String) ((Map) items.get(position)).get("qhelp");

        // The help icon is hidden when the question has no help text; INVISIBLE rather than GONE
        // keeps its space so the row layout does not shift.
        if (qhelp != null && !qhelp.equals("")) {
            holder.helpView.setVisibility(View.VISIBLE);
        } else {
            holder.helpView.setVisibility(View.INVISIBLE);
        }

        // set animation
        Animation slideAnimation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.from_bottom_to_top);
        // The slide-in animation starts on every bind, including when a recycled row is bound
        // again while scrolling.
        holder.itemView.startAnimation(slideAnimation);

        // Fixed ids let the listener tell the left answer from the right one by the clicked view's
        // id.
        holder.leftButton.setId(R.id.chat_type2_ans_l_btn);
        holder.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAnswerClick(v);
                // Once either answer is chosen the help icon is hidden for that row.
                holder.helpView.setVisibility(View.INVISIBLE);
            }
        });

        holder.rightButton.setId(R.id.chat_type2_ans_r_btn);
        holder.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAnswerClick(v);
                holder.helpView.setVisibility(View.INVISIBLE);
            }
        });

        holder.helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the help text captured at bind time, so the listener gets the text of the
                // entry this row was last bound to.
                listener.onHelpClick(v, qhelp);
            }
        });
    }

    public void bindAnswerHolder(final ChatAnswerHolder holder, final int position) {
        holder.answerView.setText((CharSequence) ((Map) items.get(position)).get("answer"));

        // Only the last entry in the list reflects the manager's send state: 1 shows sending, 2
        // sending_check and 3 sent, each returning at once; earlier answers and any other state
        // fall through to making the status view visible.
        if (position == items.size() - 1) {

            if (ShindanChatManager.getInstance().getState() == 1) {
                holder.statusView.setImageResource(R.drawable.sending);
                return;
            } else if (ShindanChatManager.getInstance().getState() == 2) {
                holder.statusView.setImageResource(R.drawable.sending_check);
                return;
            } else if (ShindanChatManager.getInstance().getState() == 3) {
                holder.statusView.setImageResource(R.drawable.sent);
                return;
            }
        }
        holder.statusView.setVisibility(View.VISIBLE);
    }

    public void bindResultHolder(final ChatResultHolder holder, final int position) {
        holder.resultView.setText((CharSequence) ((Map) items.get(position)).get("result"));
    }

    public void bindStampHolder(final ChatStampHolder holder, final int position) {
        // Stamp drawables use an "st_" name prefix, so a "stamp" value of "12" is looked up as the
        // drawable named st_12; a missing key formats as st_null.
        String id = String.format("st_%s", ((Map) items.get(position)).get("stamp"));

        int idResource = ResourceLookup.getInstance().getDrawableId(id);

        holder.stampView.setImageResource(idResource);

        // A second lookup, by the entry's "img" name, sets the row's other image.
        idResource = ResourceLookup.getInstance().getDrawableId(((String) ((Map) items.get(position)).get("img")));

        holder.imageView.setImageResource(idResource);
    }

    public void bindImageHolder(final ChatImageHolder holder, final int position) {
        String img = (String) ((Map) items.get(position)).get("img");

        int idResource = ResourceLookup.getInstance().getDrawableId(img);
        holder.imageView.setImageResource(idResource);
    }

}
