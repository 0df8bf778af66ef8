/*
 * Holds the fixed catalogue of step-up medals as in-code data, with no database access.
 * getStepUpMedalList on the outer class forwards to the single Companion instance, and the
 * Companion builds the list. There are twelve entries: one NORMAL and one HARD for each of six
 * chart types. Every entry pairs a title, two drawable badges, a description and a difficulty
 * level. Both trailing flags are false in every entry, so each list is in the same starting state.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

/**
 * Has no instance state; all access goes through the static Companion field or the static
 * forwarding method.
 */
public final class StepUpMedalDataRepository {
  /**
   * Created once when the class loads. The null argument is safe because the marker constructor
   * never reads it.
   */
  public static final StepUpMedalDataRepository.Companion Companion = new StepUpMedalDataRepository.Companion(null);

  /**
   * A static shortcut, so Java callers can get the list without naming Companion. It returns
   * exactly what the Companion method returns.
   */
  public static final List<StepUpMedalItem> getStepUpMedalList() {
    return Companion.getStepUpMedalList();
  }

  /**
   * A stateless holder for the list builder; its only field-free instance is the one in Companion.
   */
  public static final class Companion {
    /**
     * The marker parameter is never read; this public constructor only forwards to the private
     * one.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Empty; the Companion keeps no fields.
     */
    private Companion() {
    }

    /**
     * Builds a new list with new item objects on each call, so callers never share item instances
     * between calls. Entries are ordered by chart type from TYPE_1 to TYPE_6, with NORMAL before
     * HARD for each type. Index 2k is therefore the NORMAL medal of the (k+1)th type and index
     * 2k+1 its HARD medal. For example, index 6 is MACD NORMAL and index 7 is MACD HARD. HARD
     * titles add a second line reading HARD STAGE. Each chart type uses the same description text
     * for both of its entries. The first drawable of each entry is a gray list badge and the
     * second is the badge named with a get_ prefix.
     */
    public final List<StepUpMedalItem> getStepUpMedalList() {
      // The two trailing flags (isUnlocked, isNew) are passed as their defaults, false
      return CollectionsKt.listOf(new StepUpMedalItem[]{
              new StepUpMedalItem(
                      StepUpChartType.TYPE_1_MOVING_AVERAGE,
                      "移動平均線",
                      R.drawable.list_moving_average_badge_gray,
                      R.drawable.get_moving_average_badge,
                      "移動平均線のステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
                      StepUpDifficultLevel.NORMAL,
                      false,
                      false
              ),

              new StepUpMedalItem(
                      StepUpChartType.TYPE_1_MOVING_AVERAGE,
                      "移動平均線\nHARD STAGE",
                      R.drawable.list_moving_average_badge_hard_gray,
                      R.drawable.get_moving_average_badge_hard,
                      "移動平均線のステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
                      StepUpDifficultLevel.HARD,
                      false,
                      false
              )
      ,new StepUpMedalItem(
              StepUpChartType.TYPE_2_BOLLINGER,
              "ボリンジャーバンド",
              R.drawable.list_bollinger_badge_gray,
              R.drawable.get_bollinger_badge,
              "ボリンジャーバンドのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
              StepUpDifficultLevel.NORMAL,
              false,
              false
      ),

              new StepUpMedalItem(
                      StepUpChartType.TYPE_2_BOLLINGER,
                      "ボリンジャーバンド\nHARD STAGE",
                      R.drawable.list_bollinger_badge_hard_gray,
                      R.drawable.get_bollinger_badge_hard,
                      "ボリンジャーバンドのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
                      StepUpDifficultLevel.HARD,
                      false,
                      false
              )
      ,new StepUpMedalItem(
              StepUpChartType.TYPE_3_BOLLINGER_N_RSI,
              "ボリンジャー×RSI",
              R.drawable.list_bollingerxrsi_badge_gray,
              R.drawable.get_bollingerxrsi_badge,
              "ボリンジャー×RSIのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
              StepUpDifficultLevel.NORMAL,
              false,
              false
      ),

              new StepUpMedalItem(
                      StepUpChartType.TYPE_3_BOLLINGER_N_RSI,
                      "ボリンジャー×RSI\nHARD STAGE",
                      R.drawable.list_bollingerxrsi_badge_hard_gray,
                      R.drawable.get_bollingerxrsi_badge_hard,
                      "ボリンジャー×RSIのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
                      StepUpDifficultLevel.HARD,
                      false,
                      false
              )
      ,new StepUpMedalItem(
              StepUpChartType.TYPE_4_MACD,
              "MACD",
              R.drawable.list_macd_badge_gray,
              R.drawable.get_macd_badge,
              "MACDのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
              StepUpDifficultLevel.NORMAL,
              false,
              false
      ),

              new StepUpMedalItem(
                      StepUpChartType.TYPE_4_MACD,
                      "MACD\nHARD STAGE",
                      R.drawable.list_macd_badge_hard_gray,
                      R.drawable.get_macd_badge_hard,
                      "MACDのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
                      StepUpDifficultLevel.HARD,
                      false,
                      false
              )
      ,new StepUpMedalItem(
              StepUpChartType.TYPE_5_RSI,
              "RSI",
              R.drawable.list_rsi_badge_gray,
              R.drawable.get_rsi_badge,
              "RSIのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
              StepUpDifficultLevel.NORMAL,
              false,
              false
      ),

              new StepUpMedalItem(
                      StepUpChartType.TYPE_5_RSI,
                      "RSI\nHARD STAGE",
                      R.drawable.list_rsi_badge_hard_gray,
                      R.drawable.get_rsi_badge_hard,
                      "RSIのステージでプレイして\n星を3つ獲得するのじゃ！\n星を獲得できる金額はステージごとに変わるぞ",
                      StepUpDifficultLevel.HARD,
                      false,
                      false
              )
      ,new StepUpMedalItem(
              StepUpChartType.TYPE_6_ICHIMOKU_CLOUD,
              "一目均衡表",
              R.drawable.list_ichimoku_clouds_badge_gray,
              R.drawable.get_ichimoku_clouds_badge,
              "一目衡表のステージでプレイして\n星を3つ獲得するのじゃ！\n 星を獲得できる金額はステージごとに変わるぞ",
              StepUpDifficultLevel.NORMAL,
              false,
              false
      ),

              new StepUpMedalItem(
                      StepUpChartType.TYPE_6_ICHIMOKU_CLOUD,
                      "一目均衡表\nHARD STAGE",
                      R.drawable.list_ichimoku_clouds_badge_hard_gray,
                      R.drawable.get_ichimoku_clouds_badge_hard,
                      "一目衡表のステージでプレイして\n星を3つ獲得するのじゃ！\n 星を獲得できる金額はステージごとに変わるぞ",
                      StepUpDifficultLevel.HARD,
                      false,
                      false
              )
      });
    }
  }
}
