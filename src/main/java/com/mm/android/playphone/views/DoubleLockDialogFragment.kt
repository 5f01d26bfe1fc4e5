/*
 * A borderless dialog with two lock buttons, each opening one door channel (type 0 or 1) of the
 * device passed to newInstance. The device is read from arguments in onViewCreated. unLockControl
 * shows the host activity's loading indicator and sends the open request. Cloud devices go through
 * AppManager2 using converted credentials; other devices need a nonzero handle from
 * getDeviceHandle. The result is shown as a toast, and completion hides loading and dismisses the
 * dialog.
 */
package com.mm.android.playphone.views

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.playmodule.R
import com.mm.android.playphone.getDeviceHandle
import com.mm.android.playphone.openAccessControl
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.galtedex.core.utils.launchCatchFlow
import session.AppManager2

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DoubleLockDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var lock1Iv: ImageView? = null
    private var lock2Iv: ImageView? = null
    /**
     * Null until onViewCreated reads it; while null, unLockControl returns at once.
     */
    private var deviceEntity: DeviceEntity? = null

    /**
     *门禁控制
     */
    private fun unLockControl(type: Int) {
        // Returning before showLoading ensures no indicator is left up when there is no device.
        if (deviceEntity == null) return
        if(activity is BaseActivity){
            (activity as BaseActivity).showLoading()
        }
        // Runs in the activity's scope, not the fragment's, so the request and its toasts are tied
        // to the host activity.
        activity?.lifecycleScope?.launch {
            launchCatchFlow({
                // Each branch ends in a Boolean, and collect below turns that value into a success
                // or failure toast.
                if (deviceEntity!!.isFromCloud) {
                    val device = DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity!!)
                    AppManager2.getSassProvider().openDoor(device.ip, device.userName, device.passWord, type, null, 15000)
                } else {
                    val deviceHandle = getDeviceHandle(deviceEntity!!)
                    if (deviceHandle != 0L) {
                        openAccessControl(deviceHandle, type)
                    } else {
                        // A zero handle yields false, so the user gets the failure toast without
                        // any request being sent.
                        false
                    }
                }
            }, completeCallback = {
                if(activity is BaseActivity){
                    (activity as BaseActivity).hideLoading()
                }
                dismiss()
            }, catchCallback = {
                activity?.let { RouterProviders.appBridge.showToast(it, it.getString(R.string.open_door_failed)) }
            }).collect { result ->
                activity?.let {
                    // activity?.let skips the toast if the fragment has been detached by the time
                    // the result arrives.
                    RouterProviders.appBridge.showToast(it, it.getString(if (result) R.string.open_door_success else R.string.open_door_failed))
                }
            }
        }

    }

    private fun initView(view: View) {
        lock1Iv = view.findViewById(R.id.lock1)
        lock2Iv = view.findViewById(R.id.lock2)
        lock1Iv?.setOnClickListener(this)
        lock2Iv?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // lock1 sends channel type 0 and lock2 sends type 1; other ids are ignored.
            R.id.lock1 -> unLockControl(0)
            R.id.lock2 -> unLockControl(1)
        }
    }
    companion object Factory {
        fun newInstance(item: DeviceEntity): DoubleLockDialogFragment {
            val fragment = DoubleLockDialogFragment()
            val bundle = Bundle()
            // Stored under "key_data", the same key onViewCreated reads back.
            bundle.putParcelable("key_data", item)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(R.layout.play_door_lock_select, container, false)
        // Done in onCreateView because the window feature has to be requested before the dialog's
        // content is set; dialog is assumed present, so this fragment must be shown as a dialog.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout's own shape show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        deviceEntity = arguments?.getParcelable("key_data")
    }
}
