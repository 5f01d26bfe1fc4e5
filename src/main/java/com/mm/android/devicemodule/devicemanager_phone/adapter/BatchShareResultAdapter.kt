/*
 * Shows one row per device from a batch share attempt, marking each row as succeeded or failed and
 * showing a permission-count line. Each row is matched to homeDeviceBeans by deviceSN. The
 * matching bean's deviceType decides how permissions are counted and which second number appears
 * in the count text, and its selectedPermit is copied into the click payload. Failed rows
 * (failCode above 0) show a message taken from ErrorCodeMsg and ignore taps. Successful rows show
 * an arrow and pass a permission payload plus the serial to onItemClickListener.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes as Dimen
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ItemShareChannelPermissionData
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.DeviceShareResult
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.fendarel.RouterProviders
import com.ralrevel.extensions.loadImage
import com.galtedex.core.utils.GsonUtils
import utils.DimenUtils
import java.util.Locale

/**
 * 批量分享结果显示列表适配器
 *
 */
class BatchShareResultAdapter(
    private val context: Context,
    private val data: List<DeviceShareResult>,
    private val homeDeviceBeans: List<HomeDeviceShareBean>?,
    private val onItemClickListener: ((Any, String) -> Unit)? = null
) : RecyclerView.Adapter<BatchShareResultAdapter.ViewHolder>() {

    private val permissionKeys = arrayOf("admin", "armD", "armP", "sos", "switchControl",
        "byPass", "eventTypes", "viewRoom", "pircam", "alarmVideo").toHashSet()

    /**
     * Looks up every child view once when the row is created, so binding only assigns values.
     */
    class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val deviceIcon: ImageView = root.findViewById(ViewIds.device_image_icon)
        val onlineStatus: ImageView = root.findViewById(ViewIds.online_status)
        val arrowIcon: ImageView = root.findViewById(ViewIds.iv_right_arrow)
        val deviceNameView: TextView = root.findViewById(ViewIds.share_device_name)
        val errorCodeView: TextView = root.findViewById(ViewIds.tv_item_batch_share_error_code)
        val permissionCountView: TextView = root.findViewById(ViewIds.share_device_permissions_count)
    }

    /**
     * Type 11 devices carry their permissions as JSON, which countSharedFlags parses. Other
     * devices carry a comma-separated list, so the count is the number of pieces. For example,
     * "armD,sos" gives 2 and a null permission gives 0. An empty string splits into one empty
     * piece, so it counts as 1.
     */
    private fun countPermissions(item: DeviceShareResult): Int {
        val homeDeviceBean = homeDeviceBeans?.firstOrNull { bean ->
            bean.deviceSN == item.deviceSN
        }

        return if (homeDeviceBean?.deviceType == 11) {
            countSharedFlags(item)
        } else {
            item.permission?.trim()?.split(",")?.let {
                if (homeDeviceBean?.deviceType == 11) {
                    it.count { p -> permissionKeys.contains(p) }
                } else {
                    it.size
                }
            } ?: 0
        }
    }

    /**
     * Gives the second number of the permission-count text from the matched bean's deviceType. For
     * example, type 17 gives 4, and an unmatched serial or an unlisted type gives 5.
     */
    private fun getDeviceTypeLevel(deviceSn: String): Int {
        val type = homeDeviceBeans?.firstOrNull { it.deviceSN == deviceSn }?.deviceType
        return when (type) {
            20 -> 2
            17 -> 4
            11 -> 10
            else -> 5
        }
    }

    /**
     * Counting starts at 2 and adds one for each enabled flag in the parsed ShareDCloudItem, plus
     * one when eventTypes is non-empty. For example, admin and sos set with non-empty eventTypes
     * gives 5. If parsing yields null, the result stays 2.
     */
    private fun countSharedFlags(result: DeviceShareResult): Int {
        var count = 2
        val shareDCloudItem = GsonUtils.fromJson(result.permission, ShareDCloudItem::class.java)
        shareDCloudItem?.apply {
            if (admin) count++
            if (armD) count++
            if (sos) count++
            if (switchControl) count++
            if (byPass) count++
            if (!TextUtils.isEmpty(eventTypes)) count++
            if (pircam) count++
            if (alarmVideo) count++
        }
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.listitem_batch_share_result, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.deviceNameView.text = data[position].deviceName
        // A failCode of 0 or below counts as success throughout this method: it gets the success
        // icon, the arrow and a working click.
        holder.onlineStatus.setImageResource(
            if (data[position].failCode > 0) DrawableRes2.icon_common_failed else DrawableRes2.icon_common_success
        )

        // 部分权限 特殊 显示
        holder.permissionCountView.text = context.getString(
            StringRes2.shared_device_permission_num_info,
            countPermissions(item),
            getDeviceTypeLevel(item.deviceSN)
        )

        //成功时显示权限箭头，失败时显示错误码
        holder.arrowIcon.visibility = if (data[position].failCode > 0) View.GONE else View.VISIBLE
        holder.errorCodeView.visibility = if (data[position].failCode > 0) View.VISIBLE else View.GONE



        // Finds the device by serial to get its icon. A device with an iconUrl loads it at 44dp
        // square, and the trailing block sets the bundled icon resource from appBridge. A device
        // without an iconUrl gets the bundled icon straight away. If no device is found, the icon
        // view is left as it was.
        DataBridgeUtil.getInstance.findSMBDeviceByDeviceId(data[position].deviceSN)?.let {
            if (!TextUtils.isEmpty(it.iconUrl)) {
                loadImage(
                    context,
                    holder.deviceIcon,
                    it.iconUrl,
                    DimenUtils.getDimenPx(Dimen.dp_44),
                    DimenUtils.getDimenPx(Dimen.dp_44)
                ) {
                    holder.deviceIcon.setImageResource(RouterProviders.appBridge.getDeviceIcon(it))
                }
            } else {
                holder.deviceIcon.setImageResource(RouterProviders.appBridge.getDeviceIcon(it))
            }
        }


        // The listener reads data at the position captured during this bind, not at click time.
        holder.root.setOnClickListener {
            if (data[position].failCode <= 0) {
                onItemClickListener?.let {
                    // Devices whose type code, worked out from the uppercased catalog, serial and
                    // hwid, equals 11 get a HomeDeviceShareBean. All other devices get an
                    // ItemShareChannelPermissionData built from name, serial and raw permission.
                    val bean = if (CommonHelper.getDevTypeCodeBySerial(data[position].deviceCatalog.uppercase(Locale.getDefault()),
                            data[position].deviceSN,data[position].hwid,"ability") == 11) {
                        HomeDeviceShareBean().apply {
                            deviceName = data[position].deviceName
                            deviceSN = data[position].deviceSN
                            deviceCatalog = data[position].deviceCatalog
                            deviceType = CommonHelper.getDevTypeCodeBySerial(data[position].deviceCatalog.uppercase(Locale.getDefault()),
                                data[position].deviceSN,data[position].hwid,"ability")
                            // Copies selectedPermit from the homeDeviceBeans entry with the same
                            // serial. It is null when there is no match.
                            selectedPermit = homeDeviceBeans?.firstOrNull { bean ->
                                bean.deviceSN == data[position].deviceSN
                            }?.selectedPermit
                            permission = data[position].permission
                        }
                    } else {
                        ItemShareChannelPermissionData(data[position].deviceName, data[position].deviceSN,data[position].permission)
                    }
                    it.invoke(bean,data[position].deviceSN)
                }
            }
        }

        // The first ErrorCodeMsg whose errorCode equals failCode sets the message. When nothing
        // matches, the view is left with empty text.
        holder.errorCodeView.text = ""
        for (msg in ErrorCodeMsg.values()) {
            if (data[position].failCode == msg.errorCode) {
                holder.errorCodeView.setText(msg.errorMsgResId)
                break
            }
        }
    }
}
