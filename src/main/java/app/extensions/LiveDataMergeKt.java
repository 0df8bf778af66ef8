package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import ec.l_2;
import ec.p_2;

import fc.m_2;
import fc.n_2;
import fc.u_2;

import ub.v_2;

public abstract class LiveDataMergeKt {
   /**
    * Combines two LiveData sources into one MediatorLiveData whose value is onChange(first,
    * second).
    */
   public static final MediatorLiveData mergeBoth(LiveData $this$mergeBoth, LiveData other, p_2 onChange) {
      m_2.g($this$mergeBoth, "<this>");
      m_2.g(other, "other");
      m_2.g(onChange, "onChange");
      // Each flag is set the first time its source emits, so a source whose current value is
      // legitimately null still counts as delivered.
      u_2 firstReady = new u_2();
      u_2 secondReady = new u_2();
      MediatorLiveData result = new MediatorLiveData();
      // Emits onChange(first, second) only after both sources have delivered a value.
      final class Recompute extends n_2 implements ec.a_2 {
         @Override
         public Object invoke() {
            this.recompute();
            return v_2.a;
         }

         public final void recompute() {
            // Both current values are read at each recompute, so an update to either source pairs
            // it with the other's latest value.
            Object a = $this$mergeBoth.e();
            Object b = other.e();
            // Until both sources have emitted, updates are ignored and the result keeps no value.
            if (firstReady.g && secondReady.g) {
               result.n(onChange.invoke(a, b));
            }
         }

         Recompute() {
            super(0);
         }
      }

      ec.a_2 recomputeAction = new Recompute();
      final class FirstSourceObserver extends n_2 implements l_2 {
         FirstSourceObserver() {
            super(1);
         }

         public final void markLoaded(Object it) {
            firstReady.g = true;
            recomputeAction.invoke();
         }

         @Override
         public Object invoke(Object it) {
            markLoaded(it);
            return v_2.a;
         }
      }

      l_2 firstObserver = new FirstSourceObserver();
      // addSource only delivers while the result has active observers, so the flags and values
      // stay stale while nothing observes it.
      result.addSource($this$mergeBoth, value -> mergeBoth$lambda$2(firstObserver, value));
      final class SecondSourceObserver extends n_2 implements l_2 {
         SecondSourceObserver() {
            super(1);
         }

         public final void markLoaded(Object it) {
            secondReady.g = true;
            recomputeAction.invoke();
         }

         @Override
         public Object invoke(Object it) {
            markLoaded(it);
            return v_2.a;
         }
      }

      l_2 secondObserver = new SecondSourceObserver();
      result.addSource(other, value -> mergeBoth$lambda$3(secondObserver, value));
      return result;
   }

   private static final void mergeBoth$lambda$2(l_2 $tmp0, Object p0) {
      m_2.g($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   private static final void mergeBoth$lambda$3(l_2 $tmp0, Object p0) {
      m_2.g($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }
}
