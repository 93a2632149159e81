/*
 * Plays a list of web pages as a timed slideshow on two stacked WebViews. The next item loads into
 * the hidden view while the current one shows, and the hidden view comes to the front when the
 * current item's time is up. reload must run before the view is attached, because
 * onAttachedToWindow reads items. Two Timer threads drive the schedule, and their loads and front
 * switches are posted to a Handler, so index, activeWeb and pendingTasks are shared across
 * threads.
 */
package lt.telnolor.tv.app.player.slideshow.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import lt.telnolor.tv.app.player.PlaylistGrouper.PlaylistGroup;
import lt.telnolor.tv.app.media.player.item.MediaItem;
import lt.telnolor.tv.app.slideshow.BitmapProvider;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;

import timber.log.Timber;

public class WebPlayerView extends FrameLayout implements BitmapProvider {
    /**
     * Whichever view activeWeb names is on screen; the other is the one loadUriInBack fills.
     */
    private WebView firstWeb;
    private WebView secondWeb;
    /**
     * Runs the swaps, FINISHED and HALFLIFE; slideTimer runs the mid-item calls to scheduleItem.
     */
    private Timer eventTimer;
    private Timer slideTimer;
    private Handler handler;
    private List<MediaItem> items;
    /**
     * Item on screen, or the one preloaded behind once scheduleItem has advanced it; written from
     * timer threads.
     */
    private int index;
    private long totalDuration;
    /**
     * True loops back to the first item at the end of the list and skips HALFLIFE; false posts
     * FINISHED.
     */
    private boolean repeat;
    // 1 while firstWeb is in front, 2 while secondWeb is
    private int activeWeb;
    /**
     * Each task removes itself when it runs, so only tasks that cancelTimers still has to cancel
     * stay listed.
     */
    private List<TimerTask> pendingTasks;

    public WebPlayerView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
        firstWeb = new WebView(context);
        secondWeb = new WebView(context);
        setupWeb(firstWeb);
        setupWeb(secondWeb);
        Timber.d(firstWeb.toString());
        Timber.d(secondWeb.toString());
        addView(secondWeb);
        addView(firstWeb);
        // Timer threads add and remove tasks while the main thread cancels them.
        pendingTasks = Collections.synchronizedList(new ArrayList<TimerTask>());
        handler = new Handler();
        initTimers();
    }

    private void setupWeb(WebView web) {
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new PageClient());
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowContentAccess(true);
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.LOW);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // "tv" never contains "device", so every view gets this desktop user agent, overview mode
        // and a 100 percent initial scale.
        if (!"tv".contains("device")) {
            web.getSettings().setUseWideViewPort(false);
            web.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
            web.getSettings().setLoadWithOverviewMode(true);
            web.setInitialScale(100);
        }
    }

    /**
     * Starts timing the item at index and relies on reload having loaded its page; nothing is
     * loaded or switched here. Both delays count from attachment.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Timber.d("on attached to window");
        TimerTask eventTask = new TimerTask() {
            @Override
            public void run() {
                pendingTasks.remove(this);
                scheduleItem(items);
            }
        };
        pendingTasks.add(eventTask);

        if (!repeat) {
            TimerTask reloadTask = new TimerTask() {
                @Override
                public void run() {
                    pendingTasks.remove(this);
                    EventBus.getDefault().post(PlaybackEvent.HALFLIFE);
                }
            };
            pendingTasks.add(reloadTask);
            eventTimer.schedule(reloadTask, totalDuration * 1000 / 2);
        }
        // Halving before scaling drops a remainder: a duration of 7 gives 3000 ms. The HALFLIFE
        // delay scales first, so a total of 7 gives 3500 ms.
        slideTimer.schedule(eventTask, items.get(index).getDuration() / 2 * 1000);
    }

    /**
     * Cancels what is scheduled and blanks both pages, but keeps items and index, so a later
     * attach times from the same index.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancelTimers();
        firstWeb.loadUrl("about:blank");
        secondWeb.loadUrl("about:blank");
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the list and restarts at its first item after cancelling the old schedule. group
     * must build at least one item, since items.get(0) is read unchecked.
     */
    public void reload(final PlaylistGroup group) {
        Timber.d("reloading");
        cancelTimers();
        items = group.buildItems();
        totalDuration = 0;
        index = 0;
        for (int i = 0; i < items.size(); i++) {
            totalDuration += items.get(i).getDuration();
        }
        // loadUriInBack and swapWebs both read activeWeb before their posted tasks run, and those
        // tasks run in posting order, so the view just loaded is the one brought forward.
        if (isAttachedToWindow()) {
            Timber.d("isAttachedToWindow");
            // The first item comes to the front at once, as it does on attach.
            loadUriInBack(items.get(index).getUri());
            swapWebs();
            TimerTask eventTask = new TimerTask() {
                @Override
                public void run() {
                    pendingTasks.remove(this);
                    scheduleItem(items);
                }
            };
            pendingTasks.add(eventTask);
            slideTimer.schedule(eventTask,  items.get(index).getDuration()/2 * 1000);
            if (!repeat) {
                Timber.d("is repeat, halflife reload");
                TimerTask reloadTask = new TimerTask() {
                    @Override
                    public void run() {
                        pendingTasks.remove(this);
                        EventBus.getDefault().post(PlaybackEvent.HALFLIFE);
                    }
                };

                pendingTasks.add(reloadTask);
                eventTimer.schedule(reloadTask, totalDuration *1000/2);
            }
        } else {
            Timber.d("last web set to 1 load item index " +index +" at " + items.get(index).getUri().toString());
            activeWeb = 1;
            firstWeb.loadUrl(items.get(index).getUri().toString());
            bringChildToFront(firstWeb);
        }
        EventBus.getDefault().post(PlaybackEvent.PREPARED);
    }

    private void initTimers() {
        eventTimer = new Timer();
        slideTimer = new Timer();
    }

    // Preloads the next item into the hidden web view and schedules the swap to it.
    private void scheduleItem(final List<MediaItem> items) {
        if (index + 1 == items.size()) {
            // Wraps index to 0 and preloads the first item; the swap waits half of the last item,
            // the one still showing.
            if (repeat) {
                index = 0;
                loadUriInBack(items.get(index).getUri());
                TimerTask swapTask = new TimerTask() {
                    @Override
                    public void run() {
                        pendingTasks.remove(this);
                        swapWebs();
                        TimerTask eventTask = new TimerTask() {
                            @Override
                            public void run() {
                                pendingTasks.remove(this);
                                scheduleItem(items);
                            }
                        };
                        pendingTasks.add(eventTask);
                        slideTimer.schedule(eventTask, items.get(index).getDuration() / 2 * 1000);
                    }
                };
                pendingTasks.add(swapTask);
                eventTimer.schedule(swapTask,
                        items.get(items.size() - 1).getDuration() / 2 * 1000);
            } else {
                TimerTask eventTask = new TimerTask() {
                    @Override
                    public void run() {
                        pendingTasks.remove(this);
                        Timber.d("finished web");
                        EventBus.getDefault().post(PlaybackEvent.FINISHED);
                    }
                };
                pendingTasks.add(eventTask);
                long timeToFinish = items.get(index).getDuration()/2*1000;
                Timber.d("else time to finish " + timeToFinish);
                eventTimer.schedule(eventTask, timeToFinish);
            }
        } else {
            // index moves to the preloaded item before the swap, so items.get(index - 1) below is
            // the item still on screen, and after the swap items.get(index) is.
            index++;
            loadUriInBack(items.get(index).getUri());
            // On eventTimer: posts the switch, then arms the next scheduleItem on slideTimer.
            TimerTask swapTask = new TimerTask() {
                @Override
                public void run() {
                    swapWebs();
                    pendingTasks.remove(this);
                    TimerTask eventTask = new TimerTask() {
                        @Override
                        public void run() {
                            pendingTasks.remove(this);
                            scheduleItem(items);
                        }
                    };
                    pendingTasks.add(eventTask);
                    if (index != 0) {
                        slideTimer.schedule(eventTask, items.get(index).getDuration()/2 * 1000);
                    } else {
                        slideTimer.schedule(eventTask, items.get(items.size() - 1).getDuration()/2 * 1000);
                    }

                }
            };
            pendingTasks.add(swapTask);
            eventTimer.schedule(swapTask, items.get(index-1).getDuration()/2 * 1000);
        }
    }

    /**
     * Decides on the calling thread but only posts the switch. activeWeb changes when the posted
     * task runs, so a load queued earlier still targets the hidden view.
     */
    private void swapWebs() {
        if (activeWeb == 1) {
            Timber.d("bringing web 2");
            handler.post(BringWeb2Task.create(this));
        } else {
            Timber.d("bringing web 1");
            handler.post(BringWeb1Task.create(this));
        }
    }

    /**
     * Runs on the handler's thread. The view leaving the front has its history and cache cleared
     * before it takes the next preload, and activeWeb is set last.
     */
    final void showSecondWeb() {
        bringChildToFront(secondWeb);
        firstWeb.clearHistory();
        firstWeb.clearCache(true);
        activeWeb = 2;
    }

    final void showFirstWeb() {
        bringChildToFront(firstWeb);
        secondWeb.clearHistory();
        secondWeb.clearCache(true);
        activeWeb = 1;
    }

    /**
     * Posts the load to the view activeWeb does not name; at 0 that is firstWeb, the same view
     * swapWebs brings forward from 0.
     */
    private void loadUriInBack(Uri uri) {
        if (activeWeb == 1) {
            Timber.d("loading web 2");
            handler.post(LoadWeb2Task.create(this, uri));
        } else {
            Timber.d("loading web 1");
            handler.post(LoadWeb1Task.create(this, uri));
        }
    }

    final void loadSecondWeb(Uri uri) {
        secondWeb.loadUrl(uri.toString());
    }

    final void loadFirstWeb(Uri uri) {
        firstWeb.loadUrl(uri.toString());
    }

    /**
     * Drops every posted load and switch, then cancels each listed TimerTask. Iterating a
     * synchronizedList needs its lock held, which also stops timer threads from changing the list
     * mid-loop.
     */
    private void cancelTimers() {
        Timber.d("cancelTimers");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        synchronized (pendingTasks) {
            for (TimerTask task : pendingTasks) {
                if (task != null) {
                    task.cancel();
                }
            }
            pendingTasks.clear();
        }
    }

    /**
     * Takes effect at the next end of list; HALFLIFE is decided only in reload and
     * onAttachedToWindow.
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /**
     * Snapshots the front view's drawing cache and passes it to callback while the cache is still
     * on; with activeWeb still 0 it uses secondWeb.
     */
    @Override
    public void provide(Callback callback) {
        if (activeWeb == 1) {
            firstWeb.setDrawingCacheEnabled(true);
            callback.onBitmap(Bitmap.createBitmap(firstWeb.getDrawingCache()));
            firstWeb.setDrawingCacheEnabled(false);
        } else {
            secondWeb.setDrawingCacheEnabled(true);
            callback.onBitmap(Bitmap.createBitmap(secondWeb.getDrawingCache()));
            secondWeb.setDrawingCacheEnabled(false);
        }
    }

    public void stop() {
        cancelTimers();
    }

    /**
     * Returning true from both shouldOverrideUrlLoading overloads keeps a view from following
     * navigation the page starts, and any load error swaps the page for about:blank.
     */
    private class PageClient extends WebViewClient {
        private float delayMs = 1000;
        private Handler pageHandler = new Handler();

        public PageClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.d("url " + url + " finished");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.loadUrl("about:blank");
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            view.loadUrl("about:blank");
        }
    }
}
