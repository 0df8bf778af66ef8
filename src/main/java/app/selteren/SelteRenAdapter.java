/*
 * A RecyclerView adapter for a news list that has an optional image row at position 0, present
 * whenever the member store holds a sim image. When that row exists, every list item sits one
 * position later. updateNewsList replaces the data, refreshes the list, and may open the first
 * item once while a daily-login flag is set. Item and image clicks go to the listener given at
 * construction.
 */
package app.selteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.profile2.MemberStore;
import app.theme.AppHolder;
import app.util.DateHelper;
import app.util.PreferenceStore;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceSelteRenItemDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceSelteRenListDao;

public class SelteRenAdapter extends RecyclerView.Adapter
{
/**
 * Receives clicks: one for list items with their rank id, one for the top image.
 */
public interface SelteRenListener
{
void onNewsItemClick(String simRankId, String title, String url);
void onTopClick(String title, String url);
}

/**
 * Stays null until updateNewsList is called; getItemCount treats null as no items.
 */
private FinanceSelteRenListDao newsList;

private SelteRenListener listener;

public SelteRenAdapter(SelteRenListener listener)
{
this.listener = listener;
}

/**
 * The flag is cleared before the size check, so it is used up even when the list is empty, and the
 * first item opens at most once per setting of the flag.
 */
private void openFirstUnreadItem()
{
if(PreferenceStore.getInstance(AppHolder.getInstance().getContext()).isDailyLoginActionToLatestSelteRen())
{
PreferenceStore.getInstance(AppHolder.getInstance().getContext()).setDailyLoginActionToLatestSelteRen(false);
List<FinanceSelteRenItemDao> items = newsList.getList();
if(items.size()>0)
{
FinanceSelteRenItemDao item = items.get(0);
String title = item.getTitle();
String url = item.getUrl();
String simRank = item.getSimRankId();
listener.onNewsItemClick(simRank, title, url);
}
}
}

private FinanceSelteRenItemDao getItemAt(int position)
{
// Example: with the top row present, adapter position 3 maps to list index 2.
if(hasTopItem())
position = position - 1;

return newsList.getList().get(position);
}

private boolean hasTopItem()
{
// The member store is read again on each call rather than cached, so counts, view types and
// offsets all follow its current value.
return MemberStore.getInstance().getSimImage()!= null;
}

@Override
public int getItemCount()
{
int count = hasTopItem()?1:0;
// Example: five items with the top row gives 6; a null list with the top row gives 1.
return newsList == null? count : newsList.getList().size() + count;
}

@Override
public int getItemViewType(int position)
{
// Type 0 is the image row and type 1 a list item; onCreateViewHolder and onBindViewHolder branch
// on these values.
if(position == 0 && hasTopItem())
return 0;
return 1; //item
}

public FinanceSelteRenListDao getNewsList()
{
return newsList;
}

public void updateNewsList(FinanceSelteRenListDao dao)
{
this.newsList = dao;
notifyDataSetChanged();
// Runs after the new list is assigned, since it reads the first item from it.
openFirstUnreadItem();
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
{
if(getItemViewType(position) == 0)
{
TopViewHolder topHolder = (TopViewHolder)holder;
String url = MemberStore.getInstance().getSimImage();
Glide.with(holder.itemView.getContext()).
load(url).
into(topHolder.topImage);

}
else
{
FinanceSelteRenItemDao item = getItemAt(position);
ItemViewHolder itemHolder = (ItemViewHolder)holder;
itemHolder.titleView.setText(item.getTitle());
itemHolder.dateView.setText(item.getDispDate());
itemHolder.setBadgeVisibility(item.getSimDate());


// Stripes follow adapter position, so the top row shifts them: with it present, the first item at
// position 1 gets the darker color.
if(position % 2 == 1)
{
itemHolder.layoutBase.setBackgroundColor(0xfff4f4f4);
} else
{
itemHolder.layoutBase.setBackgroundColor(0xfffafafa);
}
itemHolder.layoutBase.invalidate();
}

}

public class ItemViewHolder extends RecyclerView.ViewHolder
{
TextView titleView;
TextView dateView;
LinearLayout layoutBase;
ImageView badgeView;

ItemViewHolder(View itemView)
{
super(itemView);
titleView = itemView.findViewById(R.id.tvTitle);
dateView = itemView.findViewById(R.id.tvDispDate);
layoutBase = itemView.findViewById(R.id.newsLayoutBase);
badgeView = itemView.findViewById(R.id.imgNewBadge);
itemView.setOnClickListener(this::onItemClicked);
}

private void onItemClicked(View view)
{
int position = getAdapterPosition();
// NO_POSITION comes while the holder is being removed or its data is stale; returning avoids
// indexing with it.
if(position == RecyclerView.NO_POSITION)
return;
FinanceSelteRenItemDao item = getItemAt(position);
String title = item.getTitle();
String url = item.getUrl();
String simRank = item.getSimRankId();
listener.onNewsItemClick(simRank, title, url);
}
void setBadgeVisibility(String simEndDate)
{
// Items under 7 days old show the badge (6 shows, 7 hides). INVISIBLE keeps the badge's space, so
// row layout does not shift.
int days = DateHelper.getInstance().daysSince(simEndDate);
if(days<7)
badgeView.setVisibility(View.VISIBLE);
else
badgeView.setVisibility(View.INVISIBLE);
}
}
public class TopViewHolder extends RecyclerView.ViewHolder
{
ImageView topImage;

TopViewHolder(View view)
{
super(view);
topImage = view.findViewById(R.id.imgTop);
view.setOnClickListener(this::onTopClicked);
}

private void onTopClicked(View view)
{
// The image row's title and URL come from the member store, not from the list.
String title = MemberStore.getInstance().getSimTitle2();
String url = MemberStore.getInstance().getSimUrl2();
listener.onTopClick(title, url);
}
}

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
{
View view;
// A view type of 0 gets the image-row layout; any other value gets the item layout.
if(viewType==0)
{
view = LayoutInflater.from(parent.getContext()).
inflate(R.layout.list_item_news_sim_top,
parent, false);
return new TopViewHolder(view);
}
else
{
view = LayoutInflater.from(parent.getContext()).
inflate(R.layout.list_item_news_sim,
parent, false);
return new ItemViewHolder(view);
}
}
}
