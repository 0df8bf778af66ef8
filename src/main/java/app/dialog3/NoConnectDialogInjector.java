/*
 * Static setter that writes the injected FeedbackMailer into NoConnectDialog's package-private
 * navigator field.
 */
package app.dialog3;

import feedback.FeedbackMailer;

import dagger.MembersInjector;

public abstract class NoConnectDialogInjector implements MembersInjector {
    public static void injectNavigator(NoConnectDialog instance, FeedbackMailer navigator) {
        instance.navigator = navigator;
    }
}
