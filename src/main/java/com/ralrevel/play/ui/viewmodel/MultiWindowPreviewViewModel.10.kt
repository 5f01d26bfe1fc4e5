/*
 * Backs a multi-window live preview screen. It keeps the list of device/channel play entities, the
 * currently selected entity, and flows for loading, audio and bottom-menu state. Each status push
 * (online, privacy, password, resolution) first collects the matching entities. It then updates
 * the entity and its player window info, stops or restarts that window's playback, and refreshes
 * the bottom toolbar when the entity is the selected one. init3 has to run before any of this: it
 * stores the application context and registers this object with the play provider. After that it
 * loads entities on the IO dispatcher, applies the intent and switches the window mode.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.viewModelScope
import app.devicecontrol.RouterServices
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.fendarel.RouterProviders
import com.ralrevel.bean.ResolutionEntity
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.ui.viewmodel.dispatcher.PlayEventDispatcher
import com.ralrevel.play.util.PlayUtils
import com.galtedex.core.base.BaseViewModel
import gp.MessageDispatcher
import k0.AppLogger
import j2.DimenUtils
import uo.FeatureSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.d1_2
import kotlinx.coroutines.flow.e1_2
import kotlinx.coroutines.flow.i1_2
import kotlinx.coroutines.flow.o1_2
import com.ralrevel.play.ui.viewmodel.CustomViewGenerator
import unnamed.MultiType

class MultiWindowPreviewViewModel() : BaseViewModel(), PlayerAbility, MessageDispatcher {
    private var appContext: Context? = null
    /**
     * Compared by equality against each updated entity, so the bottom toolbar is rebuilt only for
     * the selected window.
     */
    private var currentEntity: DevicePlayEntity? = null
    /**
     * The list every update method scans for matches; it is only read here, never changed.
     */
    private var devicePlayEntities: MutableList<DevicePlayEntity> = ArrayList<DevicePlayEntity>()
    private var windowEntities: MutableList<DevicePlayEntity> = ArrayList<DevicePlayEntity>()
    private var currentGroupId = "-1"
    private val loadingProgressState: i1_2<LoadingProgressConfig>
    private val audioMuteState: e1_2<Boolean>
    private val loadingFlag: o1_2<Boolean>
    private val audioMuteStateFlow: e1_2<Boolean>
    private val audioOpenState: i1_2<Boolean>
    private val bottomMenuEvents: d1_2<kotlin.Pair<kotlin.Int, MultiWindowBottomMenuItem>>
    private val bottomMenuUpdateFlow: d1_2<kotlin.Pair<kotlin.Int, MultiWindowBottomMenuItem>>

    fun updateOnlineStatus(
            deviceId: String,
            channelId: Int?,
            isOnline: Boolean,
            displayOfflineTime: Long,
            displayOfflineTimeStr: String?
    ) {
        AppLogger.log(
                "SMBPlay",
                "updateOnlineStatus deviceId=" +
                deviceId +
                " channelId=" +
                channelId +
                " isOnline=" +
                isOnline +
                " displayOfflineTime=" +
                displayOfflineTime +
                " displayOfflineTimeStr=" +
                displayOfflineTimeStr
        )
        // Matches are gathered first and mutated afterwards, so the list is not changed while it
        // is being iterated.
        val targetEntities = ArrayList<DevicePlayEntity>()
        for (entity in devicePlayEntities) {
            // A null channelId matches every channel of the device. Otherwise the entity's string
            // channelId must parse to the same number: with channelId=2, an entity whose channelId
            // is "2" matches, while one whose channelId is null never does.
            val matches =
                    if (channelId == null) {
                        deviceId == entity.deviceId
                    } else if (deviceId == entity.deviceId) {
                        entity.channelId?.let { DimenUtils.parseIntOrNull(it) == channelId } ?: false
                    } else {
                        false
                    }
            if (matches) targetEntities.add(entity)
        }
        for (target in targetEntities) {
            target.onlineMode = isOnline
            // Only a positive timestamp overwrites the stored one; 0 or a negative value keeps the
            // previous status time.
            if (displayOfflineTime > 0) {
                target.deviceEntity.lastStatusTimestamp = displayOfflineTime.toString()
            }
            // A null or empty display string keeps the previously shown offline text.
            if (displayOfflineTimeStr != null && displayOfflineTimeStr.length > 0) {
                target.displayOffTime = displayOfflineTimeStr
            }
            // An offline device cannot stay in privacy mode, so the flag is cleared here and again
            // in the window info below.
            if (!isOnline) {
                target.privacyMode = false
            }
            val managerWindowInfo = getPlayManager3().getPlayerWindowInfo(target.winIndex)
            if (managerWindowInfo != null) {
                managerWindowInfo.setOfflineDevice(!isOnline)
                if (!isOnline) {
                    managerWindowInfo.setPrivacyMode(false)
                }
            }
            // Runs after the window info flags are set, so the redraw sees the new offline and
            // privacy values.
            getPlayManager3().notifyPlayInfoBeanChange(target.winIndex)
            if (isOnline) {
                // When the device comes back online, the offline flags on the camera and its child
                // camera are cleared and stored again before playSingle. If a window has no
                // camera, it is not restarted.
                val camera = getPlayManager3().getCamera(target.winIndex)
                if (camera != null) {
                    camera.setOffline(false)
                    camera.getChildCamera()?.let { it.setOffline(false) }
                    getPlayManager3().onlyUpdateCameraInfo(target.winIndex, camera)
                    getPlayManager3().playSingle(target.winIndex)
                }
            } else {
                getPlayManager3().stopSingle(target.winIndex)
            }
            // Equality with the selected entity decides whether the toolbar, whose items depend on
            // online and privacy state, is rebuilt.
            if (currentEntity == target) {
                currentEntity?.let { updateBottomToolbar(it) }
            }
        }
    }

    /**
     * Only the first CellWindow child is handled. The guide is posted to it so it shows after
     * layout, and only while the play window mode is 2. Autoplay is switched on as soon as any
     * CellWindow is found, and if none is found it stays as it was.
     */
    fun showMultiWindowGuide(context: Context) {
        viewModelScope.launch {
            val recyclerView = getPlayManagerProxy().getPlayerRecyclerView()
            for (i in 0..<recyclerView.getChildCount()) {
                val child = getPlayManagerProxy().getPlayerRecyclerView().getChildAt(i)
                if (child is CellWindow) {
                    child.post {
                        if (getPlayWindowModeState().value.mode == 2) {
                            CustomViewGenerator(
                                            context,
                                            child,
                                            if (getWindowModeFlow().value.mode == 2 &&
                                                    getWindowModeFlow().value.spanCount == 2
                                            ) MultiType.SmallWindow
                                            else MultiType.LargeWindow
                                    )
                                    .show()
                        }
                    }
                    setAutoPlay(true)
                    return@launch
                }
            }
        }
    }

    fun updatePrivateMode(deviceId: String, channelId: Int?, isPrivate: Boolean) {
        AppLogger.log(
                "SMBPlay",
                "updatePrivateMode deviceId=" +
                deviceId +
                " channelId=" +
                channelId +
                " isPrivate=" +
                isPrivate
        )
        val targetEntities = ArrayList<DevicePlayEntity>()
        // Uses the same device/channel matching rule as updateOnlineStatus.
        for (entity in devicePlayEntities) {
            val matches =
                    if (channelId == null) {
                        deviceId == entity.deviceId
                    } else if (deviceId == entity.deviceId) {
                        entity.channelId?.let { DimenUtils.parseIntOrNull(it) == channelId } ?: false
                    } else {
                        false
                    }
            if (matches) {
                targetEntities.add(entity)
            }
        }
        for (target in targetEntities) {
            target.privacyMode = isPrivate
            val managerWindowInfo = getPlayManager3().getPlayerWindowInfo(target.winIndex)
            if (managerWindowInfo != null) {
                managerWindowInfo.setPrivacyMode(isPrivate)
            }
            getPlayManager3().notifyPlayInfoBeanChange(target.winIndex)
            // Privacy on stops the window and privacy off restarts it, without checking the online
            // state.
            if (isPrivate) {
                getPlayManager3().stopSingle(target.winIndex)
            } else {
                getPlayManager3().playSingle(target.winIndex)
            }
            if (currentEntity == target) {
                updateBottomToolbar(target)
            }
        }
    }

    fun updateDevicePassword(did: String?, pwd: String) {
        val targetEntities = ArrayList<DevicePlayEntity>()
        for (entity in devicePlayEntities) {
            // Matches on the string form of the extended entity's DId, and every entity with that
            // DId gets the new password.
            if (did == entity.deviceEntity.getDeviceEntityEx()?.getDId().toString()) {
                targetEntities.add(entity)
            }
        }
        for (target in targetEntities) {
            // The current-page flag is passed along so PlayUtils can tell windows on the visible
            // page from the others.
            PlayUtils.updatePassword(getPlayManager3(), target, pwd, isWindowInCurrentPage(target.winIndex))
        }
    }

    fun updateResolution(resolution: ResolutionEntity, devicePlayEntity: DevicePlayEntity) {
        val item =
                createBottomMenuItem(
                        MultiWindowBottomBarItemKey.RESOLUTION,
                        devicePlayEntity
                )
        // The permission check depends on the selected entity supporting VQS, not on the entity
        // passed in; otherwise the item keeps whatever hasPermission value createBottomMenuItem
        // gave it.
        if (currentEntity?.supportVQS == true) {
            item.hasPermission =
                    RouterProviders.getPlayProvider()
                            .hasPermission(
                                    devicePlayEntity.deviceId,
                                    devicePlayEntity.channelId,
                                    "RESOLUTION"
                            )
        }
        // The emission is paired with the RESOLUTION slot index, so subscribers can replace that
        // one bottom-bar item.
        viewModelScope.launch {
            getTalkToggleRequests()
                    .emit(
                            Pair(
                                    getBottomBarItemIndex(
                                            MultiWindowBottomBarItemKey.RESOLUTION
                                    ),
                                    item
                            )
                    )
        }
    }

    /**
     * Plain substring tests, so any ability string containing one of these markers counts as
     * supporting audio encoding.
     */
    fun supportsAudioEncode(ability: String): Boolean {
        return ability.contains("AudioEncodeControl") ||
                ability.contains("AudioEncodeControlV2") ||
                ability.contains("AECV3")
    }

    fun init3(context: Context, intent: Intent) {
        appContext = context.applicationContext
        // The connectivity receiver is registered only when the feature switch is on.
        if (FeatureSwitch.isEnabled()) {
            context.registerReceiver(
                    getNetworkChangeReceiver(),
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }
        // The event dispatcher is set before initPlay, so events raised during initialisation
        // already have a handler.
        RouterProviders.getPlayProvider().setPlayEventDispatcher(PlayEventDispatcher(getPlayManager3(), this))
        RouterProviders.getPlayProvider().initPlay()
        val routerPlayProvider = RouterProviders.getPlayProvider()
        routerPlayProvider.registerListener(this)
        // Order matters inside this coroutine. The selected device id from the intent is set
        // before the playing state is computed from the selected channel. The entities are then
        // loaded off the main thread and stored before applyIntent and the window-mode switch use
        // them.
        viewModelScope.launch {
            setSelectedDeviceId(intent.getStringExtra("play_multi_window_source_tag"))
            getPlayingState()
                    .emit(
                            RouterServices.getProjectConfig()
                                    .isSupported(getSelectedChannelId())
                    )
            val loadedEntities =
                    withContext(Dispatchers.IO) { loadDevicePlayEntities() }
            setWindowEntities(loadedEntities)
            applyIntent(intent)
            getPlayManagerProxy().switchWindowMode(getWindowModeFlow().value)
        }
    }

    companion object
}
