package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 信息
 *
 */
public interface MessagePresenter extends IBasePresenter {
}
