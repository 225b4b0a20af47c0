/*
 * List screen showing factories, logistics companies or dealers, chosen by the int extra
 * "position". initView inflates a header and a footer and adds them to the ListView, then sets
 * titles and fills the sample lists according to position. After that it builds the head and main
 * adapters, attaches pull to refresh, and fades the top bar in as the header scrolls off. Tapping
 * a head row or a main list row opens CommonDetails, and back finishes the activity.
 */
package com.renlalia.duorou.ui.factory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.ui.commondetails.CommonDetails;
import com.renlalia.duorou.util.BubbleUtils;
import com.renlalia.duorou.widget.MyListView;
import com.renlalia.duorou.widget.superadapter.CommonAdapter;
import com.renlalia.duorou.widget.superadapter.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FactoryActivity extends MVPBaseActivity<FactoryContract.View, FactoryPresenter> implements FactoryContract.View, AdapterView.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.back)
    LayoutRipple back;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.layoutTop)
    LinearLayout layoutTop;
    @Bind(R.id.title)
    TextView title;

    private CommonAdapter<String> adapter;

    private CommonAdapter<String> headAdapter;
    private CommonAdapter<String> headrouteAdapter;

    /**
     * Four sample names shared by both head adapters.
     */
    private List<String> data = new ArrayList<>();

    /**
     * Rows of the main list, filled only for positions 0 and 2.
     */
    private List<String> factoryData = new ArrayList<>();


    private TextView betterTitle;
    private RelativeLayout seeMore;
    private MyListView listView;
    private MyListView myItemListRoute;
    private RelativeLayout listC;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Filled before initView so that the head adapter has its rows when it is created.
        for (int i = 0; i < 4; i++) {
            data.add(i + "杭州永辉加工有限公司");
        }
        initView();
    }

    private void initView() {
        // Pads the top area below the status bar.
        layoutTop.setPadding(0, BubbleUtils.getStatusBarHeight(this), 0, 0);

        View headView = LayoutInflater.from(this).inflate(R.layout.factory_head_layout, null);
        View bottomView = LayoutInflater.from(this).inflate(R.layout.factory_bottom_layout, null);

        betterTitle = headView.findViewById(R.id.betterTitle);
        seeMore = headView.findViewById(R.id.seeMore);
        listView = headView.findViewById(R.id.myItemList);
        myItemListRoute = headView.findViewById(R.id.myItemListRoute);
        listC = headView.findViewById(R.id.listC);

        // Header and footer are added before setAdapter runs further down, since older ListView
        // versions reject addHeaderView after an adapter is set.
        list.addHeaderView(headView);
        list.addFooterView(bottomView);




        // Position 0 (the default when the extra is missing) means factory, 1 logistics and 2
        // dealer. Any other value leaves the titles unset and factoryData empty.
        if (getIntent().getIntExtra("position", 0) == 0) {
            title.setText("工厂");
            betterTitle.setText("优质工厂");
            seeMore.setVisibility(View.GONE);
            listC.setVisibility(View.GONE);
            for (int i = 0; i < 20; i++) {
                factoryData.add("杭州永辉加工有限公司" + i);
            }
        } else if (getIntent().getIntExtra("position", 0) == 1) {
            title.setText("物流");
            betterTitle.setText("优质物流公司");
            seeMore.setVisibility(View.VISIBLE);
            listC.setVisibility(View.VISIBLE);
            // Only the logistics case shows the route list and its adapter, and it leaves
            // factoryData empty, so the main list shows just the header and footer.
            setHeadRouteAdapter();
        } else if (getIntent().getIntExtra("position", 0) == 2) {
            title.setText("经销商");
            betterTitle.setText("优质经销商");
            seeMore.setVisibility(View.GONE);
            listC.setVisibility(View.GONE);
            for (int i = 0; i < 20; i++) {
                factoryData.add("杭州永辉加工有限公司" + i);
            }
        }

        // Runs for every position, filling the head list from data.
        setHeadAdapter();
        setAdapter();

        setPullRefresher();

        seeMore.setOnClickListener(this);



        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //卷去的高度
                int[] location = new int[2];
                headView.getLocationOnScreen(location);
                // Same fade as on the details screen, measured on the header. For example, a
                // header height of 600 with topY 300 gives alpha (int) 127.5 = 127.
                int topY = -location[1];
                int mHeight = headView.getHeight();
                if (headView != null && mHeight > 0) {
                    if (topY <= 0) {
                        layoutTop.setBackgroundColor(Color.parseColor("#00000000"));
                    } else if (topY > 0 && topY < mHeight) {
                        float scale = (float) topY / mHeight;
                        int alpha = (int) (scale * 255);
                        layoutTop.setBackgroundColor(Color.argb(alpha, 0xff, 196, 44));
                    } else {
                        layoutTop.setBackground(getResources().getDrawable(R.drawable.change_color));
                    }
                }
            }
        });
    }

    private void setAdapter() {
        // Every row gets a white background and a ripple speed of 50, and clicks go to
        // onItemClick.
        adapter = new CommonAdapter<String>(this, R.layout.common_small_layout, factoryData) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.getView(R.id.rlBackground).setBackgroundColor(Color.parseColor("#ffffff"));
                LayoutRipple layout = holder.getConvertView().findViewById(R.id.rlBackground);
                layout.setRippleSpeed(50);
            }
        };

        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    private void setHeadAdapter() {
        headAdapter = new CommonAdapter<String>(this, R.layout.better_factory_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                LayoutRipple layout = holder.getConvertView().findViewById(R.id.layout);
                layout.setRippleSpeed(50);
                // Each head row opens CommonDetails with no extras.
                layout.setOnClickListener(view -> startActivity(new Intent(FactoryActivity.this, CommonDetails.class)));
            }
        };
        listView.setAdapter(headAdapter);
    }
    private void setHeadRouteAdapter() {
        headrouteAdapter = new CommonAdapter<String>(this, R.layout.better_factory_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                LayoutRipple layout = holder.getConvertView().findViewById(R.id.layout);
                layout.setRippleSpeed(50);
                layout.setOnClickListener(view -> startActivity(new Intent(FactoryActivity.this, CommonDetails.class)));
            }
        };
        myItemListRoute.setAdapter(headrouteAdapter);
    }

    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clears the top bar background when a refresh starts. The refresh then ends after a
            // delay without the list data changing.
            layoutTop.setBackgroundColor(Color.parseColor("#00000000"));
            refreshLayout.finishRefresh(1000);
            refreshlayout.finishRefresh(2000);
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.factory_layout;
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String error) {

    }

    /**
     * Closes the screen when back is tapped.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Every row position opens the same CommonDetails screen with no extras.
        startActivity(new Intent(this, CommonDetails.class));

    }

    @Override
    public void onClick(View view) {

        // Receives clicks on seeMore, but with no cases a click does nothing.
        switch (view.getId()) {
            default:
        }

    }
}
