package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import app.annotations.c_2;

public class FinancePairRateListDao {

    /**
     * The key given to c_2 is "pairrates", which differs from the field name; the list is null
     * until it is set.
     */
    @c_2("pairrates")
    private List<FinancePairRateDao> pairRateList;

    public List<FinancePairRateDao> getPairRateList() {
        return pairRateList;
    }

    public void setPairRateList(List<FinancePairRateDao> pairRateList) {
        this.pairRateList = pairRateList;
    }
}
