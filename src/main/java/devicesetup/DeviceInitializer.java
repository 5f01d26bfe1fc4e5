/*
 * Initializes a device account on a pool thread and reports the outcome to an Android Handler.
 * startInitDeviceAsync stores the handler, device info, password, contact and multicast choice in
 * the shared instance's fields, then submits initTask, which reads them. The task tries
 * InitDevAccount, then runs a device search for 5 seconds. During that search invoke may swap in
 * the device whose serial matches, and the task then tries InitDevAccountByIP. It can also request
 * DHCP through ModifyDeviceEx before sending message 1 or -1.
 */
package devicesetup;

import android.os.Handler;
import android.os.Message;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_INIT_DEVICE_ACCOUNT;
import com.company.NetSDK.NET_IN_MODIFY_IP;
import com.company.NetSDK.NET_OUT_INIT_DEVICE_ACCOUNT;
import com.company.NetSDK.NET_OUT_MODIFY_IP;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringHelper;

import java.io.UnsupportedEncodingException;

public class DeviceInitializer implements CB_fSearchDevicesCB {

	private Handler handler;
	private DEVICE_NET_INFO_EX deviceInfo;
	private String password;
	private String contact;
	private boolean useMulticast;
	/**
	 * Nonzero only while a search started by initTask is running; it is reset to 0 after the
	 * search is stopped.
	 */
	private long searchHandle = 0;
	/**
	 * With 1 the contact is copied into szMail; any other value sends it to szCellPhone.
	 */
	private int contactType = 1;
	private static DeviceInitializer instance;

	private DeviceInitializer(){};

	/**
	 * Lazily creates the single shared instance on the first call.
	 */
	public static DeviceInitializer getInstance(){
		if (instance == null){
			instance = new DeviceInitializer();
		}
		return instance;
	}

	private final Runnable initTask = new Runnable() {

		//初始化步骤：
//		第一步使用InitDevAccount接口，如果第一步失败
//		第二步使用StartSearchDevices回调获取本网段内的所有的设备SN列表
//		第三步使用InitDevAccountByIP接口
		@Override
		public void run() {

			boolean ret = false;

			if (deviceInfo != null) {

				NET_IN_INIT_DEVICE_ACCOUNT pInParam = new NET_IN_INIT_DEVICE_ACCOUNT();
				pInParam.byInitStatus = deviceInfo.byInitStatus;
				pInParam.byPwdResetWay = deviceInfo.byPwdResetWay;
				System.arraycopy(deviceInfo.szMac, 0, pInParam.szMac, 0, deviceInfo.szMac.length);

				//密码需要按照UTF-8格式转码
				try {
				    // The UTF-8 bytes of the password must fit in szPwd, or arraycopy throws. Java
				    // requires UTF-8, so the catch is not reached.
				    System.arraycopy(password.getBytes("UTF-8"), 0,
							pInParam.szPwd, 0, password.getBytes("UTF-8").length);
				    System.arraycopy("admin".getBytes("UTF-8"), 0,
							pInParam.szUserName, 0, "admin".getBytes("UTF-8").length);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// contact must be non-null; an empty contact leaves both the mail and phone fields
				// untouched.
				if (contact.length() != 0){
					try {
						if (contactType == 1){
							System.arraycopy(contact.getBytes("UTF-8"), 0, pInParam.szMail, 0, contact.getBytes("UTF-8").length);
						}else{
							System.arraycopy(contact.getBytes("UTF-8"), 0, pInParam.szCellPhone, 0, contact.getBytes("UTF-8").length);
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}


				NET_OUT_INIT_DEVICE_ACCOUNT pOutParam = new NET_OUT_INIT_DEVICE_ACCOUNT();

				//第一步
				for (int i = 0; i < 3 ; i++){
					// Up to 3 attempts with a 5000 ms timeout each, stopping at the first success.
					ret = INetSDK.InitDevAccount(pInParam, pOutParam, 5000, null);
					LogHelper.i("blue", "InitDevAccount = " + ret + ", initCount = " + i + " over", null);
					if (ret){
						break;
					}
				}

				if (!ret){
					//第二步
					LogHelper.i("blue", "StartSearchDevices again", null);
					// Passing this as the callback lets invoke replace deviceInfo during the
					// 5-second sleep. Step three reads szIP from deviceInfo again, while pInParam
					// keeps the MAC and status copied earlier.
					searchHandle = INetSDK.StartSearchDevices(DeviceInitializer.this);
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (searchHandle != 0){
						LogHelper.i("blue", "StartSearchDevices over", null);
						INetSDK.StopSearchDevices(searchHandle);
						searchHandle = 0;
					}
					//第三步
					for (int i = 0; i < 2; i++){
						ret = INetSDK.InitDevAccountByIP(pInParam, pOutParam, 5000, null, StringHelper.byteArray2String(deviceInfo.szIP));
						LogHelper.i("blue", "InitDevAccountByIP = " + ret + "" +StringHelper.byteArray2String(deviceInfo.szIP)
								+ ", initCount = " + i + " over" , null);
						if (ret){
							break;
						}
					}

				}

				//AP配置
				if (useMulticast){
					NET_IN_MODIFY_IP stuIn = new NET_IN_MODIFY_IP();
					NET_OUT_MODIFY_IP stuOut = new NET_OUT_MODIFY_IP();
					// This assigns the same object, so the writes below change deviceInfo itself.
					stuIn.stuDevNetInfo.stuDevInfo = deviceInfo;
					byte[] bMulticast = "Multicast".getBytes();
					byte[] verifyData = stuIn.stuDevNetInfo.stuDevInfo.verifyData;

					// Caps the copied password at 16 bytes; for example, a 20-byte password has
					// only its first 16 bytes copied. Here the default charset is used, not UTF-8.
					int length = 16;
					for (int i = 0; i < verifyData.length; i++){
						verifyData[i] = 0;
					}

					if (password.getBytes().length <= 16){
						length = password.getBytes().length;
					}

					System.arraycopy("Multicast".getBytes(), 0, stuIn.stuDevNetInfo.stuDevInfo.verifyData, 0, bMulticast.length);
					System.arraycopy("admin".getBytes(), 0, stuIn.stuDevNetInfo.stuDevInfo.szUserName, 0, "admin".getBytes().length);
					System.arraycopy(password.getBytes(), 0, stuIn.stuDevNetInfo.stuDevInfo.szPassWord, 0, length);
					stuIn.stuDevNetInfo.stuDevInfo.bDhcpEn = true;
					// The DHCP result is only logged and does not change ret or the message sent.
					boolean suc = INetSDK.ModifyDeviceEx(stuIn, stuOut, 1000);

					LogHelper.d("blue", "init DHCP result = " + suc, null);
				}

				if (ret){
					handler.obtainMessage(1).sendToTarget();
				}else{
					// On failure the message carries what -1 and the SDK's last error code as obj.
					Message msg = handler.obtainMessage(-1, INetSDK.GetLastError());
					handler.sendMessage(msg);
				}
			}else{
				// A null deviceInfo is reported as -1 with -404 in obj, and no SDK call is made.
				Message msg = handler.obtainMessage(-1, -404);
				handler.sendMessage(msg);
			}
		}
	};


	@Override
	public void invoke(DEVICE_NET_INFO_EX deviceNetInfo) {
		// Called for each device the search reports. A device whose upper-cased serial equals the
		// SN held by DeviceAddModel becomes deviceInfo.
		String nowSN = StringHelper.byteArray2String(deviceNetInfo.szSerialNo);
		LogUtil.i("blue", "StartSearchDevices sn = " + nowSN);
		if (DeviceAddModel.getDeviceInfo().getSn().equals(nowSN.toUpperCase())){
			deviceInfo = deviceNetInfo;
		}
		return;
	}

	/**
	 * Same as startInitDeviceAsync with the multicast step turned off.
	 */
	public void startInitDevice(Handler msgHandler, DEVICE_NET_INFO_EX deviceNetInfo, String newPwdStr, String contactStr){
		startInitDeviceAsync(msgHandler, deviceNetInfo, newPwdStr, contactStr, false);
	}

	public void startInitDeviceAsync(Handler msgHandler, DEVICE_NET_INFO_EX deviceNetInfo, String newPwdStr, String contactStr, boolean APEnable){
		// These fields are shared by every call, so a new call made before the task reads them
		// replaces the earlier values.
		handler = msgHandler;
		deviceInfo = deviceNetInfo;
		password = newPwdStr;
		contact = contactStr;
		useMulticast = APEnable;

		LogUtil.i("blue", "contactStr = " + contactStr + ", deviceNetInfo = " + deviceNetInfo);

		ThreadPool.submit(initTask);
	}
}
