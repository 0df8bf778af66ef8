/*
 * Static Dagger member-injection helpers that write a chart utility and a trading-detail use case
 * directly into a StepUpResultDialog's fields, which therefore must stay visible from this
 * package.
 */
package app.dialog.model;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetTradingDetailUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.utils.StepUpChartUtils;

public abstract class StepUpChartFieldInjector  implements MembersInjector<StepUpResultDialog> {
    public static void injectChartUtils(StepUpResultDialog instance, StepUpChartUtils chartUtils) {
        instance.stepUpChartUtils = chartUtils;
    }

    public static void injectTradingDetailUseCase(StepUpResultDialog instance,
                                                  StepUpGetTradingDetailUseCase tradingDetailUseCase) {
        instance.stepUpGetTradingDetailUseCase = tradingDetailUseCase;
    }

}
