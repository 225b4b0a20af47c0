/*
 * startTimer saves the current label and the timer's finish restores it; the timer is cancelled
 * when the view leaves its window.
 */
package com.renlalia.duorou.widget.timebutton;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button that counts 60 s down on itself ("<n><textAfter>") and is disabled meanwhile.
 */
public class TimeButton extends Button {
    private String textAfter = "";
    private CountDownTimer timer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextAfter(String textAfter) {
        this.textAfter = textAfter;
    }

    public void startTimer() {
        final CharSequence textBefore = getText();
        setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 59500 ms left shows 59 followed by textAfter, as integer division drops
                // the fraction.
                setText(millisUntilFinished / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                setText(textBefore);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops callbacks into a detached view; the button then stays disabled with the
        // countdown text.
        if (timer != null) {
            timer.cancel();
        }
    }
}
