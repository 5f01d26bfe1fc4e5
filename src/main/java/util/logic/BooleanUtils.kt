package util.logic

/**
 * 布尔值选择工具类
 */
fun <T> Boolean?.select(valueTrue: T, valueFalse: T): T = if (this == true) valueTrue else valueFalse
