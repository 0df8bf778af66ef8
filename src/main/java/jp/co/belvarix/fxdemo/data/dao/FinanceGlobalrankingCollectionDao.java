/*
 * Receives a JSON object with a list of FinanceGlobalrankingListDao entries under list and an
 * integer under myrank. Both stay null when their key is missing, and myrank, being an Integer,
 * must be null-checked before it is unboxed.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceGlobalrankingCollectionDao {
    @Expose
    @SerializedName("list")
    private List<FinanceGlobalrankingListDao> list = null;
    @Expose
    @SerializedName("myrank")
    private Integer myrank;

    public List<FinanceGlobalrankingListDao> getList() {
        return list;
    }

    public Integer getMyrank() {
        return myrank;
    }

    public void setList(List<FinanceGlobalrankingListDao> list) {
        this.list = list;
    }

    public void setMyrank(Integer myrank) {
        this.myrank = myrank;
    }
}
