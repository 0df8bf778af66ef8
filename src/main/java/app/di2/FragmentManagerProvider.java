/*
 * Exposes the module's support FragmentManager through a static method only. The abstract class
 * leaves Provider.get() unimplemented, so callers use provideFragmentManager directly.
 */
package app.di2;

import androidx.fragment.app.FragmentManager;

public abstract class FragmentManagerProvider implements javax.inject.Provider<FragmentManager> {
  /**
   * Returns the module's support fragment manager, passed through dagger.internal.Preconditions.checkNotNull.
   */
  public static FragmentManager provideFragmentManager(ActivityServices instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getSupportFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
