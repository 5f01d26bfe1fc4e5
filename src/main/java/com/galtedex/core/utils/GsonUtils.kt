/*
 * Converts between objects and JSON with one shared Gson instance, and turns parse and conversion
 * failures into null or an empty list instead of throwing. toBean and toBeanList serialize the
 * source to JSON and parse it back as the target class, so fields are matched by their JSON names.
 * fromJsonList parses the array tree first and then converts each element on its own.
 */
package com.galtedex.core.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Gson JSON 序列化/反序列化工具类
 *
 * <p>提供安全的 JSON 转换方法，自动处理异常和空值。
 */
object GsonUtils {

    /** 延迟初始化的 Gson 实例 */
    private val gsonLazy: Gson by lazy { Gson() }

    /** 获取 Gson 实例 */
    private val gson: Gson
        get() = gsonLazy

    /**
     * 将对象转换为另一个类型的对象
     *
     * @param from 源对象
     * @param clazz 目标类类型
     * @return 目标类型对象，转换失败返回 null
     */
    fun <T, K> toBean(from: T, clazz: Class<K>): K? {
        // Catches exceptions from toJson, which has no handler of its own; fromJson already
        // reports its failures as null.
        return try {
            val json = toJson(from)
            fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将列表转换为另一个类型的列表
     *
     * @param list 源列表
     * @param clazz 目标类类型
     * @return 目标类型列表，转换失败返回空列表
     */
    fun <T, K> toBeanList(list: List<T>?, clazz: Class<K>): List<K> {
        // Null and empty input skip serialization and return a new mutable list.
        if (list.isNullOrEmpty()) return ArrayList()

        return try {
            val json = toJson(list)
            fromJsonList(json, clazz)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * 从 JSON 字符串解析对象
     *
     * @param jsonStr JSON 字符串
     * @param clazz 目标类类型
     * @return 解析后的对象，失败返回 null
     */
    fun <T> fromJson(jsonStr: String?, clazz: Class<T>): T? {
        if (jsonStr == null) return null

        return try {
            gson.fromJson(jsonStr, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将对象转换为 JSON 字符串
     *
     * @param bean 要转换的对象
     * @return JSON 字符串，bean 为 null 时返回空字符串
     */
    fun <T> toJson(bean: T?): String {
        // Null yields an empty string. Gson errors are not caught here, so they reach the caller.
        if (bean == null) return ""

        return gson.toJson(bean)
    }

    /**
     * 从 JSON 字符串解析对象列表
     *
     * @param jsonStr JSON 字符串
     * @param clazz 目标类类型
     * @return 解析后的列表，失败返回空列表；无法解析的元素会被跳过
     */
    fun <T> fromJsonList(jsonStr: String?, clazz: Class<T>): List<T> {
        if (jsonStr == null || jsonStr.isEmpty()) return ArrayList()

        return try {
            // asJsonArray throws when the top level is not an array, for example an object "{}".
            // The outer catch turns that into an empty list, just as it does for malformed JSON.
            val entries = JsonParser.parseString(jsonStr).asJsonArray
            val list = ArrayList<T>()
            for (element in entries) {
                // Each element is handled on its own. Reading "[{...}, 5]" as a bean class, the
                // number fails to convert, its stack trace is printed, and the result holds one
                // item.
                try {
                    list.add(gson.fromJson(element, clazz))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            list
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
