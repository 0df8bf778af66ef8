package app.di2;

import navigator.BottomNavigator;

public abstract class DataSourceProvider implements e8.a_2<BottomNavigator> {
  /**
   * Returns getRepository from the module, typed as BottomNavigator, passed through p7.b_2.c.
   */
  public static BottomNavigator provideDataSource(ActivityServices instance) {
    return p7.b_2.c(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
