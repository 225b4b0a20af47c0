/*
 * Shows the user's profile area, switching between a logged-in panel with avatar, name and coin
 * count and a not-logged-in panel with phone and Wechat login controls. The state lives in
 * MyApplication.spUtils: initViews reads the stored userName and userIcon to pick the panel, and
 * login writes them back after a successful server reply. Wechat login runs authorize, then the
 * ShareSDK callback onComplete, then handleMessage, which fills the user fields and wxBean before
 * it calls login; phone login calls login directly. After login the server id is stored and the
 * profile is uploaded, and the coin count is fetched by unionid where one exists.
 */
package com.renlalia.duorou.ui.main.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.renlalia.duorou.R;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.entity.WXBean;
import com.renlalia.duorou.mvp.MVPBaseFragment;
import com.renlalia.duorou.ui.SecretActivity;
import com.renlalia.duorou.util.ToastUtils;
import com.renlalia.duorou.widget.timebutton.TimeButton;
import com.mob.tools.utils.UIHandler;
import com.skydoves.elasticviews.ElasticButton;
import com.skydoves.elasticviews.ElasticLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class MineFragment extends MVPBaseFragment<MineContract.View, MinePresenter> implements MineContract.View, PlatformActionListener, Handler.Callback {
    @Bind(R.id.headImage)
    ImageView headImage;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.coin)
    TextView coin;
    @Bind(R.id.logOut)
    RelativeLayout logOut;
    @Bind(R.id.logInLayout)
    LinearLayout logInLayout;
    @Bind(R.id.logInBtn)
    ElasticButton logInBtn;
    @Bind(R.id.notLogInLayout)
    RelativeLayout notLogInLayout;
    @Bind(R.id.secret)
    ElasticLayout secret;
    @Bind(R.id.myCoins)
    TextView myCoins;
    @Bind(R.id.coins)
    ElasticLayout coins;
    @Bind(R.id.inputPhone)
    EditText inputPhone;
    @Bind(R.id.inputCode)
    EditText inputCode;
    @Bind(R.id.codeBtn)
    TimeButton codeBtn;
    @Bind(R.id.wechatLogin)
    ImageView wechatLogin;
    /**
     * Filled from the platform's stored user data in handleMessage; login's success branch and
     * uploadUserInfo read userName and userIcon, so these stay null after a phone-only login
     * unless a Wechat login ran earlier in this fragment.
     */
    private String userId, userName, userIcon, userGender;
    /**
     * Created anew by each showProgressDialog call, then dismissed by the platform callbacks and
     * by handleMessage.
     */
    private ProgressDialog progressDialog;
    /**
     * Parsed from the platform's exported data in handleMessage; login's Wechat branch reads its
     * unionid to fetch coins, so it must be set before login runs.
     */
    private WXBean wxBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_layout, null);
        // Binding here fills the @Bind fields before onViewCreated calls initViews, which reads
        // and changes them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Within this fragment a unionid is stored only by handleMessage, so coins are fetched on
        // creation only after a Wechat login that was not followed by a logout.
        if (MyApplication.spUtils.getString("unionid")!=null){
            getMyCoins(MyApplication.spUtils.getString("unionid"));
        }
    }


    /**
     * userName decides the panel, and a non-null value shows the logged-in panel with that name.
     * userIcon then separates the two kinds of login, since only login's Wechat branch stores it:
     * with an icon the coins row shows and the avatar loads from the icon; without one, as after a
     * phone login, the coins row hides and the app logo is shown.
     */
    private void initViews() {
        if (MyApplication.spUtils.getString("userName") != null) {
            if (MyApplication.spUtils.getString("userIcon") != null) {
                coins.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(MyApplication.spUtils.getString("userIcon")).into(headImage);
            } else {
                coins.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.drawable.logo).into(headImage);
            }
            logInLayout.setVisibility(View.VISIBLE);
            notLogInLayout.setVisibility(View.GONE);
            name.setText(MyApplication.spUtils.getString("userName"));
        } else {
            logInLayout.setVisibility(View.GONE);
            notLogInLayout.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.logOut, R.id.secret, R.id.wechatLogin, R.id.codeBtn, R.id.logInBtn,R.id.coins})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Logging out clears every stored preference, userName and unionid included, so the
            // next initViews shows the not-logged-in panel and no coins are fetched.
            case R.id.logOut:
                logInLayout.setVisibility(View.GONE);
                notLogInLayout.setVisibility(View.VISIBLE);
                MyApplication.spUtils.clear();
                break;
            case R.id.secret:
                gotoActivity(SecretActivity.class, false);
                break;
            case R.id.wechatLogin:
                // Wechat login needs the client installed; without it only a toast appears and no
                // authorization starts. Flag 1 passed to authorize selects the Wechat progress
                // message.
                if (!isWeixinAvilible(getActivity())) {
                    Toast.makeText(getActivity(), "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(MineFragment.this); // 设置授权事件回调
                    wechat.SSOSetting(false);  //设置false表示使用SSO授权方式
                    authorize(wechat, 1);
                }
                break;
            case R.id.codeBtn:
                // Only the phone field is checked before the TimeButton countdown starts, with the
                // suffix set just before startTimer.
                if (TextUtils.isEmpty(inputPhone.getText())) {
                    ToastUtils.showShortToast("请输入手机号码");
                } else {
                    codeBtn.setTextAfter("秒");
                    codeBtn.startTimer();
                    ToastUtils.showShortToast("验证码已发送");
                }
                break;
            case R.id.logInBtn:
                // The checks run in order: phone empty, then code empty, then code not equal to
                // the literal below. The first failing check shows its toast, and only when all
                // pass does login run with the phone number and isWechat false.
                if (TextUtils.isEmpty(inputPhone.getText())) {
                    ToastUtils.showShortToast("请输入手机号码");
                } else if (TextUtils.isEmpty(inputCode.getText())) {
                    ToastUtils.showShortToast("请输入验证码");
                }else if (!inputCode.getText().toString().equals("123456")) {
                    ToastUtils.showShortToast("请输入正确的验证码");
                }else {
                    login(inputPhone.getText().toString(),false);
                }
                break;
            case R.id.coins:
                // Tapping the coins row fetches the count again, but only when a unionid is
                // stored.
                if (MyApplication.spUtils.getString("unionid")!=null){
                    getMyCoins(MyApplication.spUtils.getString("unionid"));
                }
                break;
        }
    }

    //判断是否安装微信
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Scans the installed packages in order and returns true on the first exact package-name
        // match; a null list or no match gives false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 授权
     */
    private void authorize(Platform plat, int platformFlag) {
        // platformFlag only picks the progress text: 1, 2 and 3 map to the three messages, and any
        // other value opens no dialog. This fragment passes only 1.
        if (platformFlag == 1) {
            showProgressDialog("正在打开微信");
        } else if (platformFlag == 2) {
            showProgressDialog("正在打开QQ");
        } else if (platformFlag == 3) {
            showProgressDialog("正在打开微博");
        }
        // An already valid account is removed before showUser(null) asks the platform for the
        // user's info; the outcome comes back through onComplete, onError or onCancel, because the
        // fragment was set as listener before authorize.
        if (plat.isValid()) {
            plat.removeAccount();
        }
        plat.showUser(null);


    }

    /**
     * 显示进度框
     *
     * @param text
     */
    private void showProgressDialog(String text) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(text);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    //第三方登录回调
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The result goes to UIHandler with this fragment as the Handler.Callback, so the view
        // updates happen in handleMessage and not here. arg1 = 1 marks success, the only case
        // handleMessage acts on, and obj carries the platform.
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failure and cancel only close the dialog that authorize opened; the panels stay as they
        // were.
        progressDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        progressDialog.dismiss();
    }

    @Override
    public boolean handleMessage(Message message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (message.arg1 == 1) {
            Platform platform = ((Platform) message.obj);
            // The user fields are copied from the platform's stored data before login runs,
            // because login's success branch writes them to preferences.
            userId = platform.getDb().getUserId();
            userName = platform.getDb().getUserName();
            userIcon = platform.getDb().getUserIcon();
            userGender = platform.getDb().getUserGender();
            logInLayout.setVisibility(View.VISIBLE);
            notLogInLayout.setVisibility(View.GONE);
            coins.setVisibility(View.VISIBLE);
            // wxBean and the stored unionid are set before the login call below, since login's
            // Wechat branch fetches coins with wxBean's unionid.
            wxBean = JSON.parseObject(platform.getDb().exportData(), WXBean.class);
            MyApplication.spUtils.put("unionid", wxBean.getUnionid());
            Glide.with(getActivity()).load(userIcon).into(headImage);
            name.setText(userName);
            login(userId,true);
        }
        return false;
    }

    //登录
    private void login(String userId, final boolean isWechat) {
        // Sends the given id, either the platform user id or the phone number, to the login
        // endpoint; isWechat decides what is stored and shown on success.
        HttpInterfaceIml.login(userId).subscribe(new Subscriber<okhttp3.ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(okhttp3.ResponseBody responseBody) {
                String receiveData = null;
                try {
                    // The whole body is read as text with the platform's default charset, and a
                    // read failure is only logged.
                    receiveData = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject json = new JSONObject(receiveData);
                    if (json.optString("status").equals("success")) {
                        // data is read with optString and parsed again, so this works whether the
                        // server sends an object or a JSON string of one. Its id becomes
                        // MyApplication.userId, is stored under userId and is passed to
                        // uploadUserInfo.
                        JSONObject data = new JSONObject(json.optString("data"));
                        MyApplication.userId = data.optString("id");
                        MyApplication.spUtils.put("userId", data.optString("id"));
                        uploadUserInfo(data.optString("id"));
                        if (isWechat) {
                            MyApplication.spUtils.put("userName", userName);
                            MyApplication.spUtils.put("userIcon", userIcon);
                            getMyCoins(wxBean.getUnionid());
                        } else {
                            MyApplication.spUtils.put("userName", inputPhone.getText().toString());
                            logInLayout.setVisibility(View.VISIBLE);
                            notLogInLayout.setVisibility(View.GONE);
                            coins.setVisibility(View.GONE);
                            Glide.with(getActivity()).load(R.drawable.logo).into(headImage);
                            name.setText(inputPhone.getText().toString());
                        }
                    } else {
                        // On a non-success status the server's msg appears as a toast and nothing
                        // is stored.
                        ToastUtils.showShortToast(json.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //上传用户信息
    private void uploadUserInfo(String id) {
        // Sends the current userName and userIcon fields together with the server id from login;
        // request errors appear as a toast.
        HttpInterfaceIml.changeHeader(userName, id, userIcon).subscribe(new Subscriber<okhttp3.ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(okhttp3.ResponseBody responseBody) {
                String receiveData = null;
                try {
                    receiveData = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject json = new JSONObject(receiveData);
                    if (json.optString("status").equals("success")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取我的金币
    private void getMyCoins(String id) {
        // Fetches the coin count by unionid. On a success status the data field's text goes
        // straight into myCoins, so data 120 shows "120"; any other status leaves the old text.
        HttpInterfaceIml.getCoins(id).subscribe(new Subscriber<okhttp3.ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(okhttp3.ResponseBody responseBody) {
                String receiveData = null;
                try {
                    receiveData = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject json = new JSONObject(receiveData);
                    if (json.optString("status").equals("success")) {
                        myCoins.setText(json.optString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }
}
