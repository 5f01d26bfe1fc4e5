/*
 * Shows a reset-password guide made of three collapsible sections, each opened or closed by
 * tapping either its title or its arrow. Every toggle flips the section content between GONE and
 * VISIBLE, then picks the arrow drawable from the new state: the open arrow while the content is
 * hidden, the close arrow while it is shown. The title variant updates the arrow through the
 * binding, and the arrow variant updates the clicked view, which is that same arrow, so both paths
 * leave the pair consistent. onCreate inflates the binding before initView so that the listeners
 * find their views.
 */
package com.mm.android.phone.me.checkTool

import android.os.Bundle
import android.view.View
import com.mm.android.direct.gdmssphone.databinding.ActivityResetDevicePasswordLearnBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class ResetDevicePasswordLearnActivity : BaseActivity() {
    private lateinit var binding: ActivityResetDevicePasswordLearnBinding
    private var title: CommonTitle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetDevicePasswordLearnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {
        initTitle()
        // Each section gets two listeners pointing at near-identical toggles, so a change to one
        // section's behaviour has to be made in both of its methods to stay in step.
        binding.firstSectionTitle.setOnClickListener { toggleFirstSection(it) }
        binding.firstSectionArrow.setOnClickListener { toggleFirstSectionFromView(it) }

        binding.secondSectionTitle.setOnClickListener { toggleSecondSection(it) }
        binding.secondSectionArrow.setOnClickListener { toggleSecondSectionFromView(it) }

        binding.thirdSectionTitle.setOnClickListener { toggleThirdSection(it) }
        binding.thirdSectionArrow.setOnClickListener { toggleThirdSectionFromView(it) }
    }

    private fun toggleThirdSectionFromView(it: View) {
        // The new visibility is read back after being set, so the drawable reflects the state just
        // entered rather than the previous one.
        binding.thirdSectionContent.visibility = if (binding.thirdSectionContent.visibility == View.GONE) View.VISIBLE else View.GONE
        it.background = getDrawable(
            if (binding.thirdSectionContent.visibility == View.GONE) DrawableRes2.common_list_arrow_open
            else DrawableRes2.common_list_arrow_close
        )
    }

    private fun toggleThirdSection(it: View) {
        binding.thirdSectionContent.visibility = if (binding.thirdSectionContent.visibility == View.GONE) View.VISIBLE else View.GONE
        binding.thirdSectionArrow.background = getDrawable(
            if (binding.thirdSectionContent.visibility == View.GONE) DrawableRes2.common_list_arrow_open
            else DrawableRes2.common_list_arrow_close
        )
    }

    private fun toggleSecondSectionFromView(it: View) {
        binding.secondSectionContent.visibility = if (binding.secondSectionContent.visibility == View.GONE) View.VISIBLE else View.GONE
        it.background = getDrawable(
            if (binding.secondSectionContent.visibility == View.GONE) DrawableRes2.common_list_arrow_open
            else DrawableRes2.common_list_arrow_close
        )
    }

    private fun toggleSecondSection(it: View) {
        binding.secondSectionContent.visibility = if (binding.secondSectionContent.visibility == View.GONE) View.VISIBLE else View.GONE
        binding.secondSectionArrow.background = getDrawable(
            if (binding.secondSectionContent.visibility == View.GONE) DrawableRes2.common_list_arrow_open
            else DrawableRes2.common_list_arrow_close
        )
    }

    private fun toggleFirstSection(it: View) {
        binding.firstSectionContent.visibility = if (binding.firstSectionContent.visibility == View.GONE) View.VISIBLE else View.GONE
        binding.firstSectionArrow.background = getDrawable(
            if (binding.firstSectionContent.visibility == View.GONE) DrawableRes2.common_list_arrow_open
            else DrawableRes2.common_list_arrow_close
        )
    }

    private fun toggleFirstSectionFromView(it: View) {
        binding.firstSectionContent.visibility = if (binding.firstSectionContent.visibility == View.GONE) View.VISIBLE else View.GONE
        it.background = getDrawable(
            if (binding.firstSectionContent.visibility == View.GONE) DrawableRes2.common_list_arrow_open
            else DrawableRes2.common_list_arrow_close
        )
    }


    private fun initTitle() {
        // initTitle runs first in initView, so the title must exist in the layout; the !! calls
        // below throw otherwise.
        title = findViewById(ViewIds.title)
        // A right icon is passed here but hidden again by setVisibleRight, so only the back icon
        // and the centred text show.
        title!!.initView(
            DrawableRes2.mobile_common_title_back, DrawableRes2.selector_home_menu_add_device,
            0
        )
        title!!.setTitleTextCenter(getString(StringRes2.my_module_reset_device_password_title))
        title!!.setVisibleBottom(View.VISIBLE)
        title!!.setVisibleRight(View.GONE)
        title!!.setOnTitleClickListener { onTitleClick(it) }
    }

    /**
     * Only id 0 is handled, and it closes the screen; other ids are ignored.
     */
    private fun onTitleClick(v: Int) {
        when (v) {
            0 -> {
                finish()
            }
        }
    }
}
