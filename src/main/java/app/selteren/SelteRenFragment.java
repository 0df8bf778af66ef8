/*
 * A fragment showing the news list. Once its view exists it builds the RecyclerView with a
 * SelteRenAdapter and fetches the list, which the success callback hands to the adapter. A failed
 * fetch shows a retry dialog while the fragment is attached. Any click opens the URL in a web
 * fragment, with the member id added. An item click also stores its rank id and posts a change
 * event. The navigator and tracker must be injected in onCreate before these paths run.
 */
package app.selteren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import navigation.BottomNavigator;
import app.events.LoadingEvent;
import app.chart.timespan.StaticWebFragment;
import app.chat.SelteRenChangedEvent;
import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;
import app.remote.AuthCallback;
import app.tabs.TabLabel;
import app.ui.InjectableFragment;
import app.util.AdDialogCallback;
import app.util.NoConnectDialogHelper;
import app.util.PreferenceStore;
import analytics.AnalyticsLogger;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceSelteRenItemDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceSelteRenListDao;

public class SelteRenFragment extends InjectableFragment implements SelteRenAdapter.SelteRenListener
{

/**
 * Package-private so that SelteRenInjector can assign them.
 */
BottomNavigator navigator;
AnalyticsLogger tracker;
private RecyclerView recyclerView;
private SelteRenAdapter adapter;

private void onSimRankSelected()
{
// Only reached from onNewsItemClick, which fires for a listed item, so the adapter's list is set
// by then.
List<FinanceSelteRenItemDao> newsList = adapter.getNewsList().getList();
if(newsList.size()>0)
{
FinanceSelteRenItemDao item = newsList.get(0);
String simRank = item.getSimRankId();
// parseInt throws NumberFormatException if the rank id is not numeric.
boolean isSelected = PreferenceStore.getInstance(getContext()).getLastSimrankId() == Integer.parseInt(simRank);
// The selected flag tells whether the rank last opened is this one; it is read before the stored
// rank is replaced, then written back for the new rank.
PreferenceStore.getInstance(getContext()).setLastSimRank(simRank);
PreferenceStore.getInstance(getContext()).setSimRankIdTop(isSelected);
// Posted after both preferences are written, so listeners see the updated values.
org.greenrobot.eventbus.EventBus.getDefault().post(new SelteRenChangedEvent());
}
}

public static SelteRenFragment newInstance()
{
Bundle args = new Bundle();
SelteRenFragment fragment = new SelteRenFragment();
fragment.setArguments(args);
return fragment;
}

public void loadSelteRenList()
{
FinanceApiManager.getInstance().fetchSelteRenList(new AuthCallback()
{
@Override
public void onFailure()
{
// Retry calls the load again, so each failure can show another dialog until the load succeeds.
// The dialog needs the child fragment manager, which is only usable while the fragment is attached.
if (isAdded()) {
NoConnectDialogHelper.getFactoryInstance().showNoConnectDialog(getChildFragmentManager(),new AdDialogCallback(){
@Override
public void onRetry()
{
loadSelteRenList();
}
});
}
}

@Override
public void onSuccess(Object response)
{
// The cast fails with ClassCastException if the response is any other type.
FinanceSelteRenListDao list =(FinanceSelteRenListDao)response;
updateList(list);
}

public void updateList(FinanceSelteRenListDao list)
{
adapter.updateNewsList(list);
}
});
}

@Override
public void onNewsItemClick(String simRankId, String title, String url)
{
// Opening the page is shared with the top-image path. The clicked rank id is stored before
// onSimRankSelected compares it with the first item's.
onTopClick(title, url);
PreferenceStore.getInstance(getContext()).setLastSimRank(simRankId );
onSimRankSelected();
}

@Override
public void onTopClick(String title, String url)
{
// Shows loading before the page opens.
org.greenrobot.eventbus.EventBus.getDefault().post(new LoadingEvent(true, false));
tracker.logScreenTitle(TabLabel.TRADE_SIM.getLabel(),title);
// Append the member id to the URL unless it already carries one
if(!url.contains("member_id"))
{
// Example: "page?id=3" becomes "page?id=3&member_id=" plus the id; "page" becomes
// "page?member_id=" plus the id.
if(url.contains("?"))
{
url = String.format(Locale.getDefault(), "%s&member_id=%s", url, MemberStore.getInstance().getMemberId());

} else
{
url = String.format(Locale.getDefault(), "%s?member_id=%s", url, MemberStore.getInstance().getMemberId());
}
}

navigator.navigateTo(StaticWebFragment.newInstance(url, title, title), true);
}

@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
// Fills navigator and tracker before any view or click can use them.
getPresentationComponent().inject(this);
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
Bundle savedInstanceState)
{
return inflater.inflate(R.layout.fragment_news_sim, container, false);
}

@Override
public void onPause()
{
super.onPause();
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState)
{
super.onViewCreated(view, savedInstanceState);
initRecyclerView(view);
}

public void initRecyclerView(View view)
{
recyclerView = view.findViewById(R.id.recyclerView);
recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
adapter = new SelteRenAdapter(this);
recyclerView.setAdapter(adapter);
// The fetch runs each time the view is created, so a recreated view loads the list again.
loadSelteRenList();
}
}
