/*
 * The title bar of the app's screens: a left icon / text, a second left text, a centred title,
 * two right items (icon or text each), a red point on the right item and a bottom line. Taps are
 * reported to OnTitleClickListener with the position of the item: 0 left, 1 centre, 2 right,
 * 3 second right, 4 second left. setTitleLeft / setTitleRight take either a string or a drawable
 * resource and show it as text or icon accordingly. android:text in a layout sets the centre
 * title.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Every child is built in initView and is positioned with RelativeLayout rules. The left and right
 * items are each a padded LinearLayout holding an icon and a text, only one of which is shown at a
 * time. The centre title is centred on the whole bar, and handleTitleSize limits its width so it
 * does not overlap the side items.
 */
public class CommonTitle extends RelativeLayout {

    /**
     * These positions are passed to the listener and to findParentViewById. Any other number maps
     * to the second left text.
     */
    public static final int ID_LEFT = 0;
    public static final int ID_CENTER = 1;
    public static final int ID_RIGHT = 2;
    public static final int ID_RIGHT_2 = 3;
    public static final int ID_LEFT_2 = 4;

    public interface OnTitleClickListener {
        void onCommonTitleClick(int id);
    }

    protected ImageView mTitleLeftIv;
    protected TextView mTitleLeftTv;
    protected TextView mTitleLeft2Tv;
    protected TextView mTitleCenterTv;
    protected ImageView mTitleRightIv;
    protected TextView mTitleRightTv;
    protected ImageView mTitleRight2Iv;
    protected TextView mTitleRight2Tv;
    protected View mRightRedPoint;
    protected View mBottomLine;
    protected LinearLayout mLeftLayout;
    protected LinearLayout mRightLayout;
    protected LinearLayout mRight2Layout;
    /**
     * Width in pixels, recorded in onSizeChanged. It is 0 until the first layout, so a
     * handleTitleSize run before then computes a negative room and changes nothing.
     */
    protected int commonTitleWidth;

    private OnTitleClickListener mListener;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        if (attrs != null) {
            // android:text from the layout becomes the centre title. Null or empty text leaves it
            // blank.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = array.getText(0);
            array.recycle();
            if (!TextUtils.isEmpty(text)) {
                mTitleCenterTv.setText(text);
            }
        }
    }

    /**
     * A title its layout leaves at wrap_content is the bar's own height (44dp); its rows match
     * that height, so without this the bar would grow to all the room its parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, at density 3 a wrap_content bar becomes exactly 132px high.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Each text starts GONE, single-line and vertically centred. setItem or the caller makes it
     * visible.
     */
    private TextView newText(float sizeSp) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(0xFF1A1A1A);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setSingleLine(true);
        text.setVisibility(GONE);
        return text;
    }

    private ImageView newIcon() {
        ImageView icon = new ImageView(getContext());
        // CENTER_INSIDE shrinks large drawables into the 24dp box without enlarging small ones.
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setVisibility(GONE);
        return icon;
    }

    /**
     * Builds the children; subclasses may adjust them after calling this.
     */
    protected void initView() {
        setMinimumHeight(dp(48));
        int side = dp(12);

        mLeftLayout = new LinearLayout(getContext());
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLeftLayout.setPadding(side, 0, side, 0);
        mTitleLeftIv = newIcon();
        mTitleLeftTv = newText(15);
        mLeftLayout.addView(mTitleLeftIv, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mLeftLayout.addView(mTitleLeftTv);
        // The END_OF and START_OF rules below need sibling ids, so ids are generated before the
        // rules that refer to them are built.
        mLeftLayout.setId(View.generateViewId());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(mLeftLayout, leftParams);
        mLeftLayout.setOnClickListener(v -> onItemClick(ID_LEFT));

        mTitleLeft2Tv = newText(15);
        mTitleLeft2Tv.setId(View.generateViewId());
        LayoutParams left2Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left2Params.addRule(END_OF, mLeftLayout.getId());
        addView(mTitleLeft2Tv, left2Params);
        mTitleLeft2Tv.setOnClickListener(v -> onItemClick(ID_LEFT_2));

        mRightLayout = new LinearLayout(getContext());
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setPadding(side, 0, side, 0);
        mTitleRightIv = newIcon();
        mTitleRightTv = newText(15);
        mRightLayout.addView(mTitleRightIv, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mRightLayout.addView(mTitleRightTv);
        mRightLayout.setId(View.generateViewId());
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(mRightLayout, rightParams);
        mRightLayout.setOnClickListener(v -> onItemClick(ID_RIGHT));

        mRightRedPoint = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        mRightRedPoint.setBackground(dot);
        mRightRedPoint.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8));
        dotParams.addRule(ALIGN_PARENT_END);
        // The red point is placed against the bar's top and end edges on its own, not inside the
        // right item. It is added after mRightLayout, so it is drawn on top of it.
        dotParams.setMargins(0, dp(10), dp(10), 0);
        addView(mRightRedPoint, dotParams);

        mRight2Layout = new LinearLayout(getContext());
        mRight2Layout.setGravity(Gravity.CENTER_VERTICAL);
        // Only start padding is set, because mRightLayout's own padding already separates the two
        // right items.
        mRight2Layout.setPadding(side, 0, 0, 0);
        mTitleRight2Iv = newIcon();
        mTitleRight2Tv = newText(15);
        mRight2Layout.addView(mTitleRight2Iv, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mRight2Layout.addView(mTitleRight2Tv);
        mRight2Layout.setVisibility(GONE);
        LayoutParams right2Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right2Params.addRule(START_OF, mRightLayout.getId());
        addView(mRight2Layout, right2Params);
        mRight2Layout.setOnClickListener(v -> onItemClick(ID_RIGHT_2));

        // The title is added after the side items, so it is drawn over them and centred on the
        // full width rather than on the space between them.
        mTitleCenterTv = newText(17);
        mTitleCenterTv.setVisibility(VISIBLE);
        mTitleCenterTv.setEllipsize(TextUtils.TruncateAt.END);
        mTitleCenterTv.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mTitleCenterTv, centerParams);
        mTitleCenterTv.setOnClickListener(v -> onItemClick(ID_CENTER));

        mBottomLine = new View(getContext());
        mBottomLine.setBackgroundColor(0xFFE5E5E5);
        mBottomLine.setVisibility(GONE);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLine, lineParams);
    }

    private void onItemClick(int id) {
        // The view checked here is the same one whose click listener called this method, so a
        // disabled item never reaches the listener.
        if (mListener != null && findParentViewById(id).isEnabled()) {
            mListener.onCommonTitleClick(id);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        commonTitleWidth = w;
        // post defers the resize until after layout, so that the children's widths are known.
        post(this::handleTitleSize);
    }

    /**
     * Adjusts the children to the title's width; called when the width changes.
     */
    protected void handleTitleSize() {
        // Because the title is centred on the whole bar, it has to clear the wider side on both
        // halves. For example: width 1080, left 144, right 144+120 gives sides=264 and
        // maxCenter=1080-528=552. If maxCenter is 0 or less, the previous limit is kept.
        int sides = Math.max(getViewWidth(mLeftLayout) + getViewWidth(mTitleLeft2Tv),
                getViewWidth(mRightLayout) + getViewWidth(mRight2Layout));
        int maxCenter = commonTitleWidth - 2 * sides;
        if (maxCenter > 0) {
            mTitleCenterTv.setMaxWidth(maxCenter);
        }
    }

    protected int getViewWidth(View view) {
        // A missing or GONE view counts as 0. A laid-out width is preferred; otherwise the view is
        // measured without limits.
        if (view == null || view.getVisibility() == GONE) {
            return 0;
        }
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        // The UNSPECIFIED constant is 0, so passing it as a whole spec means "no limit, size 0".
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    protected int getMaxHeight(View... views) {
        // This returns the tallest visible view, measured without limits, or 0 when all views are
        // missing or GONE.
        int max = 0;
        for (View view : views) {
            if (view == null || view.getVisibility() == GONE) {
                continue;
            }
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            max = Math.max(max, view.getMeasuredHeight());
        }
        return max;
    }

    private boolean isString(int resId) {
        try {
            // Only an id whose resource type is "string" counts as text. An id whose type cannot
            // be looked up counts as not a string, so setItem sends it to the icon branch.
            return resId != 0 && "string".equals(getResources().getResourceTypeName(resId));
        } catch (android.content.res.Resources.NotFoundException e) {
            return false;
        }
    }

    private void setItem(ImageView icon, TextView text, int resId) {
        // At most one of icon and text is visible afterwards. An id of 0 hides both, and the
        // side's width change triggers a new title limit.
        if (resId == 0) {
            icon.setVisibility(GONE);
            text.setVisibility(GONE);
        } else if (isString(resId)) {
            icon.setVisibility(GONE);
            text.setText(resId);
            text.setVisibility(VISIBLE);
        } else {
            text.setVisibility(GONE);
            icon.setImageResource(resId);
            icon.setVisibility(VISIBLE);
        }
        post(this::handleTitleSize);
    }

    /**
     * leftRes and rightRes: icon or text resources of the left and right items (0 hides them);
     * titleRes: the centre title (0 leaves it empty).
     */
    public void initView(int leftRes, int rightRes, int titleRes) {
        setItem(mTitleLeftIv, mTitleLeftTv, leftRes);
        setItem(mTitleRightIv, mTitleRightTv, rightRes);
        // A titleRes of 0 clears any title set earlier, including android:text.
        if (titleRes != 0) {
            mTitleCenterTv.setText(titleRes);
        } else {
            mTitleCenterTv.setText("");
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.mListener = listener;
    }

    public void setTitleTextCenter(String text) {
        mTitleCenterTv.setText(text);
        post(this::handleTitleSize);
    }

    public void setTitleCenter(int textId) {
        mTitleCenterTv.setText(textId);
        post(this::handleTitleSize);
    }

    public void setText(int textId) {
        setTitleCenter(textId);
    }

    public void setTitleLeft(int res) {
        setItem(mTitleLeftIv, mTitleLeftTv, res);
    }

    public void setTitleLeft2(String text) {
        mTitleLeft2Tv.setText(text);
        // Null or empty text hides the second left item.
        mTitleLeft2Tv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        post(this::handleTitleSize);
    }

    public void setTitleRight(int res) {
        setItem(mTitleRightIv, mTitleRightTv, res);
    }

    public void setIconLeft(int drawableId) {
        setItem(mTitleLeftIv, mTitleLeftTv, drawableId);
    }

    public void setIconRight(int drawableId) {
        setItem(mTitleRightIv, mTitleRightTv, drawableId);
    }

    public void setIconRight2(int drawableId) {
        setItem(mTitleRight2Iv, mTitleRight2Tv, drawableId);
    }

    public void setVisibleLeft(int visibility) {
        // The visibility setters do not post handleTitleSize, so the title's width limit is only
        // recalculated on the next size change or item update.
        mLeftLayout.setVisibility(visibility);
    }

    public void setVisibleRight(int visibility) {
        mRightLayout.setVisibility(visibility);
    }

    public void setVisibleRight2(int visibility) {
        mRight2Layout.setVisibility(visibility);
        // When neither an icon nor a text has been set, the text view is made visible (empty) so
        // the layout has a visible child.
        if (visibility == VISIBLE && mTitleRight2Iv.getDrawable() == null && TextUtils.isEmpty(mTitleRight2Tv.getText())) {
            mTitleRight2Tv.setVisibility(VISIBLE);
        }
    }

    public void setVisibleBottom(int visibility) {
        mBottomLine.setVisibility(visibility);
    }

    private ColorStateList colors(int colorRes) {
        // colorRes is a colour resource id. It resolves to a ColorStateList, so a selector colour
        // follows the view's enabled and selected states.
        return ContextCompat.getColorStateList(getContext(), colorRes);
    }

    public void setTextColorLeft(int colorRes) {
        mTitleLeftTv.setTextColor(colors(colorRes));
    }

    public void setTextColorCenter(int colorRes) {
        mTitleCenterTv.setTextColor(colors(colorRes));
    }

    /** Shows the string resource textId as the left text item. */
    public void setTitleTextLeft(int textId) {
        setItem(mTitleLeftIv, mTitleLeftTv, textId);
    }

    /** Shows the string resource textId as the right text item. */
    public void setTitleTextRight(int textId) {
        setItem(mTitleRightIv, mTitleRightTv, textId);
    }

    /** Sets the centre title's text size from the dimension resource dimenRes. */
    public void setTextSizeCenter(int dimenRes) {
        // getDimension already returns pixels, so the size is applied in PX to avoid scaling it a
        // second time.
        mTitleCenterTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimenRes));
    }

    public void setTextColorRight(int colorRes) {
        mTitleRightTv.setTextColor(colors(colorRes));
    }

    public TextView getTextViewCenter() {
        return mTitleCenterTv;
    }

    public TextView getTextViewRight() {
        return mTitleRightTv;
    }

    /**
     * The tappable view of the item at position id (see the class comment).
     */
    public View findParentViewById(int id) {
        switch (id) {
            case ID_LEFT:
                return mLeftLayout;
            case ID_CENTER:
                return mTitleCenterTv;
            case ID_RIGHT:
                return mRightLayout;
            case ID_RIGHT_2:
                return mRight2Layout;
            default:
                return mTitleLeft2Tv;
        }
    }

    public void setEnabled(boolean enabled, int id) {
        setTitleEnabled(enabled, id);
    }

    /**
     * A disabled item is dimmed and does not report taps.
     */
    public void setTitleEnabled(boolean enabled, int id) {
        View view = findParentViewById(id);
        // For the side layouts the enabled flag is copied to the icon and text too, so their own
        // state lists follow it. The alpha dims the item by half.
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
        if (view instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                ((LinearLayout) view).getChildAt(i).setEnabled(enabled);
            }
        }
    }

    public void setTitleSelected(boolean selected, int id) {
        View view = findParentViewById(id);
        // Like setTitleEnabled, this propagates the selected flag to the children of a side
        // layout, so selector drawables on the icon or text follow it.
        view.setSelected(selected);
        if (view instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                ((LinearLayout) view).getChildAt(i).setSelected(selected);
            }
        }
    }

    public void setRightEnable(boolean enabled) {
        setTitleEnabled(enabled, ID_RIGHT);
    }

    public void setRightImageSelected(boolean selected) {
        // Only the right icon is selected, not its layout or text.
        mTitleRightIv.setSelected(selected);
    }

    public void setTitleRightRedPointVisible(boolean visible) {
        mRightRedPoint.setVisibility(visible ? VISIBLE : GONE);
    }

    public View getTitleRightRedPointView() {
        return mRightRedPoint;
    }
}
