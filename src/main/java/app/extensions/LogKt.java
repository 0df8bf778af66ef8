package app.extensions;

import fc.m_2;

public abstract class LogKt {
   public static final void logMessage(String message) {
      m_2.g(message, "message");
      // Every message goes under the fixed tag "aaa".
      log("aaa", message);
   }

   /**
    * Checks that both arguments are non-null; nothing is written.
    */
   public static final void log(String tag, String message) {
      m_2.g(tag, "tag");
      m_2.g(message, "message");
   }
}
