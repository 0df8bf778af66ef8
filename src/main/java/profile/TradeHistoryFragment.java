/*
 * Shows the user's trade history as a vertical list, with an empty-state panel, an optional top
 * banner and a button that notifies a change for the trade tab. onCreate injects the repository
 * and analytics logger, onCreateView inflates the binding and runs initView, and each onStart
 * calls observeTradeHistory to fetch the records again. The binding field is set only in
 * onCreateView, and every access to it goes through a null check that throws, so every method that
 * reads it must run after that point. The list adapter is built lazily and reused for the
 * fragment's lifetime, and each fetch replaces its items.
 */
package profile;

import analytics.AnalyticsLogger;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.binding.ProfileSubHistoryBinding;
import app.profile2.MemberStore;
import app.profile2.StateNotifier;
import app.trading.OrderHistoryRepository;
import app.ui.InjectableFragment;
import app.viewmodel.HistoryAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import jp.co.belvarix.fxdemo.data.model.BannerData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.BottomNavigator;
import tab.MainTab;
import java.util.List;

public final class TradeHistoryFragment extends InjectableFragment {
    /**
     * Holds the HistoryAdapter behind Kotlin's lazy: TradeHistoryAdapterFactory creates it on the
     * first getValue, and the same object is returned afterwards.
     */
    private final Lazy tradeAdapter;
    public OrderHistoryRepository fetchTradeHistoryUseCase;
    public BottomNavigator navigator;
    public AnalyticsLogger analyticsService;
    /**
     * Set in onCreateView. Everywhere else it is read through checks that throw
     * UninitializedPropertyAccessException while it is still null.
     */
    private ProfileSubHistoryBinding binding;
    public static final Factory factory = new Factory(null);

    public TradeHistoryFragment() {
        this.tradeAdapter = LazyKt.lazy(TradeHistoryAdapterFactory.INSTANCE);
    }

    private final HistoryAdapter getTradeAdapter() {
        return (HistoryAdapter) this.tradeAdapter.getValue();
    }

    /**
     * Banner tap handler: asks the banner to present its destination, passing two fixed tracking
     * labels and the injected analytics logger.
     */
    private static final void onBannerClicked$lambda$1(BannerData bannerData, TradeHistoryFragment tradeHistoryFragment, View view) {
        Intrinsics.checkNotNullParameter(bannerData, "$it");
        Intrinsics.checkNotNullParameter(tradeHistoryFragment, "this$0");
        bannerData.presentForGoto("profile-trading-record-banner", "trading_records_banner", tradeHistoryFragment.getAnalyticsService());
    }

    /**
     * Calls notifyAllChanged on StateNotifier with MainTab.TRADE; the clicked view is ignored.
     */
    private static final void onTradeButtonClicked$lambda$3(View view) {
        StateNotifier.getInstance().notifyAllChanged(MainTab.TRADE);
    }

    private final void observeTradeHistory() {
        ProfileSubHistoryBinding binding;
        ProfileSubHistoryBinding binding2 = this.binding;
        if (binding2 == null) {
            // This call throws, so the null assignment after it is never reached, and the code
            // below only runs with a bound view.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = binding2;
        }
        View view = binding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(view, "binding.progressIndicatorView");
        // 0 is View.VISIBLE. The indicator stays up until one of the two callbacks hides it.
        view.setVisibility(0);

        // Shows the loaded records, or the empty state when there are none
        final class HistoryLoadedCallback extends Lambda implements Function1 {
            HistoryLoadedCallback() {
                super(1);
            }

            /**
             * Success path: hides the indicator (8 is View.GONE), hands the whole list to the
             * adapter, then shows the empty panel only when the list has no entries. It reads the
             * binding again when it runs, so it uses whatever binding the fragment holds when the
             * fetch completes.
             */
            public final void onLoaded(List listData) {
                Intrinsics.checkNotNullParameter(listData, "listData");
                ProfileSubHistoryBinding current = TradeHistoryFragment.this.binding;
                ProfileSubHistoryBinding target = null;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                View progressView = current.progressIndicator;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressIndicatorView");
                progressView.setVisibility(8);
                TradeHistoryFragment.this.getTradeAdapter().setItems(listData);
                if (listData.isEmpty()) {
                    ProfileSubHistoryBinding latest = TradeHistoryFragment.this.binding;
                    if (latest == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        target = latest;
                    }
                    target.noHistoryContainer.setVisibility(0);
                } else {
                    ProfileSubHistoryBinding latest = TradeHistoryFragment.this.binding;
                    if (latest == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        target = latest;
                    }
                    target.noHistoryContainer.setVisibility(8);
                }
            }

            @Override
            public Object invoke(Object data) {
                onLoaded((List) data);
                return Unit.INSTANCE;
            }
        }

        // Hides the progress indicator
        final class ProgressHideCallback extends Lambda implements Function0 {
            ProgressHideCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                hideProgress();
                return Unit.INSTANCE;
            }

            /**
             * The other completion path: it only hides the indicator and leaves the list and empty
             * panel as they were.
             */
            public final void hideProgress() {
                ProfileSubHistoryBinding current = TradeHistoryFragment.this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                View progressView = current.progressIndicator;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressIndicatorView");
                progressView.setVisibility(8);
            }
        }

        // Passes the success callback first and the indicator-only callback second; the repository
        // decides when each one runs.
        getFetchTradeHistoryUseCase().fetchOrderHistory(new HistoryLoadedCallback(), new ProgressHideCallback());
    }

    /**
     * Sets up the list with a vertical LinearLayoutManager and the lazily made adapter, and hides
     * the empty panel until data arrives. It then configures the banner and wires the trade
     * button.
     */
    private final void initView() {
        ProfileSubHistoryBinding binding2 = this.binding;
        ProfileSubHistoryBinding binding3 = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ProfileSubHistoryBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.historyRecyclerView.setAdapter(getTradeAdapter());
        ProfileSubHistoryBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.noHistoryContainer.setVisibility(8);
        // With no banner, the top banner layout keeps the visibility set in the layout file. An
        // active banner is shown, made clickable and has its image loaded from getBannerUrl with
        // Glide; an inactive one is hidden.
        BannerData it = MemberStore.getInstance().getTradeHistoryBanner();
        if (it != null) {
            if (it.isActive(true)) {
                ProfileSubHistoryBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding6 = null;
                }
                binding6.bannerImage.setOnClickListener(view -> onBannerClicked$lambda$1(it, this, view));
                ProfileSubHistoryBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding7 = null;
                }
                binding7.topBannerLayout.setVisibility(0);
                RequestBuilder requestBuilder = Glide.with(requireContext()).load(it.getBannerUrl());
                ProfileSubHistoryBinding binding8 = this.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding8 = null;
                }
                // The check only asserts that into returned a target; the image itself loads
                // asynchronously.
                Intrinsics.checkNotNullExpressionValue(requestBuilder.into(binding8.bannerImage), "{\n                bindin…nerHistory)\n            }");
            } else {
                ProfileSubHistoryBinding binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding9 = null;
                }
                binding9.topBannerLayout.setVisibility(8);
            }
        }
        ProfileSubHistoryBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding3 = binding12;
        }
        binding3.openDemoTradeButton.setOnClickListener(view -> onTradeButtonClicked$lambda$3(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ProfileSubHistoryBinding profileSubHistoryBindingInflate = ProfileSubHistoryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(profileSubHistoryBindingInflate, "inflate(inflater, container, false)");
        this.binding = profileSubHistoryBindingInflate;
        initView();
        ProfileSubHistoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ConstraintLayout constraintLayoutRoot = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayoutRoot, "binding.root");
        return constraintLayoutRoot;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches on every start, so returning to the screen reloads the history and shows the
        // indicator again.
        observeTradeHistory();
    }

    /**
     * Returns the injected repository, or throws UninitializedPropertyAccessException if injection
     * has not run; the final return is never reached.
     */
    public final OrderHistoryRepository getFetchTradeHistoryUseCase() {
        OrderHistoryRepository orderHistoryRepository = this.fetchTradeHistoryUseCase;
        if (orderHistoryRepository != null) {
            return orderHistoryRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fetchTradeHistoryUseCase");
        return null;
    }

    /**
     * Same guard for the analytics logger, which the banner click handler reads.
     */
    public final AnalyticsLogger getAnalyticsService() {
        AnalyticsLogger analyticsLogger = this.analyticsService;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        return null;
    }

    /**
     * Creates fragments through the no-argument constructor. The public constructor that takes a
     * DefaultConstructorMarker only delegates to the private one, and the static factory field is
     * built through it with null.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Factory() {
        }

        public final TradeHistoryFragment create() {
            return new TradeHistoryFragment();
        }
    }
}
