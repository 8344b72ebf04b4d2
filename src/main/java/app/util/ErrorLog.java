package app.util;

/**
 * Sink for problems that the library reports but does not throw.
 */
public final class ErrorLog {
   private ErrorLog() {
   }

   /**
    * Writes the message to the standard error stream.
    */
   public static void report(String message) {
      System.err.println(message);
   }
}
