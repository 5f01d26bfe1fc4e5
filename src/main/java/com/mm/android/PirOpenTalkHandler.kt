/*
 * Handles the "pirOpenTalk" call by parsing the JSON string under "talkBackInfo" into a
 * TalkBackInfo with Gson. It wraps the result in a Bundle and starts PirTalkActivity from the
 * context held by FlutterBoost.
 */
package com.mm.android

import android.content.Intent
import android.os.Bundle
import flutterbridge.ApiRequestManager as MethodHandler
import flutterbridge.RecordConverter as MethodResult
import com.google.gson.Gson
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.phone.flutter.TalkBackInfo
import com.mm.android.phone.flutter.talk.PirTalkActivity
import com.idlefish.flutterboost.FlutterBoost
import com.google.gson.JsonSyntaxException

class PirOpenTalkHandler : MethodHandler("pirOpenTalk") {
    override fun call(param: Map<String, Any>, result: MethodResult) {
        LogUtil.d("flutter", "arguments == $param")
        var talkBackInfo: TalkBackInfo?
        try {
            val gson = Gson().fromJson(
                param.get("talkBackInfo") as String,
                TalkBackInfo::class.java
            )
            talkBackInfo = gson
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            // On a JsonSyntaxException an empty TalkBackInfo is used, so the activity still opens.
            talkBackInfo = TalkBackInfo()
        }
        // fromJson can yield null, for example for the JSON text "null", and in that case no
        // activity is started.
        if (talkBackInfo == null) {
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("talkBackInfo", talkBackInfo)
        val intent =
            Intent(FlutterBoost.getContext(), PirTalkActivity::class.java)
        // The info is nested twice, under "talkBackInfo" inside a bundle stored under
        // AppConstant.BUNDLE_KEY, so the activity must read both keys.
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        FlutterBoost.getContext().startActivity(intent)
    }

}
