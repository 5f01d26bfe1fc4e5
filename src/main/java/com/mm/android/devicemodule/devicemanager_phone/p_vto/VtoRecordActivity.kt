/*
 * Shows the door records and call records of one site as two swipeable pages with a tab strip
 * above them. The site id comes in through the intent extra that start writes and onCreate reads,
 * and is handed to both record fragments. The fragments list feeds both the pager adapter and the
 * tab titles, so its order sets both the page order and the tab order. Tab selection callbacks
 * restyle each tab's custom view: blue and bold when selected, gray and plain otherwise.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_vto

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mm.android.devicemodule.databinding.ActivityVtoRecordBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.qrscan.ColorRes
import app.ids.LayoutIds
import app.ids.ViewIds

class VtoRecordActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Null when the activity is launched without the extra, and in that case the null is passed on
     * to both fragments unchanged.
     */
    private var siteId: String? = null
    private lateinit var binding: ActivityVtoRecordBinding

    /**
     * Index 0 holds the door page and index 1 the call page. The adapter and the tab mediator both
     * index into this list, so it must be filled before the adapter is set.
     */
    private val fragments: MutableList<BaseRecycleViewFragment<*>> = ArrayList()

    companion object {
        fun start(context: Context, siteId: String) {
            val intent = Intent(context, VtoRecordActivity::class.java)
            // This key must match the one onCreate reads, or the site id arrives as null.
            intent.putExtra("key_bundle_extra", siteId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVtoRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        siteId = intent.getStringExtra("key_bundle_extra")

        fragments.add(RecordDoorFragment(siteId))
        fragments.add(RecordCallFragment(siteId))
        binding.viewPager.run {
            // With only two pages, a limit of 2 keeps both fragments alive while swiping between
            // them.
            offscreenPageLimit = 2
            adapter = RecordPagerAdapter(this@VtoRecordActivity)
        }
        // Each tab gets its own inflated view, labelled from the fragment at the same position.
        // For example, position 1 shows RecordCallFragment's title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = LayoutInflater.from(this).inflate(LayoutIds.view_tab_record_item, null)
            tab.customView!!.apply {
                val name = findViewById<TextView>(ViewIds.txt_tab_name)
                name.text = getString(fragments[position].getTitleResId())
            }
        }.attach()
        binding.tabLayout.run {
            tabSelectedIndicator
            setOnTabSelectedListener(this@VtoRecordActivity)
        }
        // The first tab is already selected before this activity is registered as the listener, so
        // its selected style is applied here by hand.
        updateTabStyle(binding.tabLayout.getTabAt(0)?.customView, true)
        initTitle()
    }

    private fun initTitle() {
        binding.title.setOnTitleClickListener(object : CommonTitle.OnTitleClickListener {
            override fun onCommonTitleClick(id: Int) {
                // Only id 0 closes the screen, and every other title id is ignored.
                if (id == 0) {
                    finish()
                }
            }
        })
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabStyle(tab?.customView, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabStyle(tab?.customView, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Does nothing when the tab has no custom view.
     */
    private fun updateTabStyle(customView: View?, select: Boolean) {
        customView?.apply {
            val name = findViewById<TextView>(ViewIds.txt_tab_name)
            if (select) {
                name.setTextColor(ContextCompat.getColor(this@VtoRecordActivity, ColorRes.color_blue_ff2c80ff))
                name.typeface = Typeface.DEFAULT_BOLD
            } else {
                name.setTextColor(ContextCompat.getColor(this@VtoRecordActivity, ColorRes.color_gray_unsel))
                name.typeface = Typeface.DEFAULT
            }
        }
    }

    private inner class RecordPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Returns the same fragment instances held in the list instead of creating new ones.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size

    }
}
