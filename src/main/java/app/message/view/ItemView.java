/*
 * View contract for a titled list: title, subtitle, per-index text and icon, permission message
 * and count, and clearing.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ItemView extends IBaseView {
    void showTitleText(String code);
    void showSubtitle(String code);
    void showItemText(int index, String code);

    void showItemIcon(int index, String code);

    void showPermissionMessage(String code);

    void clearList();

    void showPermissionCount(int code);
}
