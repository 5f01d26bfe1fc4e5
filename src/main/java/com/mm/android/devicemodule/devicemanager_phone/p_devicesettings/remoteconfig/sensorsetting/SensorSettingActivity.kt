/*
 * Shows a two-row choice list, open at position 0 and close at position 1, with one row
 * preselected from the incoming "is_open" extra, and returns the tapped choice to the caller as an
 * "is_open" boolean result. onCreate inflates the binding and then runs initView, which sets up
 * the title bar and attaches the adapter to the list, before initData, which fills the adapter and
 * registers the row click handler. Tapping a row sets RESULT_OK and finishes at once. The title
 * click handler finishes without setting any result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.sensorsetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivitySensorSettingBinding
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem
import com.mm.android.mobilecommon.base.BaseActivity

class SensorSettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySensorSettingBinding
    private val mAdapter by lazy{
        SensorSettingAdapter()
    }

    private fun initData(){
        // A missing extra reads as false, so the close row starts checked.
        val isOpen = intent.getBooleanExtra("is_open", false)
        // Row order carries meaning: the click handler treats position 0 as open and any other
        // position as closed.
        val datas = ArrayList<CommonSpinnerItem>()
        datas.add(CommonSpinnerItem(getString(R.string.common_open), 0).apply{ isChecked = isOpen })
        datas.add(CommonSpinnerItem(getString(R.string.common_close), 1).apply { isChecked = !isOpen })

        mAdapter.refreshDatas(datas)
        // Unchecks every item and checks only the tapped one, so exactly one row is checked before
        // the redraw. It then returns the choice, so tapping position 1 sends is_open = false.
        mAdapter.setItemClickListener{
            itemData, position ->
            datas.forEach {
                it.isChecked = false
            }
            datas[position].isChecked = true
            mAdapter.refreshDatas(datas)

            val intent = Intent()
            intent.putExtra("is_open", position == 0)
            // The result has to be set before finish() for the caller to receive it.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initView(){
        binding.title.title.text = (resources.getString(R.string.remote_sensor_type))
        binding.title.backButton.setBackgroundResource(R.drawable.title_manage_back_btn)
        binding.title.backButton.setOnClickListener(this)
        binding.title.rightImage.visibility = android.view.View.INVISIBLE
        binding.title.saveText.text = (binding.title.saveText.resources.getString(R.string.common_save))
        binding.title.saveText.visibility = android.view.View.GONE

        binding.sensorRv.layoutManager = LinearLayoutManager(this)
        binding.sensorRv.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no id, so nothing happens.
        when(v?.id ?: -1){
            R.id.title_left_image -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, before initView reads it, because reading a lateinit
        // property before assignment throws.
        binding = ActivitySensorSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
