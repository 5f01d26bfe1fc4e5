/*
 * Shows the scene list for one alarm-host part and lets the user add, open, switch on or off, or
 * delete scenes. onCreate reads the device, part and output details from the launch bundle, sets
 * up LiveData observers on ArcPartSceneSettingViewModel, builds the list and attaches click
 * listeners. onResume and pull-to-refresh call loadScenes, and the results come back through the
 * observers, which push trueDataList into SceneModeDetailAdapter. trueDataList is the shared list
 * that row positions index into for delete, toggle and detail actions. Whether ModelChecker counts
 * the part as a control model decides which scene types are requested, which screen creates a
 * scene, and the three-scene cap.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.alarmgatewaymodule.R
import com.mm.android.alarmgatewaymodule.databinding.ActivitySceneSettingBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartSceneSettingViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.IndexInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 报警主机子系统-场景列表
 */
class ArcPartSceneSettingActivity : BaseActivity(), OnRefreshListener {
    /**
     * Every view-model call needs this entity, because its sn, userName and realPwd are read with
     * !!, so the launch bundle must supply it.
     */
    private var deviceEntity: DeviceEntity? = null
    private var devicePart: AlarmPartEntity? = null
    /**
     * Decides control-model behaviour through ModelChecker and is passed with !! to
     * getSceneModeList.
     */
    private var arcPartInfo: ArcPartInfo? = null
    /**
     * Backing list for the adapter: a non-empty result replaces it, an empty one clears it, and
     * deletions shrink it, so adapter positions map straight into it.
     */
    private lateinit var trueDataList: ArrayList<SceneListBean>
    private lateinit var adapter: SceneModeDetailAdapter
    private lateinit var viewModel: ArcPartSceneSettingViewModel
    private lateinit var binding: ActivitySceneSettingBinding

    /**
     * Defaults to 1 and is overwritten only when the bundle has indexInfoIndex; the value is
     * copied into outputElement, whose indexInfoIndex is what loadScenes sends.
     */
    private var indexInfoIndex: Int = 1
    /**
     * Starts as a fresh element so indexInfoIndex can be stored even when the bundle has no
     * outputDevice; a bundled element replaces it.
     */
    private var outputElement: ExternalOutputElement? =
        ExternalOutputElement()

    /**
     * Gives every row a single delete item, so menu position 0 always means delete.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { _, rightMenu, _ ->
            val width = resources.getDimensionPixelSize(R.dimen.dp_75)
            val deleteItem = SwipeMenuItem(this)
                .setBackground(R.drawable.selector_red)
                .setText(getString(R.string.common_title_del))
                .setTextColor(Color.WHITE).setTextSize(16)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(deleteItem)
        }

    private val onItemMenuClickListener =
        OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val direction: Int = menuBridge.direction
            val menuPosition: Int = menuBridge.position
            // Acts only for direction -1 and only when a device is loaded, since deletion needs
            // its credentials; any menu position other than 0 is ignored.
            if (direction == -1 && deviceEntity != null) {
                when (menuPosition) {
                    0 -> {// 删除报警主机的场景
                        showDeleteConfirm(adapterPosition)
                    }

                    else -> {}
                }
            }
        }

    /**
     * Asks before deleting; on confirm, reads the scene id from trueDataList at the row position
     * and sends nothing when the id is null. The position is passed along so the deletePosition
     * observer later removes that same row.
     */
    private fun showDeleteConfirm(currentPosition: Int) {
        val builder =
            CommonAlertDialog.Builder(this).setMessage(R.string.common_msg_del_confirm)
                .setCancelable(false)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_title_del) { dialog1, which1 ->
                    val sceneId = trueDataList[currentPosition].sceneId
                    sceneId?.let {
                        viewModel.deleteScene(
                            deviceEntity?.sn!!,
                            deviceEntity?.userName!!,
                            deviceEntity?.realPwd!!,
                            sceneId,
                            currentPosition
                        )
                    }
                }
        builder.show()
    }

    private fun loadScenes() {
        // Control models request only type 4; others request types 1, 2 and 3, matching the detail
        // screens chosen in onDetailSelected. Example: a non-control part sends [1, 2, 3] with
        // outputElement's index.
        val types = if (ModelChecker.isControlModel(arcPartInfo)) {
            arrayListOf(4)
        } else {
            arrayListOf(1, 2, 3)/*动撤防*/ /*报警*/ /*执行时间*/
        }
        val indexInfo = IndexInfo().apply { index = outputElement?.indexInfoIndex ?: 0 }

        viewModel.getSceneModeList(
            deviceEntity?.sn!!,
            deviceEntity?.userName!!,
            deviceEntity?.realPwd!!,
            arcPartInfo!!,
            types,
            indexInfo
        )
    }

    private fun setupListeners() {
        binding.addSceneView.setOnClickListener {
            // Caps control models at three scenes: with exactly 3 rows a toast is shown and no
            // screen opens; other models have no cap here.
            if (trueDataList.size == 3 && ModelChecker.isControlModel(arcPartInfo)) {
                showToast(R.string.request_add_control_scene_number_error)
                return@setOnClickListener
            }
            val intent = if (ModelChecker.isControlModel(arcPartInfo)) {
                Intent(
                    this@ArcPartSceneSettingActivity,
                    ArcPartControlSceneActivity1::class.java
                )
            } else {
                Intent(
                    this@ArcPartSceneSettingActivity,
                    CreateNewSceneActivity::class.java
                )
            }
            // Uses the same keys initBundle reads, so the create screen gets the device, part and
            // output context.
            val createSceneBundle = createSceneBundle()
            intent.putExtra(AppConstant.BUNDLE_KEY, createSceneBundle)
            goToActivity(intent)
        }
        adapter.setListener(object :
            SceneModeDetailAdapter.SceneActionListener {
            override fun onSwitchChanged(
                isOpened: Boolean,
                sceneListPosition: Int,
                info: SceneListBean
            ) {
                // The bean is changed before the request, and the enablePosition observer only
                // re-binds the list, so the row shows the new state from this object.
                info.enable = isOpened
                viewModel.modifySceneEnable(
                    deviceEntity?.sn!!,
                    deviceEntity?.userName!!,
                    deviceEntity?.realPwd!!,
                    info,
                    sceneListPosition
                )
            }

            override fun onDetailSelected(info: SceneListBean) {
                // A type outside 1 to 4 leaves an empty Intent that carries the extras but names
                // no screen.
                var intent = Intent()
                when (info.type) {
                    1 -> intent = Intent(
                        this@ArcPartSceneSettingActivity,
                        ArcPartDefenceDisarmLinkSceneActivity::class.java
                    )

                    2 -> intent = Intent(
                        this@ArcPartSceneSettingActivity,
                        ArcPartAlarmLinkSceneActivity1::class.java
                    )

                    3 -> intent = Intent(
                        this@ArcPartSceneSettingActivity,
                        ArcPartTimeLinkSceneActivity::class.java
                    )

                    4 -> intent = Intent(
                        this@ArcPartSceneSettingActivity,
                        ArcPartControlSceneActivity1::class.java
                    )
                }
                // modifybean and flag tell the target screen to edit this scene instead of
                // creating a new one.
                intent.putExtra("modifybean", info)
                intent.putExtra("flag", "modify")
                intent.putExtra(AppConstant.BUNDLE_KEY, createSceneBundle())
                goToActivity(intent)
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[ArcPartSceneSettingViewModel::class.java]
        viewModel.sceneList.observe(this) { baseBean ->
            val isEmpty = baseBean.isEmpty()
            if (isEmpty) {
                binding.emptyView.visibility = View.VISIBLE
                trueDataList.clear()
            } else {
                binding.emptyView.visibility = View.GONE
                trueDataList = baseBean as ArrayList<SceneListBean>
            }
            adapter.setData(trueDataList)
        }
        // The position is unused; the whole list is re-bound to show the enable flag already set
        // on the bean.
        viewModel.enablePosition.observe(this) { position ->
            adapter.setData(trueDataList)
        }
        // Removes the row at the position given to deleteScene, then re-binds so every row picks
        // up its new position; the empty view appears when the last scene is removed.
        viewModel.deletePosition.observe(this) { position ->
            trueDataList.remove(trueDataList[position])
            adapter.setData(trueDataList)
            binding.emptyView.visibility =
                if (trueDataList.size == 0) View.VISIBLE else View.GONE
        }
        viewModel.exceptionLiveData.observe(this) { error ->
            showToast(UniBusinessErrorTip.getErrorTip(error, this))
        }
        // Success and Failure both end the refresh and hide the progress dialog, so neither the
        // pull-to-refresh spinner nor the wait dialog stays up after an error.
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is UiState.Loading -> {
                    showProgressDialog(R.string.common_msg_wait, false)
                }

                is UiState.Success -> {
                    binding.refreshLayout.finishRefresh(800)
                    hindProgressDialog()
                }

                is UiState.Failure -> {
                    binding.refreshLayout.finishRefresh(800)
                    hindProgressDialog()
                }
            }
        }
    }

    private fun initBundle() {
        // The bundle and its device, device_part and ArcPartInfo entries are required; a missing
        // one fails here on !! or on the non-null cast.
        val bundleExtra = getBundle()!!
        deviceEntity = bundleExtra.getSerializable("device") as DeviceEntity
        devicePart = bundleExtra.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundleExtra.getSerializable("ArcPartInfo") as ArcPartInfo

        if (bundleExtra.containsKey("outputDevice")) {
            outputElement = bundleExtra.getSerializable("outputDevice") as ExternalOutputElement
        }
        if (bundleExtra.containsKey("indexInfoIndex")) {
            indexInfoIndex = bundleExtra.getInt("indexInfoIndex")
            // Also stores the index on outputElement, because loadScenes reads it from there;
            // without a bundled outputDevice it goes to the default element.
            outputElement?.indexInfoIndex = indexInfoIndex
        }
    }

    private fun initData() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.contentLayout.setBackgroundColor(resources.getColor(R.color.color_common_all_page_bg))
        // Created before the adapter so the adapter starts with this same list.
        trueDataList = ArrayList<SceneListBean>()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.sceneRecyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.sceneRecyclerView.setOnItemMenuClickListener(onItemMenuClickListener)
        binding.sceneRecyclerView.layoutManager = layoutManager
        adapter = SceneModeDetailAdapter(this, trueDataList)
        binding.sceneRecyclerView.adapter = adapter
    }

    private fun initTitle() {
        val headerView = binding.titleBar
        headerView.backButton.setImageResource(R.drawable.title_manage_back_btn)
        headerView.titleText.text = resources.getString(R.string.text_scene_setting)
        headerView.backButton.setOnClickListener { this.finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initBundle fills the fields the later steps read, initData creates
        // trueDataList and the adapter, and setupListeners must come after it because it calls
        // adapter.setListener.
        binding = ActivitySceneSettingBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        initTitle()
        initBundle()
        initViewModel()
        initData()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the create or edit
        // screens.
        loadScenes()
    }

    /**
     * Mirrors the keys initBundle reads; the index travels inside outputElement and has no key of
     * its own.
     */
    private fun createSceneBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("device", deviceEntity)
        bundle.putSerializable("device_part", devicePart)
        bundle.putSerializable("ArcPartInfo", arcPartInfo)
        bundle.putSerializable("outputDevice", outputElement)
        return bundle
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadScenes()
    }

    companion object

    /**
     * Binds scene rows from a list that setData swaps in. Clicks go out through
     * SceneActionListener with the position captured at bind time, which stays valid because every
     * list change calls notifyDataSetChanged.
     */
    class SceneModeDetailAdapter(
        private val context: Context,
        private var data: List<SceneListBean>?
    ) : RecyclerView.Adapter<SceneModeDetailAdapter.MyHolder>() {
        class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(R.id.item_scene_name)
            val iconView: ImageView = itemView.findViewById(R.id.item_scene_iv)
            val switchView: ImageView = itemView.findViewById(R.id.item_switch_iv)
        }

        private var listener: SceneActionListener? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyHolder {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.scene_list_item, null)
            return MyHolder(inflate)
        }

        override fun getItemCount(): Int {
            // data must be non-null here; the activity always builds the adapter with a list and
            // re-sets it with one.
            return data!!.size
        }

        override fun onBindViewHolder(
            holder: MyHolder,
            position: Int
        ) {
            holder.nameView.text = data?.get(position)?.name
            val type = data?.get(position)?.type
            when (type) {
                1 -> holder.iconView
                    .setImageResource(R.drawable.alarmbox_scenarios_defence_n)

                2 -> holder.iconView
                    .setImageResource(R.drawable.alarmbox_scenarios_alarm_n)

                3 -> holder.iconView
                    .setImageResource(R.drawable.alarmbox_scenarios_time_n)

                4 -> holder.iconView
                    .setImageResource(R.drawable.alarmbox_scnario_control_n)
            }

            // Reports the opposite of the current selected state as the requested state; selected
            // is set from enable just below, so tapping an enabled row asks for false.
            holder.switchView.setOnClickListener {
                listener?.onSwitchChanged(
                    !holder.switchView.isSelected,
                    position,
                    data!![position]
                )
            }
            // Every bean must have a non-null enable, since it is read with !!.
            holder.switchView.isSelected = data?.get(position)?.enable!!
            holder.itemView.setOnClickListener {
                listener?.onDetailSelected(
                    data!![position]
                )
            }
        }

        fun setData(dataList: List<SceneListBean>) {
            data = dataList
            notifyDataSetChanged()
        }

        fun setListener(listener: SceneActionListener) {
            this.listener = listener
        }

        interface SceneActionListener {
            fun onSwitchChanged(
                isOpened: Boolean,
                sceneListPosition: Int,
                info: SceneListBean
            )

            fun onDetailSelected(info: SceneListBean)
        }
    }

    object ModelChecker {
        /**
         * True only when the model equals one of the two listed strings; a null info or null model
         * gives false.
         */
        fun isControlModel(arcPartInfo: ArcPartInfo?): Boolean {
            return (arcPartInfo?.model == "ARD821-W2"
                    || arcPartInfo?.model == "ARA24-W2")
        }
    }
}
