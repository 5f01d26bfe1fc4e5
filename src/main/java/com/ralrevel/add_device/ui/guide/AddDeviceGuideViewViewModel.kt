/*
 * Builds the list of setup guide steps for the device-adding screen and tells the UI, through
 * shared flows and a LiveData, which step to show and when the guide ends. loadGuide fetches the
 * device flow from DeviceAddBizRepository and stores each flow mode's step list as JSON in
 * guideCache, keyed by the code from AddDeviceUtil. It falls back to the built-in JSON in
 * defaultGuides when the reply is empty or the call throws. applyAddType then picks the JSON for
 * the current addType, parseSteps turns it into steps, and readyData becomes true. After that,
 * goToNextStep emits either the next index or, at the last step, an end or type-switch event
 * chosen from autoAdvance and addType.
 */
package com.ralrevel.add_device.ui.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceFlowRes
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDeviceFlowList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.AddDeviceGuideStep
import com.ralrevel.add_device.data.model.DeviceGuideContent
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.extensions.tagOf as tag
import com.galtedex.core.utils.launchCatchFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 设备配网引导 ViewModel。
 *
 * 加载后台引导配置（或使用本地默认），将引导 JSON 解析为
 * [AddDeviceGuideStep] 列表。UI 通过 [stepIndexEvents] / [guideEndEvents]
 * 订阅步骤变化与结束通知。
 */
class AddDeviceGuideViewViewModel : BaseAddViewModel() {

    /** 当前配网模式 */
    private var addType: Int = 0
    /** 当前解析好的引导步骤列表 */
    @Volatile
    private var steps: List<AddDeviceGuideStep>? = null

    /**
     * Emits the index of the step to show next. Like the other shared flows here it has no replay,
     * so a value emitted while nothing collects is lost.
     */
    private val stepIndexFlow = MutableSharedFlow<Int>()

    /** 下一步指令事件流（携带目标步骤索引） */
    val stepIndexEvents: SharedFlow<Int> = stepIndexFlow

    /**
     * Emits true when the guide is finished: after the last step, from endGuide, or when no usable
     * steps were found.
     */
    private val guideEndFlow = MutableSharedFlow<Boolean>()

    /** 引导结束事件流 */
    val guideEndEvents: SharedFlow<Boolean> = guideEndFlow

    /**
     * Emits true instead of guideEndFlow when the last step is passed with autoAdvance off and
     * addType is 0 or 2.
     */
    private val typeSwitchFlow = MutableSharedFlow<Boolean>()

    /** 模式切换事件流 */
    val typeSwitchEvents: SharedFlow<Boolean> = typeSwitchFlow

    /**
     * Posted true by applyAddType each time a guide has been picked, even if that guide had no
     * steps.
     */
    private val readyLiveData = MutableLiveData<Boolean>()

    /** 引导配置就绪数据流（应用引导配置后变为 true） */
    val readyData: LiveData<Boolean> = readyLiveData

    // TypeToken<List<AddDeviceGuideStep>>
    private class StepListTypeToken
        : TypeToken<List<AddDeviceGuideStep>>()

    /**
     * Shared by parseSteps to read step lists and by loadGuide to write server step lists back
     * into JSON.
     */
    private val gson = Gson()

    /** 步骤完成后是否直接发射引导结束事件 */
    var autoAdvance = true

    /** 模式 code -> 引导 JSON 字符串的缓存表 */
    private val guideCache = HashMap<Int, String>()
    /** 模式 code -> 本地默认引导 JSON 的表 */
    private val defaultGuides = HashMap<Int, String>()

    /**
     * Fills the fallback table once per instance. Code 3 reuses the code 2 content, and the code 2
     * text depends on whether the device model reports isNvr when the ViewModel is created.
     */
    init {
        defaultGuides[0] = buildDefaultGuideJson(0)
        defaultGuides[2] = buildDefaultGuideJson(2)
        defaultGuides[3] = buildDefaultGuideJson(2)
        defaultGuides[4] = buildDefaultGuideJson(4)
        defaultGuides[1] = buildDefaultGuideJson(1)
        defaultGuides[5] = buildDefaultGuideJson(5)
    }

    /** 用于配网模式的默认内置引导 JSON */
    private fun buildDefaultGuideJson(modeCode: Int): String {
        // Code 2 gets a single step whose images depend on isNvr. Every other code gets the shared
        // guide below, which also carries a deviceFlowList for the reset path.
        if (modeCode == 2) {

                return if(AddDeviceFlowProvider.deviceModel.isNvr()){
                    "[\n" +
                            "  {\n" +
                            "    \"docContentFirst\": \"Device_Add_Wait_Device_Guide\",\n" +
                            "    \"docContentList\": [\n" +
                            "      {\n" +
                            "        \"docContentText\": \"Device_Add_Connect_Device_Power\",\n" +
                            "        \"docContentImage\": \"smb_img_adddevice_nvrplugged_n\"\n" +
                            "      },\n" +
                            "      {\n" +
                            "        \"docContentText\": \"Device_Add_Network_Cable_Into_Device\",\n" +
                            "        \"docContentImage\": \"smb_img_adddevice_nvrconnectnetworkcable_n\"\n" +
                            "      }\n" +
                            "    ],\n" +
                            "    \"operationContent\": \"nextToCouse\"\n" +
                            "  }\n" +
                            "]\n"
                }else{

                    "[\n" +
                            "  {\n" +
                            "    \"docContentFirst\": \"Device_Add_Wait_Device_Guide\",\n" +
                            "    \"docContentList\": [\n" +
                            "      {\n" +
                            "        \"docContentText\": \"Device_Add_Connect_Device_Power\",\n" +
                            "        \"docContentImage\": \"https://guide-assets.example/deviceGuide/SoftAPModeGuidingStepOne\"\n" +
                            "      },\n" +
                            "      {\n" +
                            "        \"docContentText\": \"Device_Add_Network_Cable_Into_Device\",\n" +
                            "        \"docContentImage\": \"https://guide-assets.example/deviceGuide/SoftAPModeGuidingStepTwo\"\n" +
                            "      }\n" +
                            "    ],\n" +
                            "    \"operationContent\": \"nextToCouse\"\n" +
                            "  }\n" +
                            "]\n"
                }

        }
        // 其他模式默认引导
        return "[\n" +
                "          {\n" +
                "            \"docContentFirst\":\"进入配网模式\",\n" +
                " \n" +
                "            \"docContentList\": [\n" +
                "              {\n" +
                "                \"docContentText\":\"1.将设备接通电源，确认指示灯亮起\",\n" +
                "                \"docContentImage\":\"https://guide-assets.example/deviceGuide/SoftAPModeGuidingStepOne\"\n" +
                "              },\n" +
                "              {\n" +
                "                \"docContentText\":\"2.请耐心等待至设备绿灯闪烁，然后点击下一步\",\n" +
                "                \"docContentImage\":\"https://guide-assets.example/deviceGuide/SoftAPModeGuidingStepTwo\"\n" +
                "              }\n" +
                "            ],\n" +
                " \n" +
                "            \"operationContent\":\"下一步\",\n" +
                "            \"clickContent\":\"未见绿灯闪烁?\",\n" +
                "            \"deviceFlowList\":[\n" +
                "              {\n" +
                "                \"docContentSecond\":\"1.将设备接通电源，确认指示灯亮起 2.根据图示长按RESET，直至设备提示“重置成功后松开” 3.请耐心等待至设备语音提示“请开始无线配对”点击“设备已重置”\",\n" +
                "                \"operationContent\":\"设备已重置\",\n" +
                "                \"imageUrl\":\"https://guide-assets.example/deviceGuide/SoftAPModeResetImage.png?Expires=1743643956&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\n" +
                "                \"docContentFirst\":\"如何进入配网状态\"\n" +
                "              }\n" +
                "            ]\n" +
                "          }\n" +
                "        ]"
    }


    /**
     * 将设备流程源数据构建为 [DeviceGuideContent]。
     *
     * @param data 设备流程响应
     * @return 填充后的 [DeviceGuideContent]
     */
    private fun buildGuideContent(data: GetDeviceFlowRes): DeviceGuideContent {
        // Each image defaults to an empty string, so a missing or unnamed entry leaves that field
        // blank. If a name repeats, the last entry wins.
        var stepOneImage = ""
        var stepTwoImage = ""
        var resultPromptImage = ""
        data.images?.forEach { img ->
            when (img.imageName ?: "") {
                "SoftAPModeGuidingStepOneImage" -> stepOneImage = img.imageUrl ?: ""
                "SoftAPModeGuidingStepTwoImage" -> stepTwoImage = img.imageUrl ?: ""
                "SoftAPModeResultPromptImage"   -> resultPromptImage = img.imageUrl ?: ""
            }
        }

        val content = DeviceGuideContent().apply {
            setStepOneImage(stepOneImage)
            setStepTwoImage(stepTwoImage)
            setResultPromptImage(resultPromptImage)
        }

        // Only the two known introduction names are read. loadGuide needs both to be non-empty
        // before it builds a Wi-Fi name.
        data.introductions?.forEach { item ->
            when (item.introductionName ?: "") {
                "SoftAPModeWifiVersion" -> content.setWifiVersion(item.introductionContent ?: "")
                "SoftAPModeWifiName"    -> content.setWifiName(item.introductionContent ?: "")
            }
        }

        return content
    }

    /**
     * A malformed string is logged and yields an empty list, which startGuide treats the same as
     * having no guide.
     */
    private fun parseSteps(json: String): List<AddDeviceGuideStep> {
        return try {
            val type = StepListTypeToken().type
            gson.fromJson(json, type)
        } catch (e: Exception) {
            AddDeviceLog.error(tag(), "parseDeviceGuide error", e)
            emptyList()
        }
    }

    /**
     * Stores the parsed steps for getStep and goToNextStep. A null or empty result skips the steps
     * and goes straight to emitStartEvent. A non-empty list emits nothing and leaves showing the
     * first step to the UI.
     */
    private fun startGuide(json: String?) {
        if (json == null) {
            // 无可用配置，直接进入引导结束处理
            runOnMainJob {  emitStartEvent() }
            return
        }
        steps = parseSteps(json)
        if (steps!!.isEmpty()) {
            runOnMainJob {  emitStartEvent() }
        }
    }

    /**
     * Decides what passing the last step means. With autoAdvance on it always ends the guide;
     * otherwise addType 0 or 2 asks for a mode switch and any other code ends the guide.
     */
    private  suspend fun emitStartEvent() {
        if (autoAdvance) {
            guideEndFlow.emit(true)
             return
        }

        when (addType) {
            0, 2 -> typeSwitchFlow.emit(true)
            else  -> guideEndFlow.emit(true)
        }
    }

    /**
     * 获取指定索引的引导步骤。
     *
     * @param index 步骤索引
     * @return 对应的 [AddDeviceGuideStep]，不存在或列表为空返回 null
     */
    fun getStep(index: Int): AddDeviceGuideStep? {
        // Reads a snapshot of steps, so a list swapped in by applyAddType cannot change the lookup
        // half-way. A null or empty list gives null.
        val w = steps
        if (w.isNullOrEmpty()) return null
        return w.getOrNull(index)
    }

    /**
     * 结束当前引导流程，发射结束事件。
     */
    fun endGuide() {
        // Ends the guide at once, regardless of autoAdvance and addType.
        runOnMainJob { guideEndFlow.emit(true) }
    }

    /**
     * 从 [DeviceAddBizRepository.getDeviceFlow] 加载设备流程配置，
     * 失败或为空时回退到 [defaultGuides] 本地默认值。
     */
    fun loadGuide() {
        // The loading indicator is shown before the block runs and hidden after it. The flow is
        // collected on a background job with an empty collector, and that collection is what
        // starts the work.
        val flow = launchCatchFlow(
            requestBlock = {
                val response = DeviceAddBizRepository.getDeviceFlow(
                    AddDeviceFlowProvider.deviceMode,
                    AddDeviceFlowProvider.deviceProduct
                )
                val data = response?.data

                if (data != null && !data.deviceFlowFullList.isNullOrEmpty()&& ( data.deviceFlowFullList[0].deviceFlowMode!=null)) {
                    // The server reply is used only if the first flow entry has a mode. Otherwise
                    // control falls through to the local defaults below.
                    var deviceGuideContent= buildGuideContent(data)


                    // 缓存设备 WiFi 名称
                    if (deviceGuideContent.getWifiVersion().isNotEmpty() &&
                        deviceGuideContent.getWifiName().isNotEmpty()) {
                        // Sets the expected Wi-Fi name from the server's version and name plus the
                        // device product, only when both server values are present.
                        AddDeviceFlowProvider.setPreWifiSsid(buildWifiName(deviceGuideContent.getWifiVersion(),deviceGuideContent.getWifiName(),AddDeviceFlowProvider.deviceProduct))

                    }

                    // 从服务器填充引导缓存
                    synchronized(guideCache) {
                    data.deviceFlowFullList.forEach { flowItem ->
                        val deviceFlowList    = flowItem.deviceFlowList
                        // Holds only the entries that have step text. It decides whether the mode
                        // gets server JSON or the local default, and the cached JSON is built from
                        // this list. Modes whose list is null or empty get no cache entry and
                        // fall back to the default in applyAddType.
                        val filteredListNew   = ArrayList<SmbDeviceFlowList>()
                        if (!deviceFlowList.isNullOrEmpty()) {
                            for (item in deviceFlowList) {
                                // 仅保留包含步骤文本的项
                                if (item.docContentFirst.isNotEmpty()) {
                                    filteredListNew.add(item)
                                }
                            }
                            // Maps the server mode to the same integer codes used by defaultGuides
                            // and setAddType.
                            val modeCode = AddDeviceUtil.getAddTypeCode(flowItem.deviceFlowMode)
                            if (filteredListNew.isEmpty()) {
                                defaultGuides[modeCode]?.let {
                                    guideCache[modeCode] = it
                                }
                            } else {
                                guideCache[modeCode] = gson.toJson(filteredListNew)
                            }

                        }
                    }

                    // Applies whatever addType was set before the load finished, then returns so
                    // the default fill below is skipped.
                    applyAddType(addType)
                    }
                    return@launchCatchFlow
                }

                // null / 空 -> 使用本地默认值
                synchronized(guideCache) {
                guideCache.putAll(defaultGuides)
                applyAddType(addType)
                }
            },
            startCallback = { showLoading() },
            completeCallback = { hideLoading() },
            catchCallback = {
                it.printStackTrace()
                // 异常时使用本地默认值
                synchronized(guideCache) {
                guideCache.putAll(defaultGuides)
                applyAddType(addType)
                }
            }
        )
        runInBackground {  flow.collect {} }
    }

    private fun applyAddType(addType: Int) {
        // Server JSON wins over the built-in default. A code found in neither table gives null,
        // which ends the guide at once.
        val json = guideCache[addType] ?: defaultGuides[addType]
        startGuide(json)
        // postValue is used because this runs inside the loadGuide coroutine as well as on the
        // caller's thread.
        readyLiveData.postValue(true)

    }

    /**
     * 设置目标配网模式。
     *
     * 若引导缓存已加载且模式发生变化，立即应用新模式的引导。
     */
    fun setAddType(newAddType: Int) {
        // 若缓存已有，先应用
        synchronized(guideCache) {
        if (guideCache.isNotEmpty() && addType != newAddType) {
            // Before loadGuide has filled the cache, only the code is stored and the load applies
            // it later. After the cache is filled, a change of mode re-parses the steps at once.
            applyAddType(newAddType)
        }
        addType = newAddType
        }
    }

    /**
     * 将步骤索引 [currentIndex] 推进到下一步。
     * 若已在最后一步，交由 [emitStartEvent] 发射结束或模式切换事件。
     */
    fun goToNextStep(currentIndex: Int) {
        runOnMainJob {
            val w = steps
            // Example: with three steps, currentIndex 2 reaches the end and calls emitStartEvent,
            // while currentIndex 1 emits 2. If steps is still null, the next index is always
            // emitted.
            if (w != null && w.size == currentIndex +1) {

                emitStartEvent()
            } else {
                stepIndexFlow.emit(currentIndex +1)
            }
        }
    }

    /**
     * 拼接 wifi 名称
     */
    private fun buildWifiName(wifiVersion: String,wifiName:String, deviceSn: String): String {
        // Keeps the name up to and including its last hyphen, or nothing if it has no hyphen.
        // Example: name Cam-XXXX and serial 9A8B7C6D give Cam-9A8B7C6D for V2 and Cam-7C6D for any
        // other version.
        var wifiParson= wifiName.substring(0,wifiName.lastIndexOf('-')+1)
        return if (wifiVersion == "V2") {
            // V2 : 全 SN
            "$wifiParson$deviceSn"
        } else {
            // 其他版本 : 末尾 4 位
            val last4 = deviceSn.substring(deviceSn.length - 4)
            "$wifiParson$last4"
        }
    }



}
