/*
 * Adds one setter that hands a String to the presenter.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：文本输入Presenter
 */
public interface TextInputPresenter extends IBasePresenter {
    void setInputText(String text);
}
