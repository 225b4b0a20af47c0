/*
 * Checks three HttpInterfaceIml requests against the server's replies: the status and message of
 * getCode, the effect of changeHeader on the author shown in a later comment list, and the sign
 * check of addCoins, where only a sign over the exact fields that were sent adds coins.
 */
package com.renlalia.duorou;

import com.alibaba.fastjson.JSONObject;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.entity.CommonResult;
import com.renlalia.duorou.util.MD5;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HttpInterfaceImlTest extends AppTestBase {

    @Test
    public void getCodeReturnsTheServersResult() {
        CommonResult sent = first(HttpInterfaceIml.getCode("13900000001", "1"));
        assertEquals("success", sent.getStatus());
        assertEquals("验证码已发送", sent.getMsg());
        assertEquals("fail", first(HttpInterfaceIml.getCode("", "1")).getStatus());
    }

    @Test
    public void changeHeaderSendsTheUrlAsHeader() {
        String id = logIn("13900000002");
        assertEquals("success", call(HttpInterfaceIml.changeHeader("小明", id, "http://127.0.0.1/h.png")).getString("status"));
        call(HttpInterfaceIml.sendComment(id, "2", "好看"));
        // The comment is posted after changeHeader, so it carries the nickname and the header url
        // set there.
        JSONObject comment = call(HttpInterfaceIml.getCommentList(id, "2")).getJSONArray("posts").getJSONObject(0);
        assertEquals("小明", comment.getString("nickname"));
        assertEquals("http://127.0.0.1/h.png", comment.getString("header"));
    }

    @Test
    public void addCoinsCountsOnlyWithTheSignOfItsFields() {
        String key = "YOUR_SIGN_KEY";
        // The sign is the MD5 of the key, adType, adPlatform, timestamp, points and unionid, in
        // that order, with the key again at the end. Changing any of these fields after signing
        // makes the sign invalid.
        String sign = MD5.md5Decode32(key + "android" + "1" + "1700000000000" + "5" + "U-api" + key);
        JSONObject added = call(HttpInterfaceIml.addCoins("android", "1", "1700000000000", "5", "U-api", sign));
        assertEquals("获得5金币", added.getString("msg"));
        // This call reuses the sign but raises points to 50, so the sign no longer matches. The
        // total stays at the 5 added before, as the last check confirms.
        JSONObject forged = call(HttpInterfaceIml.addCoins("android", "1", "1700000000000", "50", "U-api", sign));
        assertEquals("签名错误", forged.getString("msg"));
        assertEquals(5, call(HttpInterfaceIml.getCoins("U-api")).getIntValue("data"));
    }
}
