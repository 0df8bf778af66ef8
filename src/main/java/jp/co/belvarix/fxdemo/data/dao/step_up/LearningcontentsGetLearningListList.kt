/*
 * Holds one entry of a learning-list response as Gson reads it from JSON. Each property is bound
 * to its snake_case key through @SerializedName, so a Kotlin name can be renamed without changing
 * the wire name, but changing the annotation string breaks the mapping.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

/**
 * Every value is typed String, even those named like counts, sort keys, profit borders, flags or
 * timestamps, so any comparison, ordering or arithmetic must parse it first. Only modalLink and
 * modalPoint are declared nullable. As a data class it gets equals, hashCode, copy and componentN
 * over all properties in declaration order.
 */
data class LearningcontentsGetLearningListList
    (
        @SerializedName("chart_end")
        val chartEnd: String,

        @SerializedName("chart_start")
        val chartStart: String,

        @SerializedName("chart_type")
        val chartType: String,

        @SerializedName("created_at")
        val createdAt: String,

        @SerializedName("enabled")
        val enabled: String,

        @SerializedName("learning_contents_menu_id")
        val learningContentsMenuId: String,

        @SerializedName("legtype")
        val legtype: String,

        @SerializedName("modal_button_text")
        val modalButtonText: String,

        @SerializedName("modal_link")
        val modalLink: String?,

        @SerializedName("modal_link_rank")
        val modalLinkRank: String,

        @SerializedName("modal_point")
        val modalPoint: String?,

        @SerializedName("modal_title")
        val modalTitle: String,

        @SerializedName("movie")
        val movie: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("pfrom")
        val pfrom: String,

        @SerializedName("playtimes")
        val playtimes: String,

        @SerializedName("profit_border1")
        val profitBorder1: String,

        @SerializedName("profit_border2")
        val profitBorder2: String,

        @SerializedName("profit_border3")
        val profitBorder3: String,

        @SerializedName("pto")
        val pto: String,

        @SerializedName("sort")
        val sort: String,

        @SerializedName("star1")
        val star1: String,

        @SerializedName("star1_hard")
        val star1Hard: String,

        @SerializedName("star2")
        val star2: String,

        @SerializedName("star2_hard")
        val star2Hard: String,

        @SerializedName("star3")
        val star3: String,

        @SerializedName("star3_hard")
        val star3Hard: String,

        @SerializedName("updated_at")
        val updatedAt: String
)
