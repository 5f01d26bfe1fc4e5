/*
 * Bottom popup offering two view choices, lite and professional, with the initial choice given by
 * switchViewValueIsShort. Tapping either row selects it, deselects the other and shows only its
 * preview image. Nothing is reported until done is tapped: onClick receives the lite row's
 * selection only when it differs from the starting value, and a log line is written otherwise.
 * Both done and a title click end with dismiss().
 */
package com.ralrevel.home.ui.pop

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.ralrevel.home.R
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.protocol.router.scene.SceneBean
import logging.AppLogger

class SwitchViewPop(
    activity: FragmentActivity,
    private val switchViewValueIsShort: Boolean,
    private val mSceneBean: SceneBean?,
    val onClick: (Boolean) -> Unit,
) : BottomPopupView(activity),
    CommonTitle.OnTitleClickListener {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_home_switch_view
    }

    override fun onCommonTitleClick(id: Int) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val commonTitle = findViewById<CommonTitle>(R.id.common_title)
        val liteView = findViewById<View>(R.id.tv_lite_view)
        val professionalView = findViewById<View>(R.id.tv_professional)
        val ivShort = findViewById<ImageView>(R.id.iv_short)
        val ivPro = findViewById<ImageView>(R.id.iv_pro)

        // At start, only the preview that matches the current value is visible.
        ivShort.isVisible = switchViewValueIsShort
        ivPro.isVisible = !switchViewValueIsShort

        if (mSceneBean?.toC?.selected == true) {
            ivShort.setImageResource(R.drawable.smb_img_switch_starter2_n)
            ivPro.setImageResource(R.drawable.smb_img_switch_specialityc2_n)
        } else {
            ivShort.setImageResource(R.drawable.smb_img_switch_starter2_n)
            ivPro.setImageResource(R.drawable.smb_img_switch_specialityc2_n)
        }

        // Posted, so the initial selection is applied after onCreate returns rather than
        // immediately.
        professionalView.post {
            liteView.isSelected = switchViewValueIsShort
            professionalView.isSelected =switchViewValueIsShort.not()
        }


        commonTitle.setOnTitleClickListener(this)

        // The two rows act as a radio pair; the selection is read only when done is tapped.
        liteView.setOnClickListener {
            liteView.isSelected = true
            professionalView.isSelected = false
            ivShort.isVisible = true
            ivPro.isVisible = false
        }
       professionalView.setOnClickListener {
           liteView.isSelected = false
           professionalView.isSelected = true
           ivShort.isVisible = false
           ivPro.isVisible = true
       }
        findViewById<View>(R.id.tv_done).setOnClickListener {
            // Example: opened with short true, the user taps professional, so liteView is
            // unselected and false differs from true, giving onClick(false). Tapping lite again
            // before done makes the values equal, so only the log line runs.
            if (switchViewValueIsShort != liteView.isSelected){
                onClick.invoke(liteView.isSelected)
            }else{
                AppLogger.d(msg = "未改变选择切换视图")
            }

            // Runs whether or not the choice changed.
            dismiss()
        }


    }
}
