/*
 * Shows the news list and handles opening a tapped story. When the view is created, an adapter is
 * built with this fragment as its click listener, and news is fetched at once, leaving out
 * categories switched off in shared preferences. The progress indicator stays visible until the
 * fetch callback fires, and a failed fetch offers a retry dialog that repeats the whole load. A
 * tap posts a loading event, logs the title and reports the view to the server, and only then
 * opens the link. The tracker and navigator are injected in onCreate and must be in place before
 * any tap.
 */
package app.news2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.chart.timespan.StaticWebFragment;
import app.news.filter.NewsSource;
import app.news.filter.NewsSources;
import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.remote.AuthCallback;
import app.tabs.TabLabel;
import app.ui.InjectableFragment;
import app.util.AdDialogCallback;
import app.util.AffiliateLinks;
import app.util.NoConnectDialogHelper;

import analytics.AnalyticsLogger;
import navigation.BottomNavigator;
import app.events.LoadingEvent;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsDao;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

/**
 * ニュース一覧を表示する
 *
 */
public class NewsListFragment extends InjectableFragment implements View.OnClickListener,
		NewsListAdapter.OnNewsClickListener {
	private RecyclerView recyclerView;
	private ProgressIndicatorView progressView;
	private NewsListAdapter adapter;
	/**
	 * Source list whose codes decide which filter preferences getDisabledCategories checks.
	 */
	private List categories = NewsSources.getSources();
	AnalyticsLogger tracker;
	BottomNavigator navigator;

	/**
	 * Links containing the ad-click host get the member id appended and are sent to an external
	 * app; all other links open in an in-app web fragment that carries the news title.
	 */
	private void openNewsUrl(String url, String newsTitle) {
		if (url.contains("c.adclick.example")) {
			String affUrl = AffiliateLinks.appendMemberId(url,
					MemberStore.getInstance().getMemberId());
			try {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(affUrl));
				getContext().startActivity(i);
			} catch (ActivityNotFoundException e) {
				// When no app can handle the intent, the unmodified url, without the member id, is
				// passed on for failure handling.
				TradePanel.getInstance().handleOpenUrlFailure(url);
			}
		} else {
			navigator.showFragment(StaticWebFragment.newBannerInstance(url, "ニュース", newsTitle), true);
		}

	}
	
	/**
	 * The arguments bundle stays empty, because the fragment takes no parameters.
	 */
	public static NewsListFragment newInstance(){
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
	
	/**
	 * Builds a comma-separated list of category codes whose preference nfilter_<code> holds
	 * anything other than 1, and a missing preference counts as 1, meaning enabled. For codes A, B
	 * and C with B and C stored as 0, the result is B,C; the result is empty when nothing is
	 * disabled.
	 */
	private String getDisabledCategories(){
		String disabledCats = "";
		
		SharedPreferences sp = getContext().getSharedPreferences("defaults", Context.MODE_PRIVATE);
		
		for(int i=0; i < categories.size(); i++){
			String cat = ((NewsSource)categories.get(i)).getCode();
			
			String preferenceName = "nfilter_" + cat;
			int status = sp.getInt(preferenceName, 1);
			
			if(status != 1){
				//dataを,で区切った文字列に変換
				if(disabledCats.length() != 0){
					disabledCats += ",";
				}
				disabledCats += cat;
			}
		}
		return disabledCats;
	}
	
	public void initViews(View view){
		recyclerView = view.findViewById(R.id.recyclerView);
		progressView = view.findViewById(R.id.progressIndicatorView);
		
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(llm);
		this.adapter = new NewsListAdapter(this);
		recyclerView.setAdapter(this.adapter);
		// The first fetch starts as soon as the views exist, so each recreation of the view
		// fetches again.
		this.loadNews();
	}
	
	public void loadNews(){
		progressView.setVisibility(View.VISIBLE);
		// Disabled categories are read at call time, so a retry picks up filter changes made since
		// the last attempt.
		FinanceApiManager.getInstance().fetchNews(getDisabledCategories(), new AuthCallback(){
			
			@Override
			public void onError(){
				//APIから取得エラー
				progressView.setVisibility(View.GONE);
	            
	    		// The dialog needs the child fragment manager, which is only usable while the
	    		// fragment is attached; a detached fragment just hides the progress indicator.
	    		if (isAdded()) {
					NoConnectDialogHelper.getFactoryInstance().
							showNoConnectDialog(getChildFragmentManager(), new AdDialogCallback() {
								@Override
								public void onRetry() {
									loadNews();
								}
							});
	    		}
			}
			
			@Override
			public void onSuccess(Object result) {
				onNewsLoaded((FinanceNewsDao)result);
			}

			// Hides the indicator and hands the whole DAO to the adapter, which replaces any
			// earlier list.
			public void onNewsLoaded(FinanceNewsDao result){
				//APIから取得成功
				progressView.setVisibility(View.GONE);
				adapter.setNewsDao(result);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills tracker and navigator, which onNewsClick and openNewsUrl use, so this must run
		// before any tap is handled.
		getPresentationComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news_list, container, false);
		this.initViews(view);
		return view;
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onNewsClick(String threadId, String url, String newsTitle) {
		// The open happens inside the sendNewsWatch callback, so the news view is counted
		// before navigating.
		org.greenrobot.eventbus.EventBus.getDefault().post(new LoadingEvent(true, false));
		tracker.logScreenTitle(TabLabel.NEWS.getLabel(), newsTitle);
		FinanceApiManager.getInstance().sendNewsWatch(threadId, () -> openNewsUrl(url, newsTitle));
	}
}
