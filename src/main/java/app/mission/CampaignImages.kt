package app.mission

/**
 * Images and link of the mission page: background, banner and the campaign's details page.
 */
data class CampaignImages(
    val backgroundImageUrl: String,
    val bannerImageUrl: String,
    val campaignDetailsLink: String,
)
