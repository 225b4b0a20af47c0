/*
 * Shows a scrolling list whose header holds an image banner and whose three rows each carry a
 * small nested list. Tapping a row's more button or any nested entry opens FactoryActivity with
 * the row index as the "position" extra. onCreate calls initView, which adds the header and then
 * builds the outer adapter, the pull-to-refresh handler and the banner, in that order. The outer
 * adapter's convert points the shared itemList field at the current row's nested list before
 * setFactoryAdapter reads it. A scroll listener fades the top bar from transparent to opaque as
 * the header scrolls off.
 */
package com.renlalia.duorou.ui.yellowpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.banner.CustomBanner;
import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.renlalia.duorou.entity.LunBoAndBO;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.ui.factory.FactoryActivity;
import com.renlalia.duorou.util.BubbleUtils;
import com.renlalia.duorou.util.ToastUtils;
import com.renlalia.duorou.view.RoundImageView;
import com.renlalia.duorou.widget.MyListView;
import com.renlalia.duorou.widget.superadapter.CommonAdapter;
import com.renlalia.duorou.widget.superadapter.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YellowPageActivity extends MVPBaseActivity<YellowPageContract.View, YellowPagePresenter> implements YellowPageContract.View, AdapterView.OnItemClickListener {
    /**
     * Outer row items: setAdapter fills it with "0", "1" and "2", so the list has three rows.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Banner items: nothing in this class adds to it, so the banner is set up over an empty list.
     */
    private List<LunBoAndBO.BannersBo> lunBoBOs = new ArrayList<>();
    /**
     * Entry names shared by every nested list, filled with three names in setAdapter.
     */
    private List<String> factoryData = new ArrayList<>();
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.searchLayout)
    LinearLayout searchLayout;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.back)
    LayoutRipple back;
    @Bind(R.id.layoutTop)
    LinearLayout layoutTop;
    /**
     * Nested list of whichever row convert handled last; each convert call reassigns it.
     */
    MyListView itemList;

    private CommonAdapter<String> adapter;
    private CommonAdapter<String> factoryAdapter;
    private CustomBanner banner;


    @Override
    protected int getLayout() {
        return R.layout.yellow_page_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the bound fields such as layoutTop and list, so they must be set
        // once super.onCreate returns.
        initView();
    }

    private void initView() {
        // Pushes the top bar's content down by the status bar height so it is not drawn under the
        // status bar.
        layoutTop.setPadding(0, BubbleUtils.getStatusBarHeight(this), 0, 0);
        final View headView = LayoutInflater.from(this).inflate(R.layout.yellow_page_head_layout, null);
        banner = headView.findViewById(R.id.banner);
        // The header is added before setAdapter runs, which ListView required on older platform
        // versions.
        list.addHeaderView(headView);
        setAdapter();
        setPullRefresher();
        setBannerAdapter();

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //滚动过程中不停给背景设置透明度
                int[] headViewCoordinate = new int[2];
                headView.getLocationOnScreen(headViewCoordinate);
                // A header whose top sits above the screen edge has a negative y, so negating it
                // gives how far the header has scrolled off; for example, a top at -60 gives
                // scrollY 60.
                int scrollY = -headViewCoordinate[1];
                int showTopY = (int) (headView.getHeight() * 0.3);   //渐变结束的位置：头部高度的0.3处
                // The height is 0 before layout, so the showTopY > 0 check also keeps the division
                // below from dividing by zero.
                if (headView != null && showTopY > 0) {
                    if (scrollY <= 0) {
                        //头部未滚出顶部时整个layout透明
                        layoutTop.setBackgroundColor(Color.parseColor("#00000000"));
                    } else if (scrollY > 0 && scrollY < showTopY) {
                        //进入界面后，随着滑动，实现颜色渐变直到颜色不透明（透明度0~255）
                        float per = (float) scrollY / showTopY;
                        // With a header height of 400, showTopY is 120; a scrollY of 60 gives per
                        // 0.5 and an alpha of (int) (0.5 * 255) = 127.
                        layoutTop.setBackgroundColor(Color.argb((int) (per * 255), 255, 196, 44));
                    } else {
                        // Past showTopY the bar switches from a solid color to the change_color
                        // drawable.
                        layoutTop.setBackground(getResources().getDrawable(R.drawable.change_color));
                    }
                }
            }
        });
    }

    private void setPullRefresher() {
        // A pull only resets the bar to transparent and ends the refresh after a delay; no data is
        // reloaded.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            layoutTop.setBackgroundColor(Color.parseColor("#00000000"));
            refreshLayout.finishRefresh(1000);
            refreshlayout.finishRefresh(2000);
        });
    }

    private void setAdapter() {
        for (int i = 0; i < 3; i++) {
            data.add(i + "");
            factoryData.add("示范食品厂" + i);
        }

        // For each row, convert wires the more button, fills that row's nested list, and sets the
        // label and icon by position 0, 1 or 2.
        adapter = new CommonAdapter<String>(this, R.layout.yellow_page_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, String item, final int position) {
                LayoutRipple ripple = holder.getConvertView().findViewById(R.id.more);
                ripple.setRippleSpeed(30);
                ripple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(YellowPageActivity.this, FactoryActivity.class);
                        // The row index is captured when the row is bound, so the click sends the
                        // index of the row that was tapped.
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
                // This must come before setFactoryAdapter, which reads itemList to attach the new
                // adapter.
                itemList = holder.getConvertView().findViewById(R.id.myItemList);
                setFactoryAdapter(position);
                TextView textView = holder.getConvertView().findViewById(R.id.name);
                if (position == 0) {
                    holder.setText(R.id.name, "工厂");
                    textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.factory), null, null, null);
                } else if (position == 1) {
                    holder.setText(R.id.name, "物流");
                    textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.transport), null, null, null);
                } else if (position == 2) {
                    holder.setText(R.id.name, "经销商");
                    textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller), null, null, null);
                }
            }


        };

        list.setAdapter(adapter);
    }

    /**
     * sectionPosition is the outer section row; the inner position is not passed on, so every entry in a
     * section opens the same index.
     */
    private void setFactoryAdapter(final int sectionPosition) {
        // A fresh adapter is built for each row over the same factoryData list, so every row shows
        // the same three names.
        factoryAdapter = new CommonAdapter<String>(this, R.layout.common_small_layout, factoryData) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ((LayoutRipple) holder.getConvertView().findViewById(R.id.rlBackground)).setRippleSpeed(50);
                holder.setText(R.id.title, item);
                holder.getView(R.id.rlBackground).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(YellowPageActivity.this, FactoryActivity.class);
                        intent.putExtra("position", sectionPosition);
                        startActivity(intent);
                    }
                });
            }
        };
        itemList.setAdapter(factoryAdapter);
        factoryAdapter.notifyDataSetChanged();
    }

    private void setBannerAdapter() {
        // createView makes a center-cropped image that fills the page. updateUI loads the item's
        // image URL into it with Glide, caches the resized result on disk, and shows zhanwei2 if
        // loading fails.
        banner.setPages(new CustomBanner.ViewCreator<LunBoAndBO.BannersBo>() {
            @Override
            public View createView(Context context, int position) {
                RoundImageView recommendImage = new RoundImageView(context);
                recommendImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recommendImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return recommendImage;
            }

            @Override
            public void updateUI(Context context, View view, int position, LunBoAndBO.BannersBo bannersBo) {
                Glide.with(context).load(bannersBo.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.zhanwei2)
                        .into(((ImageView) view));
            }
        }, lunBoBOs);

        // A single page stays still; any other count, including the empty list, starts
        // auto-turning with a scroll duration of 300.
        if (lunBoBOs.size() == 1) {
            banner.stopTurning();
        } else {
            banner.startTurning(4000);
            //设置翻页的效果，不需要翻页效果可用不设置
            banner.setScrollDuration(300);
        }
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener<LunBoAndBO.BannersBo>() {

            @Override
            public void onPageClick(int position, LunBoAndBO.BannersBo banner) {
            }
        });
    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ToastUtils.showShortToast("" );
    }

    /**
     * Reached through the debouncing listener that the binder attaches to back; closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
