/*
 * Wraps GameApiService so callers need not supply credentials. Each method reads the member id and
 * token from the MemberStore singleton, adds a fixed _ver value and returns the unexecuted Call.
 * The caller must execute or enqueue that Call, and a Retrofit Call runs only once, so a retry
 * needs a fresh call to the repository.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import app.profile2.MemberStore;

import retrofit2.Call;

public final class GameRepository {
    private final GameApiService apiService;

    public GameRepository(GameApiService gameApiService) {
        Intrinsics.checkNotNullParameter(gameApiService, "gameApiService");
        this.apiService = gameApiService;
    }

    public final Call getGameData() {
        GameApiService gameApiService = this.apiService;
        // The member id is read fresh from MemberStore on every call, so a new login takes
        // effect with no new repository.
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        // A null token throws here, so no request is ever built without one.
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return gameApiService.getGameData(memberId, token, "10.3.20");
    }

    public final Call getGameRanking() {
        GameApiService gameApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return gameApiService.getGameRanking(memberId, token, "10.3.20");
    }

    /**
     * profit and add are forwarded unchanged, so their text format is up to the caller;
     * LearningRepository instead fixes add to "1".
     */
    public final Call updateMemberProfit(String profit, String add) {
        Intrinsics.checkNotNullParameter(profit, "profit");
        Intrinsics.checkNotNullParameter(add, "add");
        GameApiService gameApiService = this.apiService;
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return gameApiService.updateMemberProfit(memberId, token, "10.3.20", profit, add);
    }
}
