/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for RandomSource, so each thread
 * uses its own generator instead of sharing one.
 */
package randomutil;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

import random.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {
   @Override
   public Random getRandom() {
      ThreadLocalRandom current = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(current, "current()");
      return (Random)current;
   }
}
