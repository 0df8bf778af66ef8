package jp.co.belvarix.fxdemo.data.dao.common

import app.annotations.NameAlias

/**
 * Each field's serialized key comes from its NameAlias annotation rather than the Kotlin property
 * name, so renaming a property is safe but changing an alias string breaks the mapping. Counts,
 * flags and display/hide times are held as raw strings and are not parsed here; only bannerLink,
 * serviceName, the per-day counts and the JSON fields may be null.
 */
data class MarketingDto (
    @field:NameAlias("accessevent") val accessevent: String,
    @field:NameAlias("accessevent_a") val accesseventA: String,
    @field:NameAlias("banner_link") val bannerLink: String?,
    @field:NameAlias("cond") val cond: String,
    @field:NameAlias("count") val count: String,
    @field:NameAlias("created_at") val createdAt: String,
    @field:NameAlias("display_enable") val displayEnable: String,
    @field:NameAlias("display_end") val displayEnd: String,
    @field:NameAlias("display_start") val displayStart: String,
    @field:NameAlias("enabled") val enabled: String,
    @field:NameAlias("eventcode") val eventcode: String,
    @field:NameAlias("eventcode_a") val eventcodeA: String,
    @field:NameAlias("goto") val goto: String,
    @field:NameAlias("hide_enable") val hideEnable: String,
    @field:NameAlias("hide_end") val hideEnd: String,
    @field:NameAlias("hide_start") val hideStart: String,
    @field:NameAlias("img") val img: String,
    @field:NameAlias("marketing_id") val marketingId: String,
    @field:NameAlias("member_id") val memberId: String,
    @field:NameAlias("only_cv_user") val onlyCvUser: String,
    @field:NameAlias("os") val os: String,
    @field:NameAlias("service_name") val serviceName: String?,
    @field:NameAlias("max_display_per_day") val maxDisplayPerDay: Int?,
    @field:NameAlias("today_displayed_count") val todayDisplayedCount: Int?,
    @field:NameAlias("emoji_json") val emojiJson: String?,
    @field:NameAlias("img_animation") val imgAnimation: String?,
    @field:NameAlias("cta_button_json") val ctaButtonJson: String?,
)
