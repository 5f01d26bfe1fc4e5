/*
 * Shows a centered, dismissible dialog that describes one aspect of a device: its light level, its
 * signal strength or its battery state. The companion's showDeviceInfo puts a show-type number and
 * the device entity into the arguments bundle, then shows the fragment. onViewCreated reads both
 * values back and fills the icon, the description and an extra text view to match the type.
 * onCreateDialog keeps the dialog it creates in a field, so onStart can style that dialog's window
 * once the dialog exists.
 */
package com.ralrevel.home.ui.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mm.android.qrscan.ColorRes
import app.ui.res.StyleRes as DialogRes
import app.resources2.DimenRes
import app.resources2.StringResourceIds
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.BatteryLevel
import com.ralrevel.common.LightType
import com.ralrevel.common.SignalType
import com.ralrevel.home.databinding.FragmentDeviceBaseInfoBinding
import com.ralrevel.home.ui.getBatteryDesc
import com.ralrevel.home.ui.getBatteryIcon
import com.ralrevel.home.ui.getBatteryTextColor
import com.ralrevel.home.ui.getLightIcon
import com.ralrevel.home.ui.getSignalDesc
import com.ralrevel.home.ui.getSignalIcon
import com.galtedex.core.utils.clickWithTrigger
import ext.createStrokeDrawable
import ext.dimenFloat
import ext.dimenPx
import ext.loadImage
import ext.resColor
import ext.resString
import ext.setTextSizeRes

class DeviceBaseInfoFragment : DialogFragment() {

    private lateinit var mBinding: FragmentDeviceBaseInfoBinding
    /**
     * Set in onCreateDialog and read in onStart to reach the dialog window.
     */
    private var dialog: Dialog? = null


    companion object {
        private val logTag: String = DeviceBaseInfoFragment::class.java.simpleName
        fun getLogTag(): String {
            return logTag
        }

        /**
         * Returns without showing anything when fgManager is null. showType picks the content in
         * onViewCreated: 1 for light, 2 for signal, 3 for battery; any other value leaves the
         * views as inflated.
         */
        fun showDeviceInfo(
            fgManager: FragmentManager?,
            showType: Int,
            data: IDeviceEntity
        ) {
            if (fgManager == null) {
                return
            }
            val fragment = DeviceBaseInfoFragment()
            val args = Bundle()
            args.putInt("device_detail_fragment_show_type", showType)
            // The entity is cast to its concrete class before putParcelable, and the cast throws
            // ClassCastException if the object is not the class that isChannelEntity points to.
            val deviceData = if (data.isChannelEntity())
                data as ChannelEntity else
                data as DeviceEntity
            args.putParcelable(
                "device_data", deviceData
            )
            fragment.arguments = args
            // The log tag is also used as the fragment's transaction tag.
            fragment.show(fgManager, getLogTag())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it takes effect before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL,DialogRes.common_dialog_style_full)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept in a field for onStart; both the back key and a touch outside the dialog will
        // dismiss it.
        dialog = super.onCreateDialog(savedInstanceState)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        return dialog!!
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated uses this binding, so it must be assigned here first.
        mBinding = FragmentDeviceBaseInfoBinding.inflate(layoutInflater)
        return mBinding.root
    }


    /**
     * The window is styled here, after the dialog has been created; the transparent background
     * lets the layout's own shape show, and a dim amount of 0.4 darkens the screen behind the
     * dialog.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        val layoutParams = window?.attributes
        layoutParams?.windowAnimations = DialogRes.dialog_anim_bounce
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Clearing this flag lets the dialog window work with the input method.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setDimAmount(0.4f)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments default to type 1; if there is no entity, the method returns early and
        // the close button gets no click listener.
        val showType = arguments?.getInt("device_detail_fragment_show_type") ?: 1
        val entity = arguments?.getParcelable<IDeviceEntity>("device_data") ?: return
        mBinding.acivDeviceDetailClose.clickWithTrigger {
            dismissAllowingStateLoss()
        }

        if (showType == 1) {
            //灯光档位信息
            mBinding.acivDeviceDetailIcon.loadImage(getLightIcon(entity))
            mBinding.tvDeviceDetailDesc.text =
                if (entity.lightLevel == LightType.STRONG) StringResourceIds.Common_Home_Light_Strong.resString()
                else StringResourceIds.Common_Home_Light_Strong.resString()
        } else if (showType == 2) {
            //信号强度
            mBinding.acivDeviceDetailIcon.setImageResource(getSignalIcon(entity))
            mBinding.tvDeviceDetailDesc.text = getSignalDesc(entity)
            // Only WiFi devices get the detect button, which has a stroked background and padding;
            // for other signal types the extra view is hidden.
            if (entity.signalType == SignalType.WIFI) {
                mBinding.acivDeviceDetailExt.apply {
                    text = StringResourceIds.Common_Home_Signal_Detect.resString()
                    setTextColor(ColorRes.neutral_fg_4_normal.resColor(context))
                    setTextSizeRes(this, DimenRes.font_size_body_m)
                    ViewCompat.setBackground(
                        this,
                        createStrokeDrawable(
                            DimenRes.dp_54.dimenFloat(),
                            DimenRes.dp_1.dimenPx(),
                            ColorRes.neutral_stroke_1_normal.resColor(context)
                        )
                    )
                    setPadding(
                        DimenRes.dp_16.dimenPx(),
                        DimenRes.dp_8.dimenPx(),
                        DimenRes.dp_16.dimenPx(),
                        DimenRes.dp_8.dimenPx()
                    )
                    // A tap asks the device-add provider to refresh its list for the host
                    // activity, then closes the dialog.
                    setOnClickListener {
                        val deviceAddView = RouterProviders.appBridge
                        deviceAddView.refreshList(requireActivity())
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                mBinding.acivDeviceDetailExt.visibility = View.GONE
            }
        } else if (showType == 3) {
            //电池电量
            mBinding.acivDeviceDetailIcon.setImageResource(getBatteryIcon(entity))
            mBinding.tvDeviceDetailDesc.text = getBatteryDesc(entity)
            // The extra view is hidden for devices with no battery; otherwise it shows the
            // remaining charge, so an electricity value of 80 becomes "80%" in the tip string,
            // colored by getBatteryTextColor.
            if (entity.batteryLevel == BatteryLevel.NO_BATTERY) {
                mBinding.acivDeviceDetailExt.visibility = View.GONE
            } else {
                mBinding.acivDeviceDetailExt.text = this.getString(
                    StringResourceIds.Common_Home_Battery_Remaining_Tip,
                    "${entity.electricity}%"
                )
                mBinding.acivDeviceDetailExt.setPadding(
                    DimenRes.dp_8.dimenPx(),
                    DimenRes.dp_8.dimenPx(),
                    DimenRes.dp_8.dimenPx(),
                    DimenRes.dp_8.dimenPx()
                )
                mBinding.acivDeviceDetailExt.setTextColor(
                    getBatteryTextColor(requireContext(), entity)
                )
            }
        }
    }


}
