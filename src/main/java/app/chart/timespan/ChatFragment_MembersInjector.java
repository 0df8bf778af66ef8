/*
 * Holds two providers, and on injectMembers asks each for one instance and writes it into the
 * fragment. The static inject methods let another component write the fields directly without
 * going through a provider, as DaggerAppComponent does.
 */
package app.chart.timespan;

import analytics.AnalyticsLogger;
import dagger.MembersInjector;
import navigation.BottomNavigator;

import javax.inject.Provider;

/**
 * Assigns ChatFragment's two package-private fields, which is why it stands in this package.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Supplies the AnalyticsLogger that ends up in the fragment's tracker field.
   */
  private final Provider<AnalyticsLogger> trackerProvider;

  private final Provider<BottomNavigator> chatControllerProvider;

  public ChatFragment_MembersInjector(Provider<AnalyticsLogger> trackerProvider,
      Provider<BottomNavigator> chatControllerProvider) {
    this.trackerProvider = trackerProvider;
    this.chatControllerProvider = chatControllerProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<AnalyticsLogger> trackerProvider,
      Provider<BottomNavigator> chatControllerProvider) {
    return new ChatFragment_MembersInjector(trackerProvider, chatControllerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Each get() runs once per injection, so whether two fragments share a tracker depends only on
    // the provider passed in.
    injectTracker(instance, trackerProvider.get());
    injectChatController(instance, chatControllerProvider.get());
  }

  public static void injectTracker(ChatFragment instance, AnalyticsLogger tracker) {
    instance.tracker = tracker;
  }

  public static void injectChatController(ChatFragment instance, BottomNavigator chatController) {
    instance.chatController = chatController;
  }
}
