package jp.co.belvarix.fxdemo.data.dao.common

import com.google.gson.annotations.SerializedName

/**
 * Each field's serialized key comes from its SerializedName annotation rather than the Kotlin property
 * name, so renaming a property is safe but changing an alias string breaks the mapping. Counts,
 * flags and display/hide times are held as raw strings and are not parsed here; only bannerLink,
 * serviceName, the per-day counts and the JSON fields may be null.
 */
data class MarketingDto (
    @field:SerializedName("accessevent") val accessevent: String,
    @field:SerializedName("accessevent_a") val accesseventA: String,
    @field:SerializedName("banner_link") val bannerLink: String?,
    @field:SerializedName("cond") val cond: String,
    @field:SerializedName("count") val count: String,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("display_enable") val displayEnable: String,
    @field:SerializedName("display_end") val displayEnd: String,
    @field:SerializedName("display_start") val displayStart: String,
    @field:SerializedName("enabled") val enabled: String,
    @field:SerializedName("eventcode") val eventcode: String,
    @field:SerializedName("eventcode_a") val eventcodeA: String,
    @field:SerializedName("goto") val goto: String,
    @field:SerializedName("hide_enable") val hideEnable: String,
    @field:SerializedName("hide_end") val hideEnd: String,
    @field:SerializedName("hide_start") val hideStart: String,
    @field:SerializedName("img") val img: String,
    @field:SerializedName("marketing_id") val marketingId: String,
    @field:SerializedName("member_id") val memberId: String,
    @field:SerializedName("only_cv_user") val onlyCvUser: String,
    @field:SerializedName("os") val os: String,
    @field:SerializedName("service_name") val serviceName: String?,
    @field:SerializedName("max_display_per_day") val maxDisplayPerDay: Int?,
    @field:SerializedName("today_displayed_count") val todayDisplayedCount: Int?,
    @field:SerializedName("emoji_json") val emojiJson: String?,
    @field:SerializedName("img_animation") val imgAnimation: String?,
    @field:SerializedName("cta_button_json") val ctaButtonJson: String?,
)
