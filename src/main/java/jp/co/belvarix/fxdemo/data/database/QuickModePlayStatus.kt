/*
 * Records whether the quick-mode game with a given id was done on a given play date. The defaults
 * allow construction with no arguments.
 */
package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName

/**
 * isDone is an Int flag; QuickModePlayStatusModel stores its DONE constant (1) here.
 */
data class QuickModePlayStatus(
        @field:SerializedName("id")
        val id: String = "",
        @field:SerializedName("play_date")
        val playDate: String = "",
        @field:SerializedName("is_done")
        val isDone: Int = 0
)
