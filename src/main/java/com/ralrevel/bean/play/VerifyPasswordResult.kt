package com.ralrevel.bean.play

/**
 * 密码验证结果实体
 */
data class VerifyPasswordResult(
    /** 密码验证是否成功 */
    val success: Boolean,
    
    /** 是否通过 PSK 验证 */
    val verifyByPsk: Boolean = false,
    
    /** PSK 密钥 */
    val psk: String? = null,
    
    /** 密码 */
    val pwd: String? = null
)
