/*
 * Sets up the app process: attachBaseContext installs MultiDex, then onCreate initializes
 * utilities, the preferences helper, sharing and WeChat registration, location, the X5 web core
 * and the ad manager in a fixed order. Login state, user id and name, session id and the
 * application context live in static fields that other classes read directly.
 */
package com.renlalia.duorou.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;

import com.renlalia.duorou.config.ConditionEnum;
import com.renlalia.duorou.config.LocalConfiguration;
import com.renlalia.duorou.entity.DuorouBean;
import com.renlalia.duorou.service.AdvanceLoadX5Service;
import com.renlalia.duorou.util.LogUtils;
import com.renlalia.duorou.util.SPUtils;
import com.renlalia.duorou.util.TTAdManagerHolder;
import com.renlalia.duorou.util.Utils;
import com.renlalia.duorou.util.baidumap.LocationService;
import com.renlalia.duorou.wxapi.WXUtils;
import com.tencent.smtt.sdk.QbSdk;

import java.util.List;

public class MyApplication extends Application {
    public LocationService locationService;
    /**
     * Every process start begins logged out, and nothing here restores the value from preferences.
     */
    public static ConditionEnum isLogin = ConditionEnum.NOLOGIN;
    public static String userId = "";
    public static String userName="";
    public static List<DuorouBean> data;
    public static SPUtils spUtils;
    private static Context mContext;
    public static String SESSIONID;


    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // The preferences store name comes from LocalConfiguration.SP_NAME.
        spUtils = new SPUtils(LocalConfiguration.SP_NAME);
        ShareSDK.initSDK(this);
        WXUtils.registerWX(this);
        locationService = new LocationService(getApplicationContext());
        // The X5 core preinit and the preload service start before initX5Environment registers its
        // callback.
        preinitX5WebCore();
        startService(new Intent(this, AdvanceLoadX5Service.class));
        initX5Environment();
        // Set only here, after the SDK calls above, so getContext returns null to any code those
        // calls run synchronously.
        mContext = getApplicationContext();
        TTAdManagerHolder.init(this);

    }

    private void preinitX5WebCore() {
        if (!QbSdk.isTbsCoreInited())
        {
            QbSdk.preInit( getApplicationContext(), null);

        }
    }

    public static Context getContext() {
        return mContext;
    }


    private void initX5Environment(){
        // Only logs whether the X5 view finished initializing, and core completion is ignored.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                LogUtils.E(" onViewInitFinished is " + arg0);
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(),  cb);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so classes in secondary dex files can load before onCreate
        // runs.
        MultiDex.install(this);
    }
}
