/*
 * Declares an input view that sets an input type and text and shows an input error.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface InputView extends IBaseView {
    void setInputType(int inputType);

    void setInputText(String text);

    void showInputError();
}
