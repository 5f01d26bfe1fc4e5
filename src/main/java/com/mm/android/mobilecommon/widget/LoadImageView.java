/*
 * An alarm picture with its loading states: setLoading shows a spinner while the picture is
 * fetched, setShowImg the picture, setReload a retry mark (a tap calls the ReloadClickListener),
 * setLocked a lock mark for an encrypted picture (a tap calls the UnlockPicListener with the
 * picture's uri, if any, and this view's id, so the caller can ask for the password).
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadImageView extends FrameLayout {

    public interface ReloadClickListener {
        void onReload();
    }

    public interface UnlockPicListener {
        void onUnlockPic(String imageUri, int viewId);
    }

    private final ImageView imageView;
    private final ProgressBar loadingView;
    private final TextView reloadView;
    private final TextView lockView;
    private Uri imageUri;
    private ReloadClickListener reloadClickListener;
    private UnlockPicListener unlockPicListener;

    public LoadImageView(Context context) {
        this(context, null);
    }

    public LoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(dp(28), dp(28), Gravity.CENTER));
        reloadView = mark("\u21BB");
        reloadView.setOnClickListener(v -> {
            if (reloadClickListener != null) {
                reloadClickListener.onReload();
            }
        });
        lockView = mark("\uD83D\uDD12");
        lockView.setOnClickListener(v -> {
            if (unlockPicListener != null) {
                unlockPicListener.onUnlockPic(imageUri != null ? imageUri.toString() : null, getId());
            }
        });
        setShowImg();
    }

    private TextView mark(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showState(boolean loading, boolean reload, boolean locked) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        reloadView.setVisibility(reload ? VISIBLE : GONE);
        lockView.setVisibility(locked ? VISIBLE : GONE);
    }

    public void setLoading() {
        showState(true, false, false);
    }

    public void setShowImg() {
        showState(false, false, false);
    }

    public void setReload() {
        showState(false, true, false);
    }

    public void setLocked() {
        showState(false, false, true);
    }

    public void setReloadClick(ReloadClickListener listener) {
        this.reloadClickListener = listener;
    }

    public void setUnlockPic(UnlockPicListener listener) {
        this.unlockPicListener = listener;
    }

    public void setImageURI(Uri uri) {
        this.imageUri = uri;
        if (uri != null && "file".equals(uri.getScheme())) {
            // A picture fetched to a local file is decoded here.
            imageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        } else {
            imageView.setImageURI(uri);
        }
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageBackGroundBlack() {
        imageView.setBackgroundColor(Color.BLACK);
    }
}
