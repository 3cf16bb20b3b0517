package com.elridor.social.http

import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request (method, url, headers, body) and its response (code, time, body). Bodies are
 * read from copies, so the caller still gets them whole.
 */
class LogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() } ?: ""
        Log.e("http", "--> ${request.method} ${request.url}\n${request.headers}$body")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.e("http", "<-- ${response.code} ${request.url} (${ms}ms)\n${response.peekBody(1024 * 1024).string()}")
        return response
    }
}
