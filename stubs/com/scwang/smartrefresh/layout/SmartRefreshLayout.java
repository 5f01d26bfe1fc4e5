/*
 * Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
 * frame around one scrolling content view. Pulling the content down past a threshold while it is
 * at its top starts a refresh; pulling it up at its bottom, or scrolling to its bottom with auto
 * load-more on, starts loading more. The listeners are told, a spinner shows while either runs,
 * and finishRefresh / finishLoadMore end them (after an optional delay in milliseconds).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean loadMoreSetManually = false;
    private boolean enableAutoLoadMore = true;
    private int reboundDuration = 300;
    private Interpolator reboundInterpolator = new DecelerateInterpolator();
    private RefreshState state = RefreshState.None;
    private View content;
    private ProgressBar header;
    private ProgressBar footer;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachIndicators();
    }

    private void attachIndicators() {
        if (header != null) return;
        for (int i = 0; i < getChildCount() && content == null; i++) {
            content = getChildAt(i);
        }
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(getContext());
        header.setVisibility(GONE);
        addView(header, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(getContext());
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        if (content != null) {
            content.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (enableAutoLoadMore && canLoadMore() && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    startLoadMore();
                }
            });
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && state == RefreshState.None;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != RefreshState.None) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragging = true;
                    state = RefreshState.PullDownToRefresh;
                    return true;
                }
                if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    dragging = true;
                    state = RefreshState.PullUpToLoad;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || content == null) return super.onTouchEvent(ev);
        float dy = (ev.getY() - downY) / 2f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(state == RefreshState.PullDownToRefresh ? Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                RefreshState pulled = state;
                state = RefreshState.None;
                if (pulled == RefreshState.PullDownToRefresh && dy >= triggerDistance) {
                    startRefresh(true);
                } else if (pulled == RefreshState.PullUpToLoad && -dy >= triggerDistance) {
                    startLoadMore();
                } else {
                    rebound();
                }
                return true;
        }
        return true;
    }

    private void rebound() {
        if (content != null) {
            content.animate().translationY(0f).setDuration(reboundDuration).setInterpolator(reboundInterpolator).start();
        }
    }

    private void startRefresh(boolean notify) {
        state = RefreshState.Refreshing;
        if (header != null) header.setVisibility(VISIBLE);
        if (content != null && header != null) {
            content.animate().translationY(header.getLayoutParams().height).setDuration(reboundDuration).setInterpolator(reboundInterpolator).start();
        }
        if (notify && refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        if (footer != null) footer.setVisibility(VISIBLE);
        rebound();
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // In this stub a null listener turns load-more off again unless setEnableLoadMore was
        // called; the library's setter only ever turns load-more on.
        if (!loadMoreSetManually) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetManually = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setReboundInterpolator(Interpolator interpolator) {
        reboundInterpolator = interpolator;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This stub ends the refresh at once, while the library's no-argument finishRefresh waits
        // until the refresh has shown for a short minimum time.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) return;
            state = RefreshState.None;
            if (header != null) header.setVisibility(GONE);
            rebound();
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // As with finishRefresh, this stub ends at once where the library waits out the same short
        // minimum.
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state != RefreshState.Loading) return;
            state = RefreshState.None;
            // This stub only hides the spinner, because the content was already moved back when
            // loading began; the library keeps its footer in view while loading and slides it away
            // here.
            if (footer != null) footer.setVisibility(GONE);
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // This stub starts the refresh on the next frame with no pull animation, while the library
        // first animates the header open.
        if (state != RefreshState.None || !enableRefresh) return false;
        attachIndicators();
        state = RefreshState.Refreshing;
        post(() -> startRefresh(true));
        return true;
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        if (state != RefreshState.None || !enableRefresh) return false;
        attachIndicators();
        startRefresh(false);
        return true;
    }

    @Override
    public RefreshState getState() {
        // This stub only ever returns its five states; the library also passes through others,
        // such as ReleaseToRefresh and RefreshFinish.
        return state;
    }
}
