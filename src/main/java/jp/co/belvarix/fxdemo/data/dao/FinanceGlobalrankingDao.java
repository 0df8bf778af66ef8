/*
 * Reads the same JSON shape as FinanceGlobalrankingCollectionDao, but its list elements are
 * FinanceGlobalrankingListItemDao, which Gson builds from the entry objects under list. A missing
 * list or myrank key leaves that field null, so unboxing myrank needs a null check.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceGlobalrankingDao {
    @Expose
    @SerializedName("list")
    private List<FinanceGlobalrankingListItemDao> list = null;
    @Expose
    @SerializedName("myrank")
    private Integer myrank;

    public List<FinanceGlobalrankingListItemDao> getList() {
        return list;
    }

    public Integer getMyrank() {
        return myrank;
    }

    public void setList(List<FinanceGlobalrankingListItemDao> list) {
        this.list = list;
    }

    public void setMyrank(Integer myrank) {
        this.myrank = myrank;
    }
}
