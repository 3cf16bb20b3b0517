/*
 * Supplies the concrete network setup: header, token and logging interceptors plus timeouts on
 * OkHttp, and a Gson converter on Retrofit. It exposes one lazily created shared instance through
 * which services are obtained with getApi.
 */
package com.elridor.social.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 处理 headers
        builder.addInterceptor(MyHeadInterceptor())
        // Application interceptors run in the order they are added, so this one and the logger see
        // the headers MyHeadInterceptor added.
        builder.addInterceptor(TokenOutInterceptor())
        builder.addInterceptor(LogInterceptor())
        // Connecting may take up to 10 seconds, but each read or write times out after 5.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)

        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // 自定义 gson
        val gson: Gson = GsonBuilder().create()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one instance on first access, even when several
         * threads reach it at once.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
}
