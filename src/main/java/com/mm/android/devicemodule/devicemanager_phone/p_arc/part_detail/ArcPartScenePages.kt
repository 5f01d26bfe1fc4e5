/*
 * The scene pages the part's scene list (ArcPartSceneSettingActivity) opens: one per scene type
 * (1 arm/disarm link, 2 alarm link, 3 timed, 4 control scene) and the new-scene page. Each type page
 * loads, through its view model, the scene it was opened for (the "modifybean" extra with flag
 * "modify") or, without one, a new scene of its type for the part in the bundle under
 * AppConstant.BUNDLE_KEY; the user names the scene (and sets a timed scene's time), and saving adds
 * or modifies it through the view model and closes the page: the list reloads its scenes on resume.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartAlarmLinkScene1ViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartAlarmLinkScene2ViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartControlSceneViewModel1
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartDefenceDisarmLinkSceneViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartTimeLinkSceneViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.IndexInfo
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import res.R

/**
 * onCreate reads the bundle, wires the views and calls load() last. The subclass's load() creates
 * its view models and passes each scene they deliver to show(). Save edits that scene and hands it
 * to save().
 */
abstract class ArcPartScenePage : BaseActivity() {
    /**
     * device and part are set in onCreate before load() runs, so load() and save() can use them. A
     * missing bundle or key throws there.
     */
    protected lateinit var device: DeviceEntity
    protected lateinit var part: ArcPartInfo
    /** The output's index the list sends with its own request (outputElement.indexInfoIndex). */
    protected val indexInfo = IndexInfo()
    /** The scene opened for "modify"; null for a new scene. */
    protected var sceneId: String? = null
    /** The scene shown; saving sends it with the user's changes. */
    private var scene: SceneBeanInfo? = null
    private lateinit var nameView: EditText
    private lateinit var timeView: EditText

    /**
     * The scene type is 1 arm/disarm link, 2 alarm link, 3 timed or 4 control. Type 3 shows the
     * time field and copies it into the scene. Adds send the type with the part serial.
     */
    protected abstract val sceneType: Int
    protected abstract val titleRes: Int

    /** Observes the view models and asks for the scene (sceneId's, or a new one of sceneType). */
    protected abstract fun load()

    /**
     * Called only with a scene that show() has received and that has a non-blank name. Each page
     * adds when isNew, otherwise it modifies.
     */
    protected abstract fun save(bean: SceneBeanInfo)

    /**
     * Only a page opened with flag "modify" has a sceneId; any other launch edits a new scene.
     */
    protected val isNew: Boolean get() = sceneId == null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scene_name_edit)
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)!!
        device = bundle.getSerializable("device") as DeviceEntity
        part = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        // outputDevice is optional; without it the index stays 0.
        indexInfo.index = (bundle.getSerializable("outputDevice") as ExternalOutputElement?)?.indexInfoIndex ?: 0
        if ("modify" == intent.getStringExtra("flag")) {
            // With flag "modify", a missing "modifybean" makes the cast throw.
            sceneId = (intent.getSerializableExtra("modifybean") as SceneListBean).sceneId
        }
        findViewById<TextView>(R.id.title_center).setText(titleRes)
        nameView = findViewById(R.id.et_name)
        timeView = findViewById(R.id.tv_time)
        // The time field is shown only for timed scenes (type 3).
        timeView.visibility = if (sceneType == 3) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_save).setOnClickListener {
            // Save does nothing until show() has received a scene. For a modified scene, that is
            // after its details arrive.
            val bean = scene ?: return@setOnClickListener
            // A name of spaces only counts as blank: the hint toast shows and nothing is sent.
            if (nameView.text.isBlank()) {
                showToast(R.string.input_scene_name_hint)
                return@setOnClickListener
            }
            // The name is stored as typed, including any leading or trailing spaces.
            bean.name = nameView.text.toString()
            if (sceneType == 3) {
                // Only type 3 writes the field's text into the scene's time.
                bean.timeInfo.time = timeView.text.toString()
            }
            save(bean)
        }
        // load() runs last, so the views and fields exist before any view model result reaches
        // show().
        load()
    }

    /**
     * Loading shows a non-cancellable dialog, and any other state hides it. Pages with two view
     * models watch both, so the next non-Loading state from either one hides the dialog.
     */
    protected fun watch(viewModel: BaseViewModel) {
        viewModel.uiState.observe(this) { state ->
            if (state is UiState.Loading) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hindProgressDialog()
            }
        }
        viewModel.exceptionLiveData.observe(this) { error ->
            showToast(UniBusinessErrorTip.getErrorTip(error, this))
        }
    }

    /**
     * A null scene is ignored, and the previous scene is kept. A scene without timeInfo sets the
     * time field to null.
     */
    protected fun show(bean: SceneBeanInfo?) {
        scene = bean ?: return
        nameView.setText(bean.name)
        timeView.setText(bean.timeInfo?.time)
    }
}

/**
 * Type 1: a new scene starts from an empty SceneBeanInfo without any request.
 */
class ArcPartDefenceDisarmLinkSceneActivity : ArcPartScenePage() {
    override val sceneType get() = 1
    override val titleRes get() = R.string.defence_disarm_link_scene
    private lateinit var viewModel: ArcPartDefenceDisarmLinkSceneViewModel

    override fun load() {
        viewModel = ViewModelProvider(this)[ArcPartDefenceDisarmLinkSceneViewModel::class.java]
        watch(viewModel)
        viewModel.getSceneLiveData().observe(this) { show(it) }
        viewModel.getResultLiveData().observe(this) { finish() }
        if (isNew) {
            show(SceneBeanInfo())
        } else {
            // The existing scene is fetched by its id, with the hub serial, user name and
            // password.
            viewModel.getSceneModeDetails(device.sn, device.userName, device.realPwd, sceneId)
        }
    }

    override fun save(bean: SceneBeanInfo) {
        if (isNew) {
            // An add also sends the part serial and type 1.
            viewModel.addDefenceDisarmLinkScene(device.sn, device.userName, device.realPwd, bean, part.sn, sceneType)
        } else {
            viewModel.modifyDefenceDisarmLinkScene(device.sn, device.userName, device.realPwd, bean)
        }
    }
}

/** Loads through ArcPartAlarmLinkScene1ViewModel, saves through ArcPartAlarmLinkScene2ViewModel. */
class ArcPartAlarmLinkSceneActivity1 : ArcPartScenePage() {
    /**
     * Type 2: both loader outputs feed show(), one for a new scene and one for a modified scene.
     */
    override val sceneType get() = 2
    override val titleRes get() = R.string.alarm_link_scene
    private lateinit var loader: ArcPartAlarmLinkScene1ViewModel
    private lateinit var saver: ArcPartAlarmLinkScene2ViewModel

    override fun load() {
        loader = ViewModelProvider(this)[ArcPartAlarmLinkScene1ViewModel::class.java]
        saver = ViewModelProvider(this)[ArcPartAlarmLinkScene2ViewModel::class.java]
        watch(loader)
        watch(saver)
        loader.getAlarmSceneDetails().observe(this) { show(it) }
        loader.getSceneModeDetails().observe(this) { show(it) }
        saver.linkResult.observe(this) { finish() }
        if (isNew) {
            // Unlike types 1 and 3, a new alarm scene is requested from the hub for the part, type
            // 2 and indexInfo.
            loader.loadAlarmSceneDetails(device.sn, device.userName, device.realPwd, part.sn, sceneType, part, indexInfo)
        } else {
            loader.loadSceneModeDetails(device.sn, device.userName, device.realPwd, sceneId)
        }
    }

    override fun save(bean: SceneBeanInfo) {
        if (isNew) {
            saver.addAlarmLinkScene(device.sn, device.userName, device.realPwd, bean, part.sn, sceneType)
        } else {
            saver.modifyAlarmLinkScene(device.sn, device.userName, device.realPwd, bean)
        }
    }
}

/**
 * Type 3, the only page whose time field is shown and saved.
 */
class ArcPartTimeLinkSceneActivity : ArcPartScenePage() {
    override val sceneType get() = 3
    override val titleRes get() = R.string.time_link_scene
    private lateinit var viewModel: ArcPartTimeLinkSceneViewModel

    override fun load() {
        viewModel = ViewModelProvider(this)[ArcPartTimeLinkSceneViewModel::class.java]
        watch(viewModel)
        viewModel.sceneInfo.observe(this) { show(it) }
        viewModel.saveResult.observe(this) { finish() }
        if (isNew) {
            // A new timed scene starts empty; its time comes from the field on Save.
            show(SceneBeanInfo())
        } else {
            viewModel.getSceneModeDetails(device.sn, device.userName, device.realPwd, sceneId)
        }
    }

    override fun save(bean: SceneBeanInfo) {
        if (isNew) {
            viewModel.addTimeLinkScene(device.sn, device.userName, device.realPwd, bean, part.sn, sceneType)
        } else {
            viewModel.modifyTimeLinkScene(device.sn, device.userName, device.realPwd, bean)
        }
    }
}

/**
 * Loads through ArcPartControlSceneViewModel1, which has no save; the scene is saved with the same
 * add and modify calls through ArcPartAlarmLinkScene2ViewModel.
 */
class ArcPartControlSceneActivity1 : ArcPartScenePage() {
    /**
     * Type 4: it loads a new scene the same way as type 2, passing the part and indexInfo.
     */
    override val sceneType get() = 4
    override val titleRes get() = R.string.Gateway_Scene_ControlLink_Title
    private lateinit var loader: ArcPartControlSceneViewModel1
    private lateinit var saver: ArcPartAlarmLinkScene2ViewModel

    override fun load() {
        loader = ViewModelProvider(this)[ArcPartControlSceneViewModel1::class.java]
        saver = ViewModelProvider(this)[ArcPartAlarmLinkScene2ViewModel::class.java]
        watch(loader)
        watch(saver)
        loader.controlSceneData.observe(this) { show(it) }
        loader.sceneModeData.observe(this) { show(it) }
        saver.linkResult.observe(this) { finish() }
        if (isNew) {
            // The control scene details are asked for with the part serial, type 4, the part and
            // indexInfo.
            loader.getControlSceneDetails(device.sn, device.userName, device.realPwd, part.sn, sceneType, part, indexInfo)
        } else {
            loader.getSceneModeDetails(device.sn, device.userName, device.realPwd, sceneId)
        }
    }

    override fun save(bean: SceneBeanInfo) {
        if (isNew) {
            saver.addAlarmLinkScene(device.sn, device.userName, device.realPwd, bean, part.sn, sceneType)
        } else {
            saver.modifyAlarmLinkScene(device.sn, device.userName, device.realPwd, bean)
        }
    }
}

/** Picks the type of a new scene (arm/disarm link, alarm link, timed) and opens its page. */
class CreateNewSceneActivity : BaseActivity() {
    /**
     * The page is built in code: a title and one row per type. The control scene (type 4) is not
     * offered here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        val title = TextView(this)
        title.setText(R.string.arc_scene_new)
        page.addView(title)
        val types = listOf(
            Triple(R.string.defence_disarm_link_scene, R.drawable.alarmbox_scenarios_defence_n, ArcPartDefenceDisarmLinkSceneActivity::class.java),
            Triple(R.string.alarm_link_scene, R.drawable.alarmbox_scenarios_alarm_n, ArcPartAlarmLinkSceneActivity1::class.java),
            Triple(R.string.time_link_scene, R.drawable.alarmbox_scenarios_time_n, ArcPartTimeLinkSceneActivity::class.java)
        )
        // Each triple holds a row's label, its icon and the scene page it opens.
        for ((name, icon, target) in types) {
            val row = layoutInflater.inflate(R.layout.scene_list_item, page, false)
            row.findViewById<TextView>(R.id.item_scene_name).setText(name)
            row.findViewById<ImageView>(R.id.item_scene_iv).setImageResource(icon)
            // The switch is hidden because these rows are choices, not toggles.
            row.findViewById<View>(R.id.item_switch_iv).visibility = View.GONE
            row.setOnClickListener {
                val open = Intent(this, target)
                // The same bundle is passed on, so the scene page finds device, ArcPartInfo and
                // outputDevice. No "flag" is passed, so that page edits a new scene.
                open.putExtra(AppConstant.BUNDLE_KEY, intent.getBundleExtra(AppConstant.BUNDLE_KEY))
                goToActivity(open)
                // This page closes, so back from the scene page skips the chooser.
                finish()
            }
            page.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        setContentView(page)
    }
}
