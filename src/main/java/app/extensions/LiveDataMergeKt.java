/*
 * Builds a MediatorLiveData that combines two LiveData sources through onChange. Each source gets
 * its own observer, which sets that source's ready flag and then runs one shared recompute step.
 * That step reads both sources' current values and publishes onChange's result only once both
 * flags are set. The flags are never reset, so after each source has emitted once, every later
 * emission from either source republishes the combined value.
 */
package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

public abstract class LiveDataMergeKt {
   public static final MediatorLiveData mergeBoth(LiveData $this$mergeBoth, LiveData other, Function2 onChange) {
      Intrinsics.checkNotNullParameter($this$mergeBoth, "<this>");
      Intrinsics.checkNotNullParameter(other, "other");
      Intrinsics.checkNotNullParameter(onChange, "onChange");
      // The flags are Ref boxes so that the local classes below can change them after capture.
      Ref.BooleanRef firstReady = new Ref.BooleanRef();
      Ref.BooleanRef secondReady = new Ref.BooleanRef();
      MediatorLiveData result = new MediatorLiveData();
      // Emits onChange(first, second) only after both sources have delivered a value.
      final class Recompute extends Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            this.recompute();
            return Unit.INSTANCE;
         }

         public final void recompute() {
            // Values are read back from the sources rather than taken from the emitted value, so a
            // null emission still counts as ready and passes null to onChange.
            Object a = $this$mergeBoth.getValue();
            Object b = other.getValue();
            // Emissions arriving before both sources have reported are dropped; e.g. if the first
            // emits 5 and then the second emits 7, nothing is published for the 5, and onChange(5,
            // 7) is published after the 7.
            if (firstReady.element && secondReady.element) {
               result.setValue(onChange.invoke(a, b));
            }
         }

         Recompute() {
            super(0);
         }
      }

      kotlin.jvm.functions.Function0 recomputeAction = new Recompute();
      final class FirstSourceObserver extends Lambda implements Function1 {
         FirstSourceObserver() {
            super(1);
         }

         /**
          * The emitted value is ignored here; recompute reads it again through getValue.
          */
         public final void markLoaded(Object it) {
            firstReady.element = true;
            recomputeAction.invoke();
         }

         @Override
         public Object invoke(Object it) {
            markLoaded(it);
            return Unit.INSTANCE;
         }
      }

      Function1 firstObserver = new FirstSourceObserver();
      // MediatorLiveData only observes its sources while the result itself has active observers,
      // so the flags do not change until someone observes the result.
      result.addSource($this$mergeBoth, value -> mergeBoth$lambda$2(firstObserver, value));
      final class SecondSourceObserver extends Lambda implements Function1 {
         SecondSourceObserver() {
            super(1);
         }

         public final void markLoaded(Object it) {
            secondReady.element = true;
            recomputeAction.invoke();
         }

         @Override
         public Object invoke(Object it) {
            markLoaded(it);
            return Unit.INSTANCE;
         }
      }

      Function1 secondObserver = new SecondSourceObserver();
      result.addSource(other, value -> mergeBoth$lambda$3(secondObserver, value));
      return result;
   }

   /**
    * Adapts the Kotlin function to the Observer callback that addSource expects.
    */
   private static final void mergeBoth$lambda$2(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   private static final void mergeBoth$lambda$3(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }
}
