/*
 * Holds a video news response and builds the display list the same way FinanceNewsDao does: a copy
 * of list with one converted infeed entry placed before each full group of five. Unlike that
 * class, it returns and caches a copy even when infeed is missing or empty. setCombined lets a
 * caller install the cached list directly, and setList later discards it.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FinanceNewsVideoDao {
    @SerializedName("list")
    private List<FinanceNewsVideoListDao> list;
    @SerializedName("infeed")
    private List<FinanceNewsVideoInfeedDao> infeed;
    private List<FinanceNewsVideoListDao> combined;

    /**
     * <pre>
     * リストにinfeedの項目を差し込んで表示用のリストを返す
     * </pre>
     */
    public List<FinanceNewsVideoListDao> getCombined() {
        // A missing infeed is treated the same as an empty one; a cache set through setCombined is
        // returned as is.
        if (combined == null && list != null) {
            if (infeed == null || infeed.size() == 0) {
                // Copying here means a caller can add to or remove from the result without
                // changing list, and the same copy is returned on later calls.
                combined = new ArrayList<>(list);
                return combined;
            }
            combined = new ArrayList<>(list);
            final int ITEM_COUNT_IN_CELL = 5;// セル内アイテム数
            int insertIdx = 0;
            // For example, 10 items give two inserts, at 0 and 6, producing infeed, five items,
            // infeed, five items. With a single infeed entry, both inserts reuse it because of i
            // modulo the infeed size.
            for (int i = 0, length = list.size() / ITEM_COUNT_IN_CELL; i < length; i++) {
                FinanceNewsVideoInfeedDao infeedData = infeed.get(i % infeed.size());
                FinanceNewsVideoListDao listData = new FinanceNewsVideoListDao();
                listData.setSite(infeedData.getCategory());
                listData.setCategory(infeedData.getCategory());
                listData.setImg(infeedData.getImg());
                listData.setDispDate(infeedData.getDispDate());
                listData.setTitle(infeedData.getTitle());
                listData.setUrl(infeedData.getUrl());

                if (insertIdx < combined.size()) {
                    combined.add(insertIdx, listData);
                } else {
                    combined.add(listData);
                }
                insertIdx += ITEM_COUNT_IN_CELL + 1;// 一つ追加して+1する
            }
        }
        return combined;
    }

    public List<FinanceNewsVideoInfeedDao> getInfeed() {
        return infeed;
    }

    public List<FinanceNewsVideoListDao> getList() {
        return list;
    }

    public void setCombined(List<FinanceNewsVideoListDao> combined) {
        this.combined = combined;
    }

    public void setInfeed(List<FinanceNewsVideoInfeedDao> infeed) {
        this.infeed = infeed;
    }

    public void setList(List<FinanceNewsVideoListDao> list) {
        this.list = list;
        this.combined = null;
    }
}
