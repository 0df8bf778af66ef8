/*
 * Sends a message to log under a fixed tag; log only null-checks its two arguments.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

public abstract class LogKt {
   public static final void logMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      log("aaa", message);
   }

   public static final void log(String tag, String message) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
