/*
 * Adapts a Runnable to a subscriber: every emitted value runs the action, and errors use the
 * inherited logging handler.
 */
package app.util2;

public final class RunnableSubscriber extends ScheduleUtil.ErrorLoggingSubscriber<Boolean> {
    public final Runnable action;

    public RunnableSubscriber(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public void onNext(Boolean value) {
        this.action.run();
    }
}
