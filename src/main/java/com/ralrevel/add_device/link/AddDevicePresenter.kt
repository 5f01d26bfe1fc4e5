/*
 * Lists the callbacks that a device-adding screen sends to its presenter, covering user input,
 * step navigation, retries, cancel and reset.
 */
package com.ralrevel.add_device.link

interface AddDevicePresenter {
    fun onBackPressed()
    fun onStartAddDevice()
    fun onRetryConnect()
    fun onWifiSubmitted(
        valueWifi: String,
        valuePassword: String,
    )

    fun onDeviceCodeEntered(deviceCode: String)
    fun onPasswordEntered(pwd: String)
    fun onSecurityCodeEntered(
        pwd: String,
        isSCCode: Boolean
    )

    fun onNextStep()
    fun onSkipStep()
    fun onFinish()

    fun switchAddType(newAddType: Int)
    /**
     * The page comes from AddDeviceNavigator's sealed Page class, so only its four destinations
     * can be requested.
     */
    fun navigateToPage(page: AddDeviceNavigator.Page)
    fun onCancel()
    fun onRefresh()
    fun onReset()
    fun submitAccountInfo(
        pwd: String,
        email: String,
        phone: String
    )

    /** The link screen came back to the front. */
    fun resume()

    /** The link screen left the front. */
    fun pause()

    /** The link screen's countdown ran out. */
    fun onTimeout()

    fun onDeviceModelSelected(deviceModel: String)

    /** The sound-wave preparation page's next: the phone is ready to send the sound wave. */
    fun onPrepareConfirmed()
}
