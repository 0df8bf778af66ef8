package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2

/**
 * Every value, prices and counts included, arrives as String, so callers must parse before doing
 * arithmetic and handle text that does not parse. Date and time are split into separate year,
 * month, day, hour and minute fields alongside the barstarttime and barendtime strings.
 */
data class GameGetgamedataChart(
    @c_2("barendtime")val barendtime :String,
    @c_2("barstarttime")val barstarttime :String,
    @c_2("chart_event_id")val chartEventId :String,
    @c_2("close")val close :String,
    @c_2("day")val day :String,
    @c_2("high")val high :String,
    @c_2("hour")val hour :String,
    @c_2("line25")val line25 :String,
    @c_2("line5")val line5 :String,
    @c_2("line75")val line75 :String,
    @c_2("low")val low :String,
    @c_2("minute")val minute :String,
    @c_2("month")val month :String,
    @c_2("open")val open :String,
    @c_2("trades")val trades :String,
    @c_2("volume")val volume :String,
    @c_2("vwap")val vwap :String,
    @c_2("year")val year :String,
)
