/*
 * Steps through playlist groups in a loop, driven by PlaybackEvent messages from EventBus handled
 * on the main thread. It keeps the current position and uses PlaylistItemPreparer in two steps:
 * the next group is prepared ahead of time, then shown when the current one ends or fails.
 * register must be called for events to arrive, and setPlaylist must run before any event reads
 * the playlist.
 */
package lt.telnolor.tv.app.player;

import java.util.List;

import lt.telnolor.tv.app.gui.listener.ActionListener;
import lt.telnolor.tv.app.player.PlaylistGrouper.PlaylistGroup;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * holds playlist, calls preparer and conditionally shows prepared item
 */
public class PlaylistPlayer {

    private int position = 0;
    private List<PlaylistGroup> playlist;
    private boolean finished;
    private boolean startPending;

    private ActionListener stepListener;
    private PlaylistItemPreparer preparer;

    public PlaylistPlayer(PlaylistItemPreparer preparer) {

        this.preparer = preparer;
        //player is created
        startPending = true;
        // The condition compares two constant strings and is false, so stepListener stays null and
        // NAVIGATE_PRICE events do nothing.
        if ("tv".contains("device")) {
            stepListener = new ActionListener() {
                @Override
                public void onAction() {
                    playFromStart(preparer);
                }
            };
        }
    }

    private void playFromStart(PlaylistItemPreparer preparer) {
        //if not first, move to start
        if (position != 0) {
            position = 0;
            //show first entity
            preparer.prepare(playlist.get(position), playlist.size() == 1);
            preparer.showProvided();
            //already set - prepare first
        } else {
            preparer.prepare(playlist.get(position), playlist.size() == 1);
        }
    }


    public void register() {
        // The check keeps repeated calls from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSonsEvent(PlaybackEvent event) {
        Timber.d("onSonsEvent " + event.toString());
        switch (event) {
            // ERROR and FINISHED rely on HALFLIFE having prepared the next group; advance lands on
            // the same index nextIndex chose, so the prepared view is the one shown.
            case ERROR:
                //move to next
                //show provided
                advance();
                preparer.showProvided();
                break;
            case FINISHED:
                //move to next
                //show provided
                advance();
                preparer.showProvided();
                break;
            case HALFLIFE:
                //prepare next item
                preparer.prepare(playlist.get(nextIndex()),playlist.size() == 1);
                break;
            case PREPARED:
                //means it was called from prepare to invoke event show item
                Timber.d("prepare and created = " + startPending);
                // Only the first PREPARED after creation or setPlaylist triggers a show; later
                // PREPARED events from ahead-of-time preparation are ignored.
                if (startPending) {
                    preparer.showProvided();
                    startPending = false;
                }
                break;
            case NAVIGATE_PRICE:
                if (stepListener != null) {
                    stepListener.onAction();
                }
                break;
        }
    }

    int nextIndex() {
        //if last
        Timber.d("current position " + position);
        Timber.d("playlist size: " + playlist.size());

        // With three groups and position 2, this returns 0, wrapping to the start.
        if (position + 1 >= playlist.size()) {
            Timber.d("retunring position 0");
            return 0;
        } else {
            Timber.d("retunring position " + (position + 1));
            return position + 1;
        }
    }

    void advance() {
        this.position = position + 1;
        if (position >= playlist.size()) {
            position = 0;
        }
        Timber.d("increase position " + position);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void setPlaylist(List<PlaylistGroup> playlist) {
        Timber.d("setNew Playlist");
        this.playlist = playlist;

        //move 0 - ensure start after playlist change
        position = 0;
        Timber.d("position " + position);
        finished = false;
        startPending = true;
        // Stops the old views before loading the new first group; an empty playlist throws
        // IndexOutOfBoundsException at get(0).
        preparer.release();
        preparer.prepare(playlist.get(position),playlist.size() == 1);
        //start immediately
        preparer.showProvided();
    }
}
