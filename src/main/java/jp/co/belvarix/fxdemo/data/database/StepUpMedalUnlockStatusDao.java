/*
 * Declares the data access for medal unlock records: a bulk insert, a clear, a list of unlocked
 * medals, and a lookup of one record by chart type and difficulty level.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.util.List;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

public interface StepUpMedalUnlockStatusDao {
  void insertAll(StepUpMedalUnlockStatus... list);

  void deleteAll();

  List<StepUpMedalUnlockStatus> getAllUnlockedMedal();

  StepUpMedalUnlockStatus getMedalStatusByChartTypeAndDifficultLevel(StepUpChartType type,
      StepUpDifficultLevel difficultLevel);
}
