package app.dialog3;

import feedback.FeedbackMailer;

import o7.a_2;

/**
 * Sets SupportDialog's injected navigator field.
 */
public abstract class SupportDialogInjector implements a_2 {
    public static void injectNavigator(SupportDialog instance, FeedbackMailer navigator) {
        instance.navigator = navigator;
    }
}
