// Stand-in for a ShareSDK platform: showUser reports the put-in account, or a cancel.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;
    private boolean valid;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public boolean isValid() {
        return valid;
    }

    public void removeAccount() {
        valid = false;
    }

    /**
     * Unlike ShareSDK, which fetches the user from the platform, this stub reports the put-in
     * account, or onCancel if there is none.
     */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            HashMap<String, Object> data = ShareSDK.getAccount(name);
            if (listener == null) {
                return;
            }
            if (data == null) {
                listener.onCancel(this, ACTION_USER_INFOR);
            } else {
                valid = true;
                listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>(data));
            }
        });
    }

    public PlatformDb getDb() {
        HashMap<String, Object> data = ShareSDK.getAccount(name);
        return new PlatformDb(valid && data != null ? data : new HashMap<>());
    }
}
