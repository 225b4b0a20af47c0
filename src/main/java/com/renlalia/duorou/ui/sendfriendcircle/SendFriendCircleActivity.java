/*
 * Screen for composing a post with up to 180 characters of text, a highlighted choice among four
 * buttons, and attached pictures. onCreate sets the layout and binds the views, and only then does
 * initView wire the length filter, the picture grid and the click handlers, because initView
 * dereferences the bound fields. Tapping a grid cell opens a bottom menu whose two entries call
 * takePhoto for the camera or the gallery. The photo library reports back through takeSuccess,
 * which appends each compressed image path to datas and refreshes the grid. Pressing send only
 * shows a success dialog.
 */
package com.renlalia.duorou.ui.sendfriendcircle;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gc.materialdesign.views.LayoutRipple;
import com.gyf.barlibrary.ImmersionBar;
import com.renlalia.duorou.R;
import com.renlalia.duorou.util.AppManager;
import com.renlalia.duorou.util.BubbleUtils;
import com.renlalia.duorou.util.LogUtils;
import com.renlalia.duorou.util.ScreenUtils;
import com.renlalia.duorou.view.BottomMenuDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.leaf.library.StatusBarUtil;
import com.skydoves.elasticviews.ElasticButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendFriendCircleActivity extends TakePhotoActivity implements View.OnClickListener{
    /**
     * Caps the text at mMaxLength characters, truncating any insert that would pass the limit and
     * updating the textLength counter on every edit. Being an inner class, it reads the outer
     * activity's bound textLength, so it must only be installed after binding.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Room left for the incoming text once the replaced span dstart..dend is removed.
            // Example: max 180, 178 chars present, nothing selected, typing 5 gives keep = 2.
            // Deleting 3 of 100 chars gives keep = 180 - 97 = 83.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // Counter shows the length after the edit. For keep 2 with 5 typed: 180 - 2 + min(2,
            // 5) = 180, giving "180/180". For the delete case: 180 - 83 + 0 = 97, giving "97/180".
            textLength.setText(String.format("%s/%s", mMaxLength - keep + Math.max(0, Math.min(keep, end - start)), mMaxLength));
            // Warns only when part of the input is about to be cut.
            if (keep < (end - start)) {
                LogUtils.showToast("最多只能输入" + mMaxLength + "个字");
            }
            // An empty string rejects the input, null accepts it unchanged, and a subsequence
            // keeps just the first keep characters (2 of the 5 in the example).
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;// keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }

    }


    @Bind(R.id.confirmSend)
    ElasticButton confirmSend;
    @Bind(R.id.rlBack)
    LayoutRipple rlBack;
    @Bind(R.id.newsBtn)
    ElasticButton newsBtn;
    @Bind(R.id.sellBtn)
    ElasticButton sellBtn;
    @Bind(R.id.joinBtn)
    ElasticButton joinBtn;
    @Bind(R.id.buyBtn)
    ElasticButton buyBtn;
    @Bind(R.id.txtLable)
    TextView txtLable;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.topLayout)
    RelativeLayout topLayout;
    @Bind(R.id.textLength)
    TextView textLength;
    @Bind(R.id.picGridview)
    GridView picGridview;
    /**
     * At most one bottom menu is referenced; showPhotoDialog dismisses the previous one before
     * replacing it.
     */
    private BottomMenuDialog mDialog;
    private GridViewAddImageAdapter adapter;
    /**
     * One map per attached picture, each holding the compressed image path under "path". Entries
     * are only appended here, and the list is given to the adapter both at construction and on
     * each refresh.
     */
    private List<Map<String, Object>> datas = new ArrayList<>();
    /**
     * Assigned at the end of onCreate, after initView. The long-click listener reads it only when
     * fired, so it is set by then.
     */
    Vibrator vibrator;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.send_friend_circle_layout);
        ImmersionBar.with(this).init();
        // Must run before initView and before any text input, because both use the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setDarkMode(this);
        AppManager.getAppManager().addActivity(this);
        initView();
        vibrator=(Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void initView() {

        // The immersive bar lets content draw under the status bar, so the top layout is pushed
        // down by the status bar height.
        topLayout.setPadding(0, BubbleUtils.getStatusBarHeight(this), 0, 0);
        content.setFilters(new InputFilter[]{new MaxTextLengthFilter(180)});
        content.setHintTextColor(Color.parseColor("#8A8A8A"));
        adapter = new GridViewAddImageAdapter(datas, this);
        picGridview.setAdapter(adapter);
        picGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any cell, whatever its position, opens the same menu with a limit of 9.
                showPhotoDialog(SendFriendCircleActivity.this, 9);
            }
        });

        // A long press only vibrates for 50 ms and returns true, which consumes the event.
        picGridview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                vibrator.vibrate(50);

                 return true;
            }
        });

        confirmSend.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        newsBtn.setOnClickListener(this);
        sellBtn.setOnClickListener(this);
        joinBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each of the four buttons sets card_bg on itself and send_circle_bg on the other three,
        // so exactly one appears highlighted. The choice lives only in the backgrounds and is not
        // stored in any field.
        switch (v.getId()) {
            case R.id.newsBtn:
                newsBtn.setBackground(getResources().getDrawable(R.mipmap.card_bg));
                sellBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                joinBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                buyBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                break;
            case R.id.sellBtn:
                newsBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                sellBtn.setBackground(getResources().getDrawable(R.mipmap.card_bg));
                joinBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                buyBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                break;
            case R.id.joinBtn:
                newsBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                sellBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                joinBtn.setBackground(getResources().getDrawable(R.mipmap.card_bg));
                buyBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                break;
            case R.id.buyBtn:
                newsBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                sellBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                joinBtn.setBackground(getResources().getDrawable(R.drawable.send_circle_bg));
                buyBtn.setBackground(getResources().getDrawable(R.mipmap.card_bg));
                break;
            // Always passes true, so the error branch of showDialog is not reached from here.
            case R.id.confirmSend:
                showDialog(true);
                break;
            case R.id.rlBack:
                finish();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Pictures accumulate across picks because new paths are appended rather than replacing
        // earlier ones.
        for (int i = 0; i < result.getImages().size(); i++) {
            Map<String, Object> data = new HashMap<>();
            data.put("path", result.getImages().get(i).getCompressPath());
            datas.add(data);
        }
        // Hands the grown list back to the adapter so the grid redraws.
        adapter.notifyDataSetChanged(datas);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    /**
     * 从相册添加/拍照
     *
     * @param context
     * @param limit   可选择的照片数
     */
    public void showPhotoDialog(Context context, final int limit) {
        // Dismissing first keeps an earlier menu from staying on screen once mDialog points to the
        // new one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new BottomMenuDialog(context);
        mDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The confirm entry maps to id 1 (camera) and the middle entry to id 2 (gallery).
                // Each dismisses the menu before starting the pick.
                takePhoto(1, getTakePhoto(), limit);
            }
        });
        mDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                takePhoto(2, getTakePhoto(), limit);
            }
        });
        mDialog.show();
    }

    /**
     * @param id        选择从相机或相册  1是相机  2是相册
     * @param takePhoto
     * @param limit     能选择的照片数
     */
    private void takePhoto(int id, TakePhoto takePhoto, int limit) {
        // Creates a uniquely named target from the millisecond clock under external storage's temp
        // folder, creating the folder when missing. Only the camera branch uses imageUri.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Compression and library options are reapplied before every pick, so each pick uses the
        // current screen size.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        switch (id) {
            case 1:
                //带裁剪和压缩
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                break;
            case 2:
                // A limit above 1 (always 9 from the grid) goes to multi-select; otherwise the
                // single-image gallery is used.
                if (limit > 1) {
                    takePhoto.onPickMultiple(limit);
                } else {
                    takePhoto.onPickFromGallery();
                }
                break;
        }
    }

    /**
     * 裁剪参数
     *
     * @return
     */
    private CropOptions getCropOptions() {
        // The crop output is sized to the full screen, and setWithOwnCrop selects the library's
        // built-in crop screen.
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    /**
     * 压缩
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // The size cap is 100 * 1024 = 102400 bytes. The pixel cap is the longer screen side, so a
        // 1080 x 2340 screen gives 2340. enableReserveRaw keeps the uncompressed original file.
        int maxSize = 100 * 1024;
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        width = width < height ? height : width;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 配置TakePhoto
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);

        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * 模态对话框
     */
    private void showDialog(boolean isSuccess) {
        // Only the success branch sets a message; the failure branch leaves the layout's own text.
        View view = LayoutInflater.from(this).inflate(R.layout.send_circle__dialog, null);
        ImageView imageView = view.findViewById(R.id.image);
        // This local content shadows the activity's EditText field of the same name.
        TextView content = view.findViewById(R.id.content);
        if (isSuccess) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.password_success));
            content.setText(getResources().getString(R.string.confirm_success));
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.approve_error));
        }

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 71% of the screen, so 1080 px gives 766. It is applied after show() so that it
        // takes effect on the dialog's window.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.710);
        dialog.getWindow().setAttributes(lp);

    }

}
