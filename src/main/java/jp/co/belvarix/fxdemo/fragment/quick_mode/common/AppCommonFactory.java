/*
 * Provider that builds a new AppCommon on every get() from the value of the wrapped provider cast
 * to Context; a non-Context value throws ClassCastException there.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.content.Context;

import javax.inject.Provider;

public final class AppCommonFactory implements Provider {

  private final Provider contextProvider;

  public AppCommonFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppCommonFactory create(Provider contextProvider) {
    return new AppCommonFactory(contextProvider);
  }

  public static AppCommon newInstance(Context applicationContext) {
    return new AppCommon(applicationContext);
  }

  @Override
  public AppCommon get() {
    return newInstance((Context) contextProvider.get());
  }
}
