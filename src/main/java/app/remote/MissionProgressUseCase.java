/*
 * Builds the progress request by adding the current member's id and access token, read from the
 * MemberStore singleton at call time, plus a fixed version string, to the mission, campaign and
 * progress values from the caller. It returns the Call without starting it, so the caller chooses
 * synchronous or asynchronous execution.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import app.profile2.MemberStore;

import retrofit2.Call;

public final class MissionProgressUseCase {

    private final MissionApiService apiService;

    public MissionProgressUseCase(MissionApiService missionApiService) {
        Intrinsics.checkNotNullParameter(missionApiService, "missionApiService");
        this.apiService = missionApiService;
    }

    public final Call updateMissionProgress(int missionId, int campaignId, int progressRate) {
        MissionApiService apiService = this.apiService;
        // The member id is read fresh on every call, so a login change between requests is picked
        // up.
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        String token = MemberStore.getInstance().getToken();
        // A null token throws NullPointerException here, before any request is built.
        Intrinsics.checkNotNullExpressionValue(token, "getInstance().token");
        return apiService.updateMissionProgress(memberId, token, "10.3.20", missionId, campaignId, progressRate);
    }
}
