/*
 * Supplies the module's FirebaseAnalytics. get() and the static create/provide pair all reach
 * getFirebaseAnalytics, and a null result makes checkNotNull throw.
 */
package app.di2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsProvider implements javax.inject.Provider<FirebaseAnalytics> {
  private final ActivityServices module;

  public FirebaseAnalyticsProvider(ActivityServices module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached, so every get() asks the module again.
    return provideFirebaseAnalytics(module);
  }

  public static FirebaseAnalyticsProvider create(ActivityServices module) {
    return new FirebaseAnalyticsProvider(module);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(ActivityServices instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
