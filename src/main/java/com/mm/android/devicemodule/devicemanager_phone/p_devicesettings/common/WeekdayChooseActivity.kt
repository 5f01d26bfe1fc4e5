/*
 * Picks the weekdays a schedule repeats on: one check box per day of week_string, the days in
 * "usefulDays" (type 2) or the day "index" (type 3) checked at start. Save returns the checked day
 * positions as "usefulDays" (WeekPickPresenter builds and reads the items).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.contract.SceneView
import app.ids.ViewIds
import app.res5.LayoutIds
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.WeekPickPresenter
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.ralrevel.add_device.StringResourceIds as StringRes
import device.cache.SceneItem

/**
 * The screen gets its day rows through showSceneList and closes through startSceneIntent, which
 * sets the given intent as the RESULT_OK result and finishes.
 */
class WeekdayChooseActivity : BaseMvpActivity<WeekPickPresenter<SceneView>>(), SceneView {

    private lateinit var weekList: LinearLayout
    /**
     * Starts empty, so a save tap before showSceneList has run passes an empty list to
     * loadSceneList.
     */
    private var items: List<SceneItem> = emptyList()

    override fun initLayout() {
        setContentView(LayoutIds.activity_repeat_select)
    }

    override fun initPresenter() {
        mPresenter = WeekPickPresenter(this, this)
    }

    override fun initView() {
        findViewById<View>(ViewIds.title_left_image).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.title_right_text).apply {
            setText(StringRes.common_save)
            // The save tap passes the same SceneItem objects that the check boxes update, so
            // loadSceneList sees the boxes' current ticks without reading any views.
            setOnClickListener { mPresenter.loadSceneList(items) }
        }
        weekList = findViewById(ViewIds.ll_week)
    }

    override fun initData() {
        // A missing "type" counts as 3. The single "index" day is then wrapped as a one-element
        // "usefulDays" list (index 4 becomes [4]), so one extra carries the days for both types.
        // It has to happen before dispatchIntentData so that the presenter gets the rewritten
        // intent.
        if (intent.getIntExtra("type", 3) == 3) {
            intent.putIntegerArrayListExtra("usefulDays", arrayListOf(intent.getIntExtra("index", 0)))
        }
        mPresenter.dispatchIntentData(intent)
    }

    override fun showSceneList(arrayList_scenelist: List<SceneItem>) {
        items = arrayList_scenelist
        // Cleared first, so a second delivery rebuilds the boxes instead of adding a duplicate
        // set.
        weekList.removeAllViews()
        items.forEach { item ->
            weekList.addView(CheckBox(this).apply {
                text = item.name
                isChecked = item.isChecked
                // Each box writes its state straight into its own item; no separate selection list
                // is kept.
                setOnCheckedChangeListener { _, checked -> item.isChecked = checked }
            })
        }
    }

    override fun showSceneEmpty() {
    }

    override fun startSceneIntent(paramIntent: Intent) {
        setResult(RESULT_OK, paramIntent)
        finish()
    }
}
