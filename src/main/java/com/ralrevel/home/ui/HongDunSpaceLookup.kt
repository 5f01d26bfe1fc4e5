/*
 * Function object that fetches the HongDun space provider from RouterProviders each time it is
 * invoked.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterProviders
import hongdun.HongDunSpaceProvider

// 供 `by lazy` 取 HongDun 空间 provider
internal object HongDunSpaceLookup : () -> HongDunSpaceProvider? {
    override fun invoke(): HongDunSpaceProvider? = RouterProviders.hongDunSpace
}
