/*
 * Shows the stored user's collection as a two-column grid with pull-to-refresh. The list is
 * requested when the view is created, whenever the fragment becomes visible again (MainActivity's
 * hide and show trigger this), and on each pull. getList subscribes to the collect-list request. A
 * successful reply replaces data and builds a new adapter through setAdapter, and each card opens
 * DetailActivity with the item's id. The userId is read from MyApplication.spUtils each time it is
 * needed.
 */
package com.renlalia.duorou.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.renlalia.duorou.R;
import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.entity.DuorouBean;
import com.renlalia.duorou.mvp.MVPBaseFragment;
import com.renlalia.duorou.ui.DetailActivity;
import com.renlalia.duorou.util.ScreenUtils;
import com.renlalia.duorou.util.ToastUtils;
import com.renlalia.duorou.view.RoundImageView;
import com.leaf.library.StatusBarUtil;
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

public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter>
        implements HomeContract.View {

    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * A successful load replaces this list instead of changing it, and setAdapter then gives the
     * new list to a fresh adapter.
     */
    private List<DuorouBean> data = new ArrayList<>();
    private CommonAdapter<DuorouBean> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root view's layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.list_swift_layout, null);
        // Binding here sets list and refreshLayout before onViewCreated calls initViews, which
        // uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    private void initViews() {
        StatusBarUtil.setDarkMode(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        list.setLayoutManager(layoutManager);
        // If no userId is stored, nothing is requested and a toast asks the user to log in first.
        if(MyApplication.spUtils.getString("userId") != null) {
            getList();
        } else {
            ToastUtils.showShortToast("请先登录");
        }
        setPullRefresher();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This path, unlike creation and pull, does not check for a stored userId before calling
        // getList.
        if(!hidden) {
            getList();
        }
    }

    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            if(MyApplication.spUtils.getString("userId") != null) {
                // The progress shown here is stopped by getList's subscriber when the request
                // completes or fails.
                showProgress("");
                getList();
            } else {
                ToastUtils.showShortToast("请先登录");
            }
            // The refresh indicator is ended on a timer, not when getList's reply arrives.
            refreshLayout.finishRefresh(1000);
            refreshlayout.finishRefresh(2000);
        });
    }

    private void setAdapter() {
        // Each call builds a new adapter over the current data list and replaces the one on the
        // RecyclerView.
        adapter = new CommonAdapter<DuorouBean>(getActivity(), R.layout.whisky_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, DuorouBean item, int position) {
                RoundImageView cardImg = holder.getConvertView().findViewById(R.id.image);
                ViewGroup.LayoutParams cardParams = cardImg.getLayoutParams();
                // Every card image is sized from the screen width. On a 1080-pixel-wide screen,
                // height is (int)(1080*0.29)=313 and width is (int)(1080*0.39)=421.
                cardParams.height = (int) (ScreenUtils.getScreenWidth() * 0.29);
                cardParams.width = (int) (ScreenUtils.getScreenWidth() * 0.39);
                cardImg.setLayoutParams(cardParams);
                holder.setText(R.id.name, item.getName());
                // The item's realImage value is appended as-is to the media host to form the image
                // URL.
                Glide.with(getActivity()).load("https://media.example" + item.getRealImage()).into((RoundImageView)holder.getView(R.id.image));
                holder.getView(R.id.button).setOnClickListener((v) -> {
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    // The numeric id is passed as a String extra under the key "id".
                    intent.putExtra("id", String.valueOf(item.getId()));
                    startActivity(intent);
                });
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String msg) {

    }

    private void getList() {
        // stopProgress runs from onCompleted, and from onError, which also shows the error.
        Subscriber<ResponseBody> subscriber = new Subscriber<ResponseBody>() {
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
                String response = null;
                try {
                    // If reading the body fails, the exception is only printed and response stays
                    // null.
                    response = new String(responseBody.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a status of "success" changes the grid; any other status, or JSON that
                    // fails to parse, leaves the current cards in place.
                    if(object.optString("status").equals("success")) {
                        data = JSON.parseArray(object.optString("data"), DuorouBean.class);
                        // An empty result builds an empty adapter, so items no longer listed go.
                        if(data != null) {
                            setAdapter();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // When no userId is stored, an empty string is sent as the user id. The reply goes to the
        // subscriber above.
        HttpInterfaceIml.getCollectList(MyApplication.spUtils.getString("userId") != null ? MyApplication.spUtils.getString("userId") : "").subscribe(subscriber);
    }
}
