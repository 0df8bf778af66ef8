package jp.co.belvarix.fxdemo.data.dao;

import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpDefault;
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpInfoDao;

import json.Exposed;
import app.annotations.NameAlias;

/**
 * Response holder for get-order. The level-up types are shared with
 * FinanceConfirmorderCollectionDao, but the member type here is FinanceGetorderMemberDao, not the
 * confirm-order member, so the two member classes are not interchangeable.
 */
public class FinanceGetorderCollectionDao {
    @Exposed
    @NameAlias("level_up_default")
    private LevelUpDefault levelUpDefault;
    @Exposed
    @NameAlias("level_up_info")
    private LevelUpInfoDao levelUpInfo;
    @Exposed
    @NameAlias("member")
    private FinanceGetorderMemberDao member;
    /**
     * The order payload reuses the order-start type, so any change to FinanceOrderstartOrderDao
     * changes what this response can bind.
     */
    @Exposed
    @NameAlias("order")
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
