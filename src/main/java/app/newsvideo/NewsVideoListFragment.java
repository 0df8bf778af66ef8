/*
 * Lists finance news videos and opens the chosen one in a detail screen. When the view is created,
 * bindViews sets up a RecyclerView with a NewsVideoAdapter and calls loadNews. loadNews fetches
 * videos from FinanceApiManager, excluding the categories switched off in shared preferences. A
 * failed fetch offers a retry dialog. A tap logs analytics, tracks an Adjust event for the item's
 * category and navigates to a web page or a video screen, depending on whether the item has a
 * duration. The navigator and event tracker are injected in onCreate, which precedes view creation
 * and any tap.
 */
package app.newsvideo;

import navigation.BottomNavigator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.util.NoConnectDialogHelper;
import app.util.AdDialogCallback;

import java.util.List;

import javax.inject.Inject;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsVideoDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsVideoListDao;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

import app.profile2.FinanceApiManager;
import app.chart.timespan.StaticWebFragment;
import app.ui.InjectableFragment;
import app.remote.AuthCallback;
import app.news.filter.CategoryDefaults;
import app.news.filter.NewsSource;
import app.tabs.TabLabel;
import analytics.AnalyticsLogger;
import app.events.LoadingEvent;
import app.article.ArticleKind;
import app.article.NewsVideoFragment;

public class NewsVideoListFragment extends InjectableFragment implements NewsVideoAdapter.OnVideoClickListener {

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static NewsVideoListFragment newInstance() {
        NewsVideoListFragment fragment = new NewsVideoListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private ProgressIndicatorView progressIndicator;
    private NewsVideoAdapter adapter;
    private RecyclerView listView;
    /**
     * The same category list drives both the disabled-filter query and the Adjust token lookup in
     * trackCategory.
     */
    private List<NewsSource> filters = CategoryDefaults.getDefaults();

    /**
     * A category counts as disabled when its "vfilter_" + key preference holds any value other
     * than 1, and a missing entry counts as enabled. For example, if keys "a" and "c" are off, the
     * result is "a,c". With none off, it is the empty string.
     */
    private String getDisabledFilters() {
        String disabledFilters = "";
        // getContext must be non-null here, which holds while the fragment is attached, as it is
        // when loadNews is called from bindViews.
        SharedPreferences prefs = getContext().getSharedPreferences("defaults", Context.MODE_PRIVATE);
        for (int i = 0; i < filters.size(); i++) {
            String key = filters.get(i).getKey();
            int on = prefs.getInt("vfilter_" + key, 1);
            if (on != 1) {
                if (disabledFilters.length() != 0)
                    disabledFilters += ",";
                disabledFilters += key;
            }
        }
        return disabledFilters;
    }

    @Inject
    BottomNavigator navigator;
    @Inject
    AnalyticsLogger eventTracker;

    @Override
    public void onVideoClicked(FinanceNewsVideoListDao news) {
        // The loading event is posted before any navigation, for whatever listens on the default
        // EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoadingEvent(true, false));

        trackCategory(news.getCategory());

        // Items without a duration open in the web fragment
        if (news.getDuration() == null) {
            eventTracker.logScreenTitle(TabLabel.VIDEO.getLabel(), "ニュース");
            StaticWebFragment fragment = StaticWebFragment.newInstance(news.getUrl(), "ニュース", news.getTitle());
            navigator.navigateTo(fragment, true);
        }
        else {
            eventTracker.logScreenTitle(TabLabel.VIDEO.getLabel(), news.getTitle());
            NewsVideoFragment fragment = NewsVideoFragment.newInstance(null, news.getTitle(), news.getUrl(), ArticleKind.unknown);
            navigator.navigateTo(fragment, true);
        }
    }

    /**
     * The progress indicator stays visible until the callback either hides it and shows the list,
     * or hides it and offers a retry. Each call starts a new fetch with the current filter
     * preferences.
     */
    public void loadNews() {
        progressIndicator.setVisibility(View.VISIBLE);
        FinanceApiManager.getInstance().fetchNewsVideo(getDisabledFilters(), new AuthCallback() {
            @Override
            public void onSuccess(Object object) {
                // The callback passes a plain Object, so the result is cast to the expected DAO
                // type.
                FinanceNewsVideoDao videos = (FinanceNewsVideoDao) object;
                showVideos(videos);
            }
            @Override
            public void onError() {
                // Hides the progress indicator before showing the retry dialog; retry calls
                // loadNews again, which shows it anew. The dialog needs the child fragment
                // manager, which is only usable while the fragment is attached.
                progressIndicator.setVisibility(View.GONE);
                if (isAdded()) {
                    NoConnectDialogHelper.getFactoryInstance().showNoConnectDialog(getChildFragmentManager(), new AdDialogCallback() {
                        @Override
                        public void onRetry() {
                            loadNews();
                        }
                    });
                }
            }
            // A helper on the anonymous callback, not an override: it hides the progress indicator
            // and hands the full result to the adapter.
            public void showVideos(final FinanceNewsVideoDao videos) {
                progressIndicator.setVisibility(View.GONE);
                adapter.setNewsVideos(videos);
            }
        });
    }

    /**
     * Only the first filter whose key equals the category triggers an event. A category matching
     * no filter, or a null category, tracks nothing.
     */
    public void trackCategory(String category) {
        for (int i = 0; i < filters.size(); i++) {
            NewsSource source = filters.get(i);
            if (source.getKey().equals(category)) {
                AdjustEvent event = new AdjustEvent(source.getAdjustToken());
                Adjust.trackEvent(event);
                break;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, so navigator and eventTracker are set before the view exists and
        // before any row can be tapped.
        getPresentationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_video_list, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The adapter is built with this fragment as its click listener. loadNews runs at the end, so
     * every new view triggers a fresh fetch.
     */
    public void bindViews(@NonNull View view) {
        listView = view.findViewById(R.id.recyclerView);
        progressIndicator = view.findViewById(R.id.progressIndicatorView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(mLayoutManager);

        adapter = new NewsVideoAdapter(this);
        listView.setAdapter(adapter);

        loadNews();
    }

}
