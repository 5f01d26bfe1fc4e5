package com.mm.android.usermodule.login

/**
 * The account and password of the login LoginPresenter has under way, kept for the steps that
 * follow it (account verification, the account owner cache).
 */
class OperationItem2(val account: String, val pwd: String, val isPhone: Boolean, val withToken: Boolean)
