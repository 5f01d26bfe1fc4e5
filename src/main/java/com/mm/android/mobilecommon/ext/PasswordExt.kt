/*
 * Whether a password is too easy to guess: one character repeated, a run of consecutive
 * characters (such as "12345678" or "87654321"), or one of the well-known common passwords.
 */
package com.mm.android.mobilecommon.ext

private val COMMON_PASSWORDS = setOf(
    "password", "password1", "admin", "admin123", "admin1234", "qwerty", "qwertyui", "qwertyuiop",
    "abc12345", "abc123456", "iloveyou", "1qaz2wsx", "a1234567", "a12345678", "passw0rd"
)

fun String?.isWeakPwd(): Boolean {
    if (this.isNullOrEmpty()) {
        return true
    }
    if (all { it == this[0] }) {
        return true
    }
    if (length > 2) {
        val ascending = (1 until length).all { this[it] - this[it - 1] == 1 }
        val descending = (1 until length).all { this[it - 1] - this[it] == 1 }
        if (ascending || descending) {
            return true
        }
    }
    return lowercase() in COMMON_PASSWORDS
}

/**
 * isWeakPwd of the password.
 */
@JvmName("isWeakPwdOf")
fun isWeakPwd(password: String?): Boolean = password.isWeakPwd()
