/*
 * Wraps the JSON key "list" into a List of FinanceOtherhistoryListDao rows; the list is null until
 * set or until that key appears, and it may be empty.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 他人の成績
 */
public class FinanceOtherhistoryCollectionDao {

    @Expose
    @SerializedName("list")
    private List<FinanceOtherhistoryListDao> list;

    public List<FinanceOtherhistoryListDao> getList() {
        return list;
    }

    public void setList(List<FinanceOtherhistoryListDao> list) {
        this.list = list;
    }

}
