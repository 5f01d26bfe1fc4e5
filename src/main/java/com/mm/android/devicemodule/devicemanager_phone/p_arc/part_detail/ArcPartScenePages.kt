/*
 * The scene pages the part's scene list (ArcPartSceneSettingActivity) opens: one per scene type
 * (1 arm/disarm link, 2 alarm link, 3 timed, 4 control scene) and the new-scene page. The scene
 * editors themselves are not in this tree; each page shows the scene it was opened for (the
 * "modifybean" extra with flag "modify"), or that a new scene is being made, for the part in the
 * bundle under AppConstant.BUNDLE_KEY.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.widget.TextView
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.utils.AppConstant
import res.R

open class ArcPartScenePage : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scene = if ("modify" == intent.getStringExtra("flag")) {
            intent.getSerializableExtra("modifybean") as SceneListBean?
        } else null
        val part = intent.getBundleExtra(AppConstant.BUNDLE_KEY)?.getSerializable("ArcPartInfo") as ArcPartInfo?
        val text = TextView(this)
        text.text = if (scene == null) {
            getString(R.string.arc_scene_new)
        } else {
            scene.name + "\n" + getString(if (scene.enable) R.string.common_open else R.string.common_close)
        }
        title = part?.sn ?: ""
        setContentView(text)
    }
}

class ArcPartDefenceDisarmLinkSceneActivity : ArcPartScenePage()

class ArcPartAlarmLinkSceneActivity1 : ArcPartScenePage()

class ArcPartTimeLinkSceneActivity : ArcPartScenePage()

class ArcPartControlSceneActivity1 : ArcPartScenePage()

class CreateNewSceneActivity : ArcPartScenePage()
