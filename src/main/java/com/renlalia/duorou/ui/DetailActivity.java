/*
 * Shows one item's detail page for the intent extra "id". getDetail fetches the item and fills the
 * title, subtitle, price, HTML body, image, collect icon and comment count. isCollect mirrors the
 * server's collect flag and is updated again by collect. Clicks either finish the screen, send a
 * collect request, or open CommentDetail with the same id.
 */
package com.renlalia.duorou.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renlalia.duorou.R;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.BaseActivity;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.util.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class DetailActivity extends BaseActivity {
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.collect)
    ImageView collect;
    @Bind(R.id.commentNum)
    TextView commentNum;
    @Bind(R.id.commentLayout)
    RelativeLayout commentLayout;
    @Bind(R.id.mainTitle)
    TextView mainTitle;
    @Bind(R.id.price)
    TextView price;
    /**
     * False until getDetail or collect reports otherwise; while false, a click on the collect icon
     * sends a request.
     */
    private boolean isCollect = false;


    @Override
    protected int getLayout() {
        return R.layout.detail_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getDetail(this.getIntent().getStringExtra("id"));
        // Keeps the web view's text zoom at 100 percent for the loaded HTML body.
        this.webview.getSettings().setTextZoom(100);
    }

    private void getDetail(String id) {
        // A missing userId is sent as an empty string.
        HttpInterfaceIml.getDetail(id, MyApplication.spUtils.getString("userId") != null ? MyApplication.spUtils.getString("userId") : "").subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String json = null;
                try {
                    json = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("status").equals("success")) {
                        // "data" is read as a string and parsed again as its own object.
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        title.setText(data.optString("name"));
                        mainTitle.setText(data.optString("detail"));
                        // For realPrice "12.5" the label reads "¥12.5"; if the key is missing it
                        // reads just "¥".
                        price.setText(String.format("¥%s", data.optString("realPrice")));
                        // The HTML fragment is wrapped by getHtmlData and loaded with no base URL.
                        webview.loadDataWithBaseURL(null, getHtmlData(data.optString("manorTextDetail")), "text/html", "utf-8", null);
                        Glide.with(DetailActivity.this).load("https://images.example" + data.optString("realImage")).asBitmap().into(image);
                        // optBoolean gives false when "collect" is missing, so the icon then shows
                        // as not collected.
                        if (data.optBoolean("collect")) {
                            Glide.with(DetailActivity.this).load(R.mipmap.collect_yes).asBitmap().into(collect);
                            isCollect = true;
                        }else {
                            Glide.with(DetailActivity.this).load(R.mipmap.collect_no).asBitmap().into(collect);
                            isCollect = false;
                        }
                        // The comment count comes from the top-level reply, not from "data".
                        commentNum.setText(jsonObject.optString("replyCount"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps a body fragment in a full page. The viewport meta sizes it to the device width and
     * disables user zoom. The img rule stretches images to full width while keeping their aspect
     * ratio, and the universal margin rule removes default spacing.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>"
                + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @OnClick({R.id.rlBack, R.id.collect, R.id.commentLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                this.finish();
                break;
            case R.id.collect:
                if (MyApplication.spUtils.getString("userId") != null) {
                    // Once isCollect is true, further clicks do nothing; this screen has no path
                    // to undo a collect.
                    if (!this.isCollect) {
                        this.collect(getIntent().getStringExtra("id"));
                    }
                }else {
                    ToastUtils.showShortToast("请先登录");
                }
                break;
            case R.id.commentLayout:
                // Passes the same item id on under the key "id", which CommentDetail reads from
                // its intent.
                Bundle bundle = new Bundle();
                bundle.putString("id",this.getIntent().getStringExtra("id"));
                gotoActivity(CommentDetail.class,bundle,false);
                break;
            default:
                break;
        }
    }

    /**
     * On a "success" status, shows msg, switches the icon to collected and sets isCollect. Any
     * other status shows msg and resets the icon and flag to not collected.
     */
    private void collect(String id) {
        HttpInterfaceIml.collect(MyApplication.spUtils.getString("userId") != null ? MyApplication.spUtils.getString("userId") : "",id).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                DetailActivity.this.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                DetailActivity.this.stopProgress();
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String json = null;
                try {
                    json = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("status").equals("success")) {
                        ToastUtils.showShortToast(jsonObject.optString("msg"));
                        Glide.with(DetailActivity.this).load(R.mipmap.collect_yes).asBitmap().into(collect);
                        isCollect = true;
                    }else {
                        ToastUtils.showShortToast(jsonObject.optString("msg"));
                        Glide.with(DetailActivity.this).load(R.mipmap.collect_no).asBitmap().into(collect);
                        isCollect = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
