/*
 * Runs a two-page verification screen inside a ViewPager. Page 0 lets the user highlight one of
 * three cards and move on with confirm or skip. Page 1 collects three photos (license, ID front,
 * ID back) and checks them on submit. Each photo slot opens a bottom menu dialog that starts
 * TakePhoto, either as a camera capture with crop or as a gallery pick, after setting up
 * compression; the later takeSuccess callback writes the compressed path into the slot chosen by
 * the shared type field. Submit reports the first empty slot in an error dialog, or shows a
 * success dialog whose button closes the activity.
 */
package com.renlalia.duorou.ui.approvment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gc.materialdesign.views.LayoutRipple;
import com.gyf.barlibrary.ImmersionBar;
import com.renlalia.duorou.R;
import com.renlalia.duorou.util.AppManager;
import com.renlalia.duorou.util.ScreenUtils;
import com.renlalia.duorou.view.BottomMenuDialog;
import com.renlalia.duorou.view.DepthPageTransformer;
import com.renlalia.duorou.view.ViewPagerScroller;
import com.renlalia.duorou.view.ViewPagerSlide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.leaf.library.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApprovmentActivity extends TakePhotoActivity implements View.OnClickListener {
    @Bind(R.id.rlBack)
    LayoutRipple rlBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.viewPager)
    ViewPagerSlide viewPager;

    private PagerAdapter pagerAdapter;
    /**
     * The order of this list is the page index: 0 is view1 (card choice) and 1 is view2 (uploads).
     * onViewClicked and onClick rely on these indexes.
     */
    private List<View> viewList = new ArrayList<>();
    private List<Map<String, Object>> datas = new ArrayList<>();

    private View view1, view2;
    private ImageView imageOne, imageTwo, imageThree;
    private RelativeLayout rlOne, rlTwo, rlThree;
    private TextView txtOne, txtTwo, txtThree;
    private Button btnConfirm;
    private LayoutRipple notApprove;
    private BottomMenuDialog mDialog;

    //页面2
    private TextView selectLicense, selectIdCardFront, selectIdCardBack;
    private ImageView imageMain, imageIdCardFront, imageIdCardBack;
    private Button submit;


    /**
     * Selects the slot that the next takeSuccess result fills: 0 is the license (imageMain), 1 the
     * ID front, 2 the ID back. It is set right after showPhotoDialog, but a pick only starts once
     * the user taps a dialog option, so the value is in place before any result arrives.
     */
    private int type = 0;
    /**
     * The three paths stay empty until a pick succeeds, and submit treats an empty string as a
     * missing upload.
     */
    private String licensePic = "";
    private String idcardFrontPic = "";
    private String idcardBackPic = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approvment_layout);
        ImmersionBar.with(this).init();
        // This must run before initView, which uses title and viewPager; those fields are null
        // until bound.
        ButterKnife.bind(this);
        StatusBarUtil.setDarkMode(this);
        AppManager.getAppManager().addActivity(this);
        initView();
    }


    private void initView() {
        title.setText("企业认证");
        viewPager.setScanScroll(false);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        LayoutInflater layoutInflater = getLayoutInflater();
        // The pages are inflated without a parent because the adapter adds them to the pager
        // container itself in instantiateItem.
        view1 = layoutInflater.inflate(R.layout.approvment_one, null);
        view2 = layoutInflater.inflate(R.layout.approvment_two, null);
        imageOne = view1.findViewById(R.id.imageOne);
        imageTwo = view1.findViewById(R.id.imageTwo);
        imageThree = view1.findViewById(R.id.imageThree);
        btnConfirm = view1.findViewById(R.id.btnConfirm);
        notApprove = view1.findViewById(R.id.notApprove);
        rlOne = view1.findViewById(R.id.rlOne);
        rlTwo = view1.findViewById(R.id.rlTwo);
        rlThree = view1.findViewById(R.id.rlThree);
        txtOne = view1.findViewById(R.id.txtOne);
        txtTwo = view1.findViewById(R.id.txtTwo);
        txtThree = view1.findViewById(R.id.txtThree);
        btnConfirm.setOnClickListener(this);
        notApprove.setOnClickListener(this);
        rlOne.setOnClickListener(this);
        rlTwo.setOnClickListener(this);
        rlThree.setOnClickListener(this);

        selectLicense = view2.findViewById(R.id.selectLicense);
        imageMain = view2.findViewById(R.id.imageMain);
        selectIdCardFront = view2.findViewById(R.id.selectIdCardFront);
        imageIdCardFront = view2.findViewById(R.id.imageIdCardFront);
        selectIdCardBack = view2.findViewById(R.id.selectIdCardBack);
        imageIdCardBack = view2.findViewById(R.id.imageIdCardBack);
        submit = view2.findViewById(R.id.submit);

        selectLicense.setOnClickListener(this);
        selectIdCardFront.setOnClickListener(this);
        imageIdCardBack.setOnClickListener(this);
        submit.setOnClickListener(this);


        // view1 must be added first so that page 0 is the card choice and page 1 the upload form.
        viewList.add(view1);
        viewList.add(view2);
        setAdapter();
    }


    private void setAdapter() {
        // Each page is a prebuilt view, and instantiateItem returns that view as its key, so
        // isViewFromObject is an identity check. destroyItem only detaches the view and keeps it
        // in viewList, so coming back to a page reuses the same instance along with any images
        // already shown.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        // The custom scroller gets a 1000 ms duration and is attached before the adapter, which
        // slows the animated setCurrentItem calls used by the buttons.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(viewPager);
        viewPager.setAdapter(pagerAdapter);
    }


    @OnClick({R.id.rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // On the upload page, back returns to the card choice instead of closing the
                // screen; only page 0 finishes the activity.
                if (viewPager.getCurrentItem() == 0) {
                    finish();
                } else {
                    viewPager.setCurrentItem(0, true);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notApprove:
                //暂不认证
                viewPager.setCurrentItem(1, true);
                break;
            // The three cards act as a single choice. The tapped card gets select_true, #FFB41E
            // text and its visible check image, and the other two are reset to select_false,
            // #C3C3C3 and GONE. The choice is shown only in the views and is kept in no field.
            case R.id.rlOne:
                rlOne.setBackground(getResources().getDrawable(R.drawable.select_true));
                rlTwo.setBackground(getResources().getDrawable(R.drawable.select_false));
                rlThree.setBackground(getResources().getDrawable(R.drawable.select_false));
                txtOne.setTextColor(Color.parseColor("#FFB41E"));
                txtTwo.setTextColor(Color.parseColor("#C3C3C3"));
                txtThree.setTextColor(Color.parseColor("#C3C3C3"));
                imageOne.setVisibility(View.VISIBLE);
                imageTwo.setVisibility(View.GONE);
                imageThree.setVisibility(View.GONE);
                break;
            case R.id.rlTwo:
                rlOne.setBackground(getResources().getDrawable(R.drawable.select_false));
                rlTwo.setBackground(getResources().getDrawable(R.drawable.select_true));
                rlThree.setBackground(getResources().getDrawable(R.drawable.select_false));
                txtOne.setTextColor(Color.parseColor("#C3C3C3"));
                txtTwo.setTextColor(Color.parseColor("#FFB41E"));
                txtThree.setTextColor(Color.parseColor("#C3C3C3"));
                imageOne.setVisibility(View.GONE);
                imageTwo.setVisibility(View.VISIBLE);
                imageThree.setVisibility(View.GONE);
                break;
            case R.id.rlThree:
                rlOne.setBackground(getResources().getDrawable(R.drawable.select_false));
                rlTwo.setBackground(getResources().getDrawable(R.drawable.select_false));
                rlThree.setBackground(getResources().getDrawable(R.drawable.select_true));
                txtOne.setTextColor(Color.parseColor("#C3C3C3"));
                txtTwo.setTextColor(Color.parseColor("#C3C3C3"));
                txtThree.setTextColor(Color.parseColor("#FFB41E"));
                imageOne.setVisibility(View.GONE);
                imageTwo.setVisibility(View.GONE);
                imageThree.setVisibility(View.VISIBLE);
                break;
            case R.id.btnConfirm:
                viewPager.setCurrentItem(1, true);
                break;
            // All three photo slots open the same dialog with a limit of 1 and differ only in the
            // type value they record.
            case R.id.selectLicense:
                showPhotoDialog(this, 1);
                type = 0;
                break;
            case R.id.selectIdCardFront:
                showPhotoDialog(this, 1);
                type = 1;
                break;
            case R.id.imageIdCardBack:
                showPhotoDialog(this, 1);
                type = 2;
                break;
            case R.id.submit:
                // The checks run in a fixed order: license, then front, then back. The first empty
                // slot shows its error message and returns, so only one message appears at a time.
                // For example, with a license chosen but no front image, showDialog(false, 1) runs
                // and the back image is not checked.
                if (licensePic.equals("")) {
                    showDialog(false, 0);
                    return;
                }
                if (idcardFrontPic.equals("")) {
                    showDialog(false, 1);
                    return;
                }
                if (idcardBackPic.equals("")) {
                    showDialog(false, 2);
                    return;
                }
                // Reached only when all three paths are non-empty; the success dialog's button
                // then finishes the activity.
                showDialog(true, 0);
                break;

        }
    }


    @Override
    public void takeSuccess(TResult result) {
        // The superclass is called first, then the compressed path is both loaded into the
        // matching preview and stored for the submit check. A type outside 0 to 2 leaves every
        // slot untouched.
        super.takeSuccess(result);
        if (type == 0) {
            Glide.with(this).load(result.getImage().getCompressPath()).into(imageMain);
            licensePic = result.getImage().getCompressPath();
        } else if (type == 1) {
            Glide.with(this).load(result.getImage().getCompressPath()).into(imageIdCardFront);
            idcardFrontPic = result.getImage().getCompressPath();
        } else if (type == 2) {
            Glide.with(this).load(result.getImage().getCompressPath()).into(imageIdCardBack);
            idcardBackPic = result.getImage().getCompressPath();
        }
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
     * 图片选择方式
     *
     * @param context dialog上下文
     * @param limit   选择上限
     */
    public void showPhotoDialog(Context context, final int limit) {
        // Any dialog still on screen is dismissed before mDialog is replaced, so the old one is
        // not left showing without a reference.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mDialog = new BottomMenuDialog(context);
        // The confirm option starts a camera capture with crop (method 1) and the middle option a
        // gallery pick (method 2). Each option dismisses the dialog first and passes the limit
        // through.
        mDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                takePhoto(1, getTakePhoto(), limit);
            }
        });
        mDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                takePhoto(2, getTakePhoto(), limit);
            }
        });

        mDialog.show();
    }

    /**
     * 拍照或者图库选择图片获取图片uri
     *
     * @param method  方式
     * @param photo   photo框架
     * @param maxSize 多选上限
     */
    private void takePhoto(int method, TakePhoto photo, int maxSize) {
        // The capture target is named after the current time in milliseconds, so each capture gets
        // its own file under /temp/ on external storage. Missing parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Compression and pick options are applied again on every call, before the pick starts.
        configCompress(photo);
        configTakePhotoOption(photo);
        switch (method) {
            case 1:
                // Only the camera path uses imageUri and the crop settings; the gallery branches
                // ignore both.
                photo.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                break;
            case 2:
                // With the limit of 1 that every caller here passes, this always takes the single
                // onPickFromGallery branch.
                if (maxSize > 1) {
                    photo.onPickMultiple(maxSize);
                } else {
                    photo.onPickFromGallery();
                }
                break;
        }
    }

    // 用户图片裁切的相关设置
    private CropOptions getCropOptions() {
        // The crop output size equals the screen size, so a 1080 by 1920 screen gives a 1080 by
        // 1920 crop.
        int height = ScreenUtils.getScreenHeight();
        int width = ScreenUtils.getScreenWidth();
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 压缩图片配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // The size cap is 100 * 1024 = 102400 bytes.
        int maxSize = 100 * 1024;
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // The larger screen dimension. For 1080 by 1920 it is 1920.
        int longerSide = width < height ? height : width;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(longerSide)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 设置原生图库 、TakePhoto自带的图库
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * Here status picks success or failure, and the type parameter (not the field) picks the
     * failure message: 0 license, 1 ID front, 2 ID back, and any other value gives empty text.
     */
    private void showDialog(boolean status, int type) {
        LayoutInflater in = LayoutInflater.from(this);
        View layout = in.inflate(R.layout.password_success_dialog, null);
        ImageView image = layout.findViewById(R.id.image);
        TextView content = layout.findViewById(R.id.content);
        Button btnRelogin = layout.findViewById(R.id.btnRelogin);
        if (status) {
            image.setImageDrawable(getResources().getDrawable(R.mipmap.password_success));
            content.setText(getResources().getString(R.string.confirm_success));
            btnRelogin.setBackground(getResources().getDrawable(R.mipmap.return_main));
        } else {
            image.setImageDrawable(getResources().getDrawable(R.mipmap.approve_error));
            btnRelogin.setBackground(getResources().getDrawable(R.mipmap.queding));
            if (type == 0)
                content.setText("请上传营业执照");
            else if (type == 1) {
                content.setText("请上传身份证正面");
            } else if (type == 2) {
                content.setText("请上传身份证反面");
            } else {
                content.setText("");
            }
        }
        // The dialog is created before the button listener so the listener can dismiss it. On
        // success it also finishes the activity; on failure it only closes, leaving the user on
        // the upload page.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        btnRelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status) {
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setView(layout);
        dialog.show();
        // The width is changed after show(), once the dialog's window is set up. On a
        // 1080-pixel-wide screen, 1080 * 0.71 = 766.8, which the int cast truncates to 766.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.71);    //宽度为屏幕宽度的0.71
        dialog.getWindow().setAttributes(p);     //设置生效
    }

}
