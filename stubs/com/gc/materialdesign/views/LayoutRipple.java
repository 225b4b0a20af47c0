// Stand-in for the material-design library's LayoutRipple: a RelativeLayout that draws a ripple, then runs its click.
// Only a click listener makes it clickable, so one without leaves the touch to its list.
package com.gc.materialdesign.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class LayoutRipple extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleSpeed = 20f;
    private float x = -1, y = -1, radius;

    public LayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's XML ripple attributes, such as rippleSpeed and rippleColor, are not read
        // in this stub, so the color is always this translucent black and the speed changes only
        // through setRippleSpeed.
        paint.setColor(0x33000000);
    }

    public void setRippleSpeed(float rippleSpeed) {
        this.rippleSpeed = rippleSpeed;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l == null ? null : v -> ripple(l));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    // Grows the circle over 6000 / rippleSpeed ms, then runs the click.
    private void ripple(OnClickListener l) {
        if (x < 0) {
            x = getWidth() / 2f;
            y = getHeight() / 2f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
        animator.setDuration((long) (6000 / rippleSpeed));
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0;
                x = y = -1;
                invalidate();
                l.onClick(LayoutRipple.this);
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
