/*
 * Header view for an NVR device that inflates its layout and stores the device passed to
 * setDevice.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.R
import com.ralrevel.bean.DeviceEntity

class HomeNVRHeaderView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_nvr_header_view, this)
    }


    /**
     * 设备信息
     */
    lateinit var data: DeviceEntity

    /**
     * 设置设备信息
     *
     * @param data 设备信息
     */
    fun setDevice(data: DeviceEntity?) {
        // A null device is ignored and the earlier one kept; reading data before any non-null call
        // throws, since it is lateinit.
        if (data == null) return
        this.data = data
    }
}
