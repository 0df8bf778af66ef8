/*
 * Supplies the Activity held by an ActivityServices module. get(), create and provideActivity all
 * end in instance.getActivity(), and a null activity makes checkNotNull throw rather than be
 * returned.
 */
package app.di2;

import android.app.Activity;

public final class ActivityProvider implements javax.inject.Provider<Activity> {
  private final ActivityServices module;

  public ActivityProvider(ActivityServices module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Nothing is cached, so each call asks the module again.
    return provideActivity(module);
  }

  public static ActivityProvider create(ActivityServices module) {
    return new ActivityProvider(module);
  }

  public static Activity provideActivity(ActivityServices instance) {
    // The result goes through dagger.internal.Preconditions.checkNotNull with the non-null @Provides message.
    return dagger.internal.Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
