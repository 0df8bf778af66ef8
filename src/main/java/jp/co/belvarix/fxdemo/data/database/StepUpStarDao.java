/*
 * Declares reads, a full clear and a bulk insert for the step-up star table, which holds one star
 * count per menu id and difficulty level.
 */
package jp.co.belvarix.fxdemo.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

/*
    ステップアップトレードの獲得スター情報を取得、保存するためのDAOです。

 */
public interface StepUpStarDao {

    LiveData<StepUpStar> getStarCountByMenuIdAndDifficultLevelLiveData(String menuId, StepUpDifficultLevel difficultLevel);

    StepUpStar getStarCountByMenuIdAndDifficultLevel(String menuId, StepUpDifficultLevel difficultLevel);

    void deleteAll();

    void insertAll(StepUpStar... stepUpStars);

    /**
     * Runs deleteAll before insertAll, so afterwards the table holds only the given rows; an empty
     * list leaves it empty.
     */
    default void deleteThenInsertAllTransaction(List<StepUpStar> stepUpStarList) {
        deleteAll();
        insertAll(stepUpStarList.toArray(new StepUpStar[0]));
    }
}
