/*
 * Runs a two-page search flow in a ViewPagerSlide: page 0 is a grid of six category tiles, and
 * page 1 is a pull-to-refresh list of results. Tapping a tile highlights its label and stores a
 * number from 1 to 6 in selectType. searchBtn then opens a dialog while selectType is still 0, or
 * slides to the results page otherwise. The back view and the system back key both slide from page
 * 1 to page 0, and finish the activity only when page 0 is already showing. Both pages are
 * inflated once and kept in viewListData, which the pager adapter serves directly.
 */
package com.renlalia.duorou.ui.search;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.util.BubbleUtils;
import com.renlalia.duorou.util.ScreenUtils;
import com.renlalia.duorou.view.DepthPageTransformer;
import com.renlalia.duorou.view.ViewPagerScroller;
import com.renlalia.duorou.view.ViewPagerSlide;
import com.renlalia.duorou.widget.superadapter.CommonAdapter;
import com.renlalia.duorou.widget.superadapter.ViewHolder;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.skydoves.elasticviews.ElasticButton;
import com.skydoves.elasticviews.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MVPBaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View, View.OnClickListener {
    @Bind(R.id.llTop)
    LinearLayout llTop;
    @Bind(R.id.back)
    LayoutRipple back;
    @Bind(R.id.image)
    ImageView    image;
    @Bind(R.id.search)
    MaterialEditText search;
    @Bind(R.id.viewPager)
    ViewPagerSlide viewPager;
    @Bind(R.id.searchBtn)
    ElasticButton   searchBtn;
    /**
     * Category page, inflated in initView and shown at pager position 0.
     */
    private View                    viewType;
    /**
     * Results page holding refreshLayout and list, shown at position 1.
     */
    private View                    viewList;
    /**
     * Pages in pager order; the adapter and every setCurrentItem call rely on index 0 being the
     * categories and index 1 the results.
     */
    private List<View>              viewListData = new ArrayList<>();
    private PagerAdapter            pagerAdapter;
    private SmartRefreshLayout      refreshLayout;
    private ListView                list;
    /**
     * Rows for the results list; setResultAdapter fills it with "0" to "15".
     */
    private List<String>            data         = new ArrayList<>();
    private CommonAdapter<String>   adapter;
    private ElasticLayout factoryLayout;
    private ElasticLayout trafficLayout;
    private ElasticLayout dealerLayout;
    private ElasticLayout inviteLayout;
    private ElasticLayout schoolLayout;
    private ElasticLayout circleLayout;
    private TextView      factoryText;
    private TextView      trafficText;
    private TextView      dealerText;
    private TextView      inviteText;
    private TextView      schoolText;
    private TextView      circleText;
    /**
     * 0 means no category has been picked; onClick sets 1 factory, 2 traffic, 3 dealer, 4 invite,
     * 5 school, 6 circle, and nothing sets it back to 0.
     */
    private int           selectType   = 0;
    @Override
    protected int getLayout() {
        return R.layout.search_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The top padding is the value from BubbleUtils.getStatusBarHeight, which pushes llTop's
        // content down by that amount.
        llTop.setPadding(0, BubbleUtils.getStatusBarHeight(this), 0, 0);
        viewPager.setScanScroll(false);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because the pager adapter adds each page to its container
        // later.
        viewType = inflater.inflate(R.layout.search_classfy_layout, null);
        viewList = inflater.inflate(R.layout.search_list_layout, null);
        // The lookups in these two methods need viewType and viewList, so they follow the
        // inflation. The pages are then added in position order before setAdapter reads the list's
        // size.
        initClassifyView();
        initSearchResult();
        viewListData.add(viewType);
        viewListData.add(viewList);
        setAdapter();
    }

    private void initClassifyView() {
        factoryLayout = viewType.findViewById(R.id.factoryLayout);
        trafficLayout = viewType.findViewById(R.id.trafficLayout);
        dealerLayout = viewType.findViewById(R.id.dealerLayout);
        inviteLayout = viewType.findViewById(R.id.inviteLayout);
        schoolLayout = viewType.findViewById(R.id.schoolLayout);
        circleLayout = viewType.findViewById(R.id.circleLayout);

        factoryText = viewType.findViewById(R.id.factoryText);
        trafficText = viewType.findViewById(R.id.trafficText);
        dealerText = viewType.findViewById(R.id.dealerText);
        inviteText = viewType.findViewById(R.id.inviteText);
        schoolText = viewType.findViewById(R.id.schoolText);
        circleText = viewType.findViewById(R.id.circleText);

        // All six tiles share this activity as their listener, and onClick tells them apart by id.
        factoryLayout.setOnClickListener(this);
        trafficLayout.setOnClickListener(this);
        dealerLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        schoolLayout.setOnClickListener(this);
        circleLayout.setOnClickListener(this);

    }

    private void initSearchResult() {
        refreshLayout = viewList.findViewById(R.id.refreshLayout);
        list = viewList.findViewById(R.id.list);
        setResultAdapter();
        setPullRefresher();
    }

    private void setResultAdapter() {
        for (int i = 0; i < 16; i++) {
            data.add(i + "");
        }
        // convert only sets the ripple speed on each row's layout view; the item string is never
        // put into the row.
        adapter = new CommonAdapter<String>(this, R.layout.home_list_item, data) {

            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                LayoutRipple ripple = viewHolder.getConvertView().findViewById(R.id.layout);
                ripple.setRippleSpeed(50);
            }
        };
        list.setAdapter(adapter);
    }

    private void setPullRefresher() {
        // A pull does not reload data; it only ends the refresh indicator after a delay.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshLayout.finishRefresh(1000);
            refreshlayout.finishRefresh(2000);
        });
    }

    private void setAdapter() {
        // Serves the prebuilt pages: instantiateItem adds the view at position to the container
        // and returns that same view as the key. That makes isViewFromObject an identity check,
        // and destroyItem removes the view, which stays in viewListData for reuse.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewListData.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewListData.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewListData.get(position));
                return viewListData.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(viewPager);
        viewPager.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.back, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (viewPager.getCurrentItem() == 0) {
                    finish();
                } else {
                    viewPager.setCurrentItem(0, true);
                }
                break;
            case R.id.searchBtn:
                // For example, after tapping dealerLayout selectType is 3, so this slides to page
                // 1; with no tile tapped it is still 0 and the dialog opens.
                if(selectType == 0){
                    showDialog();
                }else {
                    viewPager.setCurrentItem(1, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String msg) {

    }

    /**
     * Each case colours the tapped tile's label #FFB922 and the other five #000000, then records
     * the tile's number, so one label is highlighted and a new tap replaces the earlier choice;
     * for example, tapping trafficLayout sets selectType to 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circleLayout:
                factoryText.setTextColor(Color.parseColor("#000000"));
                trafficText.setTextColor(Color.parseColor("#000000"));
                dealerText.setTextColor(Color.parseColor("#000000"));
                inviteText.setTextColor(Color.parseColor("#000000"));
                schoolText.setTextColor(Color.parseColor("#000000"));
                circleText.setTextColor(Color.parseColor("#FFB922"));
                selectType = 6;
                break;
            case R.id.dealerLayout:
                factoryText.setTextColor(Color.parseColor("#000000"));
                trafficText.setTextColor(Color.parseColor("#000000"));
                dealerText.setTextColor(Color.parseColor("#FFB922"));
                inviteText.setTextColor(Color.parseColor("#000000"));
                schoolText.setTextColor(Color.parseColor("#000000"));
                circleText.setTextColor(Color.parseColor("#000000"));
                selectType = 3;
                break;
            case R.id.factoryLayout:
                factoryText.setTextColor(Color.parseColor("#FFB922"));
                trafficText.setTextColor(Color.parseColor("#000000"));
                dealerText.setTextColor(Color.parseColor("#000000"));
                inviteText.setTextColor(Color.parseColor("#000000"));
                schoolText.setTextColor(Color.parseColor("#000000"));
                circleText.setTextColor(Color.parseColor("#000000"));
                selectType = 1;
                break;
            case R.id.inviteLayout:
                factoryText.setTextColor(Color.parseColor("#000000"));
                trafficText.setTextColor(Color.parseColor("#000000"));
                dealerText.setTextColor(Color.parseColor("#000000"));
                inviteText.setTextColor(Color.parseColor("#FFB922"));
                schoolText.setTextColor(Color.parseColor("#000000"));
                circleText.setTextColor(Color.parseColor("#000000"));
                selectType = 4;
                break;
            case R.id.schoolLayout:
                factoryText.setTextColor(Color.parseColor("#000000"));
                trafficText.setTextColor(Color.parseColor("#000000"));
                dealerText.setTextColor(Color.parseColor("#000000"));
                inviteText.setTextColor(Color.parseColor("#000000"));
                schoolText.setTextColor(Color.parseColor("#FFB922"));
                circleText.setTextColor(Color.parseColor("#000000"));
                selectType = 5;
                break;
            case R.id.trafficLayout:
                factoryText.setTextColor(Color.parseColor("#000000"));
                trafficText.setTextColor(Color.parseColor("#FFB922"));
                dealerText.setTextColor(Color.parseColor("#000000"));
                inviteText.setTextColor(Color.parseColor("#000000"));
                schoolText.setTextColor(Color.parseColor("#000000"));
                circleText.setTextColor(Color.parseColor("#000000"));
                selectType = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Same rule as the back view; super is not called, so finish here is the only way this key
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            finish();
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    private void showDialog(){
        // Inflated with no parent because setView hands it to the dialog.
        View           view    = LayoutInflater.from(this).inflate(R.layout.search_dialog, null);
        ElasticButton btnSure = view.findViewById(R.id.btnSure);
        AlertDialog    dialog  = new AlertDialog.Builder(this).create();
        // The only dialog control the code wires; it just dismisses the dialog.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
        // The width is changed on the shown dialog's window attributes; for example, a screen
        // width of 1080 gives 1080 × 0.71 = 766.8, which the cast cuts to 766.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.71);
        dialog.getWindow().setAttributes(params);
    }

}
