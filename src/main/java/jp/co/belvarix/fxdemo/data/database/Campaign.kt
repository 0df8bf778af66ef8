/*
 * Holds one campaign as a Room entity that Gson can also fill from JSON, keyed by its CampaignType
 * id. The icon, screen, banner and banner-screen getters all choose the same way. When condition
 * equals the fixed literal they return the unconditional variant and ignore isAchieved. Otherwise
 * they return the achieved or unachieved variant based on the flag. A null asset comes back as an
 * empty string.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import app.core.DateUtils

@Entity
data class Campaign(
    @PrimaryKey
    @SerializedName("id") val id: CampaignType,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("condition") val condition: String,
    @SerializedName("number_of_times") val numberOfTimes: Int,
    @SerializedName("achieved_icon") val achievedIcon: String?,
    @SerializedName("achieved_screen") val achievedScreen: String?,
    @SerializedName("achieved_banner") val achievedBanner: String?,
    @SerializedName("achieved_banner_screen") val achievedBannerScreen: String?,
    @SerializedName("unachieved_banner") val unAchievedBanner: String?,
    @SerializedName("unachieved_banner_screen") val unAchievedBannerScreen: String?,
    @SerializedName("campaign_start") val campaignStart: String?,
    @SerializedName("campaign_end") val campaignEnd: String?,
    @SerializedName("unachieved_icon") val unachievedIcon: String?,
    @SerializedName("unachieved_screen") val unachievedScreen: String?,
    @SerializedName("unconditional_icon") val unconditionalIcon: String?,
    @SerializedName("unconditional_screen") val unconditionalScreen: String?,
    @SerializedName("unconditional_banner") val unconditionalBanner: String?,
    @SerializedName("unconditional_banner_screen") val unconditionalBannerScreen: String?
) {
    private fun isActive(): Boolean =
        DateUtils().isNowInRange(campaignStart.toString(), campaignEnd.toString())

    /**
     * For example, with condition "login" and isAchieved false, this returns unachievedIcon, or ""
     * if that is null.
     */
    fun getIcon(isAchieved: Boolean) =
        if (condition == "無条件") unconditionalIcon.orEmpty()
        else if (isAchieved) achievedIcon.orEmpty()
        else unachievedIcon.orEmpty()

    fun getUrl(isAchieved: Boolean) =
        if (condition == "無条件") unconditionalScreen.orEmpty()
        else if(isAchieved) achievedScreen.orEmpty()
        else unachievedScreen.orEmpty()

    fun getBanner(isAchieved: Boolean) =
        if (condition == "無条件") unconditionalBanner.orEmpty()
        else if (isAchieved) achievedBanner.orEmpty()
        else unAchievedBanner.orEmpty()

    fun getBannerScreenUrl(isAchieved: Boolean) =
        if (condition == "無条件") unconditionalBannerScreen.orEmpty()
        else if (isAchieved) achievedBannerScreen.orEmpty()
        else unAchievedBannerScreen.orEmpty()

    /**
     * Builds a tag from condition, numberOfTimes and the flag, separated by hyphens. For example,
     * condition "login", numberOfTimes 3 and achieved gives "profbanner-login3-clear".
     */
    fun getBannerSource(isAchieved: Boolean) =
        if (condition == "無条件") "profbanner-uncond"
        else "profbanner-$condition$numberOfTimes-${if (isAchieved) "clear" else "notclear"}"

    /**
     * Uses an underscore before the state, so the same inputs give "topicon-login3_clear".
     */
    fun getIconSource(isAchieved: Boolean) =
        if (condition == "無条件") "topicon-uncond"
        else "topicon-$condition${numberOfTimes}_${if (isAchieved) "clear" else "notclear"}"

}
