/*
 * Builds a settings screen with two parallel groups of rows, one for each external input, plus
 * footer rows. initLayout inflates the view binding and sets it as the content view. initView then
 * reads that binding, so it must run afterwards. initView registers the activity as click listener
 * on every row, decides whether each input-type row is shown, and refreshes each group.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.view.View
import android.widget.TextView
import app.resources3.IdRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityGlassBreakExternalInputBinding
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import app.contract.ProgressView

class ArcGlassBreakExternalInputActivity : AbstractMultiPresenterActivity(),
    View.OnClickListener, ProgressView {

    /**
     * Set only at the end of initView by findViewById on the content view set in initLayout;
     * reading it earlier throws because it is lateinit.
     */
    private lateinit var zoneTypeText: TextView
    private lateinit var zoneTypeText2: TextView
    /**
     * Assigned in initLayout; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGlassBreakExternalInputBinding
    /**
     * Starts as null; while it stays null, both input-type rows are set to GONE.
     */
    private var sensorCaps: SensorCaps? = null

    override fun initLayout() {
        binding = ActivityGlassBreakExternalInputBinding.inflate(layoutInflater)
        // Setting the content view here is what lets findViewById in initView resolve the zone
        // type views.
        setContentView(binding.root)
    }

    override fun initView() {
        initTitle();
        // Every row shares this activity as its listener, so its onClick has to tell rows apart by
        // the clicked view.
        binding.input1Item1.setOnClickListener(this)
        binding.input1InputTypeItem.setOnClickListener(this)
        binding.input1Item2.setOnClickListener(this)
        binding.input1Item3.setOnClickListener(this)
        binding.input1Item4.setOnClickListener(this)
        binding.input1Item5.setOnClickListener(this)
        binding.input1Item6.setOnClickListener(this)
        binding.input1Item7.setOnClickListener(this)
        binding.input1Item8.setOnClickListener(this)
        binding.input1Item9.setOnClickListener(this)
        binding.input1Item10.setOnClickListener(this)
        binding.input1Item11.setOnClickListener(this)
        binding.input1Item12.setOnClickListener(this)
        binding.input1Item13.setOnClickListener(this)
        binding.input1Item14.setOnClickListener(this)
        binding.input1Item15.setOnClickListener(this)
        binding.input1Item16.setOnClickListener(this)
        // The input type item is shown only when the sensor reports supported input types
        binding.input1InputTypeItem.visibility = if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supInputType != null) View.VISIBLE else View.GONE
        binding.input1Item17.setOnClickListener(this)
        // Runs after the first group's listeners and visibility are set.
        refreshFirstSensorView()

        binding.input2Item1.setOnClickListener(this)
        binding.input2InputTypeItem.setOnClickListener(this)
        binding.input2Item2.setOnClickListener(this)
        binding.input2Item3.setOnClickListener(this)
        binding.input2Item4.setOnClickListener(this)
        binding.input2Item5.setOnClickListener(this)
        binding.input2Item6.setOnClickListener(this)
        binding.input2Item7.setOnClickListener(this)
        binding.input2Item8.setOnClickListener(this)
        binding.input2Item9.setOnClickListener(this)
        binding.input2Item10.setOnClickListener(this)
        binding.input2Item11.setOnClickListener(this)
        binding.input2Item12.setOnClickListener(this)
        binding.input2Item13.setOnClickListener(this)
        binding.input2Item14.setOnClickListener(this)
        binding.input2Item15.setOnClickListener(this)
        binding.input2Item16.setOnClickListener(this)
        // Uses the same condition as the first group, so both input-type rows are always shown or
        // hidden together.
        binding.input2InputTypeItem.visibility = if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supInputType != null) View.VISIBLE else View.GONE
        binding.input2Item17.setOnClickListener(this)
        refreshSecondSensorView()

        // Footer rows also go to the shared onClick.
        binding.footerItem1.setOnClickListener(this)
        binding.footerItem2.setOnClickListener(this)
        zoneTypeText = findViewById(IdRes2.tv_zone_type)
        zoneTypeText2 = findViewById(IdRes2.tv_zone_type2)
    }
}
