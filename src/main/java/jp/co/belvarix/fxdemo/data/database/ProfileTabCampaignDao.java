/*
 * Declares access to profile-tab campaigns and their missions. Methods taking a Continuation and
 * returning Object are Kotlin suspending functions. The Flow methods emit updates, and
 * getCampaigns returns a list directly on the calling thread.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.LocalDateTime;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ProfileTabCampaignDao {
    Object deleteAllCampaign(Continuation<? super Unit> continuation);

    Object deleteAllMission(Continuation<? super Unit> continuation);

    /**
     * Receives a point in time and yields a ProfileTabCampaignWithMission through the
     * continuation.
     */
    Object getActiveMissionsDuringMissionPeriod(LocalDateTime localDateTime, Continuation<? super ProfileTabCampaignWithMission> continuation);

    Flow<ProfileTabCampaignWithMission> getCampaignWithMissions();

    List<ProfileTabCampaign> getCampaigns();

    Flow getMissionsByCampaignId(int i);

    Object insertAllMissions(List<ProfileTabMission> list, Continuation<? super Unit> continuation);

    Object insertCampaign(ProfileTabCampaign profileTabCampaign, Continuation<? super Unit> continuation);

    Object upsertMission(ProfileTabMission profileTabMission, Continuation<? super Unit> continuation);
}
