/*
 * Exposes three commands that a web page can call through the WebView bridge, and sends each
 * result back to the page as JSON through callJsHandler2. scanCode and selectRegion are forwarded
 * to WebViewCommandDispatcher with an IStringSender callback, and its reply is reshaped before it
 * reaches the page. getImgUrlByDeviceId is answered in this class: each serial number is looked up
 * in the local device store off the main thread and paired with an image URL. The handlers exist
 * only after initDataSMB has run.
 */
package com.mm.android.webview.webviewprocess.activity

import com.landatix.BridgeWebViewController
import com.google.gson.Gson
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType
import com.mm.android.mobilecommon.entity.getDeviceImageUrlByType
import com.mm.android.mobilecommon.ext.isARC3000H
import com.mm.android.mobilecommon.ext.isARC3800H
import com.mm.android.webview.webviewprocess.WebViewCommandDispatcher
import app.layoutids.IStringSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ShareDeviceWebViewActivity : BaseWebViewProcessActivity() {

    /**
     * Each name is registered as a bridge handler in initDataSMB and also picks the branch inside
     * that handler. A name added here without a matching when branch is registered but does
     * nothing.
     */
    private val commands = arrayListOf(
        "scanCode",
        "selectRegion",
        "getImgUrlByDeviceId"
    )

    companion object

    /**
     * Does nothing when the page passes no parameter. Otherwise the serial list parsed by
     * webViewManager is resolved device by device, and the page gets a single reply only after the
     * whole list is done.
     */
    private fun handleGetImageUrlDeviceId(param: String?, dhBridgeWebView: BridgeWebViewController) {
        param ?: return
        scope.launch {
            // Database lookups run on Dispatchers.IO, and the bridge call below runs back on
            // scope's dispatcher.
            val params = withContext(Dispatchers.IO) {
                webViewManager.parseJsonStringArray(param).mapNotNull { sn ->
                    val device =
                        DeviceDao.getInstance(
                            AppManager2.getAppProvider().getAppContext(),
                            AppManager2.getAccountProvider().getUsername(3)
                        )
                            .getDeviceBySN(sn)
                    val listImage = getDeviceImageUrlByType(
                        device.deviceModelImageJson,
                        DeviceModelImageType.v2CommonList
                    )
                    // Fall back to a bundled image when the device model has no list image
                    val imageUrl = if (listImage?.isNotEmpty() == true) listImage else buildLocalImageUrl(device)
                    GetImgUrlByDeviceIdResult(sn, imageUrl)
                }
            }
            // The list is wrapped so the page receives an object rather than a bare array, e.g.
            // {"param":[{"sn":"A1","imgUrl":"..."}]}.
            val json = Gson().toJson(GetImgUrlByDeviceIdParams(params))
            dhBridgeWebView.callJsHandler2("getImgUrlByDeviceIdResult", json) { }
        }
    }

    /**
     * Hardware-id checks come before deviceType, so an ARC3000H hwid always gives
     * message_list_alarmbox, whatever its type. The chosen key is returned behind a local-image
     * scheme prefix.
     */
    private fun buildLocalImageUrl(deviceEntity: DeviceEntity): String {
        var type: String
        if (deviceEntity.hwid.isARC3000H()) {
            type = "message_list_alarmbox"
        } else if (deviceEntity.hwid.isARC3800H()) {
            type = "message_list_alarmbox2"
        } else {
            // Several types share one image: 37 and 38 both give message_list_p4b_p2b. Unlisted
            // types such as 1, 4 or 30 fall through to message_list_wiredcam.
            when (deviceEntity.deviceType) {
                3 -> {
                    type = "message_list_nvr"
                }

                5, 15 -> {
                    type = "message_list_2kdoorbell"
                }

                6 -> {
                    type = "message_list_ds11"
                }

                7 -> {
                    type = "message_list_ball"
                }

                8 -> {
                    type = "message_list_c26"
                }

                9 -> {
                    type = "message_list_l26"
                }

                11 -> {
                    type = "message_list_alarmbox"
                }

                12 -> {
                    type = "message_list_vto"
                }

                13, 14 -> {
                    type = "message_list_f46f"
                }

                16 -> {
                    type = "message_list_smoke"
                }

                17 -> {
                    type = "message_list_access"
                }

                19 -> {
                    type = "message_list_vth"
                }

                20 -> {
                    type = "message_list_asc"
                }

                21 -> {
                    type = "message_list_l46"
                }

                23 -> {
                    type = "common_list_bluetoothcard_n"
                }

                24 -> {
                    type = "message_list_ds21"
                }

                25, 32 -> {
                    type = "message_list_a42"
                }

                26 -> {
                    type = "message_list_h2c"
                }

                27 -> {
                    type = "message_list_h3b"
                }

                28 -> {
                    type = "message_list_p3b"
                }

                29 -> {
                    type = "message_list_c3a"
                }

                31 -> {
                    type = "message_list_t3d"
                }

                33 -> {
                    type = "message_list_h3d"
                }

                34 -> {
                    type = "message_list_p3d"
                }

                35 -> {
                    type = "message_list_c2k_c4k"
                }

                36 -> {
                    type = "message_list_p2ae_p4ae"
                }

                37,
                38 -> {
                    type = "message_list_p4b_p2b"
                }

                39 -> {
                    type = "message_list_hfw"
                }

                else -> {
                    type = "message_list_wiredcam"
                }
            }
        }

        return "DMSSLocalImage://$type"
    }

    override fun handleNativeCall(message: String) {
        super.handleNativeCall(message)
    }

    /**
     * Calls the base setup first. The lambda captures the loop variable, so each registered
     * handler switches on its own command name.
     */
    override fun initDataSMB() {
        super.initDataSMB()
        for (command in commands) {
            webViewManager.registerJsHandler(command) { param, dhBridgeWebView ->
                when (command) {
                    "scanCode" -> {
                        WebViewCommandDispatcher.getInstance().dispatch(
                            command,
                            param,
                            object : IStringSender.Stub() {
                                override fun sendPair(
                                    callbackName: String?,
                                    response: String?
                                ) {
                                    // A null reply is dropped, and the page then gets no callback
                                    // at all.
                                    if (response == null) return
                                    val json = Gson().toJson(RecordConverter(response))
                                    dhBridgeWebView.callJsHandler2(
                                        callbackName,
                                        json
                                    ) { }
                                }
                            })
                    }
                    "selectRegion" -> {
                        WebViewCommandDispatcher.getInstance().dispatch(
                            command,
                            param,
                            object : IStringSender.Stub() {
                                override fun sendPair(
                                    callbackName: String?,
                                    response: String?
                                ) {
                                    if (response == null) return
                                    // The reply must hold two fields joined by a semicolon: "a;b"
                                    // gives CredentialEncoder("a", "b"), and any text after a
                                    // second semicolon is ignored.
                                    val split = response.split(";")
                                    val json =
                                        Gson().toJson(CredentialEncoder(split[0], split[1]))
                                    dhBridgeWebView.callJsHandler2(
                                        callbackName,
                                        json
                                    ) { }
                                }
                            })
                    }

                    "getImgUrlByDeviceId" -> {
                        // Unlike the other two commands, this reply uses a fixed callback name
                        // rather than one supplied by the dispatcher.
                        handleGetImageUrlDeviceId(param, dhBridgeWebView)
                    }
                }
            }
        }
    }
}
