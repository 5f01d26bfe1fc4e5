/*
 * Gson TypeToken carrying the generic List<Device?> type for JSON parsing.
 */
package com.mm.android.phone.mine

import com.google.gson.reflect.TypeToken
import com.mm.android.mobilecommon.entity.db.Device

class DeviceListTypeToken : TypeToken<List<Device?>?>() {}
