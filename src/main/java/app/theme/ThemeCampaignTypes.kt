/*
 * Reports the campaign type of ThemeCampaigns.Default, which is the only source this code reads.
 */
package app.theme

import jp.co.belvarix.fxdemo.data.database.CampaignType
import theme.ThemeCampaigns

/**
 * The campaign type of the theme campaign now running.
 */
object ThemeCampaignTypes {
    /**
     * Lets Java callers write ThemeCampaignTypes.current() without going through INSTANCE.
     */
    @JvmStatic
    fun current(): CampaignType = ThemeCampaigns.Default.campaignType
}
