/*
 * Stacks player views in one FrameLayout and cross-fades between them. addView attaches a
 * parentless view on top; if a view is already current, the new one fades in over 600 ms and the
 * old one is removed when the fade ends, so both overlap briefly. provideBitmap asks the front
 * child for a bitmap through the BitmapProvider callback.
 */
package lt.telnolor.tv.app.player;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import lt.telnolor.tv.app.gui.PlayerActivity;
import lt.telnolor.tv.app.slideshow.BitmapProvider;

import timber.log.Timber;

/**
 * selects view to prepare other view
 * when ready - resolves view to show and prepared action
 */
public class PlayerViewContainer {

    private FrameLayout container;
    private Handler handler;
    private View currentView;
    private PlayerActivity activity;

    public PlayerViewContainer(FrameLayout mainFrame, PlayerActivity activity) {
        container = mainFrame;
        handler = new Handler(Looper.getMainLooper());
        this.activity = activity;
    }

    public void addView(View view) {
        Timber.d("adding view " + view + " has parent = " + view.getParent());
        // A view that already has a parent is neither re-added nor animated.
        if (view.getParent() == null) {
            Timber.d("previous view null ? " + (currentView == null));
            if (currentView != null) {
                view.setAlpha(0f);

                view.animate().alpha(1f).setDuration(600).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Removes whichever view is current when the fade ends, then makes the new
                        // view current.
                        container.removeView(currentView);
                        currentView = view;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }
            Timber.d("adding to mainframe ");
            container.addView(view);
            container.bringChildToFront(view);
            Timber.d("view added");

        }
        // Only the first view ever added becomes current here; later views become current in
        // onAnimationEnd.
        if (currentView == null) {
            currentView = view;
        }
    }

    public void onReady() {
    }

    public void provideBitmap(BitmapProvider.Callback callback) {
        // During a cross-fade the newer view sits in front at index 1; with one child it is at
        // index 0.
        int currentIndex = container.getChildCount() <= 1 ? 0 : 1;
        View current = container.getChildAt(currentIndex);
        // A child that is null or not a BitmapProvider throws here, and the callback still
        // completes so the caller is not left waiting.
        try {
            ((BitmapProvider) current).provide(callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onComplete();
        }

    }
}
