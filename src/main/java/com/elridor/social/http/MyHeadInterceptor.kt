/*
 * Adds fixed headers to every outgoing request: the form content type, an app-info string read
 * from preferences, and the authorization value held on App.instance.
 */
package com.elridor.social.http

import com.elridor.social.App
import com.elridor.social.utils.PrefersUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded")
        // Read again on every request, so a changed value applies from the next call on.
        val apiInfo: String = PrefersUtil.initAppInfo(App.instance)

        builder.addHeader("apiInfo", apiInfo)
        builder.addHeader("Authorization", App.instance.authorization)
        return chain.proceed(builder.build())
    }
}
