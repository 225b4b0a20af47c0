/*
 * Starts X5 web core initialisation from the IntentService worker thread each time an intent
 * arrives; the outcome comes back through the callback, where only the view-init flag is logged.
 */
package com.renlalia.duorou.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.renlalia.duorou.util.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Prepares the X5 web core in the background.
 */
public class AdvanceLoadX5Service extends IntentService {

    public AdvanceLoadX5Service() {
        super("AdvanceLoadX5Service");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.E("X5 onViewInitFinished " + b);
            }
        });
    }
}
