/*
 * Loads the game ranking over the network and turns it into two LiveData values for a result
 * screen. One is a pair of the member's current and previous rank; the other is a pager model of
 * ranking rows plus the row to start on. loadRanking raises a progress flag, enqueues the request
 * and clears the flag on every outcome. A successful body flows through onRankingLoaded into
 * updateRanking, which computes both values from the same response. Failures and error responses
 * are only logged and leave earlier values in place.
 */
package app.dialog2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgameranking;
import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgamerankingRankingData;
import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgamerankingTargetUser;

import app.extensions.LogKt;

import app.profile2.MemberStore;

import app.remote.GameRepository;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class PlayResultViewModel extends ViewModel {
    private final GameRepository gameApi;
    private final String logTag;
    /**
     * First is the member's current rank, second the previous rank. A value of -1 means that
     * ranking list was absent, and 0 means it was present but the member was not found.
     */
    private final MutableLiveData<Pair<Integer, Integer>> playResult;
    /**
     * Holds 0 while the request runs and 8 afterwards, matching View.VISIBLE and View.GONE, so
     * observers can pass the value straight to setVisibility.
     */
    private final MutableLiveData<Integer> progressVisibility;
    private final MutableLiveData<RankingPagerData> rankingPagerData;

    public PlayResultViewModel(GameRepository gameApiCallProvider) {
        Intrinsics.checkNotNullParameter(gameApiCallProvider, "gameApiCallProvider");
        this.gameApi = gameApiCallProvider;
        this.logTag = "QuickModePlayResultDialogViewModel";
        this.progressVisibility = new MutableLiveData<>();
        this.rankingPagerData = new MutableLiveData<>();
        this.playResult = new MutableLiveData<>();
    }

    /**
     * These static accessors let the anonymous Callback in loadRanking reach private members
     * through the outer instance.
     */
    public static final String getLogTag(PlayResultViewModel playResultViewModel) {
        return playResultViewModel.logTag;
    }

    public static final MutableLiveData<Integer> getProgressVisibilityData(
            PlayResultViewModel playResultViewModel) {
        return playResultViewModel.progressVisibility;
    }

    public static final void onRankingLoaded(PlayResultViewModel playResultViewModel,
                                             GameGetgameranking gameGetgameranking) {
        playResultViewModel.updateRanking(gameGetgameranking);
    }

    /**
     * Builds at most eleven rows: the first ten entries of the total ranking, plus the target user
     * when the member is not among those ten. Example: if member 42 is absent from the top ten and
     * the target user has rank 57 with all fields set, the result is eleven rows, pager index 10
     * and current rank 57.
     */
    private final void updateRanking(GameGetgameranking response) {
        int myMemberId = MemberStore.getInstance().getMemberId();
        ArrayList record = new ArrayList();
        int selfPagerIndex = -1;
        // Default current rank before the search: 0 when a list came back, -1 when it was null.
        int selfRawRank = response.getTotalRanking().getRankingData() != null ? 0 : -1;
        int index = 0;
        // take(…, 10) caps the rows at ten, and a null list yields no rows.
        for (Object item : response.getTotalRanking().getRankingData() == null ? new ArrayList() : CollectionsKt.take(response.getTotalRanking().getRankingData(), 10)) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GameGetgamerankingRankingData rankingData = (GameGetgamerankingRankingData) item;
            boolean isMe = rankingData.getMemberId() == myMemberId;
            if (isMe) {
                selfPagerIndex = index;
                selfRawRank = rankingData.getRank();
            }

            record.add(new RankingListItemData(
                    rankingData.getRank(),
                    rankingData.getNickname(),
                    rankingData.getTotalProfit(),
                    rankingData.getIncrease(),
                    null,
                    isMe,
                    16, null));
            index = nextIndex;
        }

        // Reached only when the member is not in the top ten. The target row is added only if all
        // five of its fields are present, so a partial entry leaves the index at -1.
        if (selfPagerIndex == -1) {
            GameGetgamerankingTargetUser targetUser = response.getTotalRanking().getTargetUser();
            if (!(targetUser.getMemberId() == null || targetUser.getRank() == null || targetUser.getNickname() == null || targetUser.getTotalProfit() == null || targetUser.getIncrease() == null)) {
                Integer memberId = targetUser.getMemberId();
                // isMyRank is true only if the target's id matches, but the pager still starts on
                // this row either way.
                boolean isTargetMe = memberId != null && memberId.intValue() == myMemberId;

                record.add(new RankingListItemData(
                        targetUser.getRank().intValue(),
                        targetUser.getNickname(),
                        targetUser.getTotalProfit(),
                        targetUser.getIncrease(),
                        null,
                        isTargetMe,
                        16, null));

                selfPagerIndex = record.size() - 1;
                selfRawRank = targetUser.getRank();
            }
        }
        // An index of -1 falls back to 0, the first row; with no rows at all, 0 is still past the
        // end of the list.
        if (!(selfPagerIndex >= 0 && selfPagerIndex < record.size())) {
            selfPagerIndex = 0;
        }

        // find the member's own entry in the previous ranking
        Iterator iterator = response.getBeforeRanking().getRankingData() == null ? new ArrayList().iterator() : response.getBeforeRanking().getRankingData().iterator();
        // Scans the whole previous list, not only its top ten; found stays null when nothing
        // matches or the list is null.
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (((GameGetgamerankingRankingData) found).getMemberId() == myMemberId) {
                break;
            }
        }

        GameGetgamerankingRankingData previousEntry = (GameGetgamerankingRankingData) found;
        // The previous rank is the matching entry's rank, else 0 if the previous list exists, else
        // -1. Both values are set with setValue, so this must run on the main thread.
        this.playResult.setValue(new Pair<>(Integer.valueOf(selfRawRank), Integer.valueOf(previousEntry != null ? previousEntry.getRank() : response.getBeforeRanking().getRankingData() != null ? 0 : -1)));
        this.rankingPagerData.setValue(new RankingPagerData(selfPagerIndex, record));
    }


    public final LiveData<Integer> getProgressVisibility() {
        return this.progressVisibility;
    }

    public final LiveData<RankingPagerData> getRankingPagerData() {
        return this.rankingPagerData;
    }

    public final LiveData<Pair<Integer, Integer>> getPlayResult() {
        return this.playResult;
    }

    public final void loadRanking() {
        // setValue requires the main thread, so loadRanking must be called from it; Retrofit on
        // Android delivers enqueue callbacks there as well.
        this.progressVisibility.setValue(0);
        this.gameApi.getGameRanking().enqueue(new Callback<GameGetgameranking>() {
            public void onFailure(Call<GameGetgameranking> call, Throwable throwable) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                // The flag is cleared first on both the failure and the response path, so it does
                // not stay visible after a finished request.
                getProgressVisibilityData(PlayResultViewModel.this).setValue(8);
                LogKt.log(getLogTag(PlayResultViewModel.this), throwable.toString());
            }

            public void onResponse(Call<GameGetgameranking> call, Response<GameGetgameranking> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                getProgressVisibilityData(PlayResultViewModel.this).setValue(8);
                if (response.isSuccessful()) {
                    LogKt.log(getLogTag(PlayResultViewModel.this), "success");
                    GameGetgameranking body = response.body();
                    // A successful response with no body is logged as success but changes no data.
                    if (body != null) {
                        onRankingLoaded(PlayResultViewModel.this, body);
                    }
                } else {
                    String tag = getLogTag(PlayResultViewModel.this);
                    ResponseBody errorBody = response.errorBody();

                    String errorText;
                    try {
                        // ResponseBody.string() consumes the body, and a read failure is logged in
                        // place of the body.
                        errorText = errorBody == null ? null : errorBody.string();
                    } catch (IOException e) {
                        errorText = e.toString();
                    }

                    String log;
                    // A missing error body yields null text, which is logged as an empty string.
                    if (errorText != null) {
                        log = errorText;
                    } else {
                        log = "";
                    }
                    LogKt.log(tag, log);
                }
            }
        });
    }
}
