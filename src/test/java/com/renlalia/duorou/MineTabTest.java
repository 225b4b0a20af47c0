/*
 * Drives the Mine tab of MainActivity against the API server. It covers phone login with its input
 * checks, the get-code countdown, WeChat login through a ShareSDK account and an installed WeChat
 * package, the coins display, log out and the privacy screen. Each test opens the tab again
 * through openMine. The helpers read that fragment's views and set up or read server state
 * directly through HttpInterfaceIml, so the UI can be checked against it. The WeChat account is
 * cleared after each test so that the next test starts with no stored account.
 */
package com.renlalia.duorou;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.ui.SecretActivity;
import com.renlalia.duorou.ui.main.MainActivity;
import com.renlalia.duorou.ui.main.mine.MineFragment;
import com.renlalia.duorou.util.MD5;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends AppTestBase {
    /**
     * Set by openMine. v, text and enter all read mine's view, so openMine must run before them.
     */
    private MainActivity main;
    private MineFragment mine;

    @After
    public void signOutOfWechat() {
        ShareSDK.putAccount(Wechat.NAME, null);
    }

    private void openMine() {
        main = start(MainActivity.class);
        mine = tab(main, R.id.mine, MineFragment.class);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T v(int id) {
        return (T) mine.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void enter(String phone, String code) {
        ((EditText) v(R.id.inputPhone)).setText(phone);
        ((EditText) v(R.id.inputCode)).setText(code);
    }

    /**
     * For a login the server already knows, this returns the existing id, as the phone login test
     * relies on. For a new login the server assigns the next id, and loginChecksSendNothing uses
     * that as a counter.
     */
    private static String serverId(String login) {
        return call(HttpInterfaceIml.login(login)).getJSONObject("data").getString("id");
    }

    private static void addCoins(String unionid, String points) {
        // The sign covers the same fields that addCoins sends, between two copies of the key.
        // Using the current time gives each call its own timestamp.
        String key = "YOUR_SIGN_KEY", time = String.valueOf(System.currentTimeMillis());
        String sign = MD5.md5Decode32(key + "android" + "1" + time + points + unionid + key);
        assertEquals("success", call(HttpInterfaceIml.addCoins("android", "1", time, points, unionid, sign)).getString("status"));
    }

    // Code 123456 logs the phone in on the server, stores its id and shows the phone as name.
    @Test
    public void phoneLoginStoresTheIdAndShowsThePhone() {
        openMine();
        enter("13911000011", "123456");
        tap(v(R.id.logInBtn));
        // Login finishes asynchronously, so the test waits until the logged-in layout shows before
        // checking anything.
        waitFor(() -> v(R.id.logInLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v(R.id.notLogInLayout).getVisibility());
        // Coins stay hidden after a phone login. In coinsShowTheServersCount, where a unionid is
        // stored, they show.
        assertEquals(View.GONE, v(R.id.coins).getVisibility());
        assertEquals("13911000011", text(R.id.name));
        assertEquals("13911000011", MyApplication.spUtils.getString("userName"));
        assertEquals(serverId("13911000011"), MyApplication.spUtils.getString("userId"));
    }

    // Login checks: empty phone, empty code, wrong code each toast, send no login and keep the logged-out layout.
    @Test
    public void loginChecksSendNothing() {
        openMine();
        // Logging in with a fresh login reads the server's id counter. If none of the three taps
        // below sent a login, the next fresh login gets exactly before + 1. For example, if before
        // is 5, probe-mine-2 gets 6.
        int before = Integer.parseInt(serverId("probe-mine-1"));
        // Each row holds the phone, the code and the expected toast. A wrong but non-empty code
        // such as 111111 is also refused before any request goes out.
        String[][] cases = {{"", "", "请输入手机号码"}, {"13911000012", "", "请输入验证码"}, {"13911000012", "111111", "请输入正确的验证码"}};
        for (String[] c : cases) {
            enter(c[0], c[1]);
            tap(v(R.id.logInBtn));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, v(R.id.notLogInLayout).getVisibility());
            assertEquals(View.GONE, v(R.id.logInLayout).getVisibility());
        }
        assertEquals(String.valueOf(before + 1), serverId("probe-mine-2"));
        // No userId is stored, so the failed attempts left the user logged out.
        assertNull(MyApplication.spUtils.getString("userId"));
    }

    // Get code needs a phone; then the button counts down, disabled, and comes back after 60 s.
    @Test
    public void getCodeCountsDown() {
        openMine();
        TextView btn = v(R.id.codeBtn);
        // With no phone entered, the tap only toasts and the button stays enabled, so no countdown
        // starts.
        tap(btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(btn.isEnabled());
        enter("13911000013", "");
        tap(btn);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(btn.isEnabled());
        // While counting down, the button text is a number of seconds followed by 秒.
        assertTrue(btn.getText().toString().matches("\\d+秒"));
        // Once 60000 ms have passed, the countdown is over: the original text is back and the
        // button is enabled again.
        idleFor(60000);
        assertEquals("获取验证码", btn.getText().toString());
        assertTrue(btn.isEnabled());
    }

    // No WeChat -> toast; with WeChat the account is stored and shown, logged in, uploaded, coins fetched.
    @Test
    public void wechatLoginStoresShowsAndUploadsTheUser() {
        // The coins are added under this unionid before the tab opens, so the coin fetch after
        // WeChat login shows 4.
        addCoins("U-mine13", "4");
        openMine();
        // WeChat is not installed yet, so the tap only toasts.
        tap(v(R.id.wechatLogin));
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        HashMap<String, Object> a = new HashMap<>();
        a.put("userId", "wx_mine13");
        a.put("userName", "Tom13");
        a.put("userIcon", "http://127.0.0.1/t13.png");
        a.put("userGender", "m");
        a.put("unionid", "U-mine13");
        // The login reads these fields from the account stored for the WeChat platform.
        // signOutOfWechat clears this account after the test.
        ShareSDK.putAccount(Wechat.NAME, a);
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm makes the app treat WeChat as installed.
        shadowOf(main.getPackageManager()).installPackage(pi);
        tap(v(R.id.wechatLogin));
        // Waits until the fetched coins, the 4 added above, appear.
        waitFor(() -> "4".equals(text(R.id.myCoins)));
        assertEquals(View.VISIBLE, v(R.id.logInLayout).getVisibility());
        assertEquals(View.GONE, v(R.id.notLogInLayout).getVisibility());
        assertEquals("Tom13", text(R.id.name));
        assertEquals("U-mine13", MyApplication.spUtils.getString("unionid"));
        assertEquals("Tom13", MyApplication.spUtils.getString("userName"));
        assertEquals("http://127.0.0.1/t13.png", MyApplication.spUtils.getString("userIcon"));
        String id = MyApplication.spUtils.getString("userId");
        // The stored userId is the id the server gave for the WeChat userId, not for the unionid.
        assertEquals(serverId("wx_mine13"), id);
        // changeHeader and getCoins go out together: comment until the upload has reached the server.
        waitFor(() -> {
            // Each try posts a new comment, so the last comment shows the nickname and header the
            // server holds at that moment. Once changeHeader has arrived, that is Tom13 and the
            // icon url.
            call(HttpInterfaceIml.sendComment(id, "3", "wx13"));
            JSONArray posts = call(HttpInterfaceIml.getCommentList(id, "3")).getJSONArray("posts");
            JSONObject last = posts.getJSONObject(posts.size() - 1);
            return "Tom13".equals(last.getString("nickname")) && "http://127.0.0.1/t13.png".equals(last.getString("header"));
        });
    }

    // The stored unionid's coins show when the tab opens and again, updated, after tapping coins.
    @Test
    public void coinsShowTheServersCount() {
        // The 7 coins are added before the tab opens, so the first fetch must show 7.
        addCoins("U-mine14", "7");
        // These are the three preferences that WeChat login stores, put here directly without
        // going through that login.
        MyApplication.spUtils.put("unionid", "U-mine14");
        MyApplication.spUtils.put("userName", "Amy");
        MyApplication.spUtils.put("userIcon", "http://127.0.0.1/a14.png");
        openMine();
        waitFor(() -> "7".equals(text(R.id.myCoins)));
        assertEquals(View.VISIBLE, v(R.id.coins).getVisibility());
        addCoins("U-mine14", "5");
        tap(v(R.id.coins));
        // 7 + 5 = 12, the server's new total after the second addCoins; it shows only after the
        // tap on coins.
        waitFor(() -> "12".equals(text(R.id.myCoins)));
    }

    // Log out clears the preferences and shows the logged-out layout; privacy opens SecretActivity, back closes it.
    @Test
    public void logOutClearsAndPrivacyOpensSecret() {
        // With the user logged in and a name stored, the tab opens in its logged-in layout.
        logIn("13911000015");
        MyApplication.spUtils.put("userName", "13911000015");
        openMine();
        assertEquals(View.VISIBLE, v(R.id.logInLayout).getVisibility());
        tap(v(R.id.logOut));
        assertNull(MyApplication.spUtils.getString("userId"));
        assertNull(MyApplication.spUtils.getString("userName"));
        assertEquals(View.VISIBLE, v(R.id.notLogInLayout).getVisibility());
        assertEquals(View.GONE, v(R.id.logInLayout).getVisibility());
        tap(v(R.id.secret));
        // The tap only records the intent. start then launches SecretActivity with that intent so
        // its screen can be checked.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SecretActivity.class.getName(), started.getComponent().getClassName());
        SecretActivity secret = start(SecretActivity.class, started);
        assertEquals("隐私政策", ((TextView) secret.findViewById(R.id.title)).getText().toString());
        tap(secret.findViewById(R.id.rlBack));
        // Back finishes the privacy screen.
        assertTrue(secret.isFinishing());
    }
}
