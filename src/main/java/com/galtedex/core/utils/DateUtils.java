/*
 * Formats the current time as an eight-digit yyyyMMdd string in the default time zone.
 */
package com.galtedex.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述   : 关于日期处理的工具类
 */
public class DateUtils {
    /**
     * 以yyyyMMdd的形式输出时间，如：20160428
     *
     * @return 日期
     */
    public static String getDateString() {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(new Date(System.currentTimeMillis()));
    }
}
