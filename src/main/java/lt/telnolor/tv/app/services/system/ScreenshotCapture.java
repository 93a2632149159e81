/*
 * Saves a screenshot as a JPEG in the public Downloads folder, scaled to 70 percent of a given
 * video resolution. capture either uses the bitmap it is given or copies the window's root view
 * drawing cache. It hands that bitmap to scaleAndSave, then recycles both the source and scaled
 * bitmaps and returns the file path.
 */
package lt.telnolor.tv.app.services.system;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotCapture {

    /**
     * JPEG quality from 0 to 100, passed to compress in scaleAndSave.
     */
    public static int JPEG_QUALITY = 70;

    public static String capture(Window window, Bitmap bitmap, Point videoResolution) {
        // Every capture writes the same file name, replacing the previous screenshot.
        File screenShotFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "screenshot.jpg");
        if (bitmap == null) {
            View rootView = window.getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            // The cache bitmap is copied before the cache is disabled, since disabling it releases
            // the cached bitmap.
            bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
        }
        try {
            Bitmap output = ScreenshotCapture.scaleAndSave(bitmap, screenShotFile, videoResolution);
            output.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both the passed and scaled bitmaps are recycled, so a caller must not draw the passed
        // bitmap afterwards; the path is returned even when saving failed.
        bitmap.recycle();
        return screenShotFile.getAbsolutePath();
    }

    /**
     * Resizes bitmap and saves it to file.
     *
     * @param to output file
     */
    static Bitmap scaleAndSave(Bitmap bitmap, File to, Point videoResolution) throws IOException {
        FileOutputStream out = new FileOutputStream(to);
        Bitmap output = null;
        int videoWidth = videoResolution.x;
        int videoHeight = videoResolution.y;
        // The output is 70% of the video size, e.g. 1920×1080 gives 1344×756.
        int screenShotWidthScaled = Math.round(videoWidth * 0.7f);
        int screenShotHeightScaled = Math.round(videoHeight * 0.7f);

        // The larger scaled side always becomes the width, so a portrait 1080×1920 also yields a
        // 1344×756 bitmap; with equal sides the swap changes nothing.
        if (videoWidth > videoHeight) {
            output =  Bitmap.createBitmap(screenShotWidthScaled, screenShotHeightScaled, Bitmap.Config.ARGB_8888);
        } else {
            output =  Bitmap.createBitmap(screenShotHeightScaled, screenShotWidthScaled, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        if (videoWidth > videoHeight) {
            // A null source rect draws the whole bitmap stretched to fill the destination,
            // whatever its own aspect ratio.
            canvas.drawBitmap(bitmap, null, new Rect(0,0, screenShotWidthScaled, screenShotHeightScaled), null);
        } else {
            canvas.drawBitmap(bitmap, null, new Rect(0,0, screenShotHeightScaled, screenShotWidthScaled), null);
        }

        output.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        out.flush();
        out.close();
        return output;
    }

}
