/*
 * Turns the launch Bundle of a play screen into a list of channel ids and hands them to
 * PlayerUILessManager for pre-play. prePlay picks where the ids come from and how many to play;
 * play2 checks the network, builds the play parameters and starts the player. One instance keeps
 * the last play-all parameters and a prePlaying flag that play2 clears on every call and sets only
 * for play-all requests. NetSDK play results for windows the play manager does not know are
 * forwarded through this instance to the same player.
 */
package com.mm.android.playmodule.dipatcher;

import android.content.Context;
import android.os.Bundle;

import com.android.dhsdk.play.windowcomponent.uiless.PlayerUILessManager;
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.NetWorkHelper;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.db.MemoryChannel;
import com.fendarel.FlowEventBus;
import com.fendarel.RouterEvent;
import com.ralrevel.common.PreloadChannelInfo;
import session.AppManager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 根据传入的参数整理出待播放的通道，交给PlayerUILessManager进行预播放
 */
public class PrePlayDispatcher {

    /**
     * The holder is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once.
     */
    private static class SingletonHolder {
        private static final PrePlayDispatcher INSTANCE = new PrePlayDispatcher();

        static PrePlayDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static PrePlayDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Returns the window index the UI-less player reports for this play handle; NetSDKDispatcher
     * falls back on it when its play manager has no match.
     */
    public int notifyNetSDKResult(int messageId, long playHandle, Object msgContent) {
        return PlayerUILessManager.getInstance().notifyNetSDKPlayResult(messageId, playHandle, msgContent);
    }

    /**
     * Parameters of the last play2 call made with playall true that produced parameters; later
     * calls do not clear it.
     */
    private CameraPlayParams playInfo;

    public CameraPlayParams getPlayInfo() {
        return playInfo;
    }

    public boolean isPrePlaying() {
        return prePlaying;
    }

    public void sendVKEvent(int vkEventType,String eventData) {
        PlayerUILessManager.getInstance().notifyVKEvent(vkEventType,eventData);
    }

    /**
     * True only after a play-all play2 that produced parameters; each play2 resets it first.
     */
    private boolean prePlaying = false;
    /**
     * 从传入的参数中取出待播放的通道，再调用play2进行预播放
     * @param intent
     */
    public void prePlay(Bundle intent) {

        ArrayList<Integer> gids = new ArrayList<>();
        String previewType = intent.getString("previewType");
        int windex = intent.getInt("key_play_default_index", 0);

        int singleWindex = intent.getInt("play_with_max_index", -1);
        boolean singleWindow = intent.getBoolean("play_with_single_window", false);
        intent.getBoolean("from_home_multi_play", false);
        boolean fromHomeLive = intent.getBoolean("from_home_page", false);

        //非第一个window，不予处理
        if (windex != 0) {
            return;
        }
        //预播放的结果
        Map<PreloadChannelInfo, UILessPlayResult> preloadPlayResult = intent.containsKey("play_preload_play_result") ? (HashMap<PreloadChannelInfo, UILessPlayResult>) intent.getSerializable("play_preload_play_result") : null;
        boolean hide_0_channel = intent.getBoolean("play_hide_0_channel", false);

        // Sources are tried in order: cloud device, local device, memory channel, then the "gIds"
        // list; only the first match supplies the ids.
        if (previewType != null && previewType.equals("cloud")) {
            Device mDevice = (Device) intent.getSerializable("device");
            if (mDevice == null) {
                return;
            }
            DeviceEntity cloudDevice = mDevice.getCloudDevice();
            if (cloudDevice != null) {
                List<ChannelEntity> list = cloudDevice.getChannelEntityList();

                gids = new ArrayList<>();
                // A value of 0 or more keeps just the first channel with that number; -1 keeps
                // every channel, skipping cloud zero channels when hidden.
                int cameraNumInt = intent.getInt("vth_vto_channel_num", -1);
                if (list != null) {
                    for (ChannelEntity ce : list) {
                        if (cameraNumInt > -1) {
                            if (ce.getNum() == cameraNumInt) {
                                // Entity ids of 1000000 or more are used directly; smaller ones
                                // are taken from toChannel.
                                if (ce.getId() >= 1000000) {
                                    gids.add(ce.getId());
                                } else {
                                    gids.add(ce.toChannel().getId());
                                }
                                break;
                            }
                        } else {
                            if (hide_0_channel && ce.isCloudZeroChannel()) {
                                continue;
                            }
                            if (ce.getId() >= 1000000) {
                                gids.add(ce.getId());
                            } else {
                                gids.add(ce.toChannel().getId());
                            }
                        }
                    }
                }
            }
        } else if (intent.containsKey("device")) {

            Device mDevice = (Device) intent.getSerializable("device");
            if (mDevice != null) {
                int zeroChannelLen = 0;
                List<Channel> list = mDevice.getChannelList();
                gids = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    for (Channel itemChannel : list) {
                        if (hide_0_channel && DeviceExtensionKt.isZeroChannel(itemChannel)) {
                            zeroChannelLen++;
                            continue;
                        }
                        gids.add(itemChannel.getId());
                    }
                }

                // Hidden zero channels shift the single-window index down, floored at 0: index 3
                // with one hidden becomes 2, index 0 with two hidden stays 0.
                if (singleWindex > -1 && zeroChannelLen > 0) {
                    singleWindex = Math.max(0, singleWindex - zeroChannelLen);
                }
            }
        } else if (intent.containsKey("preview_memory_channel")) {
            Serializable o = intent.getSerializable("preview_memory_channel");
            if (o != null) {
                MemoryChannel memoryChannel = (MemoryChannel) o;
                if (memoryChannel.getChannelIds() != null && !memoryChannel.getChannelIds().isEmpty()) {
                    gids = (ArrayList<Integer>) memoryChannel.getChannelIds();
                }
            }
        } else {
            gids = intent.getIntegerArrayList("gIds");
        }
        
        // Plays only the id at singleWindex, using that index as the window and playall false;
        // e.g. three ids with index 3 plays nothing.
        if (singleWindex != -1) {//单独播放一个视频
            ArrayList<Integer> list = new ArrayList<>();
            if (gids != null && !gids.isEmpty() && gids.size() > singleWindex) {
                list.add(gids.get(singleWindex));
                play2(list, singleWindex, false, fromHomeLive, preloadPlayResult);
            }
        } else if (AppManager2.getCommonService().isLimitedPlayMode()) {
            ArrayList<Integer> list = new ArrayList<>();
            if (gids != null && !gids.isEmpty()) {
                if (gids.size() > 4) {
                    play2(gids.subList(0, 4), 0, false, fromHomeLive, preloadPlayResult);
                } else {
                    play2(gids, 0, true, fromHomeLive, preloadPlayResult);
                }
            }
        } else {//正常播放,由于在play里面有判断在wifi状态，开始播放的代码
            // playall is the inverse of the single-window flag.
            play2(gids, 0, singleWindow ? false : true, fromHomeLive, preloadPlayResult);
        }

    }

    public void play2(List<Integer> gids, int windex, boolean playall, boolean fromHomeLive, Map<PreloadChannelInfo, UILessPlayResult> preloadPlayResult) {
        // Cleared first so a skipped or failed attempt leaves it false.
        prePlaying = false;
        if (gids == null || gids.isEmpty()) {
            return;
        }

        Context context = AppManager2.getContextService().getAppContext();

        //非WIFI的移动网络下，未开启移动网络播放时不进行预播放
        if (!NetWorkHelper.isWifiNetworkAvailable(context) && NetWorkHelper.isConnected(context) && !AppManager2.getSettingService().isPlayOnMobileNetworkEnabled()) {
            return;
        }
        //获取播放所需参数

        CameraPlayParams playFullParams = PlayHelper.getPreloadPlayParams(context, windex, null, gids, false, fromHomeLive, preloadPlayResult);
        // A null result ends the call without starting playback.
        if (playFullParams != null) {
            if (playall) {
                playInfo = playFullParams;
                prePlaying = true;
            }
            List<Integer> camerList = playFullParams.getCameraList();

            //底层---播放
            PlayerUILessManager.getInstance().play(playFullParams.getPlayerInfo(), camerList, windex);

            FlowEventBus.INSTANCE.post(RouterEvent.ClearPreloadEvent.INSTANCE,false);
            AppManager2.getTraceService().trace("prePlayDispater_prePlay");
        }
    }

    /**
     * Lets callers end the pre-play state without another play2.
     */
    public void setPrePlaying(boolean prePlaying) {
        this.prePlaying = prePlaying;
    }

    /**
     * Private so that only SingletonHolder creates the instance.
     */
    private PrePlayDispatcher() {
    }
}
