/*
 * An image view that plays a list of MediaItems as a timed slideshow. reload builds the items from
 * a group, sums their durations, shows the first image and posts PREPARED, or posts ERROR on
 * failure. When attached, it schedules the first SlideTask after the first item's duration and,
 * without repeat, a half-life task at half the total. onAttachedToWindow repeats that scheduling
 * from the current index after cancelling what is pending. Detaching and stop cancel every pending
 * task. The package-private fields are shared with the tasks, and reload, cancelPending and
 * SlideTask all lock the view.
 */
package lt.telnolor.tv.app.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lt.telnolor.tv.app.media.player.item.MediaItem;
import lt.telnolor.tv.app.player.PlaylistGrouper.PlaylistGroup;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;

import timber.log.Timber;

public class SlideshowView extends AppCompatImageView implements BitmapProvider {

	private List<MediaItem> items;
	/**
	 * The sum of item durations in seconds. For items of 4, 6 and 10 it is 20, which puts the
	 * half-life at 10000 ms.
	 */
	private long totalDuration;
	/**
	 * When true, SlideTask wraps after the last slide and no half-life task is scheduled.
	 */
	boolean repeat;
	/**
	 * Every scheduled task is added here so cancelPending can cancel it. Tasks remove themselves
	 * when they run, on the timer thread.
	 */
	List<TimerTask> pendingTasks;
	/**
	 * A single Timer thread runs every task, one at a time.
	 */
	Timer timer;
	/**
	 * The position of the slide on screen. SlideTask advances it on the timer thread.
	 */
	int index;
	/**
	 * The handler is bound to the looper of the thread that built the view, and tasks post UI work
	 * through it.
	 */
	Handler handler;

	public SlideshowView(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// The list is synchronized because tasks remove themselves on the timer thread while other
		// code adds to it.
		pendingTasks = Collections.synchronizedList(new ArrayList<TimerTask>());
		handler = new Handler();
		initTimer();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Timber.d("attached");
		cancelPending();
		TimerTask task = createSlideTask(items);
		pendingTasks.add(task);
		// Requires reload to have set a non-empty items list first. The next step comes after the
		// current slide's duration, and index is not reset.
		timer.schedule(task, items.get(index).getDuration() * 1000L);
		if (!repeat) {
			TimerTask halfLifeTask = new HalfLifeAttachedTask(this);
			pendingTasks.add(halfLifeTask);
			// The multiplication is done in long arithmetic, so 20 seconds gives 20 * 1000 / 2 =
			// 10000 ms.
			timer.schedule(halfLifeTask, totalDuration * 1000 / 2);
		}
	}

	private void initTimer() {
		cancelPending();
		timer = new Timer();
	}

	@Override
	protected void onDetachedFromWindow() {
		cancelPending();
		super.onDetachedFromWindow();
	}

	/**
	 * Synchronized with reload and SlideTask, so a slide step that is running finishes first, and
	 * one that has not started finds itself cancelled.
	 */
	private synchronized void cancelPending() {
		// Iterating a synchronizedList needs its own lock held, or concurrent adds and removes
		// could break the loop.
		synchronized (pendingTasks) {
			for (TimerTask task : pendingTasks) {
				if (task != null) {
					task.cancel();
				}
			}
			// After clearing, a SlideTask that has not run yet finds itself absent and returns.
			pendingTasks.clear();
		}
	}

	public synchronized void reload(PlaylistGroup group) {
		Timber.d("reloading");
		if (items != null)
			items.clear();
		// The old list is cleared in place before it is replaced.
		items = group.buildItems();
		cancelPending();
		totalDuration = 0;
		for (MediaItem item : items) {
			Timber.d(item.getUri().toString());
			Timber.d(item.getDuration() + "");
			totalDuration += item.getDuration();
		}
		Timber.d("show time");
		// Playback restarts from the first slide.
		index = 0;

		// An empty group throws at items.get(0), and the catch below posts ERROR.
		try {
			// Tasks are scheduled only while attached; otherwise onAttachedToWindow schedules them
			// later.
			if (isAttachedToWindow()) {
					TimerTask task = createSlideTask(items);
				pendingTasks.add(task);
				timer.schedule(task, items.get(index).getDuration() * 1000L);
				if (!repeat) {
					TimerTask halfLifeTask = new HalfLifeReloadTask(this);
					pendingTasks.add(halfLifeTask);
					timer.schedule(halfLifeTask, totalDuration * 1000 / 2);
				}
			}

			// The first image is shown at once, whether or not the view is attached.
			setImageBitmap(BitmapFactory.decodeFile(items.get(index).getUri().getEncodedPath()));
			EventBus.getDefault().post(PlaybackEvent.PREPARED);
		} catch (Exception e) {
			e.printStackTrace();
			// Any tasks scheduled before the failure are cancelled.
			cancelPending();
			EventBus.getDefault().post(PlaybackEvent.ERROR);
		}
	}

	TimerTask createSlideTask(List<MediaItem> items) {
		return new SlideTask(this, items);
	}

	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}

	@Override
	public void provide(Callback callback) {
		// The callback gets a bitmap made from the view's drawing cache; onComplete is not called
		// here.
		setDrawingCacheEnabled(true);
		callback.onBitmap(Bitmap.createBitmap(getDrawingCache()));
	}

	public void stop() {
		// The index and the current image stay as they are.
		cancelPending();
	}


}
