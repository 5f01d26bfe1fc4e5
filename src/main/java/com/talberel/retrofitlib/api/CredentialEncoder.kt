package com.talberel.retrofitlib.api

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Puts the signed-in user's token of the shared ApiClient2 on every request as its Authorization
 * header, unless the request already carries one. Before sign-in the token is empty and requests
 * go out without it.
 */
class CredentialEncoder : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = ApiClient2.getInstance().token
        if (token.isEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
