/*
 * Provider that creates a fresh DimensionConverter on every get(), casting the wrapped provider's
 * value to Context. A non-Context value throws ClassCastException, and a null one is rejected by
 * the converter's non-null check.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.content.Context;

import javax.inject.Provider;

public final class DimensionConverterFactory implements Provider {

  private final Provider contextProvider;

  public DimensionConverterFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DimensionConverterFactory create(Provider contextProvider) {
    return new DimensionConverterFactory(contextProvider);
  }

  public static DimensionConverter newInstance(Context applicationContext) {
    return new DimensionConverter(applicationContext);
  }

  @Override
  public DimensionConverter get() {
    return newInstance((Context) contextProvider.get());
  }
}
