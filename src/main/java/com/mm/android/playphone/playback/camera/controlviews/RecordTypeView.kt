/*
 * Right-side menu panel that lists playback record types for a device and channel and reports the
 * chosen one. show() reads its inputs from a Bundle, builds the adapter, slides the panel in and
 * loads the type list asynchronously; picking an item stores it, notifies the select listener and
 * slides the panel out. The listener should be set before the user can pick, since selection reads
 * it at that moment.
 */
package com.mm.android.playphone.playback.camera.controlviews

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.entity.PBRecordType
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.playmodule.databinding.DialogChooseRecordTypeLandBinding
import com.mm.android.playphone.playback.RecordHelper
import com.mm.android.playphone.playback.RecordTypeAdapter
import com.mm.android.playphone.playback.dialog.RecordTypeSelectListener
import com.mm.android.playphone.views.animateRightMenuVisibility
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RecordTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CoroutineScope {
    /**
     * Coroutines run on the main thread; the scope is cancelled on detach, after which a launch
     * from show() no longer runs.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext = scope.coroutineContext
    private var recordType: PBRecordType? = null
    private var device: Device? = null
    private var channel: Channel? = null
    private var selectListener: RecordTypeSelectListener? = null
    private var isEvent = false

    private val binding = DialogChooseRecordTypeLandBinding.inflate(LayoutInflater.from(context), this, true)
    
    fun show(bundle: Bundle) {
        binding.btnClose.setOnClickListener(::onCancelClicked)
        device = bundle.getSerializable("key_device") as? Device
        channel = bundle.getSerializable("key_channel") as? Channel
        // Missing or mistyped entries become null rather than throwing.
        recordType = bundle.getSerializable("key_selected") as? PBRecordType
        isEvent = bundle.getBoolean("key_is_event")

        val adapter = RecordTypeAdapter(true, {
            recordType = it
            this.selectListener?.onRecordTypeSelected(recordType!!, isEvent)
            animateRightMenuVisibility(false)
        })
        // Marks the previous selection before the list is loaded.
        adapter.selectedType = recordType
        binding.rvRecordType.run {
            setHasFixedSize(true)
            this.adapter = adapter
        }

        if (isEvent) {
            binding.tvTitle.text = binding.tvTitle.resources.getString(StringRes2.message_event_type)
        }
        animateRightMenuVisibility(true)
        // Until this finishes the list is empty; the result depends on the device, channel and
        // event flag.
        launch {
            adapter.setItems(RecordHelper.getRecordTypes(context, device, channel, isEvent))
        }
    }

    fun getSelectListener(): RecordTypeSelectListener? = selectListener

    private fun onCancelClicked(view: View) {
        animateRightMenuVisibility(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any pending record type loading when the view leaves the window.
        scope.cancel()
    }

    fun setSelectListener(selectListener: RecordTypeSelectListener?) {
        this.selectListener = selectListener
    }
}
