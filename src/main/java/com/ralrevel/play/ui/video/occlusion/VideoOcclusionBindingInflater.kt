/*
 * A stateless function object that inflates the occlusion screen's view binding, so it can be
 * passed wherever a `(LayoutInflater) -> binding` factory is expected.
 */
package com.ralrevel.play.ui.video.occlusion

import android.view.LayoutInflater

import com.ralrevel.play.databinding.LayoutActivityVideoOcclusionBinding

// 用于创建页面的视图绑定
internal object VideoOcclusionBindingInflater :
  (LayoutInflater) -> LayoutActivityVideoOcclusionBinding {
  override fun invoke(inflater: LayoutInflater): LayoutActivityVideoOcclusionBinding {
    // 使用视图绑定构建初始界面
    return LayoutActivityVideoOcclusionBinding.inflate(inflater)
  }
}
