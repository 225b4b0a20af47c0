// Stand-in for the ShareSDK sign-in service: signs in only accounts put in beforehand.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, HashMap<String, Object>> ACCOUNTS = new HashMap<>();
    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();

    public static void initSDK(Context context) {
    }

    /** Puts in the account (keys userId, userName, userIcon, userGender, unionid) a sign-in on that platform gets; null takes it out. */
    public static synchronized void putAccount(String platformName, HashMap<String, Object> data) {
        ACCOUNTS.put(platformName, data);
    }

    static synchronized HashMap<String, Object> getAccount(String platformName) {
        return ACCOUNTS.get(platformName);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
