package app.di2;

import androidx.fragment.app.w_2;

public abstract class FragmentManagerProvider implements e8.a_2<w_2> {
  /**
   * Returns the module's support fragment manager, passed through p7.b_2.c.
   */
  public static w_2 provideFragmentManager(ActivityServices instance) {
    return p7.b_2.c(instance.getSupportFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
