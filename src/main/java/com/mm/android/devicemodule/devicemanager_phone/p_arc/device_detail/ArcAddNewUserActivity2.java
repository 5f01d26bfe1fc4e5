/*
 * Collects a new user's name, numeric password, numeric holding code and arming authority, then
 * asks the ArcCardPresenter to add that user to the device. Save stays disabled until three flags
 * are all true: the name is non-blank, the password is non-blank and the authority list is
 * non-empty. Each text listener and the authority result recompute the button through
 * setSaveEnabled. Authority and area-room lists come back from CreateArcAuthorityActivity under
 * request code 10001 and are sent back there so an earlier choice is carried forward. The
 * presenter answers through refreshArcUser, which closes the screen, or hideArcUser, which only
 * drops the progress dialog.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talberel.huadesign.button.HDButton;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcCardPresenter;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.ArcCardUserView;

public class ArcAddNewUserActivity2 extends AbstractMultiPresenterActivity implements View.OnClickListener, ArcCardUserView {
    private HDButton saveButton;
    private ClearPasswordEditText usernameEdit;
    private ClearPasswordEditText pwdEdit;
    private ClearPasswordEditText holdingCodeEdit;
    /**
     * Authority status strings returned by the authority screen; null until that screen returns a
     * result.
     */
    private ArrayList<String> authorityStatusList;
    /**
     * Area/room beans from the authority screen; their multi-selected flags decide which ids are
     * sent on save.
     */
    private ArrayList<AreaRoomBean> areaRoomList;
    private DeviceEntity device;

    /**
     * Boxed flags start as false so the unboxing in setSaveEnabled never meets null.
     */
    private Boolean usernameFilled = false;
    private Boolean pwdFilled = false;
    private Boolean authoritySelected = false;
    /**
     * Read from the bundle in initView; when true the password counts as filled at start and after
     * every password edit.
     */
    private boolean fromAssociated = false;

    @InjectPresenter
    private ArcCardPresenter arcCardPresenter;

    private void initTitle() {
        ImageView leftImage = findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        TextView centerText = findViewById(ViewIds.title_center);
        centerText.setText(StringResourceIds.text_arc_add_new_user);
    }

    /**
     * Enables save only when all three are true; e.g. name filled and authority chosen but
     * password empty gives false and keeps the button off.
     */
    private void setSaveEnabled(Boolean isGroupNameFilled, Boolean isGroupPwdFilled, Boolean isAuthoritySelected) {
        saveButton.setEnabled(isGroupNameFilled && isGroupPwdFilled && isAuthoritySelected);
    }

    private void bindEvent() {
        usernameEdit.setTextChangeListener(new ClearPasswordEditText.ITextChangeListener() {
            @Override
            public void beforeChanged(EditText editText, CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
                // Whitespace-only input such as "  " trims to empty and counts as not filled.
                usernameFilled = s != null && StringUtils.notNullNorEmpty(s.toString().trim());
                setSaveEnabled(usernameFilled, pwdFilled, authoritySelected);
            }

            @Override
            public void afterChanged(EditText editText, Editable s) {

            }
        });
        pwdEdit.setTextChangeListener(new ClearPasswordEditText.ITextChangeListener() {
            @Override
            public void beforeChanged(EditText editText, CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
                // In the associated-users flow the password stays counted as filled even if the
                // field is cleared.
                pwdFilled = fromAssociated ? true : (s != null && StringUtils.notNullNorEmpty(s.toString().trim()));
                setSaveEnabled(usernameFilled, pwdFilled, authoritySelected);
            }

            @Override
            public void afterChanged(EditText editText, Editable s) {

            }
        });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_add_new_user_2);
    }

    @Override
    protected void initView() {
        initTitle();
        Bundle bundle = getBundle();
        if (bundle != null) {
            // The device is read here, not in initBundle, and is passed unchanged to the authority
            // screen and to the presenter.
            device = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
            fromAssociated = bundle.getBoolean("isFromAssociated", false);
            if (fromAssociated) {
                // Set ahead of time because the password listener only fires on a text change;
                // without this, save could not be enabled in that flow until the password field
                // was touched.
                pwdFilled = true;
            }
        }

        findViewById(ViewIds.dtv_arc_user_arming_authority).setOnClickListener(this);
        saveButton = findViewById(ViewIds.btn_save);
        saveButton.setOnClickListener(this);

        usernameEdit = findViewById(ViewIds.device_edit_username);
        // The name passes GateWayNameInputFilter and is then capped at 63 characters.
        usernameEdit.setFilters(new InputFilter[]{new GateWayNameInputFilter(), new InputFilter.LengthFilter(63)});

        pwdEdit = findViewById(ViewIds.cpet_device_edit_user_pwd);
        pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        holdingCodeEdit = findViewById(ViewIds.cpet_device_edit_user_holding_code);
        holdingCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        saveButton.setEnabled(false);
        // Listeners are bound only after the fields are found, since bindEvent dereferences them.
        bindEvent();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the same request code used to open CreateArcAuthorityActivity in onClick.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A result with null data leaves the earlier lists in place.
                authorityStatusList = (ArrayList<String>) data.getSerializableExtra("Arc_AuthorityStatusList");
                areaRoomList = (ArrayList<AreaRoomBean>) data.getSerializableExtra("Arc_AreaRoomList");
            }
            // authoritySelected follows the current list, so a missing or empty list disables save.
            authoritySelected = authorityStatusList != null && !authorityStatusList.isEmpty();
            setSaveEnabled(usernameFilled, pwdFilled, authoritySelected);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.title_left_image) {
            finish();
        } else if (i == ViewIds.dtv_arc_user_arming_authority) {
            Intent intent = new Intent(ArcAddNewUserActivity2.this, ArmingAuthorityActivity.class);
            // The current lists, which may be null, are passed so the authority screen can show
            // the earlier selection.
            intent.putExtra("Arc_AuthorityStatusList", authorityStatusList);
            intent.putExtra("Arc_AreaRoomList", areaRoomList);
            intent.putExtra(AppConstant.DEVICE, device);
            goToActivityForResult(intent, 10001);

        } else if (i == ViewIds.btn_save) {
            List<Integer> selectedPartIdList = new ArrayList<>();
            // With no area-room list nothing is sent and no progress dialog appears.
            if (areaRoomList == null) {
                return;
            }
            // Only ids of beans marked multi-selected are sent; e.g. three rooms with only the
            // second selected give a one-element list.
            for (AreaRoomBean areaRoomBean : areaRoomList) {
                if (areaRoomBean.isMulSelected()) {
                    selectedPartIdList.add(areaRoomBean.getId());
                }
            }
            // The name is trimmed, but the password and holding code are sent exactly as typed.
            arcCardPresenter.addCardUsers(device, usernameEdit.getText().toString().trim(), pwdEdit.getText().toString(), holdingCodeEdit.getText().toString(),
                    authorityStatusList, selectedPartIdList);
            showProgressDialog(StringResourceIds.common_msg_wait, false);
        }
    }

    @Override
    public void showArcUsers(List<ArcUserBean> userBeans) {

    }

    @Override
    public void showArcUserNames(List<String> arcUserNames) {

    }

    @Override
    public void showArcCards(List<ArcCardBean> arcCards) {

    }

    /**
     * Called once the add succeeds; closing here returns to the associated-users list, which
     * reloads in its onResume.
     */
    @Override
    public void refreshArcUser() {
        hideProgressDialog();
        finish();
    }

    @Override
    public void showArcUserEmpty() {

    }

    @Override
    public void hideArcUser() {
        hideProgressDialog();
    }
}
