/*
 * Declares storage for step-up play history: bulk insert, clearing the table, a live list, counts
 * from a caller-built query, and the highest-profit record for a menu and level.
 */
package jp.co.belvarix.fxdemo.data.database;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

public interface StepUpHistoryDao {
    void deleteThenInsertAllTransaction(List<StepUpHistory> stepUpHistoryList);

    void insertAll(StepUpHistory... stepUpHistory);

    void deleteAll();

    LiveData<List<StepUpHistory>> getAllHistory();

    /**
     * 渡されたクエリでHistory件数の一覧を取得する
     */
    List<StepUpHistoryCount> getHistoryCountList(SupportSQLiteQuery query);

    /**
     * 特定の学習コンテンツメニューと難易度における、損益が最も大きいHistoryデータを取得する
     */
    StepUpHistory getTheMostProfitHistoryByMenuIdAndLevel(String menuId, StepUpDifficultLevel difficultLevel);

    final class DefaultImpls {
        /**
         * Runs deleteAll and then insertAll on the given DAO, with no transaction of its own; an
         * empty list just clears the table.
         */
        public static void deleteThenInsertAllTransaction(StepUpHistoryDao dao, List<StepUpHistory> stepUpHistoryList) {
            dao.deleteAll();
            dao.insertAll(stepUpHistoryList.toArray(new StepUpHistory[0]));
        }
    }
}
