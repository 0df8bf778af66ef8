/*
 * Builds a side menu from one list of SideMenuItem that mixes header rows and item rows.
 * getItemViewType returns 1 for headers and 2 for items, and onCreateViewHolder inflates the
 * layout for that code. onBindViewHolder binds by holder class. Item rows forward clicks to the
 * single listener given through setClickListener, and the clicked view's id carries the row
 * position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.belvarix.fxdemo.R;

import sidemenu.SideMenuHeaderViewHolder;
import sidemenu.SideMenuItem;
import sidemenu.SideMenuItemViewHolder;

public class SideMenuAdapter extends RecyclerView.Adapter {

    private List items;
    private View.OnClickListener clickListener;

    public SideMenuAdapter(List items) {
        this.items = items;
    }

    private void bindHeader(SideMenuHeaderViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(((SideMenuItem)items.get(position)).getTitle());
    }

    private void bindItem(SideMenuItemViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(((SideMenuItem)items.get(position)).getTitle());
        // An icon resource id of 0 means no icon, and setting the image is skipped.
        if (((SideMenuItem)items.get(position)).getIconResId() != 0) {
            viewHolder.iconView.setImageResource(((SideMenuItem)items.get(position)).getIconResId());
        }

        // The row view's id is set to the holder's adapter position, so the one shared listener
        // can tell rows apart by view.getId().
        viewHolder.rowView.setId(viewHolder.getAdapterPosition());
        viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setClickListener must be called before any item
                // row is tapped.
                clickListener.onClick(view);
            }
        });
    }

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        // The header flag selects code 1 and anything else selects 2; onCreateViewHolder relies on
        // these exact codes.
        if (((SideMenuItem)items.get(position)).isHeader()) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SideMenuHeaderViewHolder) {
            bindHeader((SideMenuHeaderViewHolder)viewHolder, position);
        } else if (viewHolder instanceof SideMenuItemViewHolder) {
            bindItem((SideMenuItemViewHolder)viewHolder, position);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_sidemenu_basic_header, parent, false);
            return new SideMenuHeaderViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_sidemenu_basic_item, parent, false);
            return new SideMenuItemViewHolder(view);
        }
        return null;
    }

}
