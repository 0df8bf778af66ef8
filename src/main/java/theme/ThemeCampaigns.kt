/*
 * Maps each theme to the database campaign type it is stored under; Default is the only entry.
 */
package theme

import jp.co.belvarix.fxdemo.data.database.CampaignType

/**
 * The theme campaigns the app runs, each stored under its campaign type.
 */
enum class ThemeCampaigns(val campaignType: CampaignType) {
    Default(CampaignType.CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY),
}
