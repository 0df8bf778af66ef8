/*
 * Holds one row's title TextView, which is found by id once when the holder is created so binding
 * code can set text directly.
 */
package listitem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
   public TextView titleView;

   public TitleViewHolder(View view) {
      super(view);
      this.titleView = (TextView)view.findViewById(R.id.tvTitle);
   }
}
