/*
 * Reads the OEM configuration file (res/xml/oem_config.xml: <item name="key">value</item>
 * entries, each key being an OEMMoudle getter's name without "get", first letter lower case)
 * into OEMMoudle at start. Without the file OEMMoudle keeps its defaults.
 */
package com.mm.android.mobilecommon.nosaas.oem;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.mm.android.mobilecommon.utils.LogUtil;

import org.xmlpull.v1.XmlPullParser;

public class ConfigParser {

    private ConfigParser() {
    }

    public static void parseConfigXml(Context context) {
        int id = context.getResources().getIdentifier("oem_config", "xml", context.getPackageName());
        if (id == 0) {
            LogUtil.i("ConfigParser", "no oem_config, using the defaults");
            return;
        }
        XmlResourceParser parser = context.getResources().getXml(id);
        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String key = parser.getAttributeValue(null, "name");
                    String value = parser.nextText();
                    if (key != null) {
                        OEMMoudle.instance().put(key, value == null ? "" : value.trim());
                    }
                }
                parser.next();
            }
        } catch (Exception e) {
            LogUtil.e("ConfigParser", "parseConfigXml: " + e);
        } finally {
            parser.close();
        }
    }
}
