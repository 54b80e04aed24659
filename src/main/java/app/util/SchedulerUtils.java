package app.util;

import java.util.concurrent.TimeUnit;

import k.n;
import k.o;

public class SchedulerUtils {

    public static k.h_2.c_2 ioToMainTransformer;

    static {
        ioToMainTransformer = new RxFunc();
    }

    // Rx内部使用,简单订阅者
    public static abstract class SimpleSubscriber<T> extends n<T> {
        @Override
        public void onError(Throwable e) {
            // Errors are only printed, so a failed delay never runs its action.
            e.printStackTrace();
        }

        @Override
        public void onCompleted() {
        }
    }

    // 使用Rx，延迟执行Runnable
    public static o runDelayed(long delay, Runnable runnable) {
        // The returned handle lets startCooldown cancel a pending reset.
        return k.h_2.cc(true)
                .c(delay, TimeUnit.MILLISECONDS)
                .a(getIoToMainTransformer())
                .c(new RunnableSubscriber(runnable));
    }

    // 获取切换线程的Transformer
    public static <T> k.h_2.c_2<T, T> getIoToMainTransformer() {
        // Unchecked cast of the one shared transformer to whatever type the caller asks for.
        return (k.h_2.c_2<T, T>) ioToMainTransformer;
    }
}
