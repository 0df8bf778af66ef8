/*
 * Describes one bar in a game's chart list, binding each JSON key through its SerializedName
 * string.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

/**
 * All fields, prices, counts and date parts alike, are Strings, so callers must parse them before
 * any arithmetic; a key missing from the payload can leave a field null despite its non-null type.
 */
data class GameGetgamedataChart(
    @SerializedName("barendtime")val barendtime :String,
    @SerializedName("barstarttime")val barstarttime :String,
    @SerializedName("chart_event_id")val chartEventId :String,
    @SerializedName("close")val close :String,
    @SerializedName("day")val day :String,
    @SerializedName("high")val high :String,
    @SerializedName("hour")val hour :String,
    @SerializedName("line25")val line25 :String,
    @SerializedName("line5")val line5 :String,
    @SerializedName("line75")val line75 :String,
    @SerializedName("low")val low :String,
    @SerializedName("minute")val minute :String,
    @SerializedName("month")val month :String,
    @SerializedName("open")val open :String,
    @SerializedName("trades")val trades :String,
    @SerializedName("volume")val volume :String,
    @SerializedName("vwap")val vwap :String,
    @SerializedName("year")val year :String,
)
