/*
 * Drives the registration form: initView styles the agreement text and the checkbox, and
 * onViewClicked handles the bound buttons by id. Tapping btnGetCode starts a 60-second countdown
 * that disables the button and writes the remaining seconds on it until onFinish enables it again.
 * btnRegister opens ApprovmentActivity, and rlBack or rlRight close the screen. The countdown is
 * cancelled in onDestroy.
 */
package com.renlalia.duorou.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.materialdesign.views.LayoutRipple;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlalia.duorou.R;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.ui.approvment.ApprovmentActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {
    @Bind(R.id.rlBack)
    LayoutRipple rlBack;
    @Bind(R.id.title)
    TextView     title;
    @Bind(R.id.register)
    ImageView    register;
    @Bind(R.id.toolBar)
    CollapsingToolbarLayout toolBar;
    @Bind(R.id.phone)
    MaterialEditText phone;
    @Bind(R.id.code)
    MaterialEditText code;
    @Bind(R.id.btnGetCode)
    Button           btnGetCode;
    @Bind(R.id.password)
    MaterialEditText password;
    @Bind(R.id.surePassword)
    MaterialEditText surePassword;
    @Bind(R.id.invitionCode)
    MaterialEditText invitionCode;
    @Bind(R.id.checkBox)
    CheckBox         checkBox;
    @Bind(R.id.txtAgreement)
    TextView         txtAgreement;
    @Bind(R.id.rlRight)
    RelativeLayout   rlRight;
    @Bind(R.id.btnRegister)
    Button           btnRegister;

    @Override
    public void onRequestError(String msg) {

    }

    /**
     * Runs 60000 ms in 1000 ms ticks; the same timer object is restarted on each code request,
     * which a tap can trigger again only after onFinish has enabled the button.
     */
    CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows as "59 s".
            btnGetCode.setText(String.format("%s s",millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            // Restores a retry label in place of the seconds count before enabling the button.
            btnGetCode.setText("重新获取");
            btnGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the bound view fields, so they must already be set by the time it
        // runs.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps pending ticks from writing to the button after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        register.setVisibility(View.VISIBLE);
        register.setImageDrawable(getResources().getDrawable(R.mipmap.register_login));
        SpannableString spannableString = new SpannableString("我已阅读并同意《使用协议》");
        // Index 7 is the first character after the seven-character prefix, so only the bracketed
        // title through the end of the string is coloured; EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB922")),7,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtAgreement.setText(spannableString);
        // The checkbox's background image is swapped on each state change, so its checked look
        // comes from check_true and check_false.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkBox.setBackground(getResources().getDrawable(R.mipmap.check_true));
                }else {
                    checkBox.setBackground(getResources().getDrawable(R.mipmap.check_false));
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.register_layout;
    }


    @Override
    public void onRequestEnd() {

    }

    @OnClick({R.id.rlBack,R.id.rlRight,R.id.btnGetCode,R.id.btnRegister,R.id.txtAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                // Disabling right after start keeps a second tap from restarting the countdown;
                // onFinish undoes it.
                timer.start();
                btnGetCode.setEnabled(false);
                break;
            case R.id.btnRegister:
                startActivity(new Intent(this,ApprovmentActivity.class));
                break;
            case R.id.rlBack:
                finish();
                break;
            // rlRight closes the screen just as rlBack does.
            case R.id.rlRight:
                finish();
                break;
            // txtAgreement is wired to this method, but its id lands here, so tapping it does
            // nothing.
            default:
                break;
        }
    }

}
