/*
 * View contract for permission applications. It shows lists, counts, errors, hints, dialogs and
 * results, and can launch an activity for a result.
 */
package app.message.view;

import android.content.Intent;

import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface PermissionView extends IBaseView {
    /**
     * Matches the Android startActivityForResult signature, so a presenter can start an activity
     * through the view and get its result back there.
     */
    void startActivityForResult(Intent intent, int requestAcceptPermissionCode);

    void setPermissionState(boolean isAccept);

    void showPermissionList(boolean clean, List<ApplyPermissionBean> messages);

    void showPermissionCount(int count);

    void showPermissionError(String errorMsg);

    void clearPermissions();

    void showPermissionMessage(String limitHint);

    void showPermissionDialog(boolean isCancel, String title, String content);

    void showApplyResult(String language, String part1, String part2);
}
