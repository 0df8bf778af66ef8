/*
 * Shows a profile screen with three switchable panes: a medal grid, a grid of step-up medals fed
 * by StepUpNotificationUseCase, and a trophy count with a remaining-amount figure. Dependencies
 * are injected in onCreate, so bindViews, which runs from onCreateView, can already load medals
 * and log tab changes. Tab switching goes through selectTab, which keeps currentTab, pane
 * visibility and tab highlighting in step, and a back press returns to the first pane before it is
 * passed on. Between onStart and onStop the fragment listens on the default EventBus, so a
 * MedalReadEvent reloads the step-up list and its notification mark, including the event posted
 * after a chart is opened here.
 */
package profile;

import analytics.AnalyticsLogger;
import analytics.ProfileTopEvent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.chart.timespan.MedalReadEvent;
import app.chart.timespan.OnBackPressedListener;
import app.profile.StepUpAdapter;
import app.profile2.BadgeManager;
import app.profile2.DialogManager;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.ui.InjectableFragment;
import java.text.NumberFormat;
import java.util.Locale;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalItem;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase;
import jp.co.belvarix.fxdemo.view.ProfileTabView;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileMedalFragment extends InjectableFragment implements StepUpAdapter.Listener, OnBackPressedListener {
    AnalyticsLogger analyticsService;
    private RecyclerView medalRecyclerView;
    private ProfileTabView medalTab;
    private ProfileTabView stepUpMedalTab;
    private ProfileTabView trophyTab;
    private FrameLayout medalLayout;
    private FrameLayout stepUpContainer;
    private RecyclerView stepUpRecyclerView;
    /**
     * Created with this fragment as its listener, so medal taps and chart choices come back to
     * onStepUpMedalClick and onChartTypeSelected.
     */
    private StepUpAdapter stepUpAdapter = new StepUpAdapter(this);
    private RelativeLayout trophyLayout;
    private TextView trophyCountText;
    private TextView trophyExpText;
    /**
     * Index of the shown pane: 0 for medals, 1 for step-up medals, 2 for trophies. It lives on the
     * instance, so a recreated view reopens the last pane.
     */
    private int currentTab = 0;
    StepUpNotificationUseCase stepUpNotificationUseCase;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static ProfileMedalFragment newInstance() {
        ProfileMedalFragment fragment = new ProfileMedalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_sub_medal, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
    }

    /**
     * Runs two independent asynchronous queries: one replaces the step-up grid's list, and the
     * other shows or hides the notification mark on the step-up tab.
     */
    private void loadMedals() {
        stepUpNotificationUseCase.getStepUpMedalList(medals -> {
            stepUpAdapter.submitList(medals);
            return null;
        });
        stepUpNotificationUseCase.hasNewMedalNotification(result -> {
            stepUpMedalTab.setNotificationVisible(result);
            return null;
        });
    }

    public void bindViews(View root) {
        medalRecyclerView = root.findViewById(R.id.rvProfileMedal);
        stepUpRecyclerView = root.findViewById(R.id.rvStepUpMedal);
        medalLayout = root.findViewById(R.id.medalLayout);
        stepUpContainer = root.findViewById(R.id.stepUpContainer);
        stepUpRecyclerView = root.findViewById(R.id.rvStepUpMedal);
        trophyLayout = root.findViewById(R.id.trophyLayout);
        trophyCountText = root.findViewById(R.id.tvTrophyCount);
        trophyExpText = root.findViewById(R.id.tvTrophyExp);

        medalTab = root.findViewById(R.id.tabButtonMedal);
        stepUpMedalTab = root.findViewById(R.id.tabButtonStepUpMedal);
        trophyTab = root.findViewById(R.id.tabButtonTrophy);

        // Needs the trophy text views found above, so it must stay after the lookups.
        updateTrophyStats();
        DialogManager.getInstance().setContext(getContext());
        medalRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        MedalCellAdapter adapter = new MedalCellAdapter();
        medalRecyclerView.setAdapter(adapter);
        // The badge id passed on is the id of the long-pressed cell view. Returning false leaves
        // the long click unconsumed.
        adapter.setLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BadgeManager.getInstance().onBadgeClicked(v.getId(), ProfileMedalFragment.this.getFragmentManager());
                return false;
            }
        });
        stepUpRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        stepUpRecyclerView.setAdapter(stepUpAdapter);
        loadMedals();
        BadgeManager.getInstance().refresh();

        // Applied before the click listeners are set, so the visible pane matches currentTab,
        // which is 0 on first creation.
        selectTab(currentTab);
        medalTab.setOnClickListener(v -> onMedalTabClicked(v));
        stepUpMedalTab.setOnClickListener(v -> onStepUpTabClicked(v));
        this.trophyTab.setOnClickListener(v -> onTrophyTabClicked(v));
    }

    private void onMedalTabClicked(View v) {
        analyticsService.logTabChange(ProfileTopEvent.PROFILE_MEDAL_MEDAL);
        selectTab(0);
    }

    private void onStepUpTabClicked(View v) {
        analyticsService.logTabChange(ProfileTopEvent.PROFILE_MEDAL_STEP_UP);
        selectTab(1);
    }

    private void onTrophyTabClicked(View v) {
        analyticsService.logTabChange(ProfileTopEvent.PROFILE_MEDAL_TROPHY);
        selectTab(2);
    }

    /**
     * For an index from 0 to 2, exactly one pane is visible and one tab is highlighted. Any other
     * index hides all three panes and highlights none.
     */
    private void selectTab(int index) {
        currentTab = index;
        ViewKt.setVisible(medalLayout, index == 0);
        ViewKt.setVisible(stepUpContainer, index == 1);
        ViewKt.setVisible(trophyLayout, index == 2);
        medalTab.setTabSelected(index == 0);
        stepUpMedalTab.setTabSelected(index == 1);
        trophyTab.setTabSelected(index == 2);
    }

    @Override
    public void onStepUpMedalClick(StepUpMedalItem item) {
        DialogManager.getInstance().showStepUpMedalLock(getChildFragmentManager(), item);
    }

    @Override
    public void onChartTypeSelected(final StepUpChartType chartType, final StepUpDifficultLevel difficult) {
        // A null chart type does nothing: no chart opens and no medal is marked read.
        if (chartType == null) {
            return;
        }
        TradePanel.getInstance().openStepUpChart(chartType, difficult);
        // Once the use case marks the medal read, postMedalRead broadcasts a MedalReadEvent that
        // reaches onMessageEvent while this fragment is started.
        stepUpNotificationUseCase.setMedalRead(chartType, () -> postMedalRead());
    }

    private void updateTrophyStats() {
        // Amount left to reach the trophy amount, floored at zero. For example, trophy money
        // 1,500,000 and money 1,200,000 give 300,000. Money of 1,600,000 would give -100,000, so 0
        // is shown.
        long trophyExp = MemberStore.getInstance().getTrophyMoney() - MemberStore.getInstance().getMoney();
        if (trophyExp < 0) {
            trophyExp = 0;
        }
        trophyCountText.setText(String.format(Locale.getDefault(), "%d個", MemberStore.getInstance().getTrophies2()));
        // Grouped with the separators of the default locale.
        trophyExpText.setText(NumberFormat.getInstance().format(trophyExp));
    }

    @Override
    public boolean onBackPressed() {
        // On any pane other than 0, the back press is consumed and the fragment returns to pane 0.
        // On pane 0 it returns false, so the caller handles back as usual.
        if (currentTab != 0) {
            selectTab(0);
            return true;
        }
        return false;
    }

    /**
     * Delivered on the main thread, so loadMedals can update the adapter and tab views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MedalReadEvent event) {
        loadMedals();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started
        // and the bus stops referencing it afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private static Unit postMedalRead() {
        EventBus.getDefault().post(new MedalReadEvent());
        return null;
    }
}
