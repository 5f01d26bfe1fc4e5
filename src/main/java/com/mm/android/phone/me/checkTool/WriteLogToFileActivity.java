/*
 * Copies the app's log folder, and in debug mode the tombstones folder under the files directory,
 * into a new timestamped export folder once storage permission is granted. The copy runs on an
 * RxThread through BaseRxOnSubscribe. The worker reports back through an LCBusinessHandler with
 * what 1 and the export path on success, or 2 on failure, and the handler closes the wait dialog
 * and updates the screen. The RxThread is created on the first export, reused after, and released
 * in onDestroy.
 */
package com.mm.android.phone.me.checkTool;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ralbera.AppResourceHelper;

import session.AppManager2;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

/**
 * 把日志导出到文件
 */
public class WriteLogToFileActivity extends BaseMvpActivity implements View.OnClickListener {

    public static final String TAG = "WriteLogToFileActivity";
    private TextView logPathView;
    private RoundTextView writeLogButton;

    private RxThread rxThread;

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.write_log_to_file_layout);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        findViewById(ViewIds.title_left_image).setOnClickListener(this);
        logPathView = findViewById(ViewIds.log_path);
        writeLogButton = findViewById(ViewIds.write_log);
        writeLogButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.write_log) {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        PermissionExtKt.requestStoragePermission(this,
                String.format(getString(StringResourceIds.permission_storage_tips), AppResourceHelper.getAppName(this)),
                this::onStoragePermissionResult);
    }

    /**
     * Returns Unit to fit the Kotlin callback type that requestStoragePermission takes.
     */
    private Unit onStoragePermissionResult(Boolean granted) {
        if (granted) {
            exportLogs();
        } else {
            showToast(StringResourceIds.permission_refused_tips, Toast.LENGTH_SHORT);
        }
        return null;
    }

    private void exportLogs() {
        LCBusinessHandler businessHandler = new LCBusinessHandler(WriteLogToFileActivity.this) {
            @Override
            public void handleBusiness(Message msg) {
                hideProgressDialog();
                // On success the path is shown and the button is disabled, so one screen instance
                // exports once; any other what value re-enables it for a retry.
                if (msg.what == 1) {
                    String exportPath = (String) msg.obj;
                    logPathView.setText("log export path: " + exportPath);
                    writeLogButton.setEnabled(false);
                } else {
                    writeLogButton.setEnabled(true);
                    showToast("export logs error!");
                }
            }
        };
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe businessOnSubscribe = new BaseRxOnSubscribe(businessHandler){

            @Override
            public void doTask() throws BusinessException {
                LogUtil.i(TAG, "tool manager export logcat log start!!");
                try {

                    String exportPath = LogUtil.SAVE_LOGS_FILE_PATH;
                    // Hyphens in the time keep colons out of the folder name, and the time to the
                    // second gives each export its own folder.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                    String now = sdf.format(new Date());
                    FileUtils.copyFolder(exportPath, LogUtil.EXPORT_LOGS_FILE_PATH + now + "/");
                    if(AppManager2.getDebugProvider().isDebugEnable()) {
                        String tombstonesPath = getFilesDir() + "/tombstones";
                        // Tombstones are copied into the same export folder as the logs.
                        FileUtils.copyFolder(tombstonesPath, LogUtil.EXPORT_LOGS_FILE_PATH + now + "/");
                    }

                    // The path sent is the same string used as the target of both copies, so the
                    // screen shows where they went.
                    businessHandler.obtainMessage(1, LogUtil.EXPORT_LOGS_FILE_PATH + now + "/").sendToTarget();
                    LogUtil.i(TAG, "tool manager export logcat log end!!");
                }catch (Exception e) {
                    e.printStackTrace();
                    businessHandler.obtainMessage(2).sendToTarget();
                    LogUtil.i(TAG, "tool manager export logcat log error!!" + e.getStackTrace());
                }

            }
        };

        if (rxThread == null) {
            rxThread = new RxThread();
        }
        // Each tap schedules a new task on the shared RxThread.
        rxThread.createThread(businessOnSubscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no export was started, since the thread is created lazily.
        if (rxThread != null) {
            rxThread.uninit();
        }
    }
}
