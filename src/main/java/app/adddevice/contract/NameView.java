/*
 * View contract with one callback that displays a name string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NameView extends IBaseView {
    void showName(String name);
}
