/*
 * Holds the Bluetooth add flow until location permission is granted and GPS is on, then moves on
 * to the Wi-Fi step. The next button checks GPS first, showing the settings guide if it is off,
 * and then checks permission, requesting it if missing. onResume and the permission-grant callback
 * run the same checks without prompts, so coming back from settings advances on its own. The back
 * button picks where to return from the current Bluetooth state.
 */
package com.mm.android.deviceaddphone.p_bluetooth

import android.Manifest
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.resources2.DrawableRes2
import com.mm.android.deviceaddbase.helper.BluetoothScanManager
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddmoudle.databinding.BluetoothGpsFragmentBinding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.ext.checkSinglePermission
import com.mm.android.mobilecommon.ext.requestSinglePermission
import com.mm.android.mobilecommon.ext.showGpsGuide
import com.mm.android.mobilecommon.ext.showGpsServiceGuide
import app.deviceadd.navigation.DeviceAddNavigator
import devicepopup.PopupSelector

class BluetoothGpsFragment: BaseFragment(), View.OnClickListener {
    private lateinit var binding: BluetoothGpsFragmentBinding

    /**
     * Reads the secure setting for the GPS provider. When GPS is off, force only decides whether
     * the guide is shown, and the result is false either way.
     */
    private fun checkGpsEnabled(force: Boolean): Boolean {
        val enabled = Settings.Secure.isLocationProviderEnabled(mActivity.contentResolver, LocationManager.GPS_PROVIDER)
        if (enabled) {
            return true
        }
        if (force) {
            showGpsEnableGuide()
        }
        return false
    }

    private fun checkAndProceed() {
        // This check never prompts and is used by onResume and the permission callback. Because &&
        // stops at the first failure, GPS is not read while permission is missing.
        if (checkLocationPermission(false) && checkGpsEnabled(false)) {
            DeviceAddNavigator.showBluetoothStep2Wifi(this)
        }
    }

    private fun showGpsEnableGuide() {
        // The guide's result is ignored here, and onResume rechecks both conditions when the user
        // comes back.
        showGpsServiceGuide(mActivity) {
        }
    }

    private fun initView(view: View) {
        binding.authorOpenText.setOnClickListener(this)
        binding.title.titleRightImage.run {
            visibility = View.VISIBLE
            setBackgroundResource(DrawableRes2.common_nav_more_selector)
            setOnClickListener {
                PopupSelector.showPopup(activity)
            }
        }

        binding.title.titleLeftImage.run {
            setBackgroundResource(DrawableRes2.title_btn_back)
            setOnClickListener {
                val isBluetoothEnabled = BluetoothScanManager.isBluetoothEnabled()
                // The checks run in this order: Bluetooth off goes back to step 0, and Bluetooth
                // on but not connected pops to step 1. When connected, the screen either finishes
                // the activity or returns to edit.
                val isBluetoothConnected = DeviceAddModel.getDeviceInfo().isBluetoothConnected
                if (!isBluetoothEnabled) {
                    DeviceAddNavigator.showOrReturnBluetoothStep0(fragmentManager)
                } else if (!isBluetoothConnected) {
                    DeviceAddNavigator.returnToBluetoothStep1(fragmentManager)
                } else {
                    // add way 104 leaves the flow instead of returning to the edit step
                    if (DeviceAddModel.getDeviceInfo().addWay == 104) {
                        requireActivity().finish()
                    } else {
                        DeviceAddNavigator.returnToEdit(fragmentManager)
                    }
                }
            }
        }
    }

    private fun onPostInit() {

    }

    fun checkLocationPermission(withPrompt: Boolean): Boolean {
        // Returns true only when the permission is already held. Every other path returns false,
        // even after requesting, and a later grant reaches checkAndProceed through the callback.
        if (checkSinglePermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true
        }
        if (withPrompt.not()) {
            return false
        }
        // The rationale flag is read before the request and again after a denial. The guide
        // appears only when both readings are the same, and a null result counts as a denial.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                mActivity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            requestSinglePermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) { granted ->
                if (granted == true) {
                    // 权限已授予，如果GPS也已开启，跳转下一步
                    checkAndProceed()
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            mActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        showGpsGuide(mActivity) { }
                    }
                }
            }
        } else {
            requestSinglePermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) { granted ->
                if (granted == true) {
                    // 权限已授予，如果GPS也已开启，跳转下一步
                    checkAndProceed()
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            mActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        showGpsGuide(mActivity) { }
                    }
                }
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.authorOpenText.id -> {
                // GPS is checked first, so with GPS off the guide is shown and no permission
                // request is made.
                if (checkGpsEnabled(true) && checkLocationPermission(true)) {
                    DeviceAddNavigator.showBluetoothStep2Wifi(this)
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BluetoothGpsFragmentBinding.inflate(inflater, container, false).run {
        // binding is set here, before onViewCreated runs initView, which reads it.
        binding = this
        root
    }

    override fun onResume() {
        super.onResume()
        // For example, if location is granted in system settings with GPS on, returning here moves
        // straight to the Wi-Fi step.
        checkAndProceed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        onPostInit()
    }

    companion object Factory {

        fun newInstance(): Fragment {
            return BluetoothGpsFragment()
        }

    }
}
