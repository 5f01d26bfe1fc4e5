/*
 * Stands in for FreeReflection (me.weishu.reflection.Reflection), which lifts Android's hidden-API
 * restrictions for the app's process. The stand-in leaves the process as it is and reports that
 * nothing was lifted (-1).
 */
package me.weishu.reflection;

import android.content.Context;

public class Reflection {

    public static int unseal(Context context) {
        return -1;
    }
}
