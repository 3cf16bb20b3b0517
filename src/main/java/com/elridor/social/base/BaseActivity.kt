/*
 * Shared base for screens: each one is locked to portrait, given a transparent status bar with
 * dark icons, registered with AppActivityManager and attached with the chosen app language, and
 * the menu key is swallowed. Subclasses can start one-key login through initOneKeySdk, which shows
 * a loading dialog that the init listener dismisses once it posts the OneKeyLoginEvent result.
 */
package com.elridor.social.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.elridor.social.R
import com.elridor.social.event.OneKeyLoginEvent
import com.elridor.social.helper.AppActivityManager
import com.elridor.social.helper.Constants
import com.elridor.social.utils.EventBusUtils
import com.elridor.social.widget.ProgressLoading
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages

abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: ProgressLoading? = null
    /**
     * Set from the runtime class name so that logs show the concrete subclass; onCreate assigns
     * the same value again.
     */
    var TAG: String? = javaClass.name
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置翻转
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //改变状态栏的字体颜色为黑色
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        AppActivityManager.getAppManager().addActivity(this)
        TAG = javaClass.name
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截MENU按钮点击事件，不做任何操作
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            Log.d(TAG, "默认已禁止系统menu键按下")
            // Returning true marks the menu key as consumed, so the default handling never
            // receives it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun initOneKeySdk() {
        showLoading(this)
        // The SDK is given the application context, but the listener still refers back to this
        // activity to close its dialog.
        OneKeyLoginManager.getInstance()
            .setDebug(true) //设置日志开关
        OneKeyLoginManager.getInstance()
            .setTimeOutForPreLogin(12)
        OneKeyLoginManager.getInstance()
            .init(
                applicationContext,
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
                // Both branches close the dialog after posting, whether the pre-fetch ran or init
                // returned another code.
                if (code == 1022) {
                    OneKeyLoginManager.getInstance()
                        .getPhoneInfo { code, result ->
                            Log.e(
                                "OneKeyLogin",
                                "预取号： code==$code   result==$result"
                            )
                            EventBusUtils.post(OneKeyLoginEvent(code))
                            dismissDialog()
                        }
                } else {
                    EventBusUtils.post(OneKeyLoginEvent(code))
                    dismissDialog()
                }
            }
        }


    /**
     * Does nothing when no dialog was ever created; errors during dismissal are printed and
     * ignored.
     */
    private fun dismissDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLoading(context: Context) {
        try {
            // The dialog is created once per activity and reused, so repeated calls show the same
            // one.
            if (loadingDialog == null) {
                loadingDialog = ProgressLoading(context)
            }
            loadingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
