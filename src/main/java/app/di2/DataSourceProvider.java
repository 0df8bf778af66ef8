package app.di2;

import navigation.BottomNavigator;

public abstract class DataSourceProvider implements javax.inject.Provider<BottomNavigator> {
  /**
   * Returns getRepository from the module, typed as BottomNavigator, passed through dagger.internal.Preconditions.checkNotNull.
   */
  public static BottomNavigator provideDataSource(ActivityServices instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
