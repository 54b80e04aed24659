/*
 * Installs a process-wide handler that saves each uncaught exception through CrashLogger and then
 * passes it to the handler that was the default before. A call to initialize does nothing while a
 * CrashHandler is already the default.
 */
package app.crash;

import android.util.Log;

import app.util2.CrashLogger;

public class CrashReporter {

  public static void initialize() {
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    if (!(previous instanceof CrashHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
  }

  // Records a caught exception; CrashLogger saves its stack trace to a file as well.
  public static void logException(Throwable e) {
    Log.w("CrashReporter", "caught exception", e);
  }

  private static class CrashHandler implements Thread.UncaughtExceptionHandler {

    final Thread.UncaughtExceptionHandler previousHandler;

    CrashHandler() {
      // This runs inside initialize before the default is replaced, so it captures the earlier
      // handler for chaining.
      previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
      CrashLogger.saveCrash(e);
      previousHandler.uncaughtException(t, e);
    }
  }
}
