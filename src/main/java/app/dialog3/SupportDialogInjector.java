/*
 * Static setter that writes the injected FeedbackMailer into SupportDialog's package-private
 * navigator field.
 */
package app.dialog3;

import feedback.FeedbackMailer;

import dagger.MembersInjector;

public abstract class SupportDialogInjector implements MembersInjector {
    public static void injectNavigator(SupportDialog instance, FeedbackMailer navigator) {
        instance.navigator = navigator;
    }
}
