/*
 * A common base for the play module's pop-ups: a focusable PopupWindow that closes on outside
 * touches. It adds helpers that dim the owning activity and that make drop-downs fill the space
 * below their anchor. Subclasses implement initContent to bind their views.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.ui.res.StyleRes;

public abstract class BasePopWindow extends PopupWindow {

    protected BasePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        // PopupWindow默认不可被选中，不能远离触摸，需要初始化
        this.setFocusable(true);
        // Focusable plus outside-touchable lets the window's views take input and lets a tap
        // outside close it; ADJUST_RESIZE resizes the window while the soft keyboard is shown.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    //初始化弹出窗口
    public abstract void initContent(Activity activity);

    public void onShow(Activity context, boolean isLandscape) {
    }

    /**
     * @param alpha 透明度 半透明时传入 0.5f
     */
    public void setWindowAlpha(float alpha) {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        Context context = contentView.getContext();
        if (context == null) {
            return;
        }
        // Assumes the content view was inflated with an Activity context; any other Context makes
        // this cast throw ClassCastException.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.alpha = alpha;
        // An alpha of exactly 1 clears the dim flag and any other value adds it;
        // PopWindowFactory.resetWindowAlpha clears it the same way.
        if (alpha == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(attr);
    }

    @Override
    public void showAsDropDown(View anchor) {
        //1.获取显示区域的位置
        Rect frame = new Rect();
        anchor.getGlobalVisibleRect(frame);

        //2.获取anchor在窗口中总高度
        Rect visibleFrame = new Rect();
        anchor.getWindowVisibleDisplayFrame(visibleFrame);

        //3.设置PopupWindow弹出框的高度
        this.setHeight(visibleFrame.bottom - frame.bottom);

        super.showAsDropDown(anchor);
        // Set after the window is shown, so this animation style takes effect the next time the
        // window is shown, not for the showing just made.
        setAnimationStyle(StyleRes.pop_animation);
    }


}
