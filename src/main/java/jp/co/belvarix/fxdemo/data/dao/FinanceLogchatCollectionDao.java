/*
 * Gson reads the result key of the response into one private string field.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceLogchatCollectionDao {
    @Expose
    @SerializedName("result")
    private String result;
}
