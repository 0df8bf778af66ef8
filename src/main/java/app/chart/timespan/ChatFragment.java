/*
 * Hosts a chat screen whose messages live in the ShindanChatManager singleton and are shown
 * through a ChatAdapter in a RecyclerView. onCreate injects dependencies, resets the manager and
 * logs analytics; onCreateView binds views, starts the manager and hides the host's chat menu;
 * onStart and onStop add and remove this fragment as the manager's listener, so onMessagesChanged
 * reaches it only while started. Help clicks from the adapter place a balloon tooltip over the
 * content, and the back button, the system back press and onDestroy hand control back to the host
 * screen.
 */
package app.chart.timespan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.wrappers.InstantApps;

import adapter.ChatAdapter;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import analytics.TrackingEvent;
import app.profile2.FinanceApiManager;
import app.profile2.HandlerDispatcher;
import app.profile2.ShindanChatManager;
import navigation.BottomNavigator;
import app.ui.InjectableFragment;
import app.util.DeviceInfo;

import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.MainActivity;

public class ChatFragment extends InjectableFragment implements View.OnClickListener, ChatAdapter.ChatActionListener, ShindanChatManager.ChatListener, OnBackPressedListener {
    AnalyticsLogger tracker;
    BottomNavigator chatController;
    private ImageView backButton;
    private View tooltipBackground;
    private FrameLayout balloonTopLayout;
    private FrameLayout balloonBottomLayout;
    private TextView balloonTopText;
    private TextView balloonBottomText;
    private FrameLayout contentFrame;
    private TextView titleView;
    private RecyclerView chatRecyclerView;
    /**
     * Built at construction from the manager's current list, then replaced in setupViews after the
     * manager has started; the RecyclerView only ever receives the replacement.
     */
    private ChatAdapter chatAdapter = new ChatAdapter(ShindanChatManager.getInstance().getChatMessages(), this);
    private AnalyticsScreen screen = AnalyticsScreen.CHAT;

    /**
     * Empty makes onCreate log the screen by its AnalyticsScreen; any other value logs a screen
     * view carrying it under "from".
     */
    private String source = "";

    public static ChatFragment newInstanceWithScreen(AnalyticsScreen screen1) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(new Bundle());
        fragment.screen = screen1;
        fragment.source = "";
        return fragment;
    }

    public static ChatFragment newInstanceWithScreenAndSource(AnalyticsScreen screen1, String source) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(new Bundle());
        fragment.screen = screen1;
        fragment.source = source;
        return fragment;
    }

    public static ChatFragment newInstanceWithSource(String source) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(new Bundle());
        fragment.screen = AnalyticsScreen.CHAT;
        fragment.source = source;
        return fragment;
    }

    /**
     * The activity is read before goBack so refreshMainActivity still gets a reference even if
     * navigating away detaches this fragment. Both the back button and the system back press end
     * here.
     */
    private void closeChat() {
        FragmentActivity activity = getActivity();
        chatController.goBack();
        tracker.refreshMainActivity(activity);
    }

    /**
     * Does nothing when the host is not a MainActivity; called with false once the view is
     * created.
     */
    private void setMainNavVisible(boolean show) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setChatMenuVisible(show);
        }
    }

    private void resetMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateBottomMenuVisibility(null);
        }
    }

    private void bindViews(View parent) {
        titleView = (TextView) parent.findViewById(R.id.tvChartToolbarTitle);
        backButton = (ImageView) parent.findViewById(R.id.ivChartBtnBack);
        chatRecyclerView = (RecyclerView) parent.findViewById(R.id.rvChat);
        tooltipBackground = parent.findViewById(R.id.viewTooltipBackground);
        balloonTopText = (TextView) parent.findViewById(R.id.tvBalloonTop);
        balloonBottomText = (TextView) parent.findViewById(R.id.tvBalloonBottom);
        balloonTopLayout = (FrameLayout) parent.findViewById(R.id.layoutBalloonTop);
        balloonBottomLayout = (FrameLayout) parent.findViewById(R.id.layoutBalloonBottom);
        contentFrame = (FrameLayout) parent.findViewById(R.id.layoutContentFrame);
        if (InstantApps.isInstantApp(getContext())) {
            // 4 is View.INVISIBLE: in an instant app the back button is hidden but keeps its
            // layout space.
            backButton.setVisibility(4);
        }
    }

    private void hideTooltip() {
        // 8 (GONE) drops the background from layout, while the balloons get 4 (INVISIBLE), which
        // keeps them laid out so balloonTopLayout still reports the height onHelpClick subtracts.
        tooltipBackground.setVisibility(8);
        balloonTopLayout.setVisibility(4);
        balloonBottomLayout.setVisibility(4);
    }

    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(new Bundle());
        fragment.screen = AnalyticsScreen.CHAT;
        fragment.source = "";
        return fragment;
    }

    @Override
    public void onResultShown() {
        tracker.logCustomEvent(TrackingEvent.TRACKING_EVENT_FINISH_CHAT);
    }

    @Override
    public void onAnswerClick(View item) {
        ShindanChatManager.getInstance().onAnswerClicked(item);
    }

    @Override
    public void onMessagesChanged(List chatMessages) {
        // The empty check reads the manager's list, not the argument, and avoids scrolling to
        // position -1; with five messages the scroll targets index 4.
        chatAdapter.setItems(chatMessages);
        if (ShindanChatManager.getInstance().getChatMessages().isEmpty()) {
            return;
        }
        chatRecyclerView.smoothScrollToPosition(ShindanChatManager.getInstance().getChatMessages().size() - 1);
    }

    // Shows the balloon below the view when it sits in the upper half of the content, else above it.
    @Override
    public void onHelpClick(View view, String source1) {
        int maxTopHeight = contentFrame.getHeight() / 2;
        int[] temps = new int[2];
        view.getLocationInWindow(temps);
        int itemLeft = temps[0];
        // top is the view's window y minus the default spacing and 56 dp in pixels. Example:
        // window y 500, spacing 20 and 56 dp as 168 px give 312, under the 800 threshold of a 1600
        // px frame, so the lower balloon is used.
        int top = (temps[1] - DeviceInfo.getInstance().getDefaultSpacing()) - DeviceInfo.getInstance().dpToPx(56);
        int newLeft;
        int newTop;
        if (top < maxTopHeight) {
            balloonBottomLayout.setVisibility(0);
            // The left margin is the view's horizontal centre (x 100 and width 200 give 200), and
            // the top margin is top plus the view height, placing the balloon just below the view.
            newLeft = itemLeft + (view.getWidth() / 2);
            newTop = top + view.getHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) balloonBottomLayout.getLayoutParams();
            params.setMargins(newLeft, newTop, 0, 0);
            balloonBottomLayout.setLayoutParams(params);
            balloonBottomText.setText(source1);
        } else {
            balloonTopLayout.setVisibility(0);
            newLeft = itemLeft + (view.getWidth() / 2);
            // Above the view, the balloon's own current height is subtracted from top.
            newTop = top - balloonTopLayout.getHeight();
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) balloonTopLayout.getLayoutParams();
            params2.setMargins(newLeft, newTop, 0, 0);
            balloonTopLayout.setLayoutParams(params2);
            balloonTopText.setText(source1);
        }
        tooltipBackground.setVisibility(0);
    }

    @Override
    public boolean onBackPressed() {
        closeChat();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; only the four views given this listener in setupViews can
        // arrive here.
        if (v == backButton) {
            closeChat();
        } else if (v == tooltipBackground || v == balloonBottomText || v == balloonTopText) {
            hideTooltip();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because tracker is used below and is not assigned anywhere in this
        // class; reset also comes before onCreateView, so it precedes the manager's onStart in
        // setupViews.
        getPresentationComponent().inject(this);
        ShindanChatManager.getInstance().reset();
        if (source.isEmpty()) {
            tracker.logScreenViewEvent(screen);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", source);
            tracker.logScreenView(bundle);
        }
        // Any screen other than CHAT sends the start-chat event with a from_screen parameter
        // holding that screen's name; CHAT sends it without parameters.
        if (screen != AnalyticsScreen.CHAT) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("from_screen", screen.getScreenName());
            tracker.logEvent(TrackingEvent.TRACKING_EVENT_START_CHAT.getValue(), bundle2);
        } else {
            tracker.logCustomEvent(TrackingEvent.TRACKING_EVENT_START_CHAT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        setupViews(view);
        setMainNavVisible(false);
        return view;
    }

    @Override
    public void onDestroy() {
        // The host's bottom menu is reset and HandlerDispatcher's chat messages removed before the
        // superclass teardown.
        resetMainActivity();
        HandlerDispatcher.getInstance().removeChatMessages();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including each move to the background, not only when the chat
        // closes.
        FinanceApiManager.getInstance().sendSelectedSids();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with removeListener in onStop, so message updates touch the views only between
        // onStart and onStop.
        ShindanChatManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ShindanChatManager.getInstance().removeListener(this);
    }

    /**
     * bindViews must run first because every later line uses the bound fields. The manager's
     * onStart runs before the new adapter is built, so the adapter takes the list as it stands
     * after starting; this happens again each time a view is created.
     */
    public void setupViews(View parent) {
        this.bindViews(parent);
        this.titleView.setText(this.getResources().getString(R.string.title_chart));
        this.backButton.setOnClickListener(this);
        this.tooltipBackground.setOnClickListener(this);
        this.balloonBottomText.setOnClickListener(this);
        this.balloonTopText.setOnClickListener(this);
        ShindanChatManager.getInstance().onStart();
        this.chatAdapter = new ChatAdapter(ShindanChatManager.getInstance().getChatMessages(), this);
        this.chatRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        this.chatRecyclerView.setAdapter(this.chatAdapter);
    }
}
