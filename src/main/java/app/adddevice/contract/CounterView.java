/*
 * Declares a view that shows a current count and a maximum.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface CounterView extends IBaseView {
    void showCount(int count);

    void showMaxCount(int size);
}
