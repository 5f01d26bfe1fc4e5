/*
 * Lazily creates one progress dialog fragment, shows it on the top activity and dismisses it, so
 * the next show after a hide builds a new fragment.
 */
package app.provider2;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.behavior.ProgressDialogBehavior;

import com.ralrevel.add_device.StringResourceIds;

import app.res5.ActivityStack;

public class ProgressDialogController implements ProgressDialogBehavior {

    /**
     * Null whenever no dialog is held; cleared on hide.
     */
    private ProgressDialogFragment dialog;

    @Override
    public void init(Context context) {
    }

    @Override
    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new ProgressDialogFragment();

            // Turns on the animated view with the wait text only when that string is non-empty.
            if( !TextUtils.isEmpty( ActivityStack.getContext().getString( StringResourceIds.common_msg_wait ) ) ) {
                dialog.setLottieViewShow( true , ActivityStack.getContext().getString( StringResourceIds.common_msg_wait ) );
            }

        }

        // Skips showing when the fragment is already attached or leaving, so repeated calls don't
        // add it twice.
        if(!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
            dialog.showNow(((FragmentActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(), "");
        }

    }

    @Override
    public void hindProgressDialog() {
        if (dialog != null) {
            // Dismisses even if the host activity has already saved its state.
            dialog.dismissAllowingStateLoss();
            dialog = null;

        }
    }

}
