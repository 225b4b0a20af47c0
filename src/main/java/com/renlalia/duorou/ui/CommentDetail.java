/*
 * Shows the comments for the item whose id arrives as the intent extra "id", and lets the user
 * post a new one. onCreate sets up the list and input field, reads the stored userId (falling back
 * to an empty string), then loads the list. The send button and the keyboard's send action both go
 * through sendComment. On a "success" status it clears the input and reloads the whole list from
 * the server rather than adding the new comment locally. getList refills mData in place, and
 * setAdapter either builds the adapter over that same list or tells it the data changed.
 */
package com.renlalia.duorou.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.renlalia.duorou.R;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.BaseActivity;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.entity.CommentBean;
import com.renlalia.duorou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class CommentDetail extends BaseActivity {
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.commentList)
    RecyclerView commentList;
    @Bind(R.id.sendBtn)
    Button sendBtn;
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.commentLayout)
    LinearLayout commentLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read once in onCreate and used by both requests; an empty string when no userId is stored.
     */
    String userId;
    /**
     * The adapter holds this exact list, so it is cleared and refilled but never replaced, or the
     * adapter would keep showing the old one.
     */
    private List<CommentBean> mData = new ArrayList<>();

    private CommonAdapter<CommentBean> adapter;

    @Override
    protected int getLayout() {
        return R.layout.comment_detail_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before getList, so the RecyclerView already has its layout manager when
        // setAdapter attaches an adapter.
        this.initView();
        if (MyApplication.spUtils.getString("userId") != null) {
            userId = MyApplication.spUtils.getString("userId");
        }else {
            userId = "";
        }
        this.getList();
    }

    /**
     * The back control and the send button both arrive here and are told apart by view id.
     */
    @OnClick({R.id.rlBack, R.id.sendBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                this.finish();
                break;
            case R.id.sendBtn:
                // Being logged in means only that a userId is stored; the request still uses the
                // userId field read in onCreate.
                if (MyApplication.spUtils.getString("userId") != null) {
                    // isEmpty is true only for zero-length text, so whitespace-only input such as
                    // two spaces has length 2 and is still sent.
                    if (TextUtils.isEmpty(searchEdit.getText())) {
                        ToastUtils.showShortToast("请先输入评论内容");
                    }else{
                        this.sendComment(searchEdit.getText().toString());
                    }
                }else {
                    ToastUtils.showShortToast("请先登录");
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        this.title.setText("评论详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        commentList.setLayoutManager(linearLayoutManager);
        // Repeats the send button's login and empty-text checks for the keyboard's send action;
        // other editor actions are ignored.
        this.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (MyApplication.spUtils.getString("userId") != null) {
                        if (TextUtils.isEmpty(searchEdit.getText())) {
                            ToastUtils.showShortToast("请先输入评论内容");
                        }else{
                            sendComment(searchEdit.getText().toString());
                        }
                    }else {
                        ToastUtils.showShortToast("请先登录");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the checks.
                return false;
            }
        });
    }

    /**
     * The first call creates the adapter and attaches it; later calls only notify it, since it
     * already wraps mData.
     */
    private void setAdapter() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }else {
            this.adapter = new CommonAdapter<CommentBean>(this, R.layout.comment_item_layout, mData) {
                @Override
                protected void convert(ViewHolder holder, CommentBean s, int position) {
                    // Each row loads the commenter's header image as a bitmap and fills name, time
                    // and content from the bean at that position.
                    Glide.with(CommentDetail.this).load(s.getHeader()).asBitmap().into((ImageView) holder.getView(R.id.header));
                    holder.setText(R.id.name,s.getNickname());
                    holder.setText(R.id.time,s.getCreateTime());
                    holder.setText(R.id.content,s.getContent());
                }
            };
            commentList.setAdapter(this.adapter);
        }
    }

    /**
     * Posts content for the current user and the intent's item id. Only a "success" status shows
     * the returned msg, clears the input and reloads the list; any other status is silent.
     */
    private void sendComment(String content) {
        HttpInterfaceIml.sendComment(this.userId,this.getIntent().getStringExtra("id"),content).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                CommentDetail.this.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                CommentDetail.this.stopProgress();
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String json = null;
                try {
                    // The body is decoded with the platform default charset.
                    json = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns an empty string for a missing key, so a reply without
                    // "status" is treated as not successful.
                    if (jsonObject.optString("status").equals("success")) {
                        ToastUtils.showShortToast(jsonObject.optString("msg"));
                        searchEdit.setText("");
                        getList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getList() {
        HttpInterfaceIml.getCommentList(this.userId,this.getIntent().getStringExtra("id")).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                CommentDetail.this.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                CommentDetail.this.stopProgress();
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
                        mData.clear();
                        // The "posts" array string is parsed into CommentBean objects after the
                        // clear, so a reply with 3 posts leaves mData at exactly 3 entries,
                        // whatever it held before.
                        mData.addAll(JSON.parseArray(jsonObject.optString("posts"), CommentBean.class));
                        setAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
