// Stand-in for ShareSDK's PlatformDb: the signed-in account's fields.
package cn.sharesdk.framework;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

/**
 * Holds only the given account fields. ShareSDK's PlatformDb also keeps a token.
 */
public class PlatformDb {
    private final HashMap<String, Object> data;

    PlatformDb(HashMap<String, Object> data) {
        this.data = data;
    }

    private String get(String key) {
        Object value = data.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getUserIcon() {
        return get("userIcon");
    }

    public String getUserGender() {
        return get("userGender");
    }

    public String exportData() {
        return JSON.toJSONString(data);
    }
}
