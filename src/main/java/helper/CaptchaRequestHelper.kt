/*
 * The slider captcha's requests to the cloud gateway (app.device.api.DeviceGatewayApi): getCaptcha
 * asks for a block puzzle (its picture and its block), checkCaptcha sends the point the user
 * dragged the block to. Both run on the calling thread and return the answer body (null when the
 * answer has none); a request that does not reach the gateway throws.
 */
package helper

import app.device.api.DeviceGatewayApi
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.talberel.autonet.dhcorecommon.bean.CheckSliderCaptchaParam
import com.talberel.autonet.dhcorecommon.bean.CheckSliderCaptchaResp
import com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaParam
import com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaResp
import com.talberel.retrofitlib.api.ApiClient2

object CaptchaRequestHelper {

    private const val CAPTCHA_TYPE = "blockPuzzle"

    private fun gateway(): DeviceGatewayApi = ApiClient2.getInstance().retrofit.create(DeviceGatewayApi::class.java)

    fun getCaptcha(): GetSliderCaptchaResp? {
        val param = GetSliderCaptchaParam().apply { captchaType = CAPTCHA_TYPE }
        return gateway().getSliderCaptcha(null, AreaCodeManager.country, param).execute().body()
    }

    /** record is the puzzle the point answers (the last one loaded). */
    fun checkCaptcha(record: GetSliderCaptchaResp.DataBean.RepDataBean?, pointStr: String): CheckSliderCaptchaResp? {
        val param = CheckSliderCaptchaParam().apply {
            captchaType = CAPTCHA_TYPE
            pointJson = pointStr
            token = record?.token
        }
        return gateway().checkSliderCaptcha(null, AreaCodeManager.country, param).execute().body()
    }
}
