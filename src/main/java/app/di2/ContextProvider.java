/*
 * Builds a Context from an ActivityServices module and an Activity. get() first pulls an Activity
 * from the injected provider, then hands both to asContext, and checkNotNull rejects a null
 * result.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;

public final class ContextProvider implements javax.inject.Provider<Context> {
  private final ActivityServices module;

  private final javax.inject.Provider<Activity> activityProvider;

  public ContextProvider(ActivityServices module, javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    // The activity provider is queried anew on each call, so no Activity is held between calls.
    return provideContext(module, activityProvider.get());
  }

  public static ContextProvider create(ActivityServices module,
      javax.inject.Provider<Activity> activityProvider) {
    return new ContextProvider(module, activityProvider);
  }

  public static Context provideContext(ActivityServices instance, Activity activity) {
    return dagger.internal.Preconditions.checkNotNull(instance.asContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
