/*
 * Adds a single callback that passes an int to the view.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：数值选择View
 */
public interface ValueSelectView extends IBaseView {
    void showSelectedValue(int value);
}
