/*
 * Groups two lists read from JSON under the keys simrank and xcols.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class MemberAuthTopcolumns(
        @SerializedName("simrank")
    val simrank: List<MemberAuthTopcolumnsSimrank>,
        @SerializedName("xcols")
    val xcols: List<MemberAuthTopcolumnsXcol>
)
