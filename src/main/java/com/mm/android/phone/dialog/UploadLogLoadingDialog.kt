/*
 * Shows a loading dialog with an animated spinner image and up to two optional text lines that
 * callers can change while it is open. onCreateView inflates the layout, and onViewCreated looks
 * up the views through initView and starts the animation. onStart styles the window each time the
 * fragment starts. The view fields stay null until onViewCreated, so calls to showTip and
 * showSecondTip made earlier are skipped by the safe calls.
 */
package com.mm.android.phone.dialog

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.mm.android.mobilecommon.base.BaseDialogFragment

import app.resources2.DrawableRes2
import app.res5.LayoutIds
import app.ids.ViewIds

class UploadLogLoadingDialog : BaseDialogFragment() {

    /**
     * Null until initView runs, like the other two view fields, so the tip methods do nothing
     * before the view exists.
     */
    private var tipText:TextView? = null
    private var tipText2:TextView? = null
    private var loadingImage:ImageView? = null



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =  inflater.inflate(LayoutIds.dialog_loading_upload_log, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // A transparent window background lets the layout's own shape show, and the window spans
        // the screen width, takes its content's height and is centred.
        dialog?.window?.let { window->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        tipText = view.findViewById(ViewIds.tv_loading_tip)
        tipText2 = view.findViewById(ViewIds.tv_loading_tip2)
        loadingImage = view.findViewById(ViewIds.iv_loading)
        // The drawable is set as the background rather than the image, and it is started only if
        // it is Animatable; otherwise it stays static.
        loadingImage?.let { image ->
            image.background = AppCompatResources.getDrawable(requireContext(), DrawableRes2.detection_signal_timing_checking)
            val drawable = image.background
            if (drawable is Animatable) {
                drawable.start()
            }
        }

    }

    /**
     * Null or empty text hides the line with GONE so it takes no space; any other text makes the
     * line visible and sets it.
     */
    fun showTip(tipStr:String?){
        if (tipStr == null || tipStr.isEmpty()){
            tipText?.visibility = View.GONE
        }else{
            tipText?.visibility = View.VISIBLE
            tipText?.text = tipStr
        }
    }

    fun showSecondTip(tipStr:String?){
        if (tipStr == null || tipStr.isEmpty()){
            tipText2?.visibility = View.GONE
        }else{
            tipText2?.visibility = View.VISIBLE
            tipText2?.text = tipStr
        }
    }


}
