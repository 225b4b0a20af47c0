/*
 * Base for screens that take their layout from the subclass, with helpers to close a showing
 * progress dialog and to open another screen, optionally finishing this one.
 */
package com.renlalia.duorou.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout of getLayout() and binds its views before the subclass goes on.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ProgressDialog progressDialog;

    protected abstract int getLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout is called during this onCreate, before the subclass's own onCreate code runs;
        // ButterKnife.bind must come after setContentView so the bound views exist.
        setContentView(getLayout());
        ButterKnife.bind(this);
    }

    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void gotoActivity(Class<?> clz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }
}
