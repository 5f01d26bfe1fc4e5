/*
 * View side of the authorization-mode chooser; the presenter reads its context to reach the
 * stored mode.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface AuthModeView extends IBaseView {
}
