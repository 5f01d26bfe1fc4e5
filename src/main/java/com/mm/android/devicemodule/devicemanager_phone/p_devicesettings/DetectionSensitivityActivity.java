/*
 * Lets the user pick a detection sensitivity level, sends it to the device and returns the chosen
 * value to the caller on success. onCreate reads the device, channel number and starting level
 * from the intent, looks up the channel record, wires the title bar and level images, and marks
 * the starting level. Tapping a level enables Save and tags the title views with 1 as an unsaved
 * change. Save chooses one of two device commands by COMSEN ability and runs it on a background
 * thread through rxThread. The task posts its outcome to resultHandler, which closes the progress
 * dialog and either finishes with RESULT_OK or shows a toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import session.AppManager2;

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.api.legacy.DeviceCommands;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public class DetectionSensitivityActivity extends BaseMvpActivity implements View.OnClickListener {
	/**
	 * Level currently chosen; the save tasks send it and it is returned as "value". It stays at
	 * the starting level, possibly -1, until a level is tapped.
	 */
	private int selectedSensitivity;

	private Device device;

	private ImageView sensitivityImage1;
	private ImageView sensitivityImage2;
	private ImageView sensitivityImage3;
	private ImageView sensitivityImage4;
	private ImageView sensitivityImage5;
	private ImageView sensitivityImage6;

	private int initialSensitivity;

	private TextView saveButton;

	private RxThread rxThread = new RxThread();

	/**
	 * -1 means no channel was given; lookups and commands then use channel 0.
	 */
	private int channelNum = -1;

	private boolean abilityFlag;

	private boolean comsenAbilityFlag;

	/**
	 * Local channel record for the device serial and channel; null when device is null or no
	 * record exists. It drives the ability checks.
	 */
	private ChannelEntity channel;

	/**
	 * Every message first closes the progress dialog. what 1 carries the Boolean command result;
	 * any other what shows an error tip looked up from arg1.
	 */
	private Handler resultHandler = new Handler() {
		public void handleMessage(Message msg) {
			hideProgressDialog();
			if (msg.what == 1) {
				boolean result = (Boolean) msg.obj;
				if (result) {
					showToastInfo(getString(StringResourceIds.common_msg_save_cfg_success));
					Intent intent = new Intent();
					// The caller receives the saved level under "value" together with RESULT_OK.
					intent.putExtra("value", selectedSensitivity);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					showToastInfo(getString(StringResourceIds.emap_save_failed));
				}

			} else {
				showToastInfo(UniBusinessErrorTip.getErrorTip(msg.arg1, getBaseContext()));
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		device = (Device) getIntent().getSerializableExtra("device");
		channelNum = getIntent().getIntExtra("channelNum", -1);
		initialSensitivity = getIntent().getIntExtra("sensitivity", -1);
		abilityFlag = getIntent().getBooleanExtra("ability", false);
		comsenAbilityFlag = getIntent().getBooleanExtra("abilityCOMSEN", false);
		if (device != null) {
			// A channel of -1 is looked up as channel 0, the same number the save tasks send.
			channel = ChannelDao.getInstance(this, AppManager2.getInstance().getUsername(3)).getChannelBySNAndNum(device.getIp(), channelNum == -1 ? 0 : channelNum);
		}

		initTitle();
		sensitivityImage1 = (ImageView) findViewById(ViewIds.device_manager_sensitivity_1);
		sensitivityImage2 = (ImageView) findViewById(ViewIds.device_manager_sensitivity_2);
		sensitivityImage3 = (ImageView) findViewById(ViewIds.device_manager_sensitivity_3);
		sensitivityImage4 = (ImageView) findViewById(ViewIds.device_manager_sensitivity_4);
		sensitivityImage5 = (ImageView) findViewById(ViewIds.device_manager_sensitivity_5);
		sensitivityImage6 = (ImageView) findViewById(ViewIds.device_manager_sensitivity_6);

		// The sixth level is hidden and level 5 is labelled as the maximum, so the screen offers
		// levels 1 to 5 while the code still accepts 6.
		findViewById(ViewIds.device_manager_sensitivity_6_layout).setVisibility(View.GONE);
		findViewById(ViewIds.device_manager_sensitivity_text_6_layout).setVisibility(View.GONE);
		((TextView) findViewById(ViewIds.device_manager_sensitivity_text_5)).setText("5(MAX)");

		sensitivityImage1.setOnClickListener(this);
		sensitivityImage2.setOnClickListener(this);
		sensitivityImage3.setOnClickListener(this);
		sensitivityImage4.setOnClickListener(this);
		sensitivityImage5.setOnClickListener(this);
		sensitivityImage6.setOnClickListener(this);

		// A starting level outside 1 to 6, such as the default -1, leaves every image unselected,
		// and Save stays disabled until a level is tapped.
		updateSensitivityImages(initialSensitivity);
		selectedSensitivity = initialSensitivity;

	}

	@Override
	protected void initLayout() {
		setContentView(LayoutIds.device_module_detection_sensitivity);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initPresenter() {

	}

	@Override
	public void onClick(View v) {
		// Back asks for confirmation only when either title view has tag 1, which any level tap
		// sets; otherwise it cancels at once.
		if (v.getId() == ViewIds.title_left_image) {
			Object tag = findViewById(ViewIds.title_right_image).getTag();
			Object tag_save = findViewById(ViewIds.title_right_text).getTag();
			// a tag of 1 marks an unsaved change
			if ((tag != null && (Integer) tag == 1) || (tag_save != null && (Integer) tag_save == 1)) {
				new CommonAlertDialog.Builder(DetectionSensitivityActivity.this)
						.setMessage(StringResourceIds.device_function_back_tips)
						.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
							@Override
							public void onClick(CommonAlertDialog commonAlertDialog, int which) {
								setResult(RESULT_CANCELED);
								finish();
								commonAlertDialog.dismiss();
							}
						})
						.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
							@Override
							public void onClick(CommonAlertDialog commonAlertDialog, int which) {
								commonAlertDialog.dismiss();
							}
						})
						.setCancelable(false)
						.show();
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
			return;
		} else if (v.getId() == ViewIds.title_right_image || v.getId() == ViewIds.title_right_text) {
			// Nothing is sent when the level is outside 1 to 6 or the device has no cloud record.
			if (selectedSensitivity >= 1 && selectedSensitivity <= 6) {
				if(device != null && device.getCloudDevice() != null ){
					showProgressDialog(StringResourceIds.common_msg_wait,false);
					// For an NVR with a given channel, the channel's own abilities decide.
					// Example: the channel reports COMSENV2, so setSensitivityWithAlarm runs. In
					// every other case hasDeviceAbility decides.
					if (device.getCloudDevice().isNVRDevice() && channelNum != -1) {
						if(channel == null){
							hideProgressDialog();
							showToastInfo(getString(StringResourceIds.emap_save_failed));
							return;
						}
						boolean channelSupportCOMSEN = channel.hasAbility("COMSEN") || channel.hasAbility("COMSENV2");
						if (channelSupportCOMSEN) {
							setSensitivityWithAlarm();
						} else {
							setSensitivity();
						}
					} else {
						boolean isSupportCOMSEN = hasDeviceAbility("COMSEN") || hasDeviceAbility("COMSENV2");
						if (isSupportCOMSEN) {
							setSensitivityWithAlarm();
						} else {
							setSensitivity();
						}
					}
				}
			}
			return;
		} else if (v.getId() == ViewIds.device_manager_sensitivity_1) {
			selectedSensitivity = 1;
			saveButton.setEnabled(true);
			saveButton.setAlpha(1.0f);
		} else if (v.getId() == ViewIds.device_manager_sensitivity_2) {
			selectedSensitivity = 2;
			saveButton.setEnabled(true);
			saveButton.setAlpha(1.0f);
		} else if (v.getId() == ViewIds.device_manager_sensitivity_3) {
			selectedSensitivity = 3;
			saveButton.setEnabled(true);
			saveButton.setAlpha(1.0f);
		} else if (v.getId() == ViewIds.device_manager_sensitivity_4) {
			selectedSensitivity = 4;
			saveButton.setEnabled(true);
			saveButton.setAlpha(1.0f);
		} else if (v.getId() == ViewIds.device_manager_sensitivity_5) {
			selectedSensitivity = 5;
			saveButton.setEnabled(true);
			saveButton.setAlpha(1.0f);
		} else if (v.getId() == ViewIds.device_manager_sensitivity_6) {
			selectedSensitivity = 6;
			saveButton.setEnabled(true);
			saveButton.setAlpha(1.0f);
		}
		// Tag 1 on both title views is what makes the back button ask before leaving.
		findViewById(ViewIds.title_right_image).setTag(1);
		findViewById(ViewIds.title_right_text).setTag(1);
		updateSensitivityImages(selectedSensitivity);
	}

	/**
	 * Runs on a background thread. The device record is read again by serial, and the channel -1
	 * becomes "0". It posts message 2 if the record is missing, otherwise message 1 with the
	 * command's boolean result.
	 */
	private void setSensitivity() {
		BaseRxOnSubscribe setSens = new BaseRxOnSubscribe(resultHandler) {
			@Override
			public void doTask() throws BusinessException {
				DeviceEntity deviceEntity = DeviceDao.getInstance(DetectionSensitivityActivity.this, AppManager2.getInstance().getUsername(3)).getDeviceBySN(device.getIp());
				if (deviceEntity != null) {
					String deviceSerial = deviceEntity.getSN();
					String channelNumber = String.valueOf(channelNum == -1 ? 0 : channelNum);
					boolean result = DeviceCommands.setDeviceAlarmSensitivity(deviceSerial, channelNumber, selectedSensitivity);
					resultHandler.obtainMessage(1, result).sendToTarget();
				} else {
					resultHandler.obtainMessage(2).sendToTarget();
				}
			}
		};
		rxThread.createThread(setSens);
	}

	private void setSensitivityWithAlarm() {
		BaseRxOnSubscribe setSens = new BaseRxOnSubscribe(resultHandler) {
			@Override
			public void doTask() throws BusinessException {
				DeviceEntity deviceEntity = DeviceDao.getInstance(DetectionSensitivityActivity.this, AppManager2.getInstance().getUsername(3)).getDeviceBySN(device.getIp());
				if (deviceEntity != null) {
					String deviceSerial = deviceEntity.getSN();
					String channelNumber = String.valueOf(channelNum == -1 ? 0 : channelNum);
					String alarmSwitch = DeviceEntity.AbilitysSwitch.comAlarm.name();
					// Same flow as setSensitivity, but uses the common sensitivity command and
					// sends the comAlarm switch name with the level.
					boolean result = DeviceCommands.setDeviceCommonSensitivity(deviceSerial, channelNumber, selectedSensitivity, alarmSwitch);
					resultHandler.obtainMessage(1, result).sendToTarget();
				} else {
					resultHandler.obtainMessage(2).sendToTarget();
				}
			}
		};
		rxThread.createThread(setSens);
	}

	/**
	 * All six images are cleared first so only one stays selected. Values outside 1 to 6 change
	 * nothing, and 6 is handled by the final else.
	 */
	private void updateSensitivityImages(int selectedSensitivity) {
		if (selectedSensitivity >= 1 && selectedSensitivity <= 6) {
			sensitivityImage1.setSelected(false);
			sensitivityImage2.setSelected(false);
			sensitivityImage3.setSelected(false);
			sensitivityImage4.setSelected(false);
			sensitivityImage5.setSelected(false);
			sensitivityImage6.setSelected(false);
			if (selectedSensitivity == 1) {
				sensitivityImage1.setSelected(true);
			} else if (selectedSensitivity == 2) {
				sensitivityImage2.setSelected(true);
			} else if (selectedSensitivity == 3) {
				sensitivityImage3.setSelected(true);
			} else if (selectedSensitivity == 4) {
				sensitivityImage4.setSelected(true);
			} else if (selectedSensitivity == 5) {
				sensitivityImage5.setSelected(true);
			} else {
				sensitivityImage6.setSelected(true);
			}
		}
	}

	/**
	 * Save starts disabled, half transparent and tagged 0, so an untouched screen cannot save and
	 * back leaves without asking.
	 */
	private void initTitle() {
		ImageView cancelButton = (ImageView) findViewById(ViewIds.title_left_image);
		cancelButton.setBackgroundResource(DrawableRes2.title_manage_back_btn);
		cancelButton.setOnClickListener(this);
		saveButton = (TextView) findViewById(ViewIds.title_right_text);
		saveButton.setText(StringResourceIds.common_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(this);
		saveButton.setTag(0);
		saveButton.setEnabled(false);
		saveButton.setAlpha(0.5f);
		TextView tView = (TextView) findViewById(ViewIds.title_center);
		tView.setText(this.getResources().getString(StringResourceIds.device_function_stall_value));
	}

	/**
	 * With MultiFlag, abilities come from the channel record, and a missing channel gives false;
	 * without MultiFlag they come from the device record. Example: a MultiFlag device whose
	 * channel lacks both COMSEN flags gets the plain sensitivity command.
	 */
	private boolean hasDeviceAbility(String flag) {
		if (device != null && device.getCloudDevice() != null) {
			DeviceEntity deviceEntity = device.getCloudDevice();
			boolean isSupportMultiFlag = deviceEntity.hasAbility("MultiFlag");
			if (isSupportMultiFlag) {
				if (channel != null) {
					boolean isSupportBC = channel.hasAbility(flag);
					return isSupportBC;
				}
				return false;
			} else {
				return deviceEntity.hasAbility(flag);
			}
		}
		return false;
	}

}
