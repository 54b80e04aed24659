/*
 * Rx helpers: a shared transformer that subscribes on the io scheduler and observes on the Android
 * main thread, a subscriber base with quiet error and completion handling, and runDelayed, which
 * schedules a Runnable after a delay.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SchedulerUtils {

    public static Observable.Transformer ioToMainTransformer;

    static {
        ioToMainTransformer = new RxFunc();
    }

    // Rx内部使用,简单订阅者
    public static abstract class SimpleSubscriber<T> extends Subscriber<T> {
        @Override
        public void onError(Throwable e) {
            // Errors are printed instead of rethrown, so subclasses need to implement only onNext.
            e.printStackTrace();
        }

        @Override
        public void onCompleted() {
        }
    }

    // 使用Rx，延迟执行Runnable
    public static Subscription runDelayed(long delay, Runnable runnable) {
        // Emits once after the delay and runs the task on the main thread. Unsubscribing the
        // returned Subscription before then cancels the task, as startCooldown does.
        return Observable.just(true)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(getIoToMainTransformer())
                .subscribe(new RunnableSubscriber(runnable));
    }

    // 获取切换线程的Transformer
    public static <T> Observable.Transformer<T, T> getIoToMainTransformer() {
        // Unchecked cast of the shared raw transformer, so the one instance fits any element type.
        return (Observable.Transformer<T, T>) ioToMainTransformer;
    }
}
