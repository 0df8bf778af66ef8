package jp.co.belvarix.fxdemo.data.database;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.LocalDateTime;

import ub.v_2;

import xb.d_2;

/**
 * Suspend-style DAO: the Object-returning methods take a coroutine continuation as their last
 * argument.
 */
public interface ProfileTabCampaignDao {
    Object deleteAllCampaign(d_2<? super v_2> continuation);

    Object deleteAllMission(d_2<? super v_2> continuation);

    Object getActiveMissionsDuringMissionPeriod(LocalDateTime localDateTime, d_2<? super ProfileTabCampaignWithMission> continuation);

    Flow getCampaignWithMissions();

    /**
     * Only getCampaigns here is blocking, so it must not be called on the main thread.
     */
    List<ProfileTabCampaign> getCampaigns();

    Flow getMissionsByCampaignId(int i);

    Object insertAllMissions(List<ProfileTabMission> list, d_2<? super v_2> continuation);

    Object insertCampaign(ProfileTabCampaign profileTabCampaign, d_2<? super v_2> continuation);

    /**
     * Upsert: writing a mission that already exists updates that row instead of adding another.
     */
    Object upsertMission(ProfileTabMission profileTabMission, d_2<? super v_2> continuation);
}
