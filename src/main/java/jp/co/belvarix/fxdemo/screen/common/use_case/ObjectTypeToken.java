/*
 * Gson type token that captures the plain Object type for deserialization.
 */
package jp.co.belvarix.fxdemo.screen.common.use_case;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
