/*
 * Lets the dependency injector set the fragment's analytics logger directly on its field.
 */
package app.econ;

import analytics.AnalyticsLogger;
import dagger.MembersInjector;

public abstract class EconEventFragmentInjector implements MembersInjector<EconomicApi> {

    public static void injectGateway(EconomicApi instance, AnalyticsLogger gateway) {
        instance.analytics = gateway;
    }
}
