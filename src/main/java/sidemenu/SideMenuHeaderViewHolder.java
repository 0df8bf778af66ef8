/*
 * Looks up the header title view once, when the holder is created, so binding a header row only
 * sets text on the cached field.
 */
package sidemenu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

/**
 * Holds the title of a side menu header row.
 */
public class SideMenuHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public SideMenuHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sideMenuHeaderTitle);
    }
}
