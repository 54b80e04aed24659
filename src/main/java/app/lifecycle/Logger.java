/*
 * Declares the logging calls: isLoggable checks a tag and priority, and println writes one line.
 * d, w and e have overloads that take a Throwable; i and v do not.
 */
package app.lifecycle;

// Log output with a minimum level; AndroidLogger writes to logcat.
public interface Logger {

    boolean isLoggable(String tag, int priority);

    void println(int priority, String tag, String msg);

    void d(String tag, String message);

    void d(String tag, String message, Throwable tr);

    void i(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);

    void w(String tag, String message, Throwable tr);

    void e(String tag, String message);

    void e(String tag, String message, Throwable tr);
}
