/*
 * Asks for the password of a cloud recording (video encryption). Shown for the window in
 * "integer_param"; "needDeleteForgetPwd" hides the forgotten-password link and "isFloatWindow"
 * picks the float window's actions. Confirm posts CLOUD_PWD_CONFIM_ACTION with the window index and
 * the typed "Pwd"; the play page checks it and answers with CLOUD_PWD_CONFIM_RESULT_ACTION, whose
 * result 0 closes the dialog and any other result shows the error tip.
 */
package com.mm.android.phone.cloud;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.action.ControlActionEvent;
import app.cloud.ui.CloudPwdClickListener;
import app.ids.ViewIds;
import app.presenter.CloudPwdPresenter;
import app.res5.LayoutIds;
import app.resources4.StringIds;

/**
 * The confirm, cancel and forget buttons all share one CloudPwdClickListener built over this
 * dialog. The answer comes back later as an EventBus event, not as a return value.
 */
public class CloudPwdDialogFragment extends BaseDialogFragment implements CloudPwdPresenter {
    private EditText pwdEdit;
    private TextView errorTip;
    /**
     * Index of the window this dialog answers for; results for other windows are ignored.
     */
    private int windowIndex;
    /**
     * Picks which confirm action code is posted; results are accepted under either result code.
     */
    private boolean floatWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.cloud_pwd_dialog_layout, container, false);
        Bundle arguments = getArguments();
        // Without arguments the dialog serves window 0, not the float window, and shows the forget
        // link.
        boolean hideForget = false;
        if (arguments != null) {
            windowIndex = arguments.getInt("integer_param");
            floatWindow = arguments.getBoolean("isFloatWindow");
            hideForget = arguments.getBoolean("needDeleteForgetPwd");
        }
        pwdEdit = view.findViewById(ViewIds.pwd_edit);
        errorTip = view.findViewById(ViewIds.cloud_pwd_error_tip);
        // Stays hidden until a failing result arrives.
        errorTip.setVisibility(View.GONE);
        CloudPwdClickListener listener = new CloudPwdClickListener(this);
        view.findViewById(ViewIds.pwd_confirm_btn).setOnClickListener(listener);
        view.findViewById(ViewIds.pwd_cancel_btn).setOnClickListener(listener);
        View forget = view.findViewById(ViewIds.cloud_pwd_forget);
        forget.setOnClickListener(listener);
        forget.setVisibility(hideForget ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber is registered twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // While stopped the dialog is unregistered, so results posted during that time never reach
        // it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onConfirm() {
        String pwd = pwdEdit.getText().toString();
        // An empty password posts nothing and leaves the dialog open.
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("integer_param", windowIndex);
        bundle.putString("Pwd", pwd);
        // The float window gets its own action code, so the right player handles the check.
        new ControlActionEvent(floatWindow ? ControlActionEvent.CLOUD_PWD_CONFIM_ACTION_FLOATWINDOW
                : ControlActionEvent.CLOUD_PWD_CONFIM_ACTION, bundle).notifyEvent();
    }

    @Override
    public void onCancel() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onForgetPassword() {
        dismissAllowingStateLoss();
    }

    /**
     * Runs on the main thread, so the error tip can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Other BaseEvent types are ignored.
        if (!(event instanceof ControlActionEvent)) {
            return;
        }
        String action = event.getCode();
        if (ControlActionEvent.CLOUD_PWD_CONFIM_RESULT_ACTION.equalsIgnoreCase(action)
                || ControlActionEvent.CLOUD_PWD_CONFIM_RESULT_ACTION_FLOATWINDOW.equalsIgnoreCase(action)) {
            Bundle bundle = ((ControlActionEvent) event).getBundle();
            // A result without a bundle is ignored. One with no window index reads as 0, so it
            // matches window 0.
            if (bundle == null || bundle.getInt("integer_param") != windowIndex) {
                return;
            }
            // A missing result key also reads as 0 and closes the dialog.
            if (bundle.getInt("result") == 0) {
                dismissAllowingStateLoss();
            } else {
                errorTip.setText(StringIds.preview_cloud_pwd_error);
                errorTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
