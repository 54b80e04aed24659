/*
 * Waits for a fixed number of success results, then marks the tracker ready and passes the tracker
 * to the tracker's own callback. Any error is forwarded to that callback at once, without touching
 * the latch.
 */
package app.lifecycle;

import java.util.concurrent.CountDownLatch;

public class CountdownCallback implements ResultCallback {
    public final ActivityTracker tracker;
    public final int latchSize;
    public final CountDownLatch latch;

    public CountdownCallback(ActivityTracker tracker, int latchSize) {
        this.tracker = tracker;
        this.latchSize = latchSize;
        this.latch = new CountDownLatch(this.latchSize);
    }

    @Override
    public void success(Object result) {
        latch.countDown();
        // With latchSize 2, the first success leaves a count of 1. The second brings the count to
        // 0, which sets ready and reports success.
        if (latch.getCount() == 0L) {
            tracker.ready.set(true);
            tracker.callback.success(tracker);
        }
    }

    @Override
    public void onError(Exception error) {
        tracker.callback.onError(error);
    }
}
