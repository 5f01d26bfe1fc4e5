/*
 * Landscape top bar for ball-position mode. It inflates its layout into itself and wires the pause
 * view to the presenter's pause call. The exit view switches ball-position mode off in an
 * activity-scoped view model. Clicks do nothing until attachPresenter supplies both targets,
 * because each handler uses a null-safe call.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.mm.android.playmodule.databinding.PlayPreviewTopControlBallPositionLandBinding
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter as PlayPresenter
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel

class PreviewBallPositionTopControlViewHorNew : LinearLayout {
    private lateinit var binding: PlayPreviewTopControlBallPositionLandBinding
    private lateinit var context: Context

    private var presenter: PlayPresenter<*, *>? = null
    private var viewModel: BallPositionViewModel? = null

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        // Every constructor runs this, so binding is set before any other member uses it; passing
        // true adds the inflated layout as this view's children.
        binding = PlayPreviewTopControlBallPositionLandBinding.inflate(LayoutInflater.from(context), this, true)
        this.context = context

        binding.pauseView.setOnClickListener {
            onPresenterClick()
        }
        binding.exitView.setOnClickListener {
            onViewModelClick()
        }
    }

    fun attachPresenter(presenter: PlayPresenter<*, *>?, activity: FragmentActivity) {
        this.presenter = presenter
        // The instance is scoped to the activity, so anything else fetching BallPositionViewModel
        // from that activity shares it.
        this.viewModel = ViewModelProvider(activity).get(BallPositionViewModel::class.java)
    }

    fun setChannelName(channelName: String) {
        // Posting runs the update on the UI thread, so any thread may call this; the text shows on
        // a later frame.
        post {
            binding.channelNameView.text = channelName
        }
    }

    private fun onPresenterClick() {
        presenter?.onPlayPaused()
    }

    private fun onViewModelClick() {
        viewModel?.setBallPositionMode(false)
    }
}
