/*
 * Wraps the list key of a response: Gson builds one FinanceSelteRenItemDao per array element, and
 * the field stays null if the key is absent.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FinanceSelteRenListDao {
    @SerializedName("list")
    private List<FinanceSelteRenItemDao> list;

    public List<FinanceSelteRenItemDao> getList() {
        return list;
    }

    public void setList(List<FinanceSelteRenItemDao> list) {
        this.list = list;
    }
}
