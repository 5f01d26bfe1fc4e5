/*
 * Declares the operations on devices, channels, messages, shares and QR codes that an
 * implementation must supply, on top of the members it inherits from FeatureFlags. Every method
 * except validateDevice is abstract, so an implementing class must override all of them or be
 * abstract itself.
 */
package app.devicecontrol2

import android.content.Context
import android.os.Bundle
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.OpenSource

import base.FeatureFlags

interface DeviceActions: FeatureFlags {

    /**
     * Argument order differs between the message methods: this one and handleMessage take
     * messageId before companyId, while deleteMessage and confirmMessage take companyId first, so
     * check the order at each call site.
     */
    fun markMessageRead(messageId: String, companyId: String)
    fun showDeviceInfo(entity: IDeviceEntity)
    fun onDeviceSelected(deviceId: String)
    /**
     * source defaults to null, so callers may omit it and implementations must accept a missing
     * source.
     */
    fun launchDeviceSetting(context: Context, deviceEntity: DeviceEntity?, channelEntity: ChannelEntity?, source: OpenSource? = null)
    fun openDeviceDetail(deviceId: String)
    fun deleteMessage(companyId: String, messageId: String)
    fun openDeviceSettings(context: Context, deviceEntity: DeviceEntity?)
    fun showDeviceList(activity: FragmentActivity)
    fun openChannel(deviceId: String, channelId: String, deviceModel: String)
    fun openChannelSettings(deviceId: String, channelId: String, channelName: String, deviceModel: String)
    fun showDeviceMenu(context: Context, deviceEntity: DeviceEntity?)
    fun shouldShowProfile(alarmEnable: Boolean, currentProfile: String, profileEnable: Boolean, device: DeviceEntity): Boolean
    fun showDeviceOptions(entity: IDeviceEntity)
    fun openDeviceEditor(context: Context, deviceEntity: DeviceEntity)
    fun cancelShare(companyId: String, shareId: String)
    fun launchChannelPicker(context: Context, channelId: String, entity: IDeviceEntity, launcher: ActivityResultLauncher<Intent>)
    /**
     * The return type is nullable, so callers must handle null.
     */
    fun getSelectedDeviceId(): String?
    fun refresh()
    fun showSharePanel(activity: FragmentActivity)
    fun confirmMessage(companyId: String, messageId: String)
    fun handleMessage(messageId: String, companyId: String, msgType: String)
    /**
     * A notification-bar push reaches handleMessage with its PUSH_MESSAGE_ID as the message and its
     * PUSH_MESSAGE_KEY as the type; the bundle names no company.
     */
    fun handlePushMessage(bundle: Bundle) {
        handleMessage(bundle.getString("PUSH_MESSAGE_ID") ?: "", "", bundle.getString("PUSH_MESSAGE_KEY") ?: "")
    }
    fun bindDevice(context: Context, deviceId: String)
    fun acceptMessage(poolId: String, messageId: String, companyId: String)
    fun verifyDevicePassword(deviceId: String, pwd: String)
    fun reportDevice(context: Context, deviceEntity: DeviceEntity)
    fun showDeviceDetails(context: Context, entity: IDeviceEntity)
    fun openChannelPlayer(context: Context, deviceId: String, channelId: String)
    /**
     * Has an empty default body, so implementations need not override it, and a call on one that
     * does not override it does nothing.
     */
    fun validateDevice(deviceId: String) {}
    fun openDevicePage(context: Context, deviceEntity: DeviceEntity)
    fun startDevicePreview(context: Context, deviceEntity: DeviceEntity, channelId: String, devType: Int, deviceModel: String, source: OpenSource?)
    fun handleQrCode(termQRCode: String)

    /** Opens the page where the user renews the service. */
    fun openRenewPage()
}
