/*
 * Turns a JSON description of a localized title into display text. The "i18nTitle" object's key
 * names a string resource, and its params fill that resource's template.
 */
package com.mm.android.messagemodule.ui.activity

import android.content.Context
import com.mm.android.mobilecommon.utils.StringUtility
import org.json.JSONObject

class I18nTitleResolver {
    companion object {
        /**
         * Builds the localized title from the "i18nTitle" key and params of the given JSON,
         * or returns an empty string.
         */
        fun resolveI18nTitle(context: Context, jsonStr: String?): String {
            // A null input gives "", which callers treat as "no localized title".
            if (jsonStr == null) {
                return ""
            }

            try {
                val jsonObj = JSONObject(jsonStr)
                if (jsonObj.has("i18nTitle")) {
                    val i18nTitleObj = jsonObj.getJSONObject("i18nTitle")
                    if (i18nTitleObj.has("key")) {
                        val key: String = i18nTitleObj.getString("key")
                        // The key is resolved to a resource id at runtime. An unknown key makes
                        // getString throw, and the catch then returns "".
                        val ident = StringUtility.getStringResource(context, key)
                        val stringFormat = context.resources.getString(ident)
                        if (i18nTitleObj.has("params")) {
                            val params: JSONObject = i18nTitleObj.getJSONObject("params")
                            val placeholders = StringUtility.traverseJSONObject(params)
                            // Only a key together with a params object gives a non-empty result. A
                            // key without params falls through to "".
                            return StringUtility.replaceTemplateJsonObj(stringFormat, placeholders)
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed JSON, wrong field types and missing resources all end here as an empty
                // string.
                return ""
            }
            return ""
        }
    }
}
