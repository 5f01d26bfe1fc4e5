/*
 * Adds one callback that passes a String to the view.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：昵称View
 */
public interface NameView extends IBaseView {
    void showNameError(String arg);
}
