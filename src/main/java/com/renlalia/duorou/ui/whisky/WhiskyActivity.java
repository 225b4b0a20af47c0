/*
 * Fragment that shows a banner carousel and a two-column product grid, with a reward-video ad
 * behind the banner's fourth slide. onViewCreated fills the banner ids, initView sets up the views
 * and starts loading the ad, and getList fetches products; each successful response rebuilds the
 * grid adapter, and pull-to-refresh calls getList again. Grid cards open a detail screen or call
 * collect, which needs a stored userId. A verified reward calls addCoins, which signs its request
 * with an MD5 hash. All three requests use RxJava subscribers that read a JSON status field and
 * show toasts.
 */
package com.renlalia.duorou.ui.whisky;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.material.appbar.AppBarLayout;
import com.renlalia.duorou.R;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.entity.DuorouBean;
import com.renlalia.duorou.mvp.MVPBaseFragment;
import com.renlalia.duorou.ui.DetailActivity;
import com.renlalia.duorou.ui.WebviewActivity;
import com.renlalia.duorou.util.MD5;
import com.renlalia.duorou.util.ScreenUtils;
import com.renlalia.duorou.util.TTAdManagerHolder;
import com.renlalia.duorou.util.TimeUtils;
import com.renlalia.duorou.util.ToastUtils;
import com.renlalia.duorou.view.RoundImageView;
import com.leaf.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.wx.goodview.GoodView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Despite the name, this extends MVPBaseFragment, so getActivity() supplies the context for Glide,
 * the banner view and intents.
 */
public class WhiskyActivity extends MVPBaseFragment<WhiskyContract.View, WhiskyPresenter> implements WhiskyContract.View, AdapterView.OnItemClickListener {
    private static final String TAG = "WhiskyActivity";
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.banner)
    XBanner banner;
    /**
     * Current product list. Each successful getList response replaces it rather than appending,
     * and it is also published through MyApplication.data.
     */
    private List<DuorouBean> data = new ArrayList<>();
    private CommonAdapter<DuorouBean> adapter;
    private int[] image = {R.mipmap.head_image, R.mipmap.banner1, R.mipmap.banner2};
    /**
     * Banner entries held as resource ids. Index 3 is the ad drawable whose tap shows the reward
     * video, so the order matters.
     */
    private List<Integer> bannerData = new ArrayList<>();//模拟Banner Id
    private TTAdNative mTTAdNative;
    GoodView mGoodView;
    /**
     * Selects the template-ad branch in loadAd. With false, the slot carries no expected view
     * size.
     */
    private boolean mIsExpress = false; //是否请求模板广告

    /**
     * 是否已展示下载进度条
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * 激励视频广告
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Bound by the generated binder, which also sends its clicks to onViewClicked.
     */
    @Bind(R.id.image)
    ImageView mimage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout_* attributes are not
        // applied. bind fills the @Bind fields, which must happen before onViewCreated touches
        // banner or list.
        View view = inflater.inflate(R.layout.whisky_layout, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These ids must be added before initView, which hands the list to the banner and turns on
        // autoplay only when there is more than one entry (four here).
        bannerData.add(R.mipmap.head_image);
        bannerData.add(R.mipmap.banner1);
        bannerData.add(R.mipmap.banner2);
        bannerData.add(R.drawable.ad);
        initView();
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //(可选，强烈建议在合适的时机调用):申请部分权限，如read_phone_state等
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        //创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = ttAdManager.createAdNative(MyApplication.getContext());
        // Starts loading the vertical reward video at once so it can be ready when the ad slide is
        // tapped. This is the only call to loadAd in the class.
        loadAd("901121365", TTAdConstant.VERTICAL);
        mGoodView = new GoodView(getActivity());
        StatusBarUtil.setDarkMode(getActivity());
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Banner height follows screen width. On a 1080 px wide screen, 1080 × 0.51 = 550.8, which
        // is truncated to 550 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.51);
        banner.setLayoutParams(layoutParams);
        // Two product cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        list.setLayoutManager(gridLayoutManager);
        setPullRefresher();
        // Installs the slide click handler and the Glide loader the banner uses to draw each
        // slide.
        initIdBanner(banner);
        banner.setAutoPlayAble(bannerData.size() > 1);
        banner.setData(R.layout.idbanner_image_layout, bannerData, null); //参数分别是 布局ID、数据源
    }

    private void initIdBanner(XBanner banner) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only the fourth slide (position 3, the ad drawable) reacts to taps; other
                // positions do nothing.
                if (position==3){
                    if (mttRewardVideoAd != null) {
                        //在获取到广告后展示,强烈建议在onRewardVideoCached回调后，展示广告，提升播放体验
                        //展示广告，并传入广告展示的场景
                        mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        // Clearing the reference means each loaded ad is shown once. Since loadAd
                        // runs only from initView, later taps get the load-first toast until the
                        // view is created again.
                        mttRewardVideoAd = null;
                    } else {
                        ToastUtils.showShortToast("请先加载广告");
                    }
                }
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Loads the resource id at this position, so slide order follows bannerData.
                Glide.with(getActivity()).load(bannerData.get(position)).into((ImageView) view);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    private void setPullRefresher(){
        // A pull requests the list again. finishRefresh stops the spinner after a delay whether or
        // not the request has returned.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getList();
            this.refreshLayout.finishRefresh(1000);
            refreshLayout.finishRefresh(2000);
        });
    }

    private void setAdapter(){
        // Builds a new adapter over the current data list on each call, so the grid shows the
        // latest response.
        adapter = new CommonAdapter<DuorouBean>(getActivity(), R.layout.whisky_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, DuorouBean item, int position) {
                RoundImageView imageView = holder.getConvertView().findViewById(R.id.image);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Card image size comes from screen width. On a 1080 px screen, 0.29 gives 313 px
                // high and 0.39 gives 421 px wide.
                layoutParams.height =(int)(ScreenUtils.getScreenWidth()*0.29);
                layoutParams.width =(int)(ScreenUtils.getScreenWidth()*0.39);
                imageView.setLayoutParams(layoutParams);
                holder.setText(R.id.name, item.getName());
                // The item's image path is appended to a fixed host prefix.
                Glide.with(getActivity()).load("https://images.example" + item.getRealImage()).into((RoundImageView) holder.getView(R.id.image));
                holder.getView(R.id.button).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    // The product id is passed as a String extra under the key id.
                    intent.putExtra("id",String.valueOf(item.getId()));
                    startActivity(intent);
                });
                holder.getView(R.id.collectImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A missing or empty userId counts as logged out, and no request is sent.
                        if (MyApplication.spUtils.getString("userId")==null||MyApplication.spUtils.getString("userId").equals("")){
                            ToastUtils.showShortToast("请先登录");
                        }else {
                            // collect's subscriber stops this progress indicator when the request
                            // completes or fails.
                            showProgress("");
                            collect(String.valueOf(item.getId()));
                        }
                    }
                });
            }
        };
        list.setAdapter(adapter);
    }

    /**
     * 加载激励视频广告
     *
     * @param codeId
     * @param orientation 1竖 2横
     */
    private void loadAd(String codeId, int orientation){
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = null;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            //比如：广告下方拼接logo与适配刘海屏等，需要考虑实际广告大小
            float expressViewWidth = 500;
            float expressViewHeight = 500;
            // Template slot: the same reward fields as the plain slot, plus an accepted size of
            // 500 × 500 dp.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp,激励视频场景，只要设置的值大于0即可
                    .setSupportDeepLink(true)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setUserID("user123")//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID("user123")//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();
        }
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load failures are only logged. mttRewardVideoAd stays null, so banner taps show
                // the load-first toast.
                Log.e(TAG, "onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "onRewardVideoCached");
            }

            /**
             * 视频广告素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好建议下载到本地再播放。
             * 建议在此回调后再showRewardVideoAd展示广告，提高播放体验
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "onRewardVideoAdLoad");
                // Stored for the banner click handler, which shows the ad and then clears this
                // field.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Coins are credited only for a verified reward, using the amount the SDK
                        // reports. For example, 3 is sent as "3".
                        if (rewardVerify) {
                            addCoins(String.valueOf(rewardAmount));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // This flag records whether download progress has been reported. Idle
                        // resets it, and the first active callback sets it.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                    }
                });
            }
        });
    }

    private String getAdType(int type) {
        // Maps 0, 1 and 2 to labels for three reward-video kinds and any other value to an
        // unknown-type label. Every label ends with the number passed in.
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
        }
        return "未知类型+type=" + type;
    }

    /**
     * 请求列表
     */

    private void getList(){
        // The subscriber turns the raw response body into the grid contents. Progress is stopped
        // on both completion and error.
        Subscriber subscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                stopProgress();
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str = null;
                try {
                    // Reads the whole body into a string using the platform default charset.
                    str = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // optString returns an empty string when status is absent, so a missing status
                    // counts as failure, like any value other than success. In that case the grid
                    // is left as it was.
                    if (jsonObject.optString("status").equals("success")){
                            // fastjson parses the data array into beans. The same list is then
                            // shared through MyApplication.data and drives a new adapter.
                            data = JSON.parseArray(jsonObject.optString("data"), DuorouBean.class);
                            MyApplication.data = data;
                            setAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // A null userId is sent as an empty string, so a logged-out user still receives a list.
        HttpInterfaceIml.getList(MyApplication.spUtils.getString("userId")!=null?MyApplication.spUtils.getString("userId"):"").subscribe(subscriber);

    }

    /**
     * Left empty. Each request's subscriber handles its own progress and error toasts.
     */
    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String errMsg) {

    }
    @OnClick(R.id.image)
    public void onViewClicked() {
        // Opens the web-page screen and passes a fixed address under the url extra.
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", "https://tp.wjx.top/jq/67652806.aspx");
        startActivity(intent);
    }
    /**
     * 收藏
     */
    private void collect(String productId){
        // Shows the server's msg text whether or not the status is success. A body that fails to
        // parse is only logged.
        Subscriber subscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                stopProgress();
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str = null;
                try {
                    str = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.optString("status").equals("success")){
                        ToastUtils.showShortToast(jsonObject.optString("msg"));
                    }else {
                        ToastUtils.showShortToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // Sends the user id (an empty string if unset) and the product id, both as strings.
        HttpInterfaceIml.collect(MyApplication.spUtils.getString("userId")!=null?MyApplication.spUtils.getString("userId"):"", productId).subscribe(subscriber);

    }


    /**
     * 调用接口添加金币，请求带签名
     */

    private void addCoins(String coins){
        // The current time in milliseconds as a decimal string. It is both signed and sent.
        String time = String.valueOf(TimeUtils.getNowTimeMills());
        String app = "android";
        String key = "YOUR_SIGN_KEY";
        String type = "1";
        // The sign input is the key, app, type, time, coins, unionid and the key again, joined
        // with no separators, so the key wraps the fields on both ends.
        String str = key + app + type + time + coins + MyApplication.spUtils.getString("unionid") + key;
        // MD5.md5Decode32 turns that string into the sign. The key itself is never sent, only the
        // fields and the sign.
        String sign = MD5.md5Decode32(str);
        Subscriber subscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Failures only show a toast with the exception's message.
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String str = null;
                try {
                    str = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Either status shows the server's msg text. Only the toast content differs,
                    // as given by the server.
                    if (jsonObject.optString("status").equals("success")){
                        ToastUtils.showShortToast(jsonObject.optString("msg"));
                    }else {
                        ToastUtils.showShortToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // The fields are sent with the sign, and unionid is read from storage again, so it must
        // not change between signing and sending.
        HttpInterfaceIml.addCoins(app, type, time, coins, MyApplication.spUtils.getString("unionid"), sign).subscribe(subscriber);
    }
}
