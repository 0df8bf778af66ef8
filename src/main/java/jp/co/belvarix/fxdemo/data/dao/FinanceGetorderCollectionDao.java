/*
 * Holds a JSON object that Gson fills through @SerializedName keys. It nests the same level-up
 * types used by FinanceConfirmorderCollectionDao, plus a member object and an order object.
 * Getters and setters pass values straight through, and any key absent from the JSON leaves its
 * field null.
 */
package jp.co.belvarix.fxdemo.data.dao;

import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpDefault;
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpInfoDao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceGetorderCollectionDao {
    @Expose
    @SerializedName("level_up_default")
    private LevelUpDefault levelUpDefault;
    @Expose
    @SerializedName("level_up_info")
    private LevelUpInfoDao levelUpInfo;
    @Expose
    @SerializedName("member")
    private FinanceGetorderMemberDao member;
    /**
     * The order value is mapped to FinanceOrderstartOrderDao, so its JSON shape must match that
     * type. Gson ignores unknown keys inside it by default, and missing ones stay at their
     * defaults.
     */
    @Expose
    @SerializedName("order")
    private FinanceOrderstartOrderDao order;

    public LevelUpDefault getLevelUpDefault() {
        return levelUpDefault;
    }

    public LevelUpInfoDao getLevelUpInfo() {
        return levelUpInfo;
    }

    public FinanceGetorderMemberDao getMember() {
        return member;
    }

    public FinanceOrderstartOrderDao getOrder() {
        return order;
    }

    public void setLevelUpDefault(LevelUpDefault levelUpDefault) {
        this.levelUpDefault = levelUpDefault;
    }

    public void setLevelUpInfo(LevelUpInfoDao levelUpInfo) {
        this.levelUpInfo = levelUpInfo;
    }

    public void setMember(FinanceGetorderMemberDao member) {
        this.member = member;
    }

    public void setOrder(FinanceOrderstartOrderDao order) {
        this.order = order;
    }
}
