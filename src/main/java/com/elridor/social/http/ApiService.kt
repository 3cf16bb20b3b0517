/*
 * Declares the backend endpoints as a Retrofit interface. Each method maps to a path under
 * API_PATH and returns a Call<JsonObject> that the caller must execute or enqueue. POST methods
 * send form-encoded fields, either from a map or as named fields. GET methods put the map entries
 * into the query string. Responses stay as raw Gson JsonObject, so callers parse them.
 */
package com.elridor.social.http

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiService {
    companion object {
        /**
         * Retrofit needs a base URL that ends in "/", and this one does.
         */
        const val SERVER_URL = "https://www.service-host.example/"

        /**
         * The leading slash makes each annotated path resolve from the host root, dropping any
         * path segment of the base URL.
         */
        const val API_PATH = "/cameradapi"

        /**
         * Unlike API_PATH it has no leading slash, so a path built from it resolves relative to
         * the base URL's path.
         */
        const val SSE_API_PATH = "cameradapi"
    }

    @FormUrlEncoded
    @POST("$API_PATH/elridor/pay/alipay/pay")
    fun alipay(@FieldMap map: HashMap<String, String>): Call<JsonObject>

    /**
     * Retrofit substitutes the URL-encoded payNo argument into {payNo}, and the map supplies the
     * form body.
     */
    @FormUrlEncoded
    @POST("$API_PATH/elridor/pay/alipay/notify/{payNo}")
    fun alipayNotify(@Path("payNo") payNo: String, @FieldMap map: HashMap<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("$API_PATH/elridor/pay/wx/payapp")
    fun wxpay(@FieldMap map: HashMap<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("$API_PATH/elridor/pay/wx/payWxNotify/{payNo}")
    fun wxpayNotify(@Path("payNo") payNo: String, @FieldMap map: HashMap<String, String>): Call<JsonObject>


    @FormUrlEncoded
    @POST("$API_PATH/elridor/users/destroy")
    fun destroy(@FieldMap map: HashMap<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST("$API_PATH/elridor/auth/loginByFlash")
    fun loginByFlash(@FieldMap map: HashMap<String, String>): Call<JsonObject>


    @GET("$API_PATH/elridor/users/getUserInfo")
    fun getUserInfo(@QueryMap map: HashMap<String, String>): Call<JsonObject>


    @GET("$API_PATH/elridor/product/listByType")
    fun listByType(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @GET("$API_PATH/elridor/product/newPayTypeList")
    fun newPayTypeList(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @GET("$API_PATH/elridor/other/queryRule")
    fun queryRule(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @GET("$API_PATH/elridor/other/redInspectColor")
    fun redInspectColor(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @GET("$API_PATH/elridor/safetyGuide/list")
    fun safetyGuide(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    /**
     * Sends exactly two form fields, mobile and type, in place of a map.
     */
    @FormUrlEncoded
    @POST("$API_PATH/elridor/auth/sendAuthCode")
    fun sendAuthCode(@Field("mobile") mobile: String, @Field("type") type: String): Call<JsonObject>

    /**
     * Takes no parameters, so the request carries only the headers that MyHeadInterceptor adds.
     */
    @GET("$API_PATH/elridor/users/token")
    fun upLoadToken(): Call<JsonObject>

    @FormUrlEncoded
    @POST("$API_PATH/elridor/auth/login")
    fun userLogin(@FieldMap map: HashMap<String, String>): Call<JsonObject>

    @GET("$API_PATH/elridor/aiImage/authorization")
    fun authImage(@QueryMap map: HashMap<String, String>): Call<JsonObject>

    @GET("$API_PATH/elridor/aiImage/identification")
    fun aiImage(@QueryMap map: HashMap<String, String>): Call<JsonObject>
}
