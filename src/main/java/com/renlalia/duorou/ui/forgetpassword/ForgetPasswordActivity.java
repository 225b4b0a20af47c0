/*
 * Forgot-password screen in which one click handler serves three views. The get-code button starts
 * a shared 60-second countdown that shows the seconds left on the button and keeps it disabled
 * until the countdown ends. The back area finishes the activity. The submit button opens a success
 * dialog whose button closes both the dialog and the screen. onDestroy cancels the timer. No
 * presenter call is made, and both request callbacks are empty.
 */
package com.renlalia.duorou.ui.forgetpassword;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.util.ScreenUtils;
import com.leaf.library.StatusBarUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgetPasswordActivity extends MVPBaseActivity<ForgetPasswordContract.View, ForgetPasswordPresenter>
        implements ForgetPasswordContract.View {


    @Bind(R.id.rlBack)
    LayoutRipple rlBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.phone)
    MaterialEditText phone;
    @Bind(R.id.code)
    MaterialEditText code;
    @Bind(R.id.btnGetCode)
    Button btnGetCode;
    @Bind(R.id.password)
    MaterialEditText password;
    @Bind(R.id.btnLogin)
    Button btnLogin;
    @Bind(R.id.surePassword)
    MaterialEditText surePassword;

    /**
     * The timer runs 60 000 ms with a tick every 1 000 ms. Integer division shows whole seconds,
     * so 42 500 ms left displays "42 s".
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText(String.format("%s s",millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
           // The retry text and setEnabled(true) undo the setEnabled(false) call made when the
           // countdown was started.
           btnGetCode.setText("重新获取");
            btnGetCode.setEnabled(true);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.forget_password_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks or onFinish from writing to btnGetCode after the
        // screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void initView(){
        StatusBarUtil.setDarkMode(this);
        // initView runs after super.onCreate, so title must already be bound at this point or this
        // call throws.
        title.setText("忘记密码");
    }



    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String msg) {

    }


    @OnClick({R.id.btnGetCode, R.id.rlBack, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                timer.start();
                // Disabling the button during the countdown blocks further taps until onFinish
                // enables it again.
                btnGetCode.setEnabled(false);
                break;
            case R.id.rlBack:
                finish();
                break;
            case R.id.btnLogin:
                showDialog();
                break;
        }
    }

    /**
     * The success layout is inflated without a parent and used as the dialog's whole content view.
     * Its button dismisses the dialog and then finishes the activity.
     */
    private void showDialog() {
        View all = LayoutInflater.from(this).inflate(R.layout.password_success_dialog, null);
        Button reLogin = all.findViewById(R.id.btnRelogin);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        reLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setView(all);
        // The width is changed only after show(). On a screen 1080 px wide, 0.6 gives 648.0, and
        // the cast makes it 648.
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.6);    //宽度为屏幕宽度的60%
        dialog.getWindow().setAttributes(p);

    }
}
