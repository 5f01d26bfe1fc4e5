/*
 * Binds UserSiteInfo items to site rows and shows a check mark on the row whose id equals
 * selectedSiteId.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Context
import android.view.View
import app.ids.LayoutIds
import com.mm.android.devicemodule.databinding.DeviceModuleItemSiteBinding
import com.mm.android.mobilecommon.entity.user.UserSiteInfo
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter

class SiteAdapter(context: Context) : BaseRecycleAdapter<UserSiteInfo>(
    context, LayoutIds.device_module_item_site
) {
    private var selectedSiteId = ""
    override fun convert(view: View, data: UserSiteInfo, position: Int) {
        val binding = DeviceModuleItemSiteBinding.bind(view)
        binding.tvSiteName.text = data.getOrgName()
        // INVISIBLE instead of GONE keeps the mark's space in unselected rows, so names line up
        // across rows.
        binding.checkMark.visibility = if (data.id == selectedSiteId) View.VISIBLE else View.INVISIBLE
    }
}
