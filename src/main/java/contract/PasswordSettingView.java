/*
 * View side of the app-lock password settings; the presenter reads its context to reach the
 * stored settings.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PasswordSettingView extends IBaseView {
}
