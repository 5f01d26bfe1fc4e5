/*
 * Collects two photos for a cancellation appeal, a cover image and an evidence image, and then
 * submits the appeal. Tapping either add button opens an option popup and tells the presenter
 * which slot (0 or 1) the next photo fills. A DMSSCommonEvent with the photograph or pictures code
 * then asks for camera or storage permission and starts TakePhotoSimple. The picked or captured
 * bytes return through onActivityResult and the main-thread handler to the presenter. The
 * presenter calls back showCoverImage, showEvidenceImage and setCommitEnabled, and it is released
 * when the view is destroyed.
 */
package com.mm.android.deviceaddphone.p_scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.TakePhotoSimple;
import com.mm.android.mobilecommon.widget.popwindow.PopWindowFactory;

import app.adddevice.contract.QrCodeView;
import app.adddevice.contract.SnapshotPresenter;

import app.deviceadd.presenter.UserInfoPresenter;

import kotlin.Unit;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import kotlin.jvm.functions.Function1;

import router.RouteNavigator;

public class AppealCancelFragment<T extends SnapshotPresenter> extends BaseMvpFragment<T> implements QrCodeView, View.OnClickListener {
    private TakePhotoSimple takePhoto;

    private ImageView coverImage;
    private ImageView evidenceImage;
    private TextView commitButton;

    @Override
    public void openCctvMain() {
        RouteNavigator.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation();
    }

    @Override
    public void showCoverImage(Bitmap bitmap) {
        coverImage.setImageBitmap(bitmap);
    }

    @Override
    public void showEvidenceImage(Bitmap bitmap) {
        evidenceImage.setImageBitmap(bitmap);
    }

    /**
     * Called by the presenter; a disabled button is also drawn at half opacity so the user can see
     * it cannot be tapped.
     */
    @Override
    public void setCommitEnabled(boolean enabled) {
        if (enabled) {
            commitButton.setEnabled(true);
            commitButton.setAlpha(1f);
        } else {
            commitButton.setEnabled(false);
            commitButton.setAlpha(0.5f);
        }
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast: the created presenter is stored as T, so the calls made on mPresenter
        // later (setPhotoIndex, commitAppeal, onPhotoCaptured, release) only work if this instance
        // satisfies T's bound.
        mPresenter = (T) new UserInfoPresenter(this, getActivity());
    }

    @Override
    protected void initData() {
        // The handler field is built at construction time, before initData runs, so
        // TakePhotoSimple always gets a live handler to post its results to.
        takePhoto = new TakePhotoSimple(getActivity(),handler,false);
        // Registers the fragment so that activity results are delivered to this fragment's
        // onActivityResult.
        takePhoto.setFragment(this);
    }

    @Override
    protected void initView(View view) {
        TextView title_tv = (TextView) view.findViewById(ViewIds.title_center);
        title_tv.setText(StringResourceIds.appeal_cancel);
        ImageView imageView = (ImageView) view.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_btn_back);
        imageView.setOnClickListener(this);

        coverImage=view.findViewById(ViewIds.add_device_cover);
        view.findViewById(ViewIds.add_device_cover_add).setOnClickListener(this);
        evidenceImage=view.findViewById(ViewIds.add_evidence);
        view.findViewById(ViewIds.add_evidence_add).setOnClickListener(this);
        commitButton=view.findViewById(ViewIds.appeal_commit_btn);
        commitButton.setOnClickListener(this);
        // Commit starts disabled; only the presenter enables it again through setCommitEnabled.
        setCommitEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.appeal_cancel_layout, container, false);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (i == ViewIds.add_device_cover_add) {
            // The popup needs a host activity, so a click that arrives after detaching does
            // nothing and the slot index stays unchanged.
            if (getActivity() == null) {
                return;
            }
            new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION5);
            // Records that the next photo belongs to slot 0, the cover; it is set after the popup
            // opens but before any photo can arrive.
            mPresenter.setPhotoIndex(0);
        } else if (i == ViewIds.add_evidence_add) {
            if (getActivity() == null) {
                return;
            }
            new PopWindowFactory().createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION5);
            // Slot 1 is the evidence image.
            mPresenter.setPhotoIndex(1);
        } else if (i == ViewIds.appeal_commit_btn) {
            mPresenter.commitAppeal();
        }
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        // Non-DMSS events and events that arrive while detached are ignored, because getString and
        // the permission request below need the host activity.
        if (!(baseEvent instanceof DMSSCommonEvent) || getActivity() == null){
            return;
        }
        if (DMSSCommonEvent.POPWINDOW_FROM_PHOTOGRAPH.equals(baseEvent.getCode())){
            // The tip text is filled with the app's name before it is shown in the permission
            // request.
            String tips = String.format(getString(StringResourceIds.permission_camera_appeal_cancel_tips), UIUtils.getAppName(getActivity()));
            PermissionExtKt.requestCameraPermission(getActivity(), tips, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean allGranted) {
                    if (allGranted) {
                        // Runs only once camera permission is granted; the Kotlin Unit return is
                        // satisfied by returning null.
                        takePhoto.goCamera();
                    } else {
                        toast(StringResourceIds.permission_refused_tips);
                    }
                    return null;
                }
            });
        }else if (DMSSCommonEvent.POPWINDOW_FROM_PICTUIRES.equals(baseEvent.getCode())){
            String tips = String.format(getString(StringResourceIds.permission_storage_picture_appeal_cancel_tips), UIUtils.getAppName(getActivity()));
            PermissionExtKt.requestStoragePermission(getActivity(), tips, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean allGranted) {
                    if (allGranted) {
                        takePhoto.goPictures();
                    } else {
                        toast(StringResourceIds.permission_refused_tips);
                    }
                    return null;
                }
            });

        }

    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view.
        mPresenter.release();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The wait dialog shows only on a successful pick or capture; a cancelled result shows
        // none.
        if (resultCode == Activity.RESULT_OK) {
            showProgressDialog(StringResourceIds.common_msg_wait, false);
        }
        // Every result is forwarded, cancelled ones included, so TakePhotoSimple can match the
        // request code itself.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Receives the picked or captured image bytes from TakePhotoSimple
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message code 1 carrying non-null bytes is handled. decodeByteArray returns null
            // for undecodable data, so the presenter may receive raw bytes with a null bitmap.
            if (msg.what == 1) {
                byte[] data = (byte[]) msg.obj;
                if (null != data){
                    Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                    mPresenter.onPhotoCaptured(data,bm);
                }
            }
        }
    };

}
