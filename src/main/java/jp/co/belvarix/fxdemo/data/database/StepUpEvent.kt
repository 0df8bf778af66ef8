/*
 * Describes a step-up event by its StepUpEventType id and its start and end times, which are kept
 * as raw strings.
 */
package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName

data class StepUpEvent(
    @field:SerializedName("id")
    val id: StepUpEventType,
    @field:SerializedName("start")
    val start: String,
    @field:SerializedName("end")
    val end: String
)
