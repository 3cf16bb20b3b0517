/*
 * Sets up process-wide state at startup: it restores the saved token, user id and VIP flag, parses
 * the build channel, installs a crash handler, and configures the locale, BLE, OpenCV, tracking
 * and one-key login libraries. Other code reaches these fields through the static instance, which
 * onCreate assigns first. Login readiness is reported only as a OneKeyLoginEvent posted on the
 * event bus, either from the one-key SDK callbacks or as a fixed -1 after a delay for a user who
 * is already stored.
 */
package com.elridor.social

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.elridor.social.event.OneKeyLoginEvent
import com.elridor.social.helper.Constants
import com.elridor.social.utils.ChannelUtil
import com.elridor.social.utils.EventBusUtils
import com.elridor.social.utils.PrefersUtil
import com.elridor.social.utils.SharedUtils
import com.elridor.social.utils.Tools
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.clj.fastble.BleManager
import com.hjq.language.MultiLanguages
import com.reyun.tracking.sdk.Tracking
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.opencv.android.OpenCVLoader

class App : Application() {

    /**
     * Holds the stored user id and stays empty until initUserData reads it; Java callers see its
     * getter as getUserId_2 instead of getUserId.
     */
    @get:JvmName("getUserId_2") var userId = ""
    var authorization = ""
    var language: String = ""
    var ifVip = 0
    /**
     * These defaults stay unless loadChannelInfo parses a channel string that contains an
     * underscore.
     */
    var channelId = 204
    var channelName = "xiaomi"
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App

        /**
         * Runs once when the class loads, so every refresh layout created afterwards gets the
         * white-accented header and footer by default.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setAccentColor(context.resources.getColor(R.color.white))
            }
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context).setAccentColor(context.resources.getColor(R.color.white))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initUserData, which writes through App.instance; reading the lateinit
        // property before this assignment would throw.
        instance = this
        MultiLanguages.init(this)
        language = MultiLanguages.getAppLanguage(this).language
        MultiLanguages.getSystemLanguage(this)

        initUserData()

        Thread.setDefaultUncaughtExceptionHandler(restartHandler)
        initBleSdk()
        initTracking()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    // The platform's handler, read before restartHandler replaces it: it ends the process and
    // reports the crash.
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    val restartHandler =
        Thread.UncaughtExceptionHandler { thread, ex ->
            Log.e(
                "Application",
                "APP异常捕获uncaughtException==" + ex.message
            )
            // When no earlier handler existed, the exception is only logged here.
            defaultHandler?.uncaughtException(thread, ex)
        }

    private fun initUserData() {
        // Each read has its own try block so that one failure does not stop the others; a field
        // whose read fails keeps its default of empty or 0.
        try {
            App.instance.authorization = PrefersUtil.getToken(this)
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            App.instance.userId = PrefersUtil.getUserId(this)
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            App.instance.ifVip = PrefersUtil.getIfVip(this)
        }catch (e:Exception){
            e.printStackTrace()
        }
        loadChannelInfo()
    }

    private fun initBleSdk() {
        BleManager.getInstance().init(this)
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000)
            .setConnectOverTime(20000).operateTimeout = 5000

        // If OpenCV fails to load, this is only logged and startup continues.
        if (!OpenCVLoader.initDebug()) {
            Log.e("Application", "Unable to load OpenCV!")
        } else {
            Log.d("Application", "OpenCV loaded Successfully!")
        }
    }

    private fun initTracking() {
        // A missing key counts as a first launch; then only preInit runs, and both the tracking
        // init and the one-key login steps are skipped.
        val isFirst = SharedUtils.getBoolean(this, "isFirst", true)
        Tracking.setDebugMode(true)
        Tracking.preInit(this, Constants.Tracking_appkey)
        if (!isFirst) {
            Tools.trackingInit()
            // With no stored user, one-key login starts; with a stored user, code -1 is posted
            // after 1500 ms without contacting the SDK.
            if(TextUtils.isEmpty(userId)){
                initOneKeySdk()
            }else{
                Handler().postDelayed({
                    EventBusUtils.post(OneKeyLoginEvent(-1))
                }, 1500)
            }
        }
    }

    /**
     * Configures and starts the one-key login SDK; subscribers learn the outcome only through
     * mInitListener posting OneKeyLoginEvent.
     */
    fun initOneKeySdk() {
        OneKeyLoginManager.getInstance()
            .setDebug(true) //设置日志开关
        OneKeyLoginManager.getInstance()
            .setTimeOutForPreLogin(12)
        OneKeyLoginManager.getInstance()
            .init(
                this@App,
                Constants.shanyan_AppID,
                mInitListener
            )
    }

    private val mInitListener: InitListener =
        object : InitListener {
            override fun getInitStatus(code: Int, result: String) {
                Log.e(
                    "OneKeyLogin",
                    "APP初始化结果==code==$code==result==$result"
                )
                // Code 1022 triggers the phone-info pre-fetch, and the code posted is the one from
                // that step; any other init code is posted unchanged.
                if (code == 1022) {
                    OneKeyLoginManager.getInstance()
                        .getPhoneInfo { code, result ->
                            Log.e(
                                "OneKeyLogin",
                                "预取号： code==$code   result==$result"
                            )
                            // Here code is the lambda's own parameter, which shadows the init
                            // callback's code.
                            EventBusUtils.post(OneKeyLoginEvent(code))
                        }
                } else {
                    EventBusUtils.post(OneKeyLoginEvent(code))
                }
            }
        }

    /**
     * Parses a channel such as "12_abc" into channelId 12 and channelName "abc"; for "3_a_b" only
     * the first two parts are used, giving 3 and "a".
     */
    private fun loadChannelInfo() {
        try {
            val channel = ChannelUtil.getChannelName(this)
            Log.e("MainActivity", "channel=$channel")
            if (channel.contains("_")) {
                val channels = channel.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                // A non-numeric first part throws here and is caught below, leaving both defaults
                // in place; for "5_" the empty tail is dropped, so channels[1] throws after
                // channelId is already 5.
                channelId = channels[0].toInt()
                channelName = channels[1]
            }
            Log.e("MainActivity", "channelId=$channelId")
            Log.e("MainActivity", "channelName=$channelName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
