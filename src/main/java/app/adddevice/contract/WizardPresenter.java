/*
 * Declares a wizard presenter with init, next and back steps, plus attach and detach calls that
 * take a Context.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WizardPresenter extends IBasePresenter {
    void next();

    void back();

    void init();

    void onAttach(Context context);

    void onDetach(Context context);
}
