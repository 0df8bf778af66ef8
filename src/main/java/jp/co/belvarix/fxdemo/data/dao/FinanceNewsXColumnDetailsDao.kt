/*
 * Unwraps the JSON xcol object into a single FinanceNewsXcolumnItemDao.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceNewsXColumnDetailsDao(
        @field:SerializedName("xcol")
        val xcol: FinanceNewsXcolumnItemDao
)
