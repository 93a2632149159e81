/*
 * A timer task that reload schedules at half the playlist's total duration when repeat is off. On
 * the timer thread it posts the half-life runnable to the view's handler and removes itself from
 * pendingTasks. The runnable then calls the static helper, which posts HALFLIFE.
 */
package lt.telnolor.tv.app.slideshow;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;

import timber.log.Timber;

class HalfLifeReloadTask extends TimerTask {
    final SlideshowView slideshowView;

    HalfLifeReloadTask(SlideshowView slideshowView) {
        this.slideshowView = slideshowView;
    }

    @Override
    public void run() {
            Timber.d("emmiting halfife from releaod");
            slideshowView.handler.post(HalfLifeReloadRunnable.getInstance());
            slideshowView.pendingTasks.remove(this);
    }

    static void postHalfLifeEvent() {
        EventBus.getDefault().post(PlaybackEvent.HALFLIFE);
    }
}
