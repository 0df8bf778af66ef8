/*
 * Wraps the top-level JSON object whose list key holds the entries; the list stays null, not
 * empty, when that key is absent.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceShindanCollectionDao {
    @Expose
    @SerializedName("list")
    private List<FinanceShindanListDao> list;

    public List<FinanceShindanListDao> getList() {
        return list;
    }

    public void setList(List<FinanceShindanListDao> list) {
        this.list = list;
    }
}
