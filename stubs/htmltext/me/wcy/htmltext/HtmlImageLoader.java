// Stand-in for HtmlText's HtmlImageLoader (the library is not served here): the app's way of loading
// the images of <img> tags, with the sizes and placeholders to use for them.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {

    /** Loads the image at url and reports it to callback, on the main thread or any other. */
    void loadImage(String url, Callback callback);

    /** Shown while the image loads; may be null. */
    Drawable getDefaultDrawable();

    /** Shown when loading fails; may be null. */
    Drawable getErrorDrawable();

    /** Widest an image may be drawn, in pixels. */
    int getMaxWidth();

    /** Whether every image is scaled to exactly getMaxWidth (true) or only shrunk to fit (false). */
    boolean fitWidth();

    interface Callback {
        /** A null bitmap shows the error drawable. */
        void onLoadComplete(Bitmap bitmap);
    }
}
