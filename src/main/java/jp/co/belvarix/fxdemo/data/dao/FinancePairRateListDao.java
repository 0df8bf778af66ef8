package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FinancePairRateListDao {

    /**
     * The key given to SerializedName is "pairrates", which differs from the field name; the list is null
     * until it is set.
     */
    @SerializedName("pairrates")
    private List<FinancePairRateDao> pairRateList;

    public List<FinancePairRateDao> getPairRateList() {
        return pairRateList;
    }

    public void setPairRateList(List<FinancePairRateDao> pairRateList) {
        this.pairRateList = pairRateList;
    }
}
