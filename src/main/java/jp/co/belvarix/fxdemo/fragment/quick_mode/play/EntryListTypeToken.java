package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import com.google.gson.reflect.TypeToken;

/**
 * グラフデータ変換時にGsonへ型情報を渡すためのTypeToken
 */
public final class EntryListTypeToken extends TypeToken<ChartEntry> {
}
