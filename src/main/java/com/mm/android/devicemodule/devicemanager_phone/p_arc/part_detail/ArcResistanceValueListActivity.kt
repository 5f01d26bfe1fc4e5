/*
 * Lets the user pick a line-tail resistance from fixed presets or type a custom value, then
 * returns the choice as a string extra with RESULT_OK. initData reads the incoming type and value,
 * fills the title bar, builds the preset list and attaches the adapter. Row clicks keep exactly
 * one entry selected and show the custom input only for the last entry. Saving reads the selected
 * entry and checks any custom input before finishing. The lineTails list is the selection state
 * shared by these steps.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcResistanceValueListBinding
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.LineTailAdapter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.arc.ArcLineTailInfo
import com.mm.android.mobilecommon.utils.AppConstant
import java.util.regex.Pattern
import res.R

class ArcResistanceValueListActivity : BaseActivity() {
    private var adapter: LineTailAdapter? = null
    private var resistanceType: String? = null
    private var resistanceValue: String? = null
    private lateinit var binding: ActivityArcResistanceValueListBinding
    /**
     * Order matters: the custom entry must stay last, because onItemClick and initLineTails treat
     * the last index as the custom choice.
     */
    private val lineTails: MutableList<ArcLineTailInfo> = ArrayList()
    // Custom resistance in K\u03a9: 1 to 15, with at most one decimal place
    private val resistancePattern = "^(?:1(?:\\.0)?|15|(?:[1-9]|1[0-4])(?:\\.\\d)?)$"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArcResistanceValueListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData runs after the binding is set, since initLineTails writes to the input and
        // layout views.
        initData()
    }

    private fun setupTitleBar() {
        binding.titleLayout.titleLeftImage.setBackgroundResource(R.mipmap.title_btn_back)
        binding.titleLayout.titleLeftImage.visibility = View.VISIBLE
        binding.titleLayout.titleLeftImage.setOnClickListener { onBackClick(this, it) }

        binding.titleLayout.titleCenter.text = resistanceType

        binding.titleLayout.titleRightText.text = resources.getString(R.string.common_save)
        binding.titleLayout.titleRightText.visibility = View.VISIBLE
        binding.titleLayout.titleRightText.setOnClickListener { onSaveClick(this, it) }
    }

    private fun onBackClick(arcResistanceValueListActivity: ArcResistanceValueListActivity, view: View) {
        this@ArcResistanceValueListActivity.finish()
    }

    private fun onSaveClick(arcResistanceValueListActivity: ArcResistanceValueListActivity, it: View) {
        var resName = ""
        // Takes the name of the selected entry; initLineTails always selects one entry, so resName
        // is set before any click.
        lineTails.forEach {
            if (it.selected) {
                resName = it.name
            }
        }

        if(getString(R.string.alarmbox_state_mystyle) == resName) {
            if(TextUtils.isEmpty(binding.resistanceValueInput.text)) {
                this.showToast(getString(R.string.resistance_value_cannot_empty))
                return
            }
            // For example, "14.5" and "1.5" match, but "15.5", "0.9" and "8.25" are rejected.
            val pattern = Pattern.compile(resistancePattern)
            if(!pattern.matcher(binding.resistanceValueInput.text).matches()) {
                this.showToast(getString(R.string.resistance_value_hint))
                return
            }
            resName = "${binding.resistanceValueInput.text}K\u03a9"
        }

        val intent = Intent()
        intent.putExtra("external_input_resistance_value", resName)
        setResult(Activity.RESULT_OK, intent)
        this@ArcResistanceValueListActivity.finish()
    }

    private fun onItemClick(
        arcResistanceValueListActivity: ArcResistanceValueListActivity,
        view: View,
        arcLineTailInfo: ArcLineTailInfo,
        position: Int
    ) {
        lineTails.forEach {
            it.selected = false
        }
        lineTails[position].selected = true
        // Refreshes every row so the row that was selected before is redrawn as unselected.
        adapter?.notifyItemRangeChanged(0, lineTails.size)

        // The custom input is shown only while the last entry is selected.
        binding.customValueTitle.visibility = if(lineTails.last().selected) View.VISIBLE else View.GONE
        binding.customValueLayout.visibility = if(!lineTails.last().selected) View.GONE else View.VISIBLE

    }

    private fun initLineTails() {
        lineTails.add(ArcLineTailInfo("1.1K\u03a9"))
        lineTails.add(ArcLineTailInfo("2.2K\u03a9"))
        lineTails.add(ArcLineTailInfo("4.7K\u03a9"))
        lineTails.add(ArcLineTailInfo("5.6K\u03a9"))
        lineTails.add(ArcLineTailInfo("6.8K\u03a9"))
        lineTails.add(ArcLineTailInfo("8.2K\u03a9"))
        lineTails.add(ArcLineTailInfo(getString(R.string.alarmbox_state_mystyle)))

        lineTails.forEachIndexed { index, it ->
            if(index == lineTails.size - 1) {
                it.selected = true
                binding.resistanceValueInput.setText(resistanceValue?.replace("K\u03a9", ""))
            } else if(TextUtils.equals(resistanceValue, it.name)) {
                it.selected = true
                binding.customValueTitle.visibility = View.GONE
                binding.customValueLayout.visibility = View.GONE
                return
            }
        }
    }

    private fun initData() {
        // The launching intent must carry a bundle under AppConstant.BUNDLE_KEY, or this throws.
        val param = intent.getBundleExtra(AppConstant.BUNDLE_KEY)!!
        resistanceType = param.getString("ResistanceType")
        resistanceValue = param.getString("ResistanceValue")
        // resistanceType must be read first, because the title bar shows it.
        setupTitleBar()
        initLineTails()
        binding.resistanceList.layoutManager = LinearLayoutManager(this)
        adapter = LineTailAdapter(this)
        adapter?.setItemClick { view, arcLineTailInfo, position -> onItemClick(this, view, arcLineTailInfo, position) }
        binding.resistanceList.adapter = adapter
        // The list is handed over after initLineTails has already set the starting selection.
        adapter?.mData = lineTails
    }
}
