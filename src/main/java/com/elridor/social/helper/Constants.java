package com.elridor.social.helper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * App-wide ids, page addresses and server addresses. The fields are not compile-time constants,
 * so the first read of any of them runs the static block. The JVM property social.backend
 * (e.g. http://127.0.0.1:41234) points every server address at another host; unset, the app's
 * own addresses stand.
 */
public class Constants {
    public static String WECHAT_ID = "wx3f7a9c2d81b64e05";
    public static String shanyan_AppID = "Qb7xK2mN";
    public static String shanyan_AppKey = "Lw4pT9sR";
    public static String Tracking_appkey = "5d1e8a3c7b2f4e6a9c0d1b2e3f4a5b6c";

    public static int Honor_ChannelId = 202;
    public static int vivo_ChannelId = 203;

    public static String User_Agreement = "https://example.com/agreement/user.html";
    public static String User_Agreement_Neme = "用户协议";
    public static String Privacy_Policy = "https://example.com/agreement/privacy.html";
    public static String Privacy_Policy_Neme = "隐私政策";
    public static String Member_Agreement = "https://example.com/agreement/member.html";
    public static String Member_Agreement_Neme = "会员协议";
    public static String Testing_Guide = "https://example.com/guide/testing.html";
    public static String Testing_Guide_Neme = "防偷拍指南";

    /**
     * 0 sends a successful purchase on to the main screen; the purchase screens reset it to 0.
     */
    public static int vip_buy_result = 0;

    public static String sse_url;
    /** OSS endpoint the upload client is built on. */
    public static String IMG_OSS_URL;
    /** Host part of the uploaded object's address: https://bucket.BASE_IMG_OSS_URL/key. */
    public static String BASE_IMG_OSS_URL;

    static {
        String backend = System.getProperty("social.backend");
        boolean set = backend != null && !backend.isEmpty();
        if (set) {
            RetrofitUrlManager.getInstance().setGlobalDomain(backend);
        }
        sse_url = (set ? backend : "https://api.example") + "/cameradapi/elridor/aiImage/identification";
        IMG_OSS_URL = set ? backend : "https://oss.example";
        BASE_IMG_OSS_URL = IMG_OSS_URL.substring(IMG_OSS_URL.indexOf("://") + 3);
    }
}
