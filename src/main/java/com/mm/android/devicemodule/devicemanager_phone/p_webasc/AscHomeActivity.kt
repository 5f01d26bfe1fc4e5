/*
 * Home page of a web access controller (cloud device type 20), opened by route with the Device
 * under AppConstant.DEVICE: it shows the controller's doors in ASCDoorFragment, and its open-door
 * records in ASCOpenDoorRecordFragment on the second tab (made by name through the fragment
 * factory with the arguments its newInstance sets).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.os.Bundle
import app.ids.LayoutIds
import app.ids.ViewIds
import app.resources2.DrawableRes2
import com.google.android.material.tabs.TabLayout
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.ralrevel.add_device.StringResourceIds as StringRes2

class AscHomeActivity : BaseActivity() {

    private companion object {
        /**
         * The fragment factory uses this full class name to create the record fragment by
         * reflection. Renaming or moving ASCOpenDoorRecordFragment breaks the record tab at run
         * time.
         */
        const val RECORD_PAGE = "com.mm.android.devicemodule.devicemanager_phone.p_webasc.ASCOpenDoorRecordFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_device_asc_home)
        val title = findViewById<CommonTitle>(ViewIds.title)
        title.setIconLeft(DrawableRes2.title_back_btn_s)
        title.setTitleCenter(StringRes2.device_module_web_asc_door)
        title.setOnTitleClickListener { index -> if (index == 0) finish() }
        val device = intent.getSerializableExtra(AppConstant.DEVICE) as Device?
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fl_content, ASCDoorFragment.newInstance(device?.cloudDevice))
                .commit()
        }
        val tabs = findViewById<TabLayout>(ViewIds.tab_layout)
        tabs.addTab(tabs.newTab().setText(StringRes2.device_module_web_asc_door))
        tabs.addTab(tabs.newTab().setText(StringRes2.device_function_open_door_record))
        // The listener is attached after both tabs are added. So the first tab's automatic
        // selection does not replace the door fragment added above.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every selection builds a new page: position 0 is the doors, and any other
                // position is the records.
                val page = if (tab.position == 0) ASCDoorFragment.newInstance(device?.cloudDevice)
                else supportFragmentManager.fragmentFactory.instantiate(classLoader, RECORD_PAGE).apply {
                    // The record page reads the cloud device from AppConstant.BUNDLE_KEY. It gets
                    // null when the activity was opened without a device.
                    arguments = Bundle().apply { putSerializable(AppConstant.BUNDLE_KEY, device?.cloudDevice) }
                }
                supportFragmentManager.beginTransaction().replace(ViewIds.fl_content, page).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tapping the tab already shown leaves the current page as it is.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
