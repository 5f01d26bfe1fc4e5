/*
 * An OkHttp interceptor that logs the request before passing it down the chain and the answer
 * after it returns; the level is read on each call and can change at any time.
 */
package com.talberel.retrofitlib.api

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * Writes each call to a Logger: at BASIC the request line and the answer's code and time, at
 * HEADERS also the headers, at BODY also the text bodies (a body that is not text, or one whose
 * length is unknown, is named but not written).
 */
class CustomLogInterceptor(private val logger: Logger) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    interface Logger {
        fun log(message: String)
    }

    /**
     * Volatile so a setLevel from another thread is seen by the next call.
     */
    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): CustomLogInterceptor {
        this.level = level
        return this
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // At NONE the call passes through with nothing logged or read.
        if (level == Level.NONE) return chain.proceed(request)
        val withHeaders = level == Level.HEADERS || level == Level.BODY
        val withBody = level == Level.BODY

        logger.log("--> ${request.method()} ${request.url()}")
        if (withHeaders) {
            for (i in 0 until request.headers().size()) {
                logger.log("${request.headers().name(i)}: ${request.headers().value(i)}")
            }
        }
        val requestBody = request.body()
        if (withBody && requestBody != null) {
            // The request body is written into a separate buffer, so only the copy is read for the
            // log.
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            // Uses the content type's charset, or UTF-8 when there is no type or it names none.
            val charset = requestBody.contentType()?.charset(UTF8) ?: UTF8
            logger.log(buffer.readString(charset))
        }
        logger.log("--> END ${request.method()}")

        val start = System.nanoTime()
        // A failing call is logged and rethrown, so callers still see the IOException.
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        logger.log("<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        if (withHeaders) {
            for (i in 0 until response.headers().size()) {
                logger.log("${response.headers().name(i)}: ${response.headers().value(i)}")
            }
        }
        val responseBody = response.body()
        if (withBody && responseBody != null) {
            val contentType = responseBody.contentType()
            if (responseBody.contentLength() != 0L && (contentType == null || contentType.type() == "text" || contentType.subtype().contains("json"))) {
                val source = responseBody.source()
                // Buffers the whole body and reads a clone, so the caller can still read the full
                // body afterwards.
                source.request(Long.MAX_VALUE)
                logger.log(source.buffer().clone().readString(contentType?.charset(UTF8) ?: UTF8))
            } else {
                logger.log("(body of ${responseBody.contentLength()} bytes, ${contentType ?: "no type"})")
            }
        }
        logger.log("<-- END HTTP")
        return response
    }

    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")
    }
}
