/*
 * Loads quick-mode game rankings through GameRepository and exposes them as LiveData. fetchRanking
 * signals loading and enqueues the call. On success, updateRankings rebuilds the total, daily and
 * previous lists, publishes the target user entry and shows the total list. selectType then
 * switches rankingLive among the three cached lists without a new request. loadingLive carries the
 * values of View.VISIBLE (0) while loading and View.GONE (8) afterwards.
 */
package app.dialog2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.extensions.LogKt;
import app.remote.GameRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgameranking;
import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgamerankingRankingData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuickModeRankingViewModel extends ViewModel {
    private final GameRepository apiProvider;
    private final String tag;
    private final MutableLiveData<Integer> loadingLive;
    private final MutableLiveData<List<RankingListItemData>> rankingLive;
    private final MutableLiveData<RankingListItemData2> targetUserLive;
    /**
     * Starts at OVERALL, which matches the total list being shown after each load.
     */
    private RankingPeriod selectedType;
    /**
     * The three period lists are built once per successful fetch; rankingLive is given these same
     * list objects.
     */
    private final List<RankingListItemData> totalList;
    private final List<RankingListItemData> dailyList;
    private final List<RankingListItemData> previousList;

    public QuickModeRankingViewModel(GameRepository gameApiCallProvider) {
        super();
        this.apiProvider = gameApiCallProvider;
        this.tag = "QuickModeRankingDialogViewModel";
        this.loadingLive = new MutableLiveData<>();
        this.rankingLive = new MutableLiveData<>();
        this.targetUserLive = new MutableLiveData<>();
        this.selectedType = RankingPeriod.OVERALL;
        this.totalList = (List)(new ArrayList());
        this.dailyList = (List)(new ArrayList());
        this.previousList = (List)(new ArrayList());
    }

    private final void updateRankings(GameGetgameranking response) {
        // Clearing first makes a repeat fetch replace the earlier rows instead of appending to
        // them.
        this.totalList.clear();
        this.dailyList.clear();
        this.previousList.clear();
        // Null ranking data is treated as an empty list, but the ranking section objects
        // themselves must be non-null.
        for (GameGetgamerankingRankingData it : response.getTotalRanking().getRankingData() == null ? new ArrayList<GameGetgamerankingRankingData>() : response.getTotalRanking().getRankingData()) {
            // Mask 48 is 0x10 | 0x20, so goalCount becomes BigDecimal.ZERO and isMyRank becomes
            // false, whatever values are passed.
            this.totalList.add(new RankingListItemData(it.getRank(), it.getNickname(), it.getTotalProfit(), it.getIncrease(), null, false, 48, null));
        }

        for (GameGetgamerankingRankingData it : response.getDailyRanking().getRankingData() == null ? new ArrayList<GameGetgamerankingRankingData>() : response.getDailyRanking().getRankingData()) {
            this.dailyList.add(new RankingListItemData(it.getRank(), it.getNickname(), it.getTotalProfit(), it.getIncrease(), null, false, 48, null));
        }

        for (GameGetgamerankingRankingData it : response.getBeforeRanking().getRankingData() == null ? new ArrayList<GameGetgamerankingRankingData>() : response.getBeforeRanking().getRankingData()) {
            this.previousList.add(new RankingListItemData(it.getRank(), it.getNickname(), it.getTotalProfit(), it.getIncrease(), null, false, 48, null));
        }

        // The target user always comes from the total ranking, whichever period is selected.
        this.targetUserLive.setValue(new RankingListItemData2(response.getTotalRanking().getTargetUser().getRank(), response.getTotalRanking().getTargetUser().getNickname(), response.getTotalRanking().getTargetUser().getTotalProfit(), response.getTotalRanking().getTargetUser().getIncrease(), response.getTotalRanking().getTargetUser().getComparisonProfit(), null, 32, null));
        // Shows the total list after each load.
        this.rankingLive.setValue(this.totalList);
    }

    public final LiveData<Integer> getLoadingLive() {
        return this.loadingLive;
    }

    public final LiveData<List<RankingListItemData>> getRankingLive() {
        return this.rankingLive;
    }

    public final LiveData<RankingListItemData2> getTargetUserLive() {
        return this.targetUserLive;
    }

    public final void fetchRanking() {
        // Shows the loading indicator before the request starts.
        this.loadingLive.setValue(0);
        Call call = this.apiProvider.getGameRanking();
        Callback callBack = new Callback() {
            public void onFailure(Call call, Throwable t) {
                // On a network failure the indicator is hidden and the error is logged; the cached
                // lists stay as they were.
                QuickModeRankingViewModel.access$loadingLiveOf(QuickModeRankingViewModel.this).setValue(8);
                LogKt.log(QuickModeRankingViewModel.access$tagOf(QuickModeRankingViewModel.this), t.toString());
            }

            public void onResponse(Call call, Response response) {
                // The indicator is hidden on every response, successful or not.
                QuickModeRankingViewModel.access$loadingLiveOf(QuickModeRankingViewModel.this).setValue(8);
                if (response.isSuccessful()) {
                    LogKt.log(QuickModeRankingViewModel.access$tagOf(QuickModeRankingViewModel.this), "success");
                    GameGetgameranking body = (GameGetgameranking)response.body();
                    // A successful response with no body leaves the earlier data in place.
                    if (body != null) {
                        QuickModeRankingViewModel.access$applyRanking(QuickModeRankingViewModel.this, body);
                    }
                } else {
                    String logTag = QuickModeRankingViewModel.access$tagOf(QuickModeRankingViewModel.this);
                    ResponseBody errorBody = response.errorBody();
                    String errorText;
                    if (errorBody != null) {
                        // string() declares IOException, which is logged in place of the body
                        try {
                            // string() reads and consumes the error body.
                            errorText = errorBody.string();
                        } catch (IOException e) {
                            // A failed read of the error body is logged instead of escaping from
                            // the callback.
                            errorText = e.toString();
                        }
                    } else {
                        errorText = null;
                    }

                    // A missing error body is logged as an empty string.
                    if (errorText == null) {
                        errorText = "";
                    }

                    LogKt.log(logTag, errorText);
                }

            }
        };
        // Runs asynchronously; Retrofit on Android delivers callbacks on the main thread, which
        // the setValue calls above need.
        call.enqueue(callBack);
    }

    public final void selectType(RankingPeriod selectedType) {
        // Reselecting the current period does nothing and does not re-emit the list.
        if (selectedType != this.selectedType) {
            this.selectedType = selectedType;
            switch (selectedType) {
                case OVERALL:
                    this.rankingLive.setValue(this.totalList);
                    break;
                case DAILY:
                    this.rankingLive.setValue(this.dailyList);
                    break;
                case PREVIOUSLY:
                    this.rankingLive.setValue(this.previousList);
                    break;
                // For any other period the list is left as it is, although selectedType has
                // already been updated.
                default:
                    return;
            }

        }
    }

    /**
     * Static accessors that let the anonymous callback reach private members.
     */
    public static final String access$tagOf(QuickModeRankingViewModel $this) {
        return $this.tag;
    }

    public static final MutableLiveData<Integer> access$loadingLiveOf(QuickModeRankingViewModel $this) {
        return $this.loadingLive;
    }

    public static final void access$applyRanking(QuickModeRankingViewModel $this, GameGetgameranking response) {
        $this.updateRankings(response);
    }
}
