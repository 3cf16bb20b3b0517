/*
 * Builds Retrofit service proxies from two builder hooks that subclasses fill in, and getApi
 * applies them in order. Every getApi call creates a new OkHttpClient and Retrofit, so separate
 * calls do not share a client.
 */
package com.elridor.social.http

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    private fun getOkHttpClient(): OkHttpClient {
        // RetrofitUrlManager wraps the builder before the subclass hook runs, so its setup comes
        // ahead of any interceptors the subclass adds.
        val builder: OkHttpClient.Builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        return setHttpClientBuilder(builder).build()
    }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val builder: Retrofit.Builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
        return setRetrofitBuilder(builder).build()
            .create(serviceClass)
    }
}
