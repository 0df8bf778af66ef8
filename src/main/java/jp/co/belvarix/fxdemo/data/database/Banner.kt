/*
 * Defines one row of the banner_list Room table. Gson fills its fields from JSON keys with the
 * same names, and Room stores them under matching column names.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * adbanners_id is the primary key and defaults to an empty string, while the five help link fields
 * have no defaults and must always be supplied.
 */
@Entity(tableName = "banner_list")
data class Banner(
    @PrimaryKey
    @ColumnInfo(name = "adbanners_id")
    @SerializedName("adbanners_id")
    val adbannersId: String = "",
    @ColumnInfo(name = "help_link_macd")
    @SerializedName("help_link_macd")
    val helpLinkMacd: String,
    @ColumnInfo(name = "help_link_rsi")
    @SerializedName("help_link_rsi")
    val helpLinkRsi: String,
    @ColumnInfo(name = "help_link_bollinger")
    @SerializedName("help_link_bollinger")
    val helpLinkBollinger: String,
    @ColumnInfo(name = "help_link_sma")
    @SerializedName("help_link_sma")
    val helpLinkSma: String,
    @ColumnInfo(name = "help_link_ichimoku")
    @SerializedName("help_link_ichimoku")
    val helpLinkIchimoku: String,
)
