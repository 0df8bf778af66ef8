/*
 * Returns the raw count string as received. Callers must parse it and deal with null or
 * non-numeric text.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the finance/conversioncount reply. The count comes as a string.
 */
public class FinanceConversioncountDao {

    @Expose
    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }

}
