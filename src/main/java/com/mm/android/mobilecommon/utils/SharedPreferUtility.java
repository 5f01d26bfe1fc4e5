/*
 * Stored values of the grey-release (feature roll-out) configuration: the list of switched
 * features with the time it was fetched, and the address device pictures are loaded from; and
 * the country the user chose on first start.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp;

import java.util.List;

public class SharedPreferUtility {

    private static final String GREY_FILE = "grey_release_config";
    private static final String KEY_GREY_LIST = "grey_config_list";
    private static final String KEY_GREY_TIME = "grey_config_time";
    private static final String KEY_IMAGE_ADDRESS = "image_address";

    private SharedPreferUtility() {
    }

    public static void setGreyReleaseConfigList(Context context, List<GreyListResp.DataBean.ConfigListBean> list) {
        SPUtils.put(GREY_FILE, KEY_GREY_LIST, new Gson().toJson(list));
        SPUtils.put(GREY_FILE, KEY_GREY_TIME, System.currentTimeMillis());
    }

    /**
     * The stored list, null before the first fetch.
     */
    public static List<GreyListResp.DataBean.ConfigListBean> getGreyReleaseConfigList() {
        String json = (String) SPUtils.get(GREY_FILE, KEY_GREY_LIST, "");
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<GreyListResp.DataBean.ConfigListBean>>() {
        }.getType());
    }

    /**
     * When the list was last stored, 0 before the first fetch.
     */
    public static long getLastGetGreyConfigTime() {
        return (Long) SPUtils.get(GREY_FILE, KEY_GREY_TIME, 0L);
    }

    public static void setImageAddress(String address) {
        SPUtils.put(GREY_FILE, KEY_IMAGE_ADDRESS, address == null ? "" : address);
    }

    public static String getImageAddress() {
        return (String) SPUtils.get(GREY_FILE, KEY_IMAGE_ADDRESS, "");
    }

    /**
     * The short name of the country chosen on first start, "" before the choice.
     */
    public static String getIsFirstSelectCountry(Context context) {
        return context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE)
                .getString("isFirstSelectCountry", "");
    }
}
