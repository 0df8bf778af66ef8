/*
 * Exposes the current campaign type as a property.
 */
package app.theme

import jp.co.belvarix.fxdemo.data.database.CampaignType

/**
 * Holds the campaign type the main screen reads its campaign row and progress under.
 */
object CampaignTypeHolder {
    /**
     * Re-read on every access, so it always follows ThemeCampaignTypes.current().
     */
    val campaignType: CampaignType
        get() = ThemeCampaignTypes.current()
}
