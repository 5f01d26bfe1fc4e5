package com.ralrevel.home.ui

import com.galtedex.protocol.router.scene.SceneBean

/**
 * 按公司 id 经场景 provider 查询场景，可能为空。
 */
internal suspend fun fetchScene(fragment: TabHomeFragment, companyId: String): SceneBean? =
    fragment.mSceneProvider.getSceneByCompany(companyId)
