/*
 * Subscriber that runs its stored Runnable on each onNext and ignores the value. Errors and
 * completion use SimpleSubscriber's handling.
 */
package app.util;

// 收到事件时执行Runnable的订阅者
public final class RunnableSubscriber extends SchedulerUtils.SimpleSubscriber<Boolean> {

    private final Runnable action;

    public RunnableSubscriber(Runnable action) {
        this.action = action;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        this.action.run();
    }
}
