/*
 * Advances the slideshow by one slide on the timer thread. It moves SlideshowView's shared index,
 * decodes that item's image file and posts the bitmap to the view's handler for the UI thread. It
 * then schedules a new SlideTask after that item's duration, so each run chains one successor.
 * After the last slide, repeat decides between wrapping to the first slide and posting FINISHED
 * with no successor.
 */
package lt.telnolor.tv.app.slideshow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.TimerTask;

import lt.telnolor.tv.app.media.player.item.MediaItem;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;

import timber.log.Timber;

class SlideTask extends TimerTask {
    final SlideshowView slideshowView;
    final List<MediaItem> items;

    SlideTask(SlideshowView slideshowView, List<MediaItem> items) {
        this.slideshowView = slideshowView;
        this.items = items;
    }


    @Override
    public void run() {
        // Holds the view, as reload and cancelPending do. A task that cancelPending has dropped
        // already does nothing.
        synchronized (slideshowView) {
            // remove returns false once cancelPending has cleared the list, so a task cancelled
            // while it waited for the lock exits without touching the index.
            if (!slideshowView.pendingTasks.remove(this)) {
                return;
            }
            Timber.d("task runned");
            // This is the last slide. For example, with 3 items and index 2, 2 + 1 equals 3.
            if(slideshowView.index + 1 == items.size()){
                if(slideshowView.repeat){
                    // With repeat on, the show wraps to the first slide and the chain continues.
                    slideshowView.index = 0;
                    String path = items.get(slideshowView.index).getUri().getEncodedPath();
                    Timber.d("Decoding path" + path);
                    // Decoding happens here on the timer thread, so the UI thread only sets the
                    // result.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    slideshowView.handler.post(BitmapOnUiRunnable.create(this, bitmap));
                    TimerTask nextTask = slideshowView.createSlideTask(items);
                    slideshowView.pendingTasks.add(nextTask);
                    // The new task is added to pendingTasks before it is scheduled, so
                    // cancelPending can reach it. Durations are in seconds: an item of 5 gives the
                    // next step after 5000 ms.
                    slideshowView.timer.schedule(nextTask, items.get(slideshowView.index).getDuration() * 1000L);
                }
                else {
                    Timber.d("emitting finished");
                    // No successor is scheduled here, so the chain of slide tasks ends.
                    slideshowView.handler.post(FinishedRunnable.getInstance());
                }
            }else {
                Timber.d("increasing index to " + (slideshowView.index + 1));
                slideshowView.index++;
                String path = items.get(slideshowView.index).getUri().getEncodedPath();
                Timber.d("Decoding path" + path);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // The image shown is the one at the new index, which is then displayed for that
                // item's own duration.
                slideshowView.handler.post(ShowBitmapRunnable.create(this, bitmap));
                TimerTask nextTask = slideshowView.createSlideTask(items);
                slideshowView.pendingTasks.add(nextTask);
                slideshowView.timer.schedule(nextTask, items.get(slideshowView.index).getDuration() * 1000L);
            }
        }
    }

    void showBitmapOnUi(Bitmap bitmap) {
        slideshowView.setImageBitmap(bitmap);
    }

    static void postFinishedEvent() {
        EventBus.getDefault().post(PlaybackEvent.FINISHED);
    }

    void showBitmap(Bitmap bitmap) {
        slideshowView.setImageBitmap(bitmap);
    }

}
