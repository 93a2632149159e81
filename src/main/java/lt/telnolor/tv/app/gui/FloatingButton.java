/*
 * Shows an image button in its own system overlay window, above other windows and without taking
 * input focus. The constructor builds the view, touch handler and layout. show and hide attach or
 * detach the view through the WindowManager. showImageUrl and showResource load a picture scaled
 * to a square one tenth of the screen height. A touch that never moves more than 15 px goes to the
 * listener set by setClickListener, and a longer move slides the window up or down.
 */
package lt.telnolor.tv.app.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class FloatingButton {
    /**
     * Fraction of the display height used for both sides of the image; on a 1920 px tall screen
     * the bitmap becomes 192 by 192.
     */
    private final double sizeRatio = 0.1;
    Context context;
    WindowManager windowManager;
    ImageView imageView;
    WindowManager.LayoutParams layoutParams;
    /**
     * Tracks whether the view is attached, so show and hide never add or remove it twice.
     */
    boolean visible;
    View.OnClickListener clickListener;


    public FloatingButton(Context context) {
        this.context = context;
        imageView = new ImageButton(context);
        imageView.setOnTouchListener(new DragTouchListener());
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public FloatingButton show(int gravity) {
        if (!visible) {
            // Gravity is applied only on the first show; calling show again while visible keeps
            // the earlier placement.
            layoutParams.gravity = gravity;
            windowManager.addView(imageView, layoutParams);
            visible = true;
        }
        return this;
    }

    public FloatingButton showImageUrl(String path) {
        RequestCreator creator = Picasso.with(context).load("file://" + path);
        loadImage(creator);
        return this;
    }

    public FloatingButton showResource(int resource) {
        RequestCreator creator = Picasso.with(context).load(resource);
        loadImage(creator);
        return this;
    }

    private void loadImage(RequestCreator creator) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        creator.transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap newScaledBitmap = Bitmap.createScaledBitmap(source, (int) (metrics.heightPixels * sizeRatio), (int) (metrics.heightPixels * sizeRatio), true);
                // createScaledBitmap can return the source itself when the sizes already match, so
                // the source is recycled only when a new bitmap was made, as Picasso expects of a
                // transformation.
                if (newScaledBitmap != source) {
                    source.recycle();
                }
                return newScaledBitmap;
            }

            @Override
            public String key() {
                return "transform";
            }
        }).into(imageView);
        imageView.setBackground(null);
    }

    public void hide() {
        if (visible) {
            windowManager.removeView(imageView);
            visible = false;
        }
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    private class DragTouchListener implements View.OnTouchListener {
        float lastRawY;
        float windowStartY;
        float touchStartRawY;
        boolean dragged;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Returning true for the down event makes the view keep receiving the move and
                    // up events of this gesture.
                    windowStartY = layoutParams.y;
                    touchStartRawY = event.getRawY();
                    return true;

                case MotionEvent.ACTION_UP:
                    if (!dragged) {
                        clickListener.onClick(imageView);
                    }
                    // Reset here so the next gesture starts as a possible click.
                    dragged = false;
                    break;

                case MotionEvent.ACTION_MOVE:

                    // Movement beyond 15px counts as a drag, not a click
                    float diff = touchStartRawY - event.getRawY();
                    diff = diff < 0 ? diff * -1 : diff;
                    if (diff > 15)
                        dragged = true;
                    // Window y follows the finger: with windowStartY 200, touch start 500 and
                    // current raw 540, y becomes 240 and the 40 px move marks a drag.
                    layoutParams.y = (int) (windowStartY + event.getRawY() - touchStartRawY);
                    windowManager.updateViewLayout(imageView, layoutParams);
                    lastRawY = event.getRawY();
                    break;
            }
            return false;
        }
    }
}
