/*
 * Shows a fixed privacy-policy screen: the layout comes from getLayout, onCreate sets the title
 * text, and the back control finishes the activity.
 */
package com.renlalia.duorou.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.renlalia.duorou.base.BaseActivity;

public class SecretActivity extends BaseActivity {
    @Bind(R.id.rlBack)
    LayoutRipple rlBack;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected int getLayout() {
        return R.layout.secret_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title field is bound by the time super.onCreate returns, since it is used right
        // after.
        this.title.setText("隐私政策");
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        this.finish();
    }
}
