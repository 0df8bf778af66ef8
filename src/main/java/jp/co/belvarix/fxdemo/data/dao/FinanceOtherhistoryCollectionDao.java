package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import app.annotations.a_2;
import app.annotations.c_2;

/**
 * 他人の成績
 */
public class FinanceOtherhistoryCollectionDao {

    /**
     * Stays null until it is set, so callers must check for null as well as for an empty list.
     */
    @a_2
    @c_2("list")
    private List<FinanceOtherhistoryListDao> list;

    public List<FinanceOtherhistoryListDao> getList() {
        return list;
    }

    public void setList(List<FinanceOtherhistoryListDao> list) {
        this.list = list;
    }

}
