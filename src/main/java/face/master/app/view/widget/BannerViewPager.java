/*
 * A ViewPager that turns touches into starting and stopping a delayed handler message, and the
 * handler's callback is given this pager. A touch going down stops the message, and a touch ending
 * or being cancelled starts it again. setPlaying is the only place messages are posted or removed.
 * isPlaying records whether a message is currently scheduled, so only real state changes touch the
 * queue.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.widget.listener.BannerHandlerCallback;

public class BannerViewPager extends ViewPager {

    /**
     * True while a loopMessageWhat message is scheduled. It is read and written only inside the
     * synchronized setPlaying.
     */
    public boolean isPlaying;
    public int loopMessageWhat = 1000;
    public int intervalMillis = 3500;
    public boolean autoPlayEnabled = true;
    /**
     * The callback receives this pager. Handler(Callback) binds to the Looper of the thread that
     * builds the view, which is normally the UI thread.
     */
    public Handler handler = new Handler(new BannerHandlerCallback(this));

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Auto-scrolling pauses while the user touches the pager.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only a change of state does anything. For example, two touch-up events in a row post one
     * message, not two. When autoPlayEnabled is false, every call is ignored and isPlaying keeps
     * its last value.
     */
    public synchronized void setPlaying(boolean playing) {
        if (autoPlayEnabled) {
            if (!isPlaying && playing) {
                handler.sendEmptyMessageDelayed(loopMessageWhat, intervalMillis);
                isPlaying = true;
            } else if (isPlaying && !playing) {
                handler.removeMessages(loopMessageWhat);
                isPlaying = false;
            }
        }
    }
}
