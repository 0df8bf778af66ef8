/*
 * Binds news items from a FinanceNewsDao's combined list into rows showing title, category name,
 * date and thumbnail, and passes row taps to a listener. The DAO is set through setNewsDao and
 * read again at bind time and at tap time, so rows follow the latest DAO, and the list is empty
 * until one is set. Category codes are turned into display names through the NewsSources list, and
 * thumbnails come either from a remote URL or from a bundled drawable.
 */
package app.news2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.news.filter.NewsSource;
import app.news.filter.NewsSources;
import app.profile2.NewsTabController;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsListDao;

public class NewsListAdapter extends RecyclerView.Adapter {
	private FinanceNewsDao newsDao;
	/**
	 * Loaded once per adapter; resolveCategoryName scans it to map a category code to its display
	 * name.
	 */
	private List categories = NewsSources.getSources();
	/**
	 * Prefix for image paths that are relative: the server root comes from the system property
	 * fxdemo.server when it is set, otherwise from a fixed default, with news/ appended.
	 */
	private String baseUrl = System.getProperty("fxdemo.server", "https://news.example/") + "news/";
	private OnNewsClickListener listener;
	
	/**
	 * Linear scan that returns the name of the first source whose code equals the argument; a code
	 * with no matching source comes back unchanged and is shown as the raw code.
	 */
	private String resolveCategoryName(String category){
		
		for(int i=0; i < categories.size(); i++){
			NewsSource source = (NewsSource)categories.get(i);
			
			if(source.getCode().equals(category)){
				category = source.getName();
				break;
			}
			
		}
		
		return category;
	}
	

	@Override
	public int getItemCount() {
		// Zero rows until setNewsDao supplies a DAO whose combined list is non-null.
		if(newsDao != null && newsDao.getCombined() != null){
			return newsDao.getCombined().size();
		}
		return 0;
	}

	/**
	 * Finds the row's views once, at creation, so binding only sets values; clicks go to the
	 * listener handed in by the adapter.
	 */
	public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		private OnNewsClickListener listener;
		LinearLayout layout;
		TextView titleView;
		TextView dateView;
		TextView siteView;
		ImageView thumbnailView;

		public NewsViewHolder(View itemView, OnNewsClickListener listener) {
			super(itemView);
			this.listener = listener;
			layout = itemView.findViewById(R.id.newsLayoutBase);
			titleView = itemView.findViewById(R.id.tvTitle);
			dateView = itemView.findViewById(R.id.tvDispDate);
			siteView = itemView.findViewById(R.id.tvSite);
			thumbnailView = itemView.findViewById(R.id.imgThumbnail);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// A holder no longer bound to an item reports NO_POSITION, and the tap is ignored.
			int position = getAdapterPosition();
			if (position == RecyclerView.NO_POSITION) {
				return;
			}
			// Reads the item from the adapter's current DAO at tap time, so the position must
			// still be valid for the list that was set last.
			FinanceNewsListDao dao = (FinanceNewsListDao)newsDao.getCombined().get(position);
			this.listener.onNewsClick(dao.getThreadId(), dao.getUrl(), dao.getTitle());
		}
	}

	public void bindItem(NewsViewHolder holder, int position){
        FinanceNewsListDao dao = (FinanceNewsListDao)newsDao.getCombined().get(position);
		holder.titleView.setText(dao.getTitle());
		
		String cat = resolveCategoryName(dao.getCategory());

		holder.siteView.setText(cat);
		holder.dateView.setText(dao.getDispDate());

		// Both branches set a color because holders are recycled; a row that set only the
		// odd-position color would keep it when reused at an even position.
		if(position % 2 == 1) {
			holder.layout.setBackgroundColor(0xFFF4F4F4);
		} else {
			holder.layout.setBackgroundColor(0xFFFFFFFF);
		}

		holder.layout.invalidate();
		
		//画像読み込み
		RequestBuilder requestManager;

		String imgUrl = dao.getImg();
		// An empty image path selects a bundled drawable whose name NewsTabController picks for
		// this position; getIdentifier yields 0 when no drawable has that name.
		if(dao.getImg().isEmpty()){
			//画像URLが無い場合はdrawableリソースから画像取得
			String imgName =
					NewsTabController.getInstance().getNewsImageName(position);
			int resId = holder.titleView.getContext().getResources().
					getIdentifier(imgName, "drawable", holder.titleView.getContext().getPackageName());
			requestManager = com.bumptech.glide.Glide.with(holder.itemView.getContext())
					.load(resId);
		} else {
			// Any path containing http is loaded as it is; any other path is treated as relative,
			// so thumb/a.jpg becomes baseUrl followed by thumb/a.jpg.
			if(!dao.getImg().contains("http")){
				imgUrl = baseUrl + dao.getImg();
			}
			requestManager = com.bumptech.glide.Glide.with(holder.itemView.getContext())
					.load(imgUrl);
		}
		requestManager
				.into(holder.thumbnailView);
	}

	@Override
	public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_news, parent, false);
        return new NewsViewHolder(view, listener);
    }


	public interface OnNewsClickListener {
		void onNewsClick(String threadId, String url, String title);
	}

	public NewsListAdapter(OnNewsClickListener listener){
		this.listener = listener;
	}

	/**
	 * Replaces the whole data set and rebinds every row; no partial change notifications are sent.
	 */
	public void setNewsDao(FinanceNewsDao newsDao){
		this.newsDao = newsDao;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates NewsViewHolder instances.
		bindItem((NewsViewHolder) holder, position);
	}

}
