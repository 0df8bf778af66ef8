/*
 * Feeds a list view with invited members. Each row is either inflated from the invited-user layout
 * or reused from a recycled view, and an InvitedUserViewHolder then fills it from the MemberInfo
 * at that position. The backing list is the one passed to the constructor, held by reference, so
 * the adapter shows whatever that list holds when it is next queried.
 */
package invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberInfo;

public final class InvitedUserAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Raw list whose elements getItem casts to MemberInfo; any other element type fails with
     * ClassCastException when its row is drawn.
     */
    private final ArrayList invitedUsers;

    @Override
    public int getCount() {
        return this.invitedUsers.size();
    }

    @Override
    public MemberInfo getItem(int position) {
        Object item = this.invitedUsers.get(position);
        // Throws if the stored element is null, so every entry must be a non-null MemberInfo.
        Intrinsics.checkNotNullExpressionValue(item, "invitedUsers[position]");
        return (MemberInfo)item;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the member, when the list
        // changes.
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // attachToRoot is false: the parent supplies layout params, but the list view attaches
            // the row itself.
            itemView = inflater.inflate(R.layout.list_item_if_invited_user, parent, false);
        } else {
            itemView = convertView;
        }

        InvitedUserViewHolder holder = null;
        Object tag = itemView.getTag();
        // A holder already stored in the row's tag is reused; otherwise a new holder looks up the
        // row's views again.
        if (tag instanceof InvitedUserViewHolder) {
            holder = (InvitedUserViewHolder)tag;
        }

        if (holder == null) {
            Intrinsics.checkNotNullExpressionValue(itemView, "view");
            holder = new InvitedUserViewHolder(itemView);
        }

        holder.bind(this.getItem(position));
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        return itemView;
    }

    public InvitedUserAdapter(Context context, ArrayList invitedUsers) {
        super();
        this.context = context;
        this.invitedUsers = invitedUsers;
    }
}
