/*
 * Groups up to four FloatIconData slots: nyumon, ranking, column and profile. Companion.from
 * builds each slot from its own OpenedFloatIconDao, and the static from delegates to it. A null
 * DAO leaves its slot null, so every getter may return null and callers must check each one. The
 * constructor takes already built values in the same slot order and stores them unchanged.
 */
package jp.co.belvarix.fxdemo.data.model;

import jp.co.belvarix.fxdemo.data.dao.OpenedFloatIconDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpenedFloatIconData {
    public static final Companion Companion = new Companion(null);
    private final FloatIconData column;
    private final FloatIconData nyumon;
    private final FloatIconData profile;
    private final FloatIconData ranking;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The parameter order is nyumon, ranking, column, profile, matching the constructor. All
         * four slots share one type, so swapped arguments still compile but put data in the wrong
         * slot.
         */
        public final OpenedFloatIconData from(OpenedFloatIconDao nyumonDao, OpenedFloatIconDao rankingDao, OpenedFloatIconDao columnDao, OpenedFloatIconDao profileDao) {
            FloatIconData rankingData;
            FloatIconData columnData;
            // profileData starts null and is overwritten only when profileDao exists. The other
            // three reach null through their else branches, so every absent DAO gives a null slot.
            FloatIconData profileData = null;
            // Each present DAO is copied field by field in FloatIconData.Companion.from's order:
            // id, opened flag, type, banner URL, goto, goto URL, start, end.
            FloatIconData nyumonData = nyumonDao != null ? FloatIconData.Companion.from(nyumonDao.getId(), nyumonDao.isOpened(), nyumonDao.getType(), nyumonDao.getBannerUrl(), nyumonDao.getGoto(), nyumonDao.getGotoUrl(), nyumonDao.getStartAt(), nyumonDao.getEndAt()) : null;
            if (rankingDao != null) {
                rankingData = FloatIconData.Companion.from(rankingDao.getId(), rankingDao.isOpened(), rankingDao.getType(), rankingDao.getBannerUrl(), rankingDao.getGoto(), rankingDao.getGotoUrl(), rankingDao.getStartAt(), rankingDao.getEndAt());
            } else {
                rankingData = null;
            }
            if (columnDao != null) {
                columnData = FloatIconData.Companion.from(columnDao.getId(), columnDao.isOpened(), columnDao.getType(), columnDao.getBannerUrl(), columnDao.getGoto(), columnDao.getGotoUrl(), columnDao.getStartAt(), columnDao.getEndAt());
            } else {
                columnData = null;
            }
            if (profileDao != null) {
                profileData = FloatIconData.Companion.from(profileDao.getId(), profileDao.isOpened(), profileDao.getType(), profileDao.getBannerUrl(), profileDao.getGoto(), profileDao.getGotoUrl(), profileDao.getStartAt(), profileDao.getEndAt());
            }
            return new OpenedFloatIconData(nyumonData, rankingData, columnData, profileData);
        }
    }

    public OpenedFloatIconData(FloatIconData nyumon, FloatIconData ranking, FloatIconData column, FloatIconData profile) {
        this.nyumon = nyumon;
        this.ranking = ranking;
        this.column = column;
        this.profile = profile;
    }

    public static final OpenedFloatIconData from(OpenedFloatIconDao nyumonDao, OpenedFloatIconDao rankingDao, OpenedFloatIconDao columnDao, OpenedFloatIconDao profileDao) {
        return Companion.from(nyumonDao, rankingDao, columnDao, profileDao);
    }

    public final FloatIconData getColumn() {
        return this.column;
    }

    public final FloatIconData getNyumon() {
        return this.nyumon;
    }

    public final FloatIconData getProfile() {
        return this.profile;
    }

    public final FloatIconData getRanking() {
        return this.ranking;
    }
}
