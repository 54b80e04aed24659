/*
 * Drives banner auto-scroll: each message carrying the pager's loop code moves it one page forward
 * and re-posts the same code after intervalMillis, so one initial message keeps the cycle going,
 * e.g. with 3000 ms, item 4 becomes 5 now and 6 about 3 s later.
 */
package app.widget.listener;

import android.os.Handler;
import android.os.Message;

import face.master.app.view.widget.BannerViewPager;

public class BannerHandlerCallback implements Handler.Callback {

    public final BannerViewPager pager;

    public BannerHandlerCallback(BannerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Advance one page and schedule the next auto-scroll step
        if (msg.what == pager.loopMessageWhat) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            pager.handler.sendEmptyMessageDelayed(pager.loopMessageWhat, pager.intervalMillis);
        }
        // Returning false lets the Handler's own handleMessage run too, per Android's
        // Handler.Callback contract; other message codes pass through untouched.
        return false;
    }
}
