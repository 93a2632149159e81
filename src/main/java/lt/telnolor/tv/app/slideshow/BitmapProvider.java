/*
 * A source of bitmaps, which it hands to a Callback's onBitmap; onComplete is the end signal.
 */
package lt.telnolor.tv.app.slideshow;

import android.graphics.Bitmap;

public interface BitmapProvider {

	void provide(Callback callback);

	interface Callback {

		void onBitmap(Bitmap bitmap);

		void onComplete();
	}

}
