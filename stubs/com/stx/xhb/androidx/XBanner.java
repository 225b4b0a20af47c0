// Stand-in for XBanner: a FrameLayout with its own ViewPager of inflated pages, page clicks and auto-play.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long INTERVAL_MS = 5000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // After the last page this scrolls back across all pages to the first, whereas XBanner
            // keeps scrolling forward as if the pages never ended.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            handler.postDelayed(this, INTERVAL_MS);
        }
    };
    private List<?> models = new ArrayList<>();
    private int layoutId;
    private XBannerAdapter loader;
    private OnItemClickListener clickListener;
    private boolean autoPlay;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The tips list is ignored in this stub, whereas XBanner shows each tip as text over its page.
     */
    public void setData(int layoutId, List<?> models, List<String> tips) {
        this.layoutId = layoutId;
        this.models = models;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return XBanner.this.models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object model = XBanner.this.models.get(position);
                View page = LayoutInflater.from(getContext()).inflate(XBanner.this.layoutId, container, false);
                if (loader != null) {
                    loader.loadBanner(XBanner.this, model, page, position);
                }
                page.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        restartPlay();
    }

    public void loadImage(XBannerAdapter loader) {
        this.loader = loader;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartPlay();
    }

    private void restartPlay() {
        handler.removeCallbacks(turn);
        if (autoPlay && models.size() > 1) {
            handler.postDelayed(turn, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
