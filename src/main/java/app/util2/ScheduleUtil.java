package app.util2;

import java.util.concurrent.TimeUnit;

import k.h_2;
import k.n;
import k.o;

public class ScheduleUtil {
    public static h_2.c_2 ioToMainTransformer = new IoToMainFunc();

    /**
     * Returns the one shared transformer for every T, an unchecked conversion from the raw type.
     */
    public static <T> h_2.c_2<T, T> getTransformer() {
        return ioToMainTransformer;
    }

    public static abstract class ErrorLoggingSubscriber<T> extends n<T> {
        public ErrorLoggingSubscriber() {
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Errors are printed and passed to CrashLogger but not rethrown, so the runnable never
         * runs.
         */
        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            CrashLogger.reportAsync(throwable);
        }
    }

    public ScheduleUtil() {
    }

    // Runs the runnable once after the given delay in milliseconds.
    public static o delay(long ms, Runnable runnable) {
        return h_2.cc(Boolean.valueOf(true)).c(ms, TimeUnit.MILLISECONDS).a(getTransformer()).c(new RunnableSubscriber(runnable));
    }
}
