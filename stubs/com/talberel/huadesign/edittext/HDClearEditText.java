/*
 * Stands in for the maker's UI kit text field with a clear button
 * (com.talberel.huadesign.edittext.HDClearEditText): while it has text and focus, a clear icon
 * shows at its end and a tap on it empties the field. The content-length callback hears the text
 * length after every change.
 */
package com.talberel.huadesign.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class HDClearEditText extends AppCompatEditText {

    public interface ContentLengthCallback {
        void onContentLengthChanged(int length);
    }

    private ContentLengthCallback contentLengthCallback;
    private final Drawable clearIcon;

    public HDClearEditText(Context context) {
        this(context, null);
    }

    public HDClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if (contentLengthCallback != null) contentLengthCallback.onContentLengthChanged(s.length());
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
    }

    public void setContentLengthCallback(ContentLengthCallback callback) {
        contentLengthCallback = callback;
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
