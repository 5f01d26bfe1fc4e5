/*
 * Edits which authorities (arm, disarm) and which areas a user holds for a device, keeps those
 * choices in the presenter's lists, and hands them back to the calling screen. initData passes the
 * bundle to the presenter, asks it for the device's areas and seeds the two authority toggles;
 * showAreaRooms later fills the area list and merges earlier selections into it. The toggle
 * handlers refuse to clear the last selected authority or area, so at least one of each stays on.
 * Back returns authorityList and the adapter's data; the add button opens a screen whose new area
 * is appended already selected.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.alarmgatewaymodule.databinding.ActvityArmingAuthorityBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcEditUserPresenter
import com.mm.android.devicemodule.devicemanager_phone.adapter.ArmingAuthorityAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.CreateAllocationAreaActivity
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import app.contract.AreaRoomView
import app.contract.AuthorityPresenter
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.res5.LayoutIds as LayoutRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

/**
 * Whatever T is, the presenter is always built as ArcEditUserPresenter and cast to T, so T must be
 * a type that presenter satisfies.
 */
class ArmingAuthorityActivity<T : AuthorityPresenter> : BaseMvpActivity<T>(), AreaRoomView {
    private lateinit var binding:ActvityArmingAuthorityBinding
    private var title: CommonTitle? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ArmingAuthorityAdapter? = null

    override fun initLayout() {
        binding = ActvityArmingAuthorityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = ArcEditUserPresenter(this,this) as T
    }
    override fun initData() {
        // Runs before the two calls below, which read the presenter's device and authority list.
        mPresenter.dispatchBundleData(bundle)
        mPresenter.loadAreaRooms(mPresenter.device)
        // Expects authorityList to be non-null: if nothing in it is selected, its entries are
        // replaced by two default entries.
        initAuthorityState()
    }

    override fun initView() {
        title = findViewById(IdRes2.title)
        initTitle()
        recyclerView = findViewById(IdRes2.rv_room)
    }
    override fun bindEvent() {
       // Selecting always succeeds; clearing only happens when the authority with index 1 is
       // selected, e.g. arm on and disarm off means a click on arm leaves it on. The resulting
       // state is then copied to list position 0.
       binding.armItem.setRightIconClickListener{
           if(!it.isSelected){
               it.isSelected = !it.isSelected
           }else{
               if(!isOtherAuthorityClear(0)){
                   it.isSelected = !it.isSelected
               }
           }
           if((mPresenter.authorityList != null && mPresenter.authorityList.size>0)){
               mPresenter.authorityList[0].isSelected = it.isSelected
           }
        }
        // Same rule as the arm toggle, mirrored: disarm can be cleared only while index 0 is
        // selected, and its state is copied to list position 1.
        binding.disarmItem.setRightIconClickListener{
            if(!it.isSelected){
                it.isSelected = !it.isSelected
            }else{
                if(!isOtherAuthorityClear(1)){
                    it.isSelected = !it.isSelected
                }
            }
            if((mPresenter.authorityList != null && mPresenter.authorityList.size>1)){
                mPresenter.authorityList[1].isSelected = it.isSelected
            }
        }
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        adapter = ArmingAuthorityAdapter(LayoutRes2.adapter_arming_authority)
        recyclerView!!.adapter = adapter
        //区防
        adapter!!.setOnItemClickListener { view,position ->
            if(!adapter!!.getData(position).isSelected){
                adapter!!.getData(position).isSelected  = !adapter!!.getData(position).isSelected
                adapter!!.notifyItemChanged(position)
            }else{
                // Deselecting an area is allowed only while another area with a different id is
                // still selected, so the last selected area cannot be cleared.
                if(!isOtherRoomClear(position)){
                    adapter!!.getData(position).isSelected  = !adapter!!.getData(position).isSelected
                    adapter!!.notifyItemChanged(position)
                }
            }
        }
        // Request code 10001 is the value onActivityResult checks for before reading the new area.
        binding.addAreaButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("device", mPresenter.device)
            goToActivityForResult(CreateAllocationAreaActivity::class.java, bundle, 10001)
        }

    }

    /**
     * 返回新增分区
     * */
    private fun onAreaRoomReturned(areaRoomBean: AreaRoomBean?) {
        // A returned area is appended already selected, and the whole list is redrawn.
        areaRoomBean!!.isSelected = true
        adapter!!.datas.add(areaRoomBean)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Returns true when no entry with an id different from the clicked entry's id is selected;
     * entries sharing that id are not counted.
     */
    private fun isOtherRoomClear(position: Int): Boolean {
        adapter!!.datas.forEach {
            val id = it.id
            if (id != adapter!!.getData(position).id && it.isSelected) {
                return false
            }
        }
        return true
    }
    /**
     * Returns true when no entry with a different index is selected; an empty list also gives
     * true.
     */
    private fun isOtherAuthorityClear(index: Int): Boolean {
        mPresenter.authorityList.forEach{
            if (index != it.index) {
                if (it.isSelected) {
                    return false
                }
            }
        }
        return true
    }
    private fun initAuthorityState() {
        // The list is filtered twice, once for this check and once for the loop; entries with an
        // index other than 0 or 1 change no icon.
        if (mPresenter.authorityList != null && mPresenter.authorityList.size > 0 && filterSelectedAuthorities(
                mPresenter.authorityList).size > 0
        ) {
            for (bean in filterSelectedAuthorities(mPresenter.authorityList)) {
                if (bean.isSelected) {
                    if (bean.index == 0) {
                       binding.armItem.setRightIvSelect(true)
                    } else if (bean.index == 1) {
                        binding.disarmItem.setRightIvSelect(true)
                    }
                } else {
                    if (bean.index == 0) {
                        binding.armItem.setRightIvSelect(false)
                    } else if (bean.index == 1) {
                        binding.disarmItem.setRightIvSelect(false)
                    }
                }
            }
        } else {
            //data.index 0代表布防 1代表撤防
            mPresenter.authorityList.clear()
            if (mPresenter.isDefaultUnselected) {
                // Both defaults start cleared or both start selected, depending on
                // isDefaultUnselected; index 0 is appended before index 1, which the toggles' list
                // positions rely on.
                binding.armItem.setRightIvSelect(false)
                mPresenter.authorityList.add(
                    AuthorityStatusBean(
                        0, false,
                        "Arm"
                    )
                )
                binding.disarmItem.setRightIvSelect(false)
                mPresenter.authorityList.add(
                    AuthorityStatusBean(
                        1, false,
                        "Disarm"
                    )
                )
            } else {
               binding.armItem.setRightIvSelect(true)
                mPresenter.authorityList.add(
                    AuthorityStatusBean(
                        0, true,
                        "Arm"
                    )
                )
                binding.disarmItem.setRightIvSelect(true)
                mPresenter.authorityList.add(
                    AuthorityStatusBean(
                        1, true,
                        "Disarm"
                    )
                )
            }
        }
    }

    /**
     * Returns a new list with the selected entries only, in their original order.
     */
    private fun filterSelectedAuthorities(authorityStatusBeans: List<AuthorityStatusBean>): ArrayList<AuthorityStatusBean> {
        val results = ArrayList<AuthorityStatusBean>()
        authorityStatusBeans.forEach{
            if(it.isSelected){
                results.add(it)
            }
        }
        return results
    }

    /**
     * A null or empty result hides the area section and leaves the adapter's current data
     * unchanged.
     */
    override fun showAreaRooms(areaRoomBeanList: List<AreaRoomBean>?) {
        if (areaRoomBeanList != null && areaRoomBeanList.size > 0) {
            showArea()
             adapter!!.refreshDatas(syncAreaRoomSelection(areaRoomBeanList))
        } else {
            hideArea()
        }
    }

    /**
     * Without an earlier area list, every fresh item is set from isDefaultUnselected. If the
     * earlier list has selected items, fresh items with a matching id are set selected and the
     * rest keep their incoming state: earlier [A on, B off] with fresh [A, B, C] gives A on, while
     * B and C are left as received. If nothing earlier is selected, the default rule applies to
     * all items.
     */
    private fun syncAreaRoomSelection(areaRoomBeanList: List<AreaRoomBean>): List<AreaRoomBean> {
        if (mPresenter.areaRoomList == null || mPresenter.areaRoomList.size <= 0) {
            if (mPresenter.isDefaultUnselected) {
                for (bean in areaRoomBeanList) {
                    bean.isSelected = false
                }
            } else {
                for (bean in areaRoomBeanList) {
                    bean.isSelected = true
                }
            }
            return areaRoomBeanList
        }
        val selectedAreaRoomBeans = filterSelectedRooms(mPresenter.areaRoomList)
        if (selectedAreaRoomBeans.size > 0) {
            for (bean in filterSelectedRooms(mPresenter.areaRoomList)) {
                if (bean.isSelected) {
                    for (bean2 in areaRoomBeanList) {
                        if (bean.id == bean2.id) {
                            bean2.isSelected = true
                        }
                    }
                }
            }
        } else {
            if (mPresenter.isDefaultUnselected) {
                for (bean in areaRoomBeanList) {
                    bean.isSelected = false
                }
            } else {
                for (bean in areaRoomBeanList) {
                    bean.isSelected = true
                }
            }
        }
        return areaRoomBeanList
    }

    /**
     * Same filtering as for authorities, but for areas: a new list of the selected entries in
     * order.
     */
    private fun filterSelectedRooms(areaRoomBeans: List<AreaRoomBean>): ArrayList<AreaRoomBean> {
        val results = java.util.ArrayList<AreaRoomBean>()
        for (bean in areaRoomBeans) {
            if (bean.isSelected) {
                results.add(bean)
            }
        }
        return results
    }

    private fun initTitle() {
        title!!.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        title!!.setTitleTextCenter(getString(StringRes2.web_cos_gateway_disarmPermission))
        title!!.setVisibleBottom(View.VISIBLE)
        // Only click id 0 is handled. It returns both lists with RESULT_OK and closes the screen;
        // other ids do nothing.
        title!!.setOnTitleClickListener {
            if (it == 0) {
                val intent = Intent()
                intent.putExtra("Arc_AuthorityStatusList",mPresenter.authorityList)
                // The cast requires the adapter's list to be an ArrayList, and it picks the
                // Serializable putExtra overload.
                intent.putExtra("Arc_AreaRoomList", adapter!!.datas as ArrayList<AreaRoomBean?>)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun showDeviceOffline() {
        showToastInfo(StringRes2.mobile_common_bec_device_offline )
    }

    private fun showArea() {
        binding.areaLayout.visibility = View.VISIBLE
    }
    private fun hideArea() {
        binding.areaLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for 10001 with RESULT_OK is expected to carry an intent whose bundle, under
        // AppConstant.BUNDLE_KEY, holds the new area as "areaRoomBean".
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            val bundle = data!!.getBundleExtra(AppConstant.BUNDLE_KEY)
            if (bundle != null) {
                onAreaRoomReturned(bundle.getSerializable("areaRoomBean") as AreaRoomBean?)
            }
        }
    }

    /**
     * Has the same effect as an empty area result: the area section is hidden.
     */
    override fun hideAreaRooms() {
        hideArea()
    }
}
