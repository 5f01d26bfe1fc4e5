/*
 * Shows a door chime's ring tones and lets the user pick one, import a WAV file from storage as a
 * custom tone, or delete that custom tone. ringList always holds the built-in tone at index 0; a
 * custom tone reported through the MusicView callbacks (selectMusic, playMusic, setMusicIndex) is
 * appended at index 1. Those callbacks also set ringState, which decides what a tap on the add row
 * does. While a transfer runs, a delayed Handler message calls clearPart three seconds later.
 * Saving writes Tone and CurrentCustomFileName into the presenter's chime info and returns the
 * part info as the activity result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources2.DrawableRes2;
import app.resources2.DimenRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SoundPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.ArcRingListAdapter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.entity.arc.ArcRingBean;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.contract.PartPresenter;
import app.contract.MusicView;

import org.greenrobot.eventbus.EventBus;

import pu.IoUtils;

public class ArcRingUploadActivity<T extends PartPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, MusicView {
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    /**
     * Index 0 is the built-in tone and index 1 the only custom tone; onClick, deleteSelectedRing
     * and setMusicIndex all rely on that layout.
     */
    private List<ArcRingBean> ringList;
    private ArcRingListAdapter ringAdapter;
    private SwipeRecyclerView ringRecyclerView;
    /**
     * Holds the state string of the last reported tone, such as "play", "download" or "transmit",
     * and starts as "play" before any report arrives.
     */
    private String ringState = "play";
    private Handler handler;

    @Override
    protected void initPresenter() {
        mPresenter = (T) new SoundPresenter(this);
    }

    @Override
    protected void initData() {
        // Must run before getPartInfo() is read below, so the chime info is filled from the
        // intent.
        mPresenter.dispatchIntentData(getIntent());

        ringList = new ArrayList<ArcRingBean>();
        ArcRingBean bean1 = new ArcRingBean();
        bean1.setName(getResources().getString(StringResourceIds.dingdong));
        // The built-in tone starts selected only when the tone is exactly "Default"; for "Custom"
        // it stays unselected, and selectMusic may select the custom entry instead.
        bean1.setSelected(TextUtils.equals(mPresenter.getPartInfo().getChimeInfo().getTone(),"Default"));
        ringList.add(bean1);

        ringRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // createSwipeMenu adds nothing at position 0, so only the custom tone can be swiped open
        // for deletion.
        ringRecyclerView.setSwipeMenuCreator((sMenu, sMenu1, i) -> createSwipeMenu(sMenu, sMenu1, i));
        ringRecyclerView.setOnItemMenuClickListener((sMenuBridge, adapterPosition) -> onSwipeMenuItemClick (sMenuBridge,adapterPosition));
        ringAdapter = new ArcRingListAdapter(ResourceIds2.allocation_area_item);
        ringAdapter.setData(ringList);
        ringAdapter.setOnItemClickListener((view, position) -> selectRing(view, position));
        ringRecyclerView.setAdapter(ringAdapter);

        // Message code 10000 triggers clearPart; playMusic, selectMusic and stopMusic post it with
        // a 3000 ms delay, and onDestroy removes any still pending.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 10000) {
                    mPresenter.clearPart();
                }
            }
        };

        // Called last, after ringList, ringAdapter and handler exist, because the view callbacks
        // that append tones and schedule messages use all three.
        mPresenter.getState();

    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_ring_upload);
    }

    @Override
    protected void initView() {
        initTitle();
        LinearLayout layout=findViewById(ViewIds.ll_add_ring);
        layout.setOnClickListener(this);

        progressBar = findViewById(ViewIds.progressbar);
        ringRecyclerView = findViewById(ViewIds.ring_rv);
        progressLayout = findViewById(ViewIds.ll_progress);
    }

    private void createSwipeMenu(SwipeMenu sMenu, SwipeMenu sMenu1, int position) {
        if (position == 0) {
            return ;
        }
        int width = getResources().getDimensionPixelSize(DimenRes.dp_75);//动态获取组件宽度
        SwipeMenuItem delItem = new SwipeMenuItem(this)
                .setBackground(DrawableRes2.selector_red)
                .setImage(DrawableRes2.common_body_leftslide_delete_n)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The delete item goes into the second menu argument, and its width is read from a
        // dimension resource so it scales with screen density.
        sMenu1.addMenuItem(delItem);
    }

    private void onSwipeMenuItemClick(SwipeMenuBridge sMenuBridge, int adapterPosition) {
        sMenuBridge.closeMenu();
        int direction = sMenuBridge.getDirection();
        // Only a menu reported with direction -1 asks for confirmation; adapterPosition is unused
        // because deletion always targets list index 1.
        if (direction == -1) {
            showDeleteConfirm(StringResourceIds.custom_ring_delete_tip);
        }
    }

    /**
     * Single selection: with two tones, tapping position 1 marks index 0 false and index 1 true,
     * then the whole list is redrawn.
     */
    private void selectRing(View view , int position) {
        for (int i = 0; i < ringList.size(); i ++) {
            ringList.get(i).setSelected(position == i);
        }
        ringAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with a Uri that has a non-null path is
        // uploaded.
        if (resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                String audioPath = data.getData().getPath();
                LogUtil.d("hsv","audioPath == " + audioPath);
                if (audioPath != null) {
                    uploadAudioFile(uri);
                }
            }
        }
    }

    /**
     * Reads the picked document through its provider (so a file from downloads, recent files or
     * any storage volume is read alike) into memory in 1024-byte chunks. It rejects files over
     * 2 * 1024 * 1024 = 2,097,152 bytes with a toast, and uploads the bytes under the document's
     * display name up to its first dot. Any exception is logged and reported as a failed import
     * with a toast, and finally closes the stream.
     */
    private void uploadAudioFile(Uri uri) {
        InputStream fileInputStream = null;
        try {
            fileInputStream = getContentResolver().openInputStream(uri);
            LogUtil.d("hsv","uri == " + uri);
            ByteArrayOutputStream bout=new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int len;
            while ((len=fileInputStream.read(bytes))!=-1){
                bout.write(bytes,0,len);
            }
            byte[] buffer = bout.toByteArray();
            String fileName = null;
            Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    fileName = cursor.getString(0);
                }
                cursor.close();
            }
            if (fileName != null) {
                LogUtil.d("hsv","file length = " + buffer.length);
                // The size check runs only after the full read, so an oversized file is still
                // loaded before it is refused.
                if (buffer.length > 2 * 1024 * 1024) {
                    showToastInfo(StringResourceIds.video_file_length_limit_tip);
                    return;
                }
                LogUtil.d("hsv","name = " + fileName);
                // The dot is regex-escaped; "door.bell.wav" gives "door", and ".wav" gives "".
                String[] upload = fileName.split("\\.");
                LogUtil.d("hsv","upload name = " + upload[0]);
                mPresenter.uploadImage(buffer,upload[0]);
            }
        } catch (Exception e) {
            LogUtil.d("hsv","e ==" + e);
            showToast(StringResourceIds.ring_import_failed);
        }finally {
            IoUtils.closeQuietly(fileInputStream);
        }

    }

    /**
     * A document id such as "primary:Music/a.wav" becomes the external storage directory plus
     * "/Music/a.wav". Any other volume prefix uses the second external media directory, cut back
     * to the volume root, plus the text after the colon. The result stays "" when there is only
     * one media directory, and an id with no colon makes the [1] lookup throw.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = "";
        String wholeID = DocumentsContract.getDocumentId(uri);
        String id = wholeID.split(":")[0];
        if ("primary".equalsIgnoreCase(id)) {
            filePath = Environment.getExternalStorageDirectory() + "/" + wholeID.split(":")[1];
        } else {
            File[] files = context.getExternalMediaDirs();
            if (files.length > 1) {
                String file = files[1].getAbsolutePath();
                // Keeps everything before "Android", e.g. "/storage/XXXX-XXXX/Android/media/pkg"
                // becomes "/storage/XXXX-XXXX/".
                String rootPath1 = file.substring(0,file.indexOf("Android"));
                filePath = rootPath1 + wholeID.split(":")[1];
            }
        }
        return filePath;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.ll_add_ring) {
            // With a custom tone already present and idle, the add row offers to delete it instead
            // of importing, so at most one custom tone exists. During "download" or "transmit" it
            // only shows a tip.
            if (ringState.equals("play") && ringList.size() > 1) {
                showDeleteConfirm(StringResourceIds.talk_siren_ring_delete_tip);
            } else if (!ringState.equals("download") && !ringState.equals("transmit")) {
                requestStoragePermission();
            } else {
                showDownloadingTip();
            }
        } else if (id == ViewIds.title_right_text) {
            // Built-in selected gives Tone "Default" and the built-in name plus ".wav". Otherwise
            // Tone is "Custom" with the custom name and type, e.g. "bell" and "wav" give
            // "bell.wav", the same format selectMusic matches against.
            String fileName = "";
            if (ringList.get(0).getSelected()) {
                mPresenter.getPartInfo().getChimeInfo().setTone("Default");
                fileName = getResources().getString(StringResourceIds.dingdong) + ".wav";
            } else {
                mPresenter.getPartInfo().getChimeInfo().setTone("Custom");
                fileName = ringList.size() > 1 ? (ringList.get(1).getName() + "." + ringList.get(1).getType()):"";
            }
            mPresenter.getPartInfo().getChimeInfo().setCurrentCustomFileName(fileName);
            Intent intent = new Intent();
            intent.putExtra("ArcPartInfo", mPresenter.getPartInfo());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initTitle() {
        ImageView back = (ImageView) findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);
        TextView title = (TextView)this.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.door_ringtone_audio);
    }

    private void requestStoragePermission() {
        // The picker opens from the permission callback only when access is granted; a denial does
        // nothing.
        PermissionExtKt.requestSinglePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                isGranted -> openAudioPicker(isGranted));
    }

    private Unit openAudioPicker(Boolean isGranted) {
        if (isGranted) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Limits the picker to WAV audio under request code 1000.
            intent.setType("audio/x-wav");
            startActivityForResult(intent, 1000);
        }
        return null;
    }

    /**
     * Does nothing on an empty list; the dialog cannot be cancelled, so the user must press
     * Cancel, which does nothing, or Delete.
     */
    void showDeleteConfirm(int resId) {
        if (ringList == null || ringList.size() < 1) {
            return;
        }
        new CommonAlertDialog.Builder(this)
                .setMessage(resId)
                .setCancelable(false)
                .setNegativeButton(StringResourceIds.common_cancel, null)
                .setPositiveButton(StringResourceIds.common_title_del, (dialog, which) -> {
                    deleteSelectedRing(dialog,which);
                })
                .show();
    }

    /**
     * Passes the custom tone's device index from position 1; ringList is not changed here, and
     * removal happens in setMusicIndex.
     */
    private void deleteSelectedRing(CommonAlertDialog dialog, int which) {
        mPresenter.setPartState(1,ringList.get(1).getIndex());
    }

    @Override
    public void showMusicList() {
        // Hides the progress row and resets ringState to "play", which re-enables importing from
        // the add row.
        progressLayout.setVisibility(View.GONE);
        ringState = "play";
    }

    @Override
    public void playMusic(ArcMusicRes statuRes) {
        // Only the first entry of the result is read. State "transmit", or "download" with a name,
        // shows progress and schedules clearPart. An empty name otherwise reports failure, and
        // "play" with a name reports success and appends the tone. Any other state only updates
        // ringState.
        if (statuRes != null && statuRes.getList().size() > 0) {
            ArcRingBean bean = statuRes.getList().get(0);
            ringState = bean.getState();
            if ((bean.getName().isEmpty() || !TextUtils.equals(bean.getState(),"download")) && !TextUtils.equals(bean.getState(),"transmit")) {
                if (bean.getName().isEmpty()) {
                    showToast(StringResourceIds.ring_import_failed);
                    progressLayout.setVisibility(View.GONE);
                } else if (TextUtils.equals(bean.getState(),"play") && !bean.getName().isEmpty()) {
                    showToast(StringResourceIds.import_device_card_success);
                    progressLayout.setVisibility(View.GONE);
                    ringList.add(bean);
                    ringAdapter.setData(ringList);
                }
            } else {
                // Each progress report posts another delayed message without removing earlier
                // ones, so several clearPart calls can be pending at once.
                handler.sendEmptyMessageDelayed(10000, 3000);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(bean.getProcess());
            }
        } else {
            // A null or empty result is treated as a failed import and resets ringState so the add
            // row works again.
            showToast(StringResourceIds.ring_import_failed);
            progressLayout.setVisibility(View.GONE);
            ringState = "play";
        }
    }

    @Override
    public void selectMusic(ArcMusicRes statuRes) {
        // A null or empty result changes nothing, not even ringState.
        if (statuRes != null && statuRes.getList().size() > 0) {
            ArcRingBean bean = statuRes.getList().get(0);
            ringState = bean.getState();
            if (!TextUtils.equals(bean.getState(),"play") || bean.getName().isEmpty()) {
                // Same progress condition as in playMusic; any other non-"play" state returns with
                // only ringState updated.
                if (!(!bean.getName().isEmpty() && TextUtils.equals(bean.getState(),"download") || TextUtils.equals(bean.getState(),"transmit"))) {
                    return;
                }
                handler.sendEmptyMessageDelayed(10000, 3000);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(bean.getProcess());
            } else {
                if (!TextUtils.equals(mPresenter.getPartInfo().getChimeInfo().getTone(), "Default")) {
                    // Preselects the custom tone only when Tone is not "Default" and the stored
                    // name equals name + "." + type.
                    if (TextUtils.equals(mPresenter.getPartInfo().getChimeInfo().getCurrentCustomFileName(),bean.getName() + "." + bean.getType())) {
                        bean.setSelected(true);
                    }
                }
                ringList.add(bean);
                ringAdapter.setData(ringList);
            }
        }
    }

    /**
     * The dialog cannot be cancelled and closes only through its single confirm button.
     */
    void showDownloadingTip() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(ResourceIds2.dialog_click_tip).setCancelable(false)
                .create();
        TextView msg = (TextView) dialog.findViewById(ViewIds.dialog_msg);
        msg.setText(StringResourceIds.talk_siren_ring_downloading_tip);
        TextView btn = (TextView) dialog.findViewById(ViewIds.knowTv);
        btn.setText(StringResourceIds.mobile_common_confirm);
        dialog.setOnClickListener(ViewIds.knowTv, (View.OnClickListener) view -> dismissDialog(dialog, view));
        dialog.show();
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so clearPart is not called after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void stopMusic() {
        handler.sendEmptyMessageDelayed(10000, 3000);
    }

    @Override
    public void hideMusic() {
        mPresenter.clearPart();
    }

    @Override
    public void setMusicIndex(int index) {
        // Removes by list position through the int overload, so an index outside the list throws.
        ringList.remove(index);
        // Once only the built-in tone remains, it is reselected, Tone is reset to "Default" with
        // the built-in ".wav" name, and the updated part info is posted as
        // "device_update_arc_part" under "arc_info".
        if (ringList.size() == 1) {
            ringList.get(0).setSelected(true);
            mPresenter.getPartInfo().getChimeInfo().setTone("Default");
            String fileName = getResources().getString(StringResourceIds.dingdong) + ".wav";
            mPresenter.getPartInfo().getChimeInfo().setCurrentCustomFileName(fileName);
            Bundle bundle = new Bundle();
            bundle.putSerializable("arc_info", mPresenter.getPartInfo());
            EventBus.getDefault().post(new DeviceManagerCommonEvent("device_update_arc_part",bundle));
        }
        ringAdapter.setData(ringList);
    }
}
