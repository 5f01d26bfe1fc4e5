/*
 * A dialog around a caller's own layout. The Builder takes the layout (id or view), texts to put
 * into views of it (setText), the window size (setWidthAndHeight, fullWidth) and whether it
 * slides up from the bottom; the dialog then gives callers its views by id (getView), sets their
 * texts and click listeners.
 */
package com.mm.android.mobilecommon.dialog.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Builder.create is the only way to make one, because the constructor is private, so a caller
 * always receives a dialog whose content view, texts and window size are already applied.
 */
public class AlertDialog extends Dialog {

    private final View contentView;
    /**
     * Caches views by id for getView. Misses are not cached, so an id that is absent now is looked
     * up again with findViewById on every later call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * The no-title feature is requested before setContentView because Android refuses window
     * features once content has been added.
     */
    private AlertDialog(Context context, View contentView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.contentView = contentView;
        setContentView(contentView);
    }

    /**
     * The cast is unchecked, so a wrong T does not fail here; it fails with a ClassCastException
     * where the caller assigns the result. The method returns null for an id that is not in the
     * content view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = contentView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * Ids that are missing, or whose view is not a TextView, are skipped silently. A Button
     * extends TextView, so its label can be set this way too.
     */
    public void setText(int viewId, CharSequence text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static class Builder {

        private final Context context;
        /**
         * The view and layoutId are exclusive: each setContentView clears the other, so the last
         * call wins. One of the two must be set before create, which otherwise inflates layout id
         * 0.
         */
        private View view;
        private int layoutId;
        /**
         * Keyed by view id, so a second setText for the same id replaces the first. The texts are
         * applied in create through the dialog's setText.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private boolean cancelable = true;
        /**
         * Accepts pixel sizes or the LayoutParams constants; fullWidth changes only the width,
         * leaving the height as it was set.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean fromBottom;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            this.view = null;
            return this;
        }

        public Builder setContentView(View view) {
            this.view = view;
            this.layoutId = 0;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder fullWidth() {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        public AlertDialog create() {
            // Inflating with a null root drops the layout root's own layout params, so the window
            // size comes from setLayout below.
            View content = view != null ? view : LayoutInflater.from(context).inflate(layoutId, null);
            AlertDialog dialog = new AlertDialog(context, content);
            // Runs after the dialog owns its content, so getView can find each id; ids not present
            // in the layout are ignored.
            for (int i = 0; i < texts.size(); i++) {
                dialog.setText(texts.keyAt(i), texts.valueAt(i));
            }
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape and corners show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(width, height);
                if (fromBottom) {
                    // Only the gravity changes here; combined with fullWidth it pins a full-width
                    // panel to the bottom edge.
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    window.setAttributes(params);
                }
            }
            return dialog;
        }
    }
}
