/*
 * Holds a news response made of regular list items and infeed items, and builds from them, on
 * demand, the list that gets displayed. getCombined copies list, turns infeed entries into
 * FinanceNewsListDao rows and inserts one in front of every full group of five. It caches the
 * result in combined until setList clears it.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FinanceNewsDao {
    @SerializedName("list")
    private List<FinanceNewsListDao> list;
    @SerializedName("infeed")
    private List<FinanceNewsInfeedDao> infeed;
    private List<FinanceNewsListDao> combined;

    /**
     * <pre>
     * リストにinfeedの項目を差し込んで表示用のリストを返す
     * </pre>
     */
    public List<FinanceNewsListDao> getCombined() {
        // A missing infeed is treated the same as an empty one.
        if (combined == null && list != null) {
            // With no infeed, the method returns list itself rather than a copy and caches
            // nothing, so changes to the returned list change list.
            if (infeed == null || infeed.size() == 0) {
                return list;
            }
            combined = new ArrayList<>(list.subList(0, list.size()));// 新しいリストを作る
            final int ITEM_COUNT_IN_CELL = 5;// セル内アイテム数
            int insertIdx = 0;
            // There is one inserted row per full block of five. For example, 12 items give length
            // 2, so inserts land at 0 and 6, which yields infeed, five items, infeed, then the
            // remaining seven; 4 items give no inserts. Infeed entries are reused in turn through
            // i modulo their count.
            for (int i = 0, length = list.size() / ITEM_COUNT_IN_CELL; i < length; i++) {
                FinanceNewsInfeedDao infeedData = infeed.get(i % infeed.size());
                FinanceNewsListDao listData = new FinanceNewsListDao();
                // The row's site is filled from the infeed category, not from the infeed's own
                // site field.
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

    public List<FinanceNewsInfeedDao> getInfeed() {
        return infeed;
    }

    public List<FinanceNewsListDao> getList() {
        return list;
    }

    public void setInfeed(List<FinanceNewsInfeedDao> infeed) {
        this.infeed = infeed;
    }

    public void setList(List<FinanceNewsListDao> list) {
        this.list = list;
        this.combined = null;
    }
}
