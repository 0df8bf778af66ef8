package app.extensions;

import androidx.lifecycle.MutableLiveData;

import fc.m_2;

public abstract class MutableLiveDataKt {
   /**
    * Returns true only when the value differed and was set, so observers are not notified again
    * for an equal value.
    */
   public static final boolean setIfChanged(MutableLiveData $this$setIfChanged, Object value) {
      m_2.g($this$setIfChanged, "<this>");
      if (!m_2.b($this$setIfChanged.e(), value)) {
         $this$setIfChanged.n(value);
         return true;
      } else {
         return false;
      }
   }
}
