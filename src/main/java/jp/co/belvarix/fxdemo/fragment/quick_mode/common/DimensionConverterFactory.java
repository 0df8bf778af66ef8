package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.content.Context;

import e8.a_2;

/**
 * Provider that makes a new DimensionConverter on each get().
 */
public final class DimensionConverterFactory implements a_2 {

  private final a_2 contextProvider;

  public DimensionConverterFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DimensionConverterFactory create(a_2 contextProvider) {
    return new DimensionConverterFactory(contextProvider);
  }

  public static DimensionConverter newInstance(Context applicationContext) {
    return new DimensionConverter(applicationContext);
  }

  @Override
  public DimensionConverter get() {
    // The cast assumes the wrapped provider yields a Context.
    return newInstance((Context) contextProvider.get());
  }
}
