/*
 * Detail screen with a banner at the top and a top bar that turns from transparent to colored as
 * the banner scrolls away. onCreate calls initView after the base onCreate, which must already
 * have bound the fields. initView pads the bar below the status bar and hooks a scroll listener on
 * the NestedScrollView that recolors the bar from the banner's on-screen position. onViewClicked
 * handles the return, collect and send clicks, and only return does anything.
 */
package com.renlalia.duorou.ui.commondetails;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.donkingliang.banner.CustomBanner;
import com.renlalia.duorou.R;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.util.BubbleUtils;

public class CommonDetails extends MVPBaseActivity<CommonDetailsContract.View, CommonDetailsPresenter> implements CommonDetailsContract.View {

    @Bind(R.id.banner)
    CustomBanner banner;
    @Bind(R.id.rlReturn)
    RelativeLayout rlReturn;
    @Bind(R.id.send)
    RelativeLayout send;
    @Bind(R.id.collect)
    RelativeLayout collect;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Needs API 23 because initView uses View.setOnScrollChangeListener.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        // Pads the top bar by the status bar height so its content starts below the status bar.
        rlTop.setPadding(0, BubbleUtils.getStatusBarHeight(CommonDetails.this),0,0);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //卷去的高度
                int[] location = new int[2];
                banner.getLocationOnScreen(location);
                // Negating the banner's screen y gives how far its top has scrolled above the
                // screen top, and zero or less means it is still fully below.
                int topY = -location[1];
                int mHeight = banner.getHeight();
                if (banner != null && mHeight > 0) {
                    if (topY <= 0) {
                        rlTop.setBackgroundColor(Color.parseColor("#00000000"));
                    } else if (topY > 0 && topY < mHeight) {
                        // For example, with a banner height of 400 and topY of 100, scale is 0.25
                        // and alpha is (int) 63.75 = 63 on the orange color.
                        float scale = (float) topY / mHeight;
                        int alpha = (int) (scale * 255);
                        rlTop.setBackgroundColor(Color.argb(alpha, 0xff, 196, 44));
                    } else {
                        // Once the banner has scrolled fully out of view, the bar takes the
                        // change_color drawable instead of a flat color.
                        rlTop.setBackground(getResources().getDrawable(R.drawable.change_color));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.common_details_layout;
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String error) {

    }




    @OnClick({R.id.rlReturn, R.id.collect, R.id.send})
    public void onViewClicked(View view) {
        // collect and send have no action yet, so only rlReturn closes the screen.
        switch (view.getId()) {
            case R.id.rlReturn:finish();
                break;
            case R.id.collect:
                break;
            case R.id.send:
                break;
            default:
        }
    }
}
