// Stand-in for CustomBanner: a FrameLayout with its own ViewPager of created pages, turning and page clicks.
package com.donkingliang.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomBanner<T> extends FrameLayout {

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T item);
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T item);
    }

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // Turning wraps from the last page straight back to the first page. The library's
                // banner loops on without jumping back.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            }
            handler.postDelayed(this, intervalMs);
        }
    };
    private List<T> data = new ArrayList<>();
    private OnPageClickListener<T> clickListener;
    private long intervalMs;
    private boolean turning;

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(ViewCreator<T> creator, List<T> data) {
        this.data = data;
        // Only the pages are shown. No page indicator is drawn, unlike the library's banner, which
        // can show one.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CustomBanner.this.data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                T item = CustomBanner.this.data.get(position);
                View page = creator.createView(getContext(), position);
                creator.updateUI(getContext(), page, position, item);
                page.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onPageClick(position, item);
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
    }

    public void startTurning(long ms) {
        intervalMs = ms;
        turning = true;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, ms);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turn);
    }

    // Puts a Scroller into the pager that stretches every page turn to the given duration.
    public void setScrollDuration(int ms) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, ms);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            startTurning(intervalMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
