package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import annotations.Exposed;
import app.annotations.NameAlias;

/**
 * Has the same shape as the collection class but holds list item entries.
 */
public class FinanceGlobalrankingDao {
    @Exposed
    @NameAlias("list")
    private List<FinanceGlobalrankingListItemDao> list = null;
    /**
     * Null when the rank is absent; unboxing it without a check throws.
     */
    @Exposed
    @NameAlias("myrank")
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
