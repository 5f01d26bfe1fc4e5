/*
 * Adds two view callbacks that each take an int size.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：数量统计View
 */
public interface CountView extends IBaseView {

    void showCountMax(int size);

    void showCountCurrent(int size);

}
