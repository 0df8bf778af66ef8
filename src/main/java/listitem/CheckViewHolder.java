/*
 * Holds the views of one checklist row so an adapter can fill them without repeated lookups. The
 * constructor resolves the layout, the description text, the check symbol and the icon by id once.
 * Any field stays null if the inflated layout lacks that id.
 */
package listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

public class CheckViewHolder extends RecyclerView.ViewHolder {
   public ConstraintLayout mainLayout;
   public TextView descriptionView;
   public ImageView checkSymbolView;
   public ImageView iconView;

   public CheckViewHolder(View view) {
      super(view);
      this.mainLayout = (ConstraintLayout)view.findViewById(R.id.layoutMain);
      this.descriptionView = (TextView)view.findViewById(R.id.tvCheckDesc);
      this.checkSymbolView = (ImageView)view.findViewById(R.id.imgCheckSymbol);
      this.iconView = (ImageView)view.findViewById(R.id.imgIcon);
   }
}
