// Stand-in for MNPasswordEditText's com.maning.pswedittextlibrary.MNPasswordEditText: the library
// is not served by any registry here. A plain EditText (no per-digit boxes) that tells its
// OnTextChangeListener about every text change, with isComplete true once the text has reached
// the layout's android:maxLength.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private final int maxLength;
    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's android:maxLength is already applied by TextView.
        maxLength = attrs.getAttributeIntValue(ANDROID_NS, "maxLength", -1);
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
