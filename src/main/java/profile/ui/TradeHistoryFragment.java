/*
 * Lists another member's trade history, fetched by member id through an injected
 * OrderHistoryRepository and shown through a HistoryAdapter in a RecyclerView. onCreate injects
 * the repository and reads the id, and onCreateView inflates the binding and wires the list. Every
 * onStart fetches again and shows a progress indicator. Success puts the items in the adapter and
 * shows an empty-state container when the list is empty; failure only hides the indicator.
 */
package profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ProfileSubHistoryBinding;

import app.profile2.StateNotifier;

import app.trading.OrderHistoryRepository;

import app.ui.InjectableFragment;

import app.viewmodel.HistoryAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tab.MainTab;

public final class TradeHistoryFragment extends InjectableFragment {

    private ProfileSubHistoryBinding binding;
    private int memberId;
    /**
     * It is set by TradeHistoryMembersInjector during inject in onCreate, so it exists before
     * onStart fetches.
     */
    public OrderHistoryRepository fetchTradeHistoryUseCase;
    /**
     * The adapter is built on the first getViewModel call through ViewModelSupplier, so one
     * instance serves this fragment.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(ViewModelSupplier.INSTANCE);

    public static final TradeHistoryFragment.Factory FACTORY;

    private final HistoryAdapter getViewModel() {
        return (HistoryAdapter)viewModelLazy.getValue();
    }

    private static final void onTradeButtonClick(View view) {
        // Notifies StateNotifier's listeners with MainTab.TRADE; what changes in response is up to
        // them.
        StateNotifier.getInstance().notifyAllChanged(MainTab.TRADE);
    }

    private final void loadTradeHistory() {
        // The indicator is shown before the request, and each of the two callbacks hides it again.
        binding.progressIndicator.setVisibility(View.VISIBLE);
        final class OnListLoaded extends Lambda implements Function1 {
            public final void onListLoaded(List listData) {
                binding.progressIndicator.setVisibility(View.GONE);
                // The list goes to the adapter before the empty state is toggled.
                TradeHistoryFragment.this.getViewModel().setItems(listData);
                if (listData.isEmpty()) {
                    binding.noHistoryContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.noHistoryContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public Object invoke(Object listData) {
                this.onListLoaded((List)listData);
                return Unit.INSTANCE;
            }

            OnListLoaded() {
                // The argument to super gives the lambda arity, here one argument.
                super(1);
            }
        }

        final class OnLoadFailed extends Lambda implements Function0 {
            private final void hideProgressIndicator() {
                binding.progressIndicator.setVisibility(View.GONE);
            }

            @Override
            public Object invoke() {
                this.hideProgressIndicator();
                return Unit.INSTANCE;
            }

            OnLoadFailed() {
                super(0);
            }
        }

        // The member id is sent as a decimal string, so 42 becomes "42".
        fetchTradeHistoryUseCase.fetchOrderHistoryByMember(String.valueOf(this.memberId), new OnListLoaded(), new OnLoadFailed());
    }

    public static final TradeHistoryFragment newInstance(int memberId) {
        return FACTORY.create(memberId);
    }

    private final void initView() {
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.historyRecyclerView.setAdapter(this.getViewModel());
        // The empty-state container stays hidden until a load returns an empty list.
        binding.noHistoryContainer.setVisibility(View.GONE);
        binding.openDemoTradeButton.setOnClickListener(view -> onTradeButtonClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
        // This throws if the fragment was created without arguments; newInstance supplies them.
        memberId = requireArguments().getInt("ARG_MEMBER_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProfileSubHistoryBinding inflated = ProfileSubHistoryBinding.inflate(inflater, container, false);
        this.binding = inflated;
        initView();
        ConstraintLayout root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching in onStart reloads the history each time the fragment starts again.
        loadTradeHistory();
    }

    /**
     * A single static instance lives in FACTORY; newInstance delegates here to store the member id
     * under ARG_MEMBER_ID.
     */
    public static final class Factory {

        public final TradeHistoryFragment create(int memberId) {
            TradeHistoryFragment fragment = new TradeHistoryFragment();
            Bundle args = new Bundle();
            args.putInt("ARG_MEMBER_ID", memberId);
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }
    }

    static {
        FACTORY = new TradeHistoryFragment.Factory();
    }
}
