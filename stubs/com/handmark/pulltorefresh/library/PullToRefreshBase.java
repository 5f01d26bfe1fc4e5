/*
 * Stands in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library): a
 * vertical layout around one scrollable view (made by createRefreshableView) with a label row
 * above and below it. Pulling down at the view's start (or up at its end), where the mode allows,
 * far enough and releasing starts a refresh: the label shows the refreshing text and the listener
 * is told. onRefreshComplete ends it. setRefreshing starts a refresh from the start without a
 * pull.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final Label headerLabel;
    private final Label footerLabel;
    private final int touchSlop;
    private final int triggerDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private float downY;
    private int pullDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 64 dp of finger travel triggers a refresh. The library instead scales the pull
        // by a friction factor and compares it with the header's height.
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        headerLabel = new Label(context, "Pull to refresh");
        footerLabel = new Label(context, "Pull to load more");
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLabel.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLabel.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * doScroll is ignored and the header label simply appears. The library scrolls the header into
     * view when doScroll is true.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!refreshing && mode != Mode.DISABLED) startRefresh(1);
    }

    /**
     * Hides the labels at once. The library scrolls the header or footer back out of sight.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        headerLabel.hide();
        footerLabel.hide();
    }

    /** The labels of the header (includeStart), the footer (includeEnd), or both. */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) headerLabel.pull = pullLabel;
                if (includeEnd) footerLabel.pull = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) headerLabel.refreshing = refreshingLabel;
                if (includeEnd) footerLabel.refreshing = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) headerLabel.release = releaseLabel;
                if (includeEnd) footerLabel.release = releaseLabel;
            }
        };
    }

    /** direction 1 refreshes from the start (pull down), -1 from the end (pull up). */
    private void startRefresh(int direction) {
        refreshing = true;
        (direction > 0 ? headerLabel : footerLabel).show(true);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (direction > 0) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical travel is checked here. The library, by default, also requires the
                // vertical travel to exceed the horizontal travel before it takes over the
                // gesture.
                float dy = ev.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pullDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pullDirection = -1;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullDirection == 0) return super.onTouchEvent(ev);
        float pulled = (ev.getY() - downY) * pullDirection;
        Label label = pullDirection > 0 ? headerLabel : footerLabel;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the label text changes while pulling, and the refreshable view stays where
                // it is. The library scrolls the whole layout with the finger.
                label.show(false);
                label.view.setText(pulled >= triggerDistance ? label.release : label.pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = pullDirection;
                pullDirection = 0;
                if (pulled >= triggerDistance) {
                    startRefresh(direction);
                } else {
                    label.hide();
                }
                return true;
        }
        return true;
    }

    /** A header or footer row with its three texts. */
    private static final class Label {
        final TextView view;
        CharSequence pull;
        CharSequence release = "Release to refresh";
        CharSequence refreshing = "Loading...";

        Label(Context context, CharSequence pull) {
            this.pull = pull;
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setVisibility(GONE);
        }

        void show(boolean isRefreshing) {
            view.setText(isRefreshing ? refreshing : pull);
            view.setVisibility(VISIBLE);
        }

        void hide() {
            view.setVisibility(GONE);
        }
    }
}
