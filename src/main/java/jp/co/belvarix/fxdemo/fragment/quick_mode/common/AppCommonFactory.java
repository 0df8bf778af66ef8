package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.content.Context;

import e8.a_2;

/**
 * Provider that builds a new AppCommon on every get() from the context its own provider yields.
 */
public final class AppCommonFactory implements a_2 {

  private final a_2 contextProvider;

  public AppCommonFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppCommonFactory create(a_2 contextProvider) {
    return new AppCommonFactory(contextProvider);
  }

  public static AppCommon newInstance(Context applicationContext) {
    return new AppCommon(applicationContext);
  }

  @Override
  public AppCommon get() {
    // The cast assumes the wrapped provider yields a Context; anything else throws
    // ClassCastException.
    return newInstance((Context) contextProvider.get());
  }
}
