/*
 * View contract for deposits: shows local and cloud lists, errors, results, tips and hints, and
 * sets the enabled switch.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.DepositBaseBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DepositView extends IBaseView {
    void showErrorText(String code);

    /**
     * Both lists accept any DepositBaseBean subtype.
     */
    void showDepositLists(List<? extends DepositBaseBean> localList, List<? extends DepositBaseBean> cloudList);

    void showDepositError(String errorMessage);

    void showDepositResult(String title, boolean showCancel);

    void showDepositTip(String tip);

    void setDepositEnabled(boolean isChecked);

    void showDepositHint(String hint);
}
