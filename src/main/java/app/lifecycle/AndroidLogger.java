/*
 * Logger backed by android.util.Log that prints a message only if its priority reaches the
 * configured minimum level or the platform reports the tag as loggable at that priority. Each
 * two-argument method delegates to its three-argument form with a null throwable, and println goes
 * through printFiltered without forcing.
 */
package app.lifecycle;

import android.util.Log;

public class AndroidLogger implements Logger {
    /**
     * Constructor.
     *
     * @param logLevel the minimum log level that will be printed.
     */
    public AndroidLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    public AndroidLogger() {
        super();
        // INFO is the default threshold, so debug and verbose output is dropped unless the
        // platform enables the tag.
        this.logLevel = android.util.Log.INFO;
    }

    @Override
    public void println(int priority, String tag, String msg) {
        this.printFiltered(priority, tag, msg, false);
    }

    @Override
    public void d(String tag, String message) {
        d(tag, message, null);
    }

    @Override
    public void d(String tag, String message, Throwable tr) {
        if (this.isLoggable(tag, android.util.Log.DEBUG)) {
            android.util.Log.d(tag, message, tr);
        }
    }

    @Override
    public void e(String tag, String message) {
        e(tag, message, null);
    }

    @Override
    public void e(String tag, String message, Throwable tr) {
        if (this.isLoggable(tag, android.util.Log.ERROR)) {
            android.util.Log.e(tag, message, tr);
        }
    }

    @Override
    public void i(String tag, String message) {
        i(tag, message, null);
    }

    public void i(String tag, String message, Throwable tr) {
        if (this.isLoggable(tag, android.util.Log.INFO)) {
            android.util.Log.i(tag, message, tr);
        }
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        // Either condition is enough. With the default INFO level, a DEBUG message fails the level
        // test because DEBUG is lower than INFO, so it prints only if Log.isLoggable(tag, DEBUG)
        // is true. WARN and ERROR always pass.
        return this.logLevel <= priority || Log.isLoggable(tag, priority);
    }

    @Override
    public void v(String tag, String message) {
        v(tag, message, null);
    }

    public void v(String tag, String message, Throwable tr) {
        if (this.isLoggable(tag, android.util.Log.VERBOSE)) {
            android.util.Log.v(tag, message, tr);
        }
    }

    @Override
    public void w(String tag, String message) {
        w(tag, message, null);
    }

    @Override
    public void w(String tag, String message, Throwable tr) {
        if (this.isLoggable(tag, android.util.Log.WARN)) {
            android.util.Log.w(tag, message, tr);
        }
    }

    /**
     * Utility function that only print the log message if the log tag is loggable at the given
     * priority.
     * <p>
     * If forcePrint is set to true, the log will always be printed.
     */
    public void printFiltered(int priority, String tag, String msg, boolean forcePrint) {
        // forcePrint skips both the level threshold and the per-tag check.
        if (forcePrint || isLoggable(tag, priority)) {
            android.util.Log.println(priority, tag, msg);
        }
    }

    /**
     * Public and mutable, and it is read on every call, so a change takes effect on the next log
     * call.
     */
    public int logLevel;
}
