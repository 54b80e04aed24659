/*
 * Holds one shared transformer that subscribes on the IO scheduler and delivers on the Android
 * main thread. It also holds a subscriber base class that ignores completion and logs errors.
 * delay combines both: it emits one value after the wait and runs the runnable on the main thread.
 */
package app.util2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class ScheduleUtil {
    public static Observable.Transformer ioToMainTransformer = new IoToMainFunc();

    /**
     * Returns the same raw instance to every caller under an unchecked generic type.
     */
    public static <T> Observable.Transformer<T, T> getTransformer() {
        return ioToMainTransformer;
    }

    public static abstract class ErrorLoggingSubscriber<T> extends Subscriber<T> {
        public ErrorLoggingSubscriber() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            CrashLogger.reportAsync(throwable);
        }
    }

    public ScheduleUtil() {
    }

    // Runs the runnable once after the given delay in milliseconds.
    public static Subscription delay(long ms, Runnable runnable) {
        // Unsubscribing the returned Subscription before the delay elapses stops the runnable from
        // running.
        return Observable.just(true).delay(ms, TimeUnit.MILLISECONDS).compose(getTransformer()).subscribe(new RunnableSubscriber(runnable));
    }
}
