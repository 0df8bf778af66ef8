/*
 * Pairs one ProfileTabCampaign with the list of ProfileTabMission entries that belong to it.
 */
package jp.co.belvarix.fxdemo.data.database

data class ProfileTabCampaignWithMission(
    val campaign: ProfileTabCampaign,

    val missions: List<ProfileTabMission>
)
