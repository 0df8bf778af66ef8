/*
 * Declares an empty final class that holds no data and defines no behaviour.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up;

public final class LearningcontentsUpdateMemberProfit {
}
