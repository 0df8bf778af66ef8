/*
 * Shows a list of manga items as rows inflated from list_item_study_manga and sends a tapped row's
 * item to the listener given at construction. Each row gets its title, description and thumbnail
 * from its MangaItem, a background that alternates by position, and a check icon. The icon's
 * visibility comes from the read state saved under the item's key in the "defaults" shared
 * preferences. The adapter keeps the list it was given and casts each element to MangaItem when it
 * reads it.
 */
package app.dialog3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.ReadState;
import jp.co.belvarix.fxdemo.R;

public class MangaListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements must all be MangaItem, since every access casts them; its size
     * drives getItemCount.
     */
    private List items;

    interface ItemClickListener {
        void onItemSelected(MangaItem item);
    }


    private MangaListAdapter.ItemClickListener itemClickListener;

    public MangaListAdapter(MangaListAdapter.ItemClickListener listener, List items) {
        itemClickListener =  listener;
        this.items = items;
    }

    private void onItemClicked(int position, View view) {
        // The listener is called with no null check, so a null listener fails on the first tap.
        itemClickListener.onItemSelected((MangaItem)items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_study_manga, parent, false);
        return new ViewHolder(view);
    }

    @Override
    // オーバライドして、ViewHolderにデータを結び付けるコードを追加します。
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        // 背景色を変更します。
        if (position % 2 == 1) {
            holder.layoutContainer.setBackgroundColor(Color.WHITE);
        } else {
            holder.layoutContainer.setBackgroundColor(0xfff4f4f4);
        }

        // タイトルと説明にデータを結び付けます
        holder.titleView.setText(((MangaItem)items.get(position)).getTitle());
        holder.descriptionView.setText(((MangaItem)items.get(position)).getDescription());
        // The key is read from the item on every bind, so the icon reflects the saved state at
        // bind time, not when the list was built.
        String readStateKey = ((MangaItem)items.get(position)).getReadStateKey();
        // A key with nothing saved yet reads as NEW's value, so items never opened show no check.
        String isRead =  holder.itemView.getContext().getSharedPreferences("defaults", Context.MODE_PRIVATE).getString(readStateKey, ReadState.NEW.getValue());
        // Any saved value other than NEW's, not only READ's, makes the check icon visible.
        if(isRead.equals(ReadState.NEW.getValue())) {
            holder.checkIcon.setVisibility(View.GONE);
        }else {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
        holder.thumbnailView.setImageResource(((MangaItem)items.get(position)).getThumbnailResId());
        // The lambda keeps the position from this bind, so the row must be rebound if items move,
        // or a tap sends the wrong item.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    // ViewHolderクラスを作成します。
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in the row layout; otherwise the field is null and binding fails.
            layoutContainer = (LinearLayout) itemView.findViewById(R.id.layoutContainer);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.tvDescription);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            checkIcon = (ImageView) itemView.findViewById(R.id.imgCheck);
        }

        LinearLayout layoutContainer;
        TextView titleView;
        TextView descriptionView;
        ImageView thumbnailView;
        ImageView checkIcon;
    }
}
