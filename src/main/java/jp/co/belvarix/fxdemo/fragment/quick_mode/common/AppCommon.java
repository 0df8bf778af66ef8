/*
 * Holds the application Context passed to its constructor and defines no other behavior.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.content.Context;

//コンストラクター引数以外の処理が見られないクラス
public final class AppCommon {

  private final Context applicationContext;

  public AppCommon(Context applicationContext) {
    this.applicationContext = applicationContext;
  }
}
