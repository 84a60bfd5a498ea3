// Stand-in for MNPasswordEditText's com.maning.pswedittextlibrary.MNPasswordEditText: the library
// is not served by any registry here. A plain EditText (no per-digit boxes) that tells its
// OnTextChangeListener about every text change, with isComplete true once the text has reached
// the maximum length: android:maxLength from the layout, else 6 (then also enforced).
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_MAX_LENGTH = 6;

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private int maxLength = DEFAULT_MAX_LENGTH;
    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        super(context);
        init(null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int fromLayout = attrs == null ? -1 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", -1);
        if (fromLayout > 0) {
            // The layout's android:maxLength is already applied by TextView.
            maxLength = fromLayout;
        } else {
            maxLength = DEFAULT_MAX_LENGTH;
            InputFilter[] current = getFilters();
            InputFilter[] filters = new InputFilter[current.length + 1];
            System.arraycopy(current, 0, filters, 0, current.length);
            filters[current.length] = new InputFilter.LengthFilter(maxLength);
            setFilters(filters);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                OnTextChangeListener listener = onTextChangeListener;
                if (listener != null) {
                    String text = s.toString();
                    listener.onTextChange(text, text.length() >= maxLength);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }
}
