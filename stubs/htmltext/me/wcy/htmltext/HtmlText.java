// Stand-in for HtmlText's HtmlText (the library is not served here). It shows HTML in a TextView
// through android.text.Html: each <img> gets a placeholder that the image loader fills in, and taps
// on images and links go to the OnTagClickListener through ClickableSpans (a LinkMovementMethod is
// set on the TextView when a listener is given).
package me.wcy.htmltext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HtmlText {

    private final String source;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener onTagClickListener;

    private HtmlText(String source) {
        this.source = source == null ? "" : source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        return this;
    }

    /** Parses the HTML, sets it as the TextView's text and starts loading its images. */
    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        Html.ImageGetter imageGetter = url -> new ImageHolder(textView, url);
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                : Html.fromHtml(source, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);

        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        sortBySpanStart(text, images);
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        final List<String> urlList = Collections.unmodifiableList(imageUrls);

        if (onTagClickListener != null) {
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onTagClickListener.onImageClick(widget.getContext(), urlList, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
                final String url = link.getURL();
                int start = text.getSpanStart(link);
                int end = text.getSpanEnd(link);
                text.removeSpan(link);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onTagClickListener.onLinkClick(widget.getContext(), url);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            MovementMethod movement = textView.getMovementMethod();
            if (!(movement instanceof LinkMovementMethod)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        textView.setText(text);

        // Loading starts after the text is set, so a loader that answers at once finds it there.
        for (ImageSpan image : images) {
            Drawable drawable = image.getDrawable();
            if (drawable instanceof ImageHolder) {
                ((ImageHolder) drawable).load();
            }
        }
    }

    private static void sortBySpanStart(final Spanned text, ImageSpan[] spans) {
        Arrays.sort(spans, (a, b) -> Integer.compare(text.getSpanStart(a), text.getSpanStart(b)));
    }

    /** Placeholder drawable of one <img>: shows the default, then the loaded or the error image. */
    private final class ImageHolder extends Drawable {
        private final TextView textView;
        private final String url;
        private Drawable inner;

        ImageHolder(TextView textView, String url) {
            this.textView = textView;
            this.url = url;
            show(imageLoader != null ? imageLoader.getDefaultDrawable() : null, false);
        }

        void load() {
            if (imageLoader == null || url == null) {
                return;
            }
            imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
                @Override
                public void onLoadComplete(final Bitmap bitmap) {
                    onMain(() -> {
                        if (bitmap == null) {
                            show(imageLoader.getErrorDrawable(), true);
                        } else {
                            show(new BitmapDrawable(textView.getResources(), bitmap), true);
                        }
                    });
                }
            });
        }

        private void onMain(Runnable action) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run();
            } else {
                textView.post(action);
            }
        }

        /** Swaps in d, sized to the loader's width rules; relayout lays the text out again. */
        private void show(Drawable d, boolean relayout) {
            inner = d;
            int width = 0;
            int height = 0;
            if (d != null) {
                width = Math.max(d.getIntrinsicWidth(), 0);
                height = Math.max(d.getIntrinsicHeight(), 0);
                int maxWidth = imageLoader != null ? imageLoader.getMaxWidth() : 0;
                if (maxWidth > 0 && width > 0
                        && (width > maxWidth || (imageLoader.fitWidth() && width != maxWidth))) {
                    height = Math.round(height * (maxWidth / (float) width));
                    width = maxWidth;
                }
                d.setBounds(0, 0, width, height);
            }
            setBounds(0, 0, width, height);
            CharSequence current = textView.getText();
            if (relayout && current instanceof Spanned) {
                // Setting the text again makes the TextView measure the new image size.
                textView.setText(current);
            }
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (inner != null) {
                inner.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (inner != null) {
                inner.setColorFilter(colorFilter);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
