package app.dialog3;

import feedback.FeedbackMailer;

import o7.a_2;

/**
 * Sets NoConnectDialog's injected navigator field.
 */
public abstract class NoConnectDialogInjector implements a_2 {
    public static void injectNavigator(NoConnectDialog instance, FeedbackMailer navigator) {
        instance.navigator = navigator;
    }
}
