/*
 * Wraps the "list" JSON array of order-history rows for Gson; list starts null and stays null when
 * the key is absent, so check it before iterating.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceOrderhistoryCollectionDao {

    @Expose
    @SerializedName("list")
    private List<FinanceOrderhistoryListDao> list = null;

    public List<FinanceOrderhistoryListDao> getList() {
        return list;
    }

    public void setList(List<FinanceOrderhistoryListDao> list) {
        this.list = list;
    }
}
