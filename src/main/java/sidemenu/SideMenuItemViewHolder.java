/*
 * Resolves the row, title and icon views once per holder, so the adapter's bind step only fills
 * cached fields. rowView is the inflated item itself, so a listener set on it covers the whole
 * row.
 */
package sidemenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Holds the views of a side menu item row: the whole row (the tap target), its title and its
 * icon.
 */
public class SideMenuItemViewHolder extends RecyclerView.ViewHolder {
    public View rowView;
    public TextView titleView;
    public ImageView iconView;

    public SideMenuItemViewHolder(View itemView) {
        super(itemView);
        rowView = itemView;
        titleView = itemView.findViewById(R.id.sideMenuItemTitle);
        iconView = itemView.findViewById(R.id.sideMenuItemIcon);
    }
}
