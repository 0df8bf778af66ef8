package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import app.annotations.NameAlias;

/**
 * Wrapper for the similar-news list; it is null when the key is missing.
 */
public class FinanceSelteRenListDao {
    @NameAlias("list")
    private List<FinanceSelteRenItemDao> list;

    public List<FinanceSelteRenItemDao> getList() {
        return list;
    }

    public void setList(List<FinanceSelteRenItemDao> list) {
        this.list = list;
    }
}
