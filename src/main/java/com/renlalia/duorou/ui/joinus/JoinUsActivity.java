/*
 * Join-us screen built around a list. onCreate adds ten placeholder strings, then initView styles
 * the list, pads the top bar by the status bar height and adds a header with three images. It then
 * installs the adapter and pull-to-refresh. Every row loads the same three images whatever its
 * string is. A scroll listener fades the top bar from transparent to opaque as the header moves up
 * past the bar, and a refresh sets the bar back to transparent. The request and item-click
 * callbacks do nothing.
 */
package com.renlalia.duorou.ui.joinus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.util.BubbleUtils;
import com.renlalia.duorou.widget.superadapter.CommonAdapter;
import com.renlalia.duorou.widget.superadapter.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JoinUsActivity extends MVPBaseActivity<JoinUsContract.View, JoinUsPresenter> implements JoinUsContract.View,AdapterView.OnItemClickListener {

    private CommonAdapter<String> adapter;
    /**
     * Shared with the adapter, so the list shows whatever this holds when setAdapter runs.
     */
    private List<String> data = new ArrayList<>();
    private ImageView companyLogo;
    private TextView companyName;
    private TextView companyContent;
    private TextView lableOne;
    private TextView lableTwo;
    private TextView lableThree;
    /**
     * Kept as a field because the scroll listener reads the header's position on screen each time
     * the list scrolls.
     */
    private View head;
    private ImageView imageOne;
    private ImageView imageTwo;
    private ImageView imageThree;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.back)
    LayoutRipple back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.layoutTop)
    LinearLayout layoutTop;

    @Override
    protected int getLayout() {
        return R.layout.factory_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the entries "0" to "9" before initView, because setAdapter passes this same list to
        // the adapter.
        for (int i = 0; i < 10; i++) {
            data.add(i + "");
        }
        initView();
    }

    private void initView() {
        title.setText("招商加盟");
        list.setDivider(getResources().getDrawable(R.color.act_bg01));
        list.setDividerHeight(65);
        // Top padding equal to the status bar height moves the bar's content below the status bar.
        layoutTop.setPadding(0, BubbleUtils.getStatusBarHeight(this), 0, 0);
        head = LayoutInflater.from(this).inflate(R.layout.joinus_head_layout, null);
        imageOne = head.findViewById(R.id.imageOne);
        imageTwo = head.findViewById(R.id.imageTwo);
        imageThree = head.findViewById(R.id.imageThree);
        Glide.with(this).load("http://img1.imgtn.bdimg.com/it/u=3197648140,1059193869&fm=26&gp=0.jpg").into(imageOne);
        Glide.with(this).load("http://pic13.nipic.com/20110425/668573_150157400119_2.jpg").into(imageTwo);
        Glide.with(this).load("http://n1.itc.cn/img8/wb/recom/2016/05/20/146371924127819178.JPEG").into(imageThree);
        // The header is added before setAdapter runs, because on older platform versions
        // addHeaderView throws if an adapter is already set.
        list.addHeaderView(head);
        setAdapter();
        setPullRefresher();
    }

    private void setAdapter() {
        adapter = new CommonAdapter<String>(this, R.layout.joinus_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // The ripple is looked up again in every convert call, so recycled rows also get
                // the speed set.
                LayoutRipple ripple = holder.getConvertView().findViewById(R.id.layout);

                ripple.setRippleSpeed(50);
                Glide.with(JoinUsActivity.this).load("http://img1.imgtn.bdimg.com/it/u=3197648140,1059193869&fm=26&gp=0.jpg").into((ImageView) holder.getView(R.id.imageOne));
                Glide.with(JoinUsActivity.this).load("http://pic13.nipic.com/20110425/668573_150157400119_2.jpg").into((ImageView) holder.getView(R.id.imageTwo));
                Glide.with(JoinUsActivity.this).load("http://n1.itc.cn/img8/wb/recom/2016/05/20/146371924127819178.JPEG").into((ImageView) holder.getView(R.id.imageThree));

            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // topY is how far the header's top lies above the screen's top edge, in pixels.
                int[] location = new int[2];
                head.getLocationOnScreen(location);
                int topY = -location[1];
                int height = layoutTop.getHeight();
                if (layoutTop != null && height > 0) {
                    // A topY of zero or less means the header's top is at or below the screen's
                    // top edge, so the bar stays fully transparent.
                    if (topY <= 0) {
                        layoutTop.setBackgroundColor(Color.parseColor("#00000000"));
                    } else if (topY > 0 && topY < height) {
                        // Alpha grows linearly over the bar height. With height 200 and topY 50,
                        // scale is 0.25 and alpha is 63.
                        float scale = (float) topY / height;
                        layoutTop.setBackgroundColor(Color.argb((int) (scale * 255), 255, 196, 44));
                    } else {
                        layoutTop.setBackground(getResources().getDrawable( R.drawable.change_color));
                    }
                }

            }


        });

    }

    private void setPullRefresher() {
        // A refresh resets the bar to transparent, which is the same state the scroll listener
        // uses when the header is fully shown. The finish calls take delays in milliseconds.
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            layoutTop.setBackgroundColor(Color.parseColor("#00000000"));
            refreshLayout.finishRefresh(1000);
            refreshlayout.finishRefresh(2000);
        });
    }


    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
