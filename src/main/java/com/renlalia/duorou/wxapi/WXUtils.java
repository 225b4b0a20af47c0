/*
 * Registers the app id from LocalConfiguration with the WeChat SDK through a freshly made IWXAPI
 * that is not kept.
 */
package com.renlalia.duorou.wxapi;

import android.content.Context;

import com.renlalia.duorou.config.LocalConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtils {

    /**
     * Registers the app id with the WeChat SDK.
     */
    public static void registerWX(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, LocalConfiguration.WEIXIN_APP_ID, true);
        api.registerApp(LocalConfiguration.WEIXIN_APP_ID);
    }
}
