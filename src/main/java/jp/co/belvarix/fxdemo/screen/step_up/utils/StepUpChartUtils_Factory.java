/*
 * Supplies StepUpChartUtils to Dagger; get() builds a new instance on every call.
 */
package jp.co.belvarix.fxdemo.screen.step_up.utils;

import dagger.internal.Factory;

public final class StepUpChartUtils_Factory implements Factory<StepUpChartUtils> {
  @Override
  public StepUpChartUtils get() {
    return newInstance();
  }

  public static StepUpChartUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepUpChartUtils newInstance() {
    return new StepUpChartUtils();
  }

  /**
   * Holds the one shared factory, created on first use of create().
   */
  private static final class InstanceHolder {
    private static final StepUpChartUtils_Factory INSTANCE = new StepUpChartUtils_Factory();
  }
}
