/*
 * Declares saving a step-up event and reading one back.
 */
package jp.co.belvarix.fxdemo.data.database;

public interface StepUpEventDao {
    void insert(StepUpEvent stepUpEvent);

    StepUpEvent getStepUpEvent();
}
