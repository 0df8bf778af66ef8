/*
 * Stores a value only when it differs from the current one, and reports whether it was stored, so
 * observers are not notified again for an equal value.
 */
package app.extensions;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class MutableLiveDataKt {
   public static final boolean setIfChanged(MutableLiveData $this$setIfChanged, Object value) {
      Intrinsics.checkNotNullParameter($this$setIfChanged, "<this>");
      // areEqual is null-safe, so replacing null with null returns false and does not call
      // setValue.
      if (!Intrinsics.areEqual($this$setIfChanged.getValue(), value)) {
         $this$setIfChanged.setValue(value);
         return true;
      } else {
         return false;
      }
   }
}
