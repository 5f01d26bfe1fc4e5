/*
 * Presenter contract for starting a third-party account information query; every argument is
 * nullable here, whereas the repository methods require non-null queryType and type.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.mvp.IBasePresenter

interface ThirdAccountQueryPresenter: IBasePresenter{
    /**
     * 查询第三方账号信息
     * @param queryType String?
     * @param type String?
     * @param areaCode String?
     * @param account String?
     * @param userId String?
     */
    fun queryThirdAccountInfo(queryType: String?, type: String?, areaCode: String?, account: String?, userId: String?)
}
