package com.elridor.social.http

import com.elridor.social.App
import com.elridor.social.utils.PrefersUtil
import com.elridor.social.utils.RouteUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An HTTP 401 means the sign-in ran out: the stored credentials are cleared and the login screen
 * opens, as a log out does. The response itself still goes back to the caller.
 */
class TokenOutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            PrefersUtil.setToken(App.instance, "")
            PrefersUtil.setUser(App.instance, "")
            PrefersUtil.setUserId(App.instance, "")
            App.instance.authorization = ""
            App.instance.userId = ""
            RouteUtil.forwardLogin(App.instance)
        }
        return response
    }
}
