/*
 * RecyclerView whose rows can be swiped sideways to reveal menu buttons. The buttons of a row
 * come from the SwipeMenuCreator when the row starts to move; swiping left opens the right menu,
 * swiping right the left one. A tap on a revealed button reports the row's position and the
 * button (OnItemMenuClickListener); a tap on a row with no menu open reports the row
 * (OnItemClickListener); a tap anywhere else closes the open menu. Footer views are shown after
 * the adapter's rows.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * At most one row is held for swiping at a time: mSwipeView together with its position and both
 * menus. The intercept, touch, tap and draw paths all read that shared state, and clearSwipe
 * releases it.
 */
public class SwipeRecyclerView extends RecyclerView {

    /**
     * The sign matches the row translation that reveals the side: a positive translation shows the
     * left menu and a negative one the right menu.
     */
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private OnItemMenuClickListener mOnItemMenuClickListener;
    private OnItemClickListener mOnItemClickListener;
    private final List<View> mFooterViews = new ArrayList<>();
    /**
     * This is the adapter as the caller gave it, without footers. isFooter counts rows against it,
     * and addFooterView rebuilds the wrapped adapter from it.
     */
    private Adapter<?> mOriginAdapter;

    private final int mTouchSlop;
    /**
     * It is fed from both touch paths, so a single tap is noticed even while a child row is
     * consuming the events.
     */
    private final GestureDetector mGestureDetector;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private View mSwipeView;
    private int mSwipePosition = NO_POSITION;
    private SwipeMenu mLeftMenu;
    private SwipeMenu mRightMenu;
    private float mDownX;
    private float mDownY;
    /**
     * This is the row's offset when the finger went down, so dragging an already open row
     * continues from where it is instead of jumping back to 0.
     */
    private float mStartTranslation;
    /**
     * This is set only once a move is judged horizontal. Until then, onTouchEvent leaves events to
     * RecyclerView so that vertical scrolling keeps working.
     */
    private boolean mDragging;

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
        // An item decoration's onDraw runs before the rows are drawn, so the menu is painted in
        // the gap the translated row leaves behind.
        addItemDecoration(new MenuDrawer());
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.mSwipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.mOnItemMenuClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        if (mOriginAdapter != null) {
            // Setting the adapter again rebuilds the ConcatAdapter so that the new footer appears
            // after the rows.
            setAdapter(mOriginAdapter);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mOriginAdapter = adapter;
        // The old rows are about to be replaced, so the held row is reset at once, without
        // animation.
        closeImmediately();
        if (adapter != null && !mFooterViews.isEmpty()) {
            // Footers follow the adapter's rows, so a global position at or above
            // mOriginAdapter.getItemCount() belongs to a footer.
            super.setAdapter(new ConcatAdapter(adapter, new FooterAdapter(mFooterViews)));
        } else {
            super.setAdapter(adapter);
        }
    }

    private int dp(float value) {
        // The cast truncates the pixel value. For example, 72dp at density 2.0 gives 144px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int itemWidth(SwipeMenuItem item) {
        // With two default buttons at density 2.0, the side is 2 × 144 = 288px wide.
        return item.getWidth() > 0 ? item.getWidth() : dp(72);
    }

    /**
     * A null menu and an empty menu both give 0, and the clamp in onTouchEvent then allows no
     * movement towards that side.
     */
    private int menuWidth(SwipeMenu menu) {
        int width = 0;
        if (menu != null) {
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += itemWidth(item);
            }
        }
        return width;
    }

    private boolean isFooter(View child) {
        int position = getChildAdapterPosition(child);
        // NO_POSITION (-1) is below any count, so a row being removed is not treated as a footer.
        return mOriginAdapter != null && position >= mOriginAdapter.getItemCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                View touched = findChildViewUnder(e.getX(), e.getY());
                // A row was prepared but never moved, so it is released and the row now under the
                // finger can be prepared in its place.
                if (mSwipeView != null && mSwipeView.getTranslationX() == 0) {
                    clearSwipe();
                }
                // A menu is showing and the touch lands neither on its row nor on one of its
                // buttons. Intercepting makes this gesture only close the menu; it does not scroll
                // the list or reach a child. Revealed buttons lie outside the translated row's
                // bounds, so findChildViewUnder does not return the row for them, and they need
                // their own check.
                if (mSwipeView != null && touched != mSwipeView && findMenuItem(e.getX(), e.getY()) == null) {
                    smoothCloseMenu();
                    return true;
                }
                // Menus are built only when a row is first touched and no other row is held. A
                // footer or a missing creator leaves nothing to swipe.
                if (mSwipeView == null && touched != null && !isFooter(touched) && mSwipeMenuCreator != null) {
                    prepareSwipe(touched);
                }
                mStartTranslation = mSwipeView != null ? mSwipeView.getTranslationX() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfHorizontal(e)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * With a swipe row prepared, a move past the touch slop starts dragging when it is mostly
     * horizontal and closes the row at once when it is mostly vertical. Returns whether dragging
     * started.
     */
    private boolean startDragIfHorizontal(MotionEvent e) {
        if (mSwipeView == null) {
            return false;
        }
        float dx = e.getX() - mDownX;
        float dy = e.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            // This stops parent views, such as a pager, from taking over the horizontal gesture
            // once the row is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
            // A mainly vertical move hands the gesture to list scrolling, and the prepared row is
            // dropped without animating.
            closeImmediately();
        }
        return false;
    }

    private void prepareSwipe(View child) {
        int position = getChildAdapterPosition(child);
        // The row may be animating out or not yet bound, so it has no adapter position to pass to
        // the creator.
        if (position == NO_POSITION) {
            return;
        }
        SwipeMenu left = new SwipeMenu(LEFT_DIRECTION);
        SwipeMenu right = new SwipeMenu(RIGHT_DIRECTION);
        mSwipeMenuCreator.onCreateMenu(left, right, position);
        // When both sides are empty, no row is held, and the touch behaves like a plain list
        // touch.
        if (!left.hasMenuItems() && !right.hasMenuItems()) {
            return;
        }
        mSwipeView = child;
        mSwipePosition = position;
        mLeftMenu = left;
        mRightMenu = right;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // If no child consumed ACTION_DOWN, the later events come straight here and never pass
        // through onInterceptTouchEvent, so the drag check is repeated here.
        if (!mDragging && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfHorizontal(e);
        }
        if (mDragging && mSwipeView != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float translation = mStartTranslation + e.getX() - mDownX;
                    // The offset is clamped between minus the right menu's width and plus the left
                    // menu's width. For example, with a 288px right menu and an empty left menu,
                    // it is held between -288 and 0, and a finger moved 350px left stops at -288.
                    translation = Math.max(-menuWidth(mRightMenu), Math.min(menuWidth(mLeftMenu), translation));
                    mSwipeView.setTranslationX(translation);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    settle();
                    return true;
                default:
                    // While dragging, every other action is consumed as well, so RecyclerView
                    // never sees a partial gesture.
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    private void settle() {
        float translation = mSwipeView.getTranslationX();
        float target = 0;
        // The menu snaps open once more than half of its width is showing. With a 288px right
        // menu, releasing at -150 opens it to -288, and releasing at -100 closes it to 0.
        if (translation < 0 && -translation > menuWidth(mRightMenu) / 2f) {
            target = -menuWidth(mRightMenu);
        } else if (translation > 0 && translation > menuWidth(mLeftMenu) / 2f) {
            target = menuWidth(mLeftMenu);
        }
        animateTo(target);
    }

    private void animateTo(float target) {
        // The row is captured now, so the animation keeps moving this view even if mSwipeView
        // changes before the animation ends.
        final View view = mSwipeView;
        if (view == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(view.getTranslationX(), target);
        // Every frame redraws the list, because MenuDrawer must repaint the gap as it changes.
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            view.setTranslationX((float) animation.getAnimatedValue());
            invalidate();
        });
        if (target == 0) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    // The row is released only if it is still the one held and has really reached
                    // 0. A new drag may already have started on it or on another row.
                    if (mSwipeView == view && view.getTranslationX() == 0) {
                        clearSwipe();
                    }
                }
            });
        }
        animator.start();
    }

    private void clearSwipe() {
        mSwipeView = null;
        mSwipePosition = NO_POSITION;
        mLeftMenu = null;
        mRightMenu = null;
    }

    private void closeImmediately() {
        if (mSwipeView != null) {
            mSwipeView.setTranslationX(0);
        }
        clearSwipe();
    }

    /**
     * Closes the open swipe menu, if any, with a short animation.
     */
    public void smoothCloseMenu() {
        if (mSwipeView != null) {
            animateTo(0);
        }
    }

    private boolean onTap(float x, float y) {
        // With a menu showing, every tap is consumed. A button reports its side, its index and the
        // row's adapter position, and any other point closes the menu. A button tapped while no
        // menu listener is set does nothing.
        if (mSwipeView != null && mSwipeView.getTranslationX() != 0) {
            int[] hit = findMenuItem(x, y);
            if (hit != null && mOnItemMenuClickListener != null) {
                mOnItemMenuClickListener.onItemClick(new SwipeMenuBridge(this, hit[0], hit[1]), mSwipePosition);
            } else if (hit == null) {
                smoothCloseMenu();
            }
            return true;
        }
        View child = findChildViewUnder(x, y);
        if (child != null && !isFooter(child) && mOnItemClickListener != null) {
            int position = getChildAdapterPosition(child);
            if (position != NO_POSITION) {
                // Only plain rows report a tap. Footers and rows without a position are ignored.
                mOnItemClickListener.onItemClick(child, position);
                return true;
            }
        }
        return false;
    }

    /**
     * {direction, index} of the revealed menu button under the point, or null.
     */
    private int[] findMenuItem(float x, float y) {
        // This must only be called while a row is held, because mSwipeView is dereferenced without
        // a check.
        View view = mSwipeView;
        // Buttons never extend above or below the swiped row, so a point outside the row's
        // vertical span cannot hit one.
        if (y < view.getTop() || y > view.getBottom()) {
            return null;
        }
        List<Rect> rects = new ArrayList<>();
        SwipeMenu menu = layoutMenu(view, rects);
        if (menu == null) {
            return null;
        }
        for (int i = 0; i < rects.size(); i++) {
            // The float coordinates are truncated to whole pixels before the bounds test.
            if (rects.get(i).contains((int) x, (int) y)) {
                return new int[]{menu.getDirection(), i};
            }
        }
        return null;
    }

    /**
     * Places the buttons of the side being revealed; returns that side's menu.
     */
    private SwipeMenu layoutMenu(View view, List<Rect> rects) {
        float translation = view.getTranslationX();
        SwipeMenu menu;
        int left;
        if (translation < 0) {
            menu = mRightMenu;
            // The right menu starts at the row's moved right edge, so its buttons slide in with
            // the row. For a row whose right edge is 1080, at -288 with two 144px buttons, the
            // rects are 792–936 and 936–1080.
            left = (int) (view.getRight() + translation);
        } else if (translation > 0) {
            menu = mLeftMenu;
            // The left menu is anchored at the row's unmoved left edge. The first button shows
            // first, and the clip in MenuDrawer uncovers the rest as the row moves right.
            left = view.getLeft();
        } else {
            // At offset 0 nothing is revealed, so there is no menu to lay out.
            return null;
        }
        if (menu == null) {
            return null;
        }
        for (SwipeMenuItem item : menu.getMenuItems()) {
            int width = itemWidth(item);
            int top = view.getTop();
            // MATCH_PARENT, WRAP_CONTENT and 0 all fill the row, because they are not positive.
            int bottom = item.getHeight() > 0 ? top + item.getHeight() : view.getBottom();
            rects.add(new Rect(left, top, left + width, bottom));
            left += width;
        }
        return menu;
    }

    private class MenuDrawer extends ItemDecoration {
        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull State state) {
            View view = mSwipeView;
            // The held row may have been recycled and detached from this list, and its bounds
            // would then describe some other place.
            if (view == null || view.getParent() != SwipeRecyclerView.this) {
                return;
            }
            List<Rect> rects = new ArrayList<>();
            SwipeMenu menu = layoutMenu(view, rects);
            if (menu == null) {
                return;
            }
            canvas.save();
            float translation = view.getTranslationX();
            if (translation < 0) {
                // The clip limits drawing to the uncovered gap, so a button that is only partly
                // revealed is cut off instead of painting over the row.
                canvas.clipRect(view.getRight() + translation, view.getTop(), view.getRight(), view.getBottom());
            } else {
                canvas.clipRect(view.getLeft(), view.getTop(), view.getLeft() + translation, view.getBottom());
            }
            for (int i = 0; i < rects.size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                Rect rect = rects.get(i);
                Drawable background = item.getBackground();
                if (background != null) {
                    background.setBounds(rect);
                    background.draw(canvas);
                }
                float textTop = rect.centerY();
                Drawable image = item.getImage();
                if (image != null) {
                    // An icon with no intrinsic size, such as a colour drawable, is drawn as 24dp
                    // square.
                    int w = image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : dp(24);
                    int h = image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : dp(24);
                    // With text below it, the icon is raised 10dp so that the pair sits near the
                    // button's centre.
                    int offset = item.getText() != null ? dp(10) : 0;
                    image.setBounds(rect.centerX() - w / 2, rect.centerY() - h / 2 - offset, rect.centerX() + w / 2, rect.centerY() + h / 2 - offset);
                    image.draw(canvas);
                    textTop = rect.centerY() + h / 2f;
                }
                if (item.getText() != null) {
                    mTextPaint.setColor(item.getTextColor());
                    mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, item.getTextSize(), getResources().getDisplayMetrics()));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    // With an icon, the baseline is one text size below the icon's bottom. Without
                    // one, subtracting half of ascent + descent centres the glyphs vertically on
                    // the button.
                    float baseline = image != null ? textTop + mTextPaint.getTextSize()
                            : rect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                    canvas.drawText(item.getText(), rect.centerX(), baseline, mTextPaint);
                }
            }
            canvas.restore();
        }
    }

    private static class FooterAdapter extends Adapter<ViewHolder> {

        private final List<View> footers;

        FooterAdapter(List<View> footers) {
            this.footers = footers;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the footer's index, so each footer gets its own holder and is never
            // rebound into another footer's holder.
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View footer = footers.get(viewType);
            // A view can have only one parent. A footer still held by a wrapper from an earlier
            // adapter is detached before it is reused.
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            holderView.addView(footer);
            return new ViewHolder(holderView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return footers.size();
        }
    }
}
