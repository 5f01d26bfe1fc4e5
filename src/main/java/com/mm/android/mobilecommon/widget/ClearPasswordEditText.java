/*
 * The app's input field: while it has focus and holds text a clear mark at its end empties it;
 * with setNeedEye(true) an eye mark shows or hides the password instead. Text changes are also
 * reported with the field itself (setTextChangeListener), focus changes through
 * setOnFocusChangeEXListener, and setCopyAble(false) turns off copy and paste.
 */
package com.mm.android.mobilecommon.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Both marks share the single end compound drawable: updateIcon decides which one shows, and
 * onTouchEvent acts according to needEye, not according to the drawable.
 */
public class ClearPasswordEditText extends AppCompatEditText {

    public interface ITextChangeListener {
        default void beforeChanged(EditText view, CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(EditText view, CharSequence s, int start, int before, int count) {
        }

        default void afterChanged(EditText view, Editable s) {
        }
    }

    public interface IFocusChangeListener {
        void onClearPasswordEditTextFocusChange(View view, boolean hasFocus);
    }

    private Drawable clearDrawable;
    private Drawable eyeDrawable;
    private boolean needEye;
    private boolean enableClearIcon = true;
    /**
     * Tracks which transformation is in place; only togglePasswordVisible, setNeedEye and
     * setPassWordShut change it.
     */
    private boolean passwordVisible;
    private ITextChangeListener textChangeListener;
    private IFocusChangeListener focusChangeListener;

    public ClearPasswordEditText(Context context) {
        this(context, null);
    }

    public ClearPasswordEditText(Context context, AttributeSet attrs) {
        // Passing the platform edit-text style attribute keeps the standard EditText look when the
        // view is inflated or built in code.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        eyeDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        // The icons are squares 1.3 times the text size, for example 54px for 42px text. Bounds
        // must be set here because setCompoundDrawablesRelative draws with the bounds a drawable
        // already has.
        int size = (int) (getTextSize() * 1.3f);
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, size, size);
        }
        if (eyeDrawable != null) {
            eyeDrawable.setBounds(0, 0, size, size);
        }
        // Registered in the constructor so the icon follows every text change, including the
        // setText("") done by the clear mark.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeChanged(ClearPasswordEditText.this, s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is updated before the outside listener runs, so the listener sees the
                // mark that matches the new text.
                updateIcon();
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(ClearPasswordEditText.this, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.afterChanged(ClearPasswordEditText.this, s);
                }
            }
        });
        // View keeps only one focus listener, so an outside setOnFocusChangeListener would replace
        // this one and stop the icon updates; callers use setOnFocusChangeEXListener instead.
        super.setOnFocusChangeListener((v, hasFocus) -> {
            updateIcon();
            if (focusChangeListener != null) {
                focusChangeListener.onClearPasswordEditTextFocusChange(v, hasFocus);
            }
        });
        updateIcon();
    }

    /**
     * The eye takes precedence: with needEye it shows whatever the focus or text. The clear mark
     * needs enableClearIcon, focus and non-empty text all at once.
     */
    private void updateIcon() {
        Drawable end = null;
        if (needEye) {
            end = eyeDrawable;
        } else if (enableClearIcon && hasFocus() && getText() != null && getText().length() > 0) {
            end = clearDrawable;
        }
        // Only the end slot is replaced; the start, top and bottom drawables set by layouts are
        // kept.
        Drawable[] current = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(current[0], current[1], end, current[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit zone is the icon width plus the end padding, measured from the end edge,
            // which is the left edge in right-to-left layouts. For example, width 600, icon 54 and
            // padding 24 take x >= 522.
            int iconWidth = end.getBounds().width() + getPaddingEnd();
            boolean onIcon = rtl ? x <= iconWidth : x >= getWidth() - iconWidth;
            if (onIcon) {
                if (needEye) {
                    togglePasswordVisible();
                } else {
                    setText("");
                }
                // Returning true keeps super from handling this up event, so the tap on the mark
                // does not also act as a tap in the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void togglePasswordVisible() {
        passwordVisible = !passwordVisible;
        // Changing the transformation resets the cursor, so the selection end is saved and put
        // back if it still lies within the text.
        int selection = getSelectionEnd();
        setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }

    /**
     * true shows the eye mark (the field holds a password, hidden until the eye is tapped).
     */
    public void setNeedEye(boolean needEye) {
        this.needEye = needEye;
        if (needEye) {
            passwordVisible = false;
            // Only TYPE_TEXT_VARIATION_PASSWORD is treated as already hidden; any other input type
            // gets the password transformation set explicitly.
            if ((getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        updateIcon();
    }

    /**
     * true hides the password (the eye shut), false shows it.
     */
    public void setPassWordShut(boolean shut) {
        // This changes only the transformation and the flag; the end mark is left as it is.
        passwordVisible = !shut;
        setTransformationMethod(shut ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Redraws the end mark for the shut eye (or the clear mark when no eye is wanted).
     */
    public void setRightDrawableShut() {
        updateIcon();
    }

    /**
     * false keeps the clear mark away, for a screen that shows its own clear button.
     */
    public void setEnableClearIcon(boolean enableClearIcon) {
        // Takes effect at once through updateIcon, so a clear mark already showing is removed.
        this.enableClearIcon = enableClearIcon;
        updateIcon();
    }

    public void setTextChangeListener(ITextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setOnFocusChangeEXListener(IFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    /**
     * false turns off the copy / paste menu and long-press selection.
     */
    public void setCopyAble(boolean copyAble) {
        // Turning off long click stops selection from starting by a long press, and
        // text-is-selectable is switched off in both cases.
        setLongClickable(copyAble);
        setTextIsSelectable(false);
        if (copyAble) {
            // Null callbacks bring back the default copy and paste menus.
            setCustomSelectionActionModeCallback(null);
            setCustomInsertionActionModeCallback(null);
        } else {
            ActionMode.Callback blocked = new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false here aborts the action mode, so no copy or paste toolbar
                    // appears; the same callback also covers the insertion-handle menu.
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            };
            setCustomSelectionActionModeCallback(blocked);
            setCustomInsertionActionModeCallback(blocked);
        }
    }
}
