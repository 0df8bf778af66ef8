package jp.co.belvarix.fxdemo.data.dao

import app.annotations.c_2

/**
 * Both lists are non-null; an absent key cannot be represented, only an empty list.
 */
data class MemberAuthTopcolumns(
        @c_2("simrank")
    val simrank: List<MemberAuthTopcolumnsSimrank>,
        @c_2("xcols")
    val xcols: List<MemberAuthTopcolumnsXcol>
)
