/*
 * Adds two view callbacks, one taking a String and one with no argument.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：消息View
 */
public interface MessageView extends IBaseView {
    void showMessageText(String eq);

    void showMessageDialog();
}
