/*
 * The blue card register code page as its presenter sees it: it shows the code fetched for a card.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.mvp.IBaseView

interface BlueCardRegisterCodeView : IBaseView {
    fun showRegisterCode(registerCode: String?)
}
