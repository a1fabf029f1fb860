/*
 * Screen that shows a vertical tab bar with one tab and one WindowContentFragment. The tab title
 * and the window type both depend on the "type" intent extra: "1" gives one title with
 * WINDOW_CHART, and any other value gives the other title with WINDOW_PICTURE. The activity
 * implements the click listeners of both the content and coupon adapters. Picking an item writes
 * its id and names to shared preferences and opens the recorder activity by class name; onDestroy
 * blanks those three keys again. It also holds helpers that capture a photo into a file or
 * MediaStore entry, or pick one from the gallery, each started for a result under its own request
 * code.
 */
package com.gs.koalalife.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.WindowContentAdapter;
import com.gs.koalalife.adapter.WindowCouponAdapter;
import com.gs.koalalife.adapter.WindowTabAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.fragment.WindowContentFragment;
import com.gs.koalalife.model.Coupon;
import com.gs.koalalife.model.VideoCase;
import com.gs.koalalife.model.VideoDetail;
import com.gs.koalalife.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 橱窗内容选择Activity
 */
public class WindowContentActivity extends BaseActivity implements WindowContentAdapter.OnRecyclerViewClickListener,
        WindowCouponAdapter.OnRecyclerViewClickListener {
    private static final int REQUEST_PERMISSION_CAMERA = 0x01;
    private static final int REQUEST_PERMISSION_WRITE = 0x02;
    private static final String PERMISSION_READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String PERMISSION_WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    @BindView(R.id.window_vertical_tablayout)
    VerticalTabLayout mTabLayout;

    //#### 右侧选择视图
    private ArrayList<Fragment> mFragmentsList;
    private WindowContentFragment windowContentFragment1;
    private WindowContentFragment windowContentFragment2;
    WindowTabAdapter windowTabAdapter;
    private ArrayList<String> mTitlesList;

    private WindowContentFragment windowContentFragment3;
    private WindowContentFragment windowContentFragment4;
    private WindowContentFragment windowContentFragment5;
    private WindowContentFragment windowContentFragment6;

    /**
     * Fixed when the activity is constructed; on API 29 and up, takePhoto asks MediaStore for a
     * content URI instead of creating a file.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Set only on the file route below API 29, whereas mCameraUri is assigned on every capture
     * attempt and is null when no output URI could be made.
     */
    private String mCameraImagePath;
    private Uri mCameraUri;

    private String videoId = "";
    private String isCoin = "2";
    private VideoDetail.DataKL dataBean;
    private String videoPicUrl;
    private int selectedTabPosition = 0;
    private int showCaseId;
    private String absPath;
    private int addType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_window_content);
    }

    @Override
    protected void initView() {
        Intent mIntent = getIntent();

        String windowMode = mIntent.getStringExtra("WINDOW_MODE");
        // Defaults to 0; only one tab is ever created, so 0 is the only index that names an
        // existing tab.
        selectedTabPosition = mIntent.getIntExtra("tabIndex", 0);

        mTitlesList = new ArrayList<>();

        // getStringExtra returns null when "type" is missing, and calling equals on it then
        // throws, so callers must always supply this extra.
        if(mIntent.getStringExtra("type").equals("1")) {
            mTitlesList.add("意向表单");
        }else{
            mTitlesList.add("图片广告");
        }

        windowTabAdapter = new WindowTabAdapter(WindowContentActivity.this, mTitlesList);
        mTabLayout.setTabAdapter(windowTabAdapter);
        mTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        mFragmentsList = new ArrayList<>();

        // The activity is passed as the second argument; it implements both adapters' click
        // listener interfaces.
        windowContentFragment1 = new WindowContentFragment(windowMode, this, null);
        if(mIntent.getStringExtra("type").equals("1")) {
            windowContentFragment1.setWindowType("WINDOW_CHART");
        }else{
            windowContentFragment1.setWindowType("WINDOW_PICTURE");
        }
        mFragmentsList.add(windowContentFragment1);

        // Runs after the single fragment is added and the tab adapter is set, so the list and the
        // adapter are handed over together and the fragment is shown in window_framelayout.
        mTabLayout.setupWithFragment(getSupportFragmentManager(), R.id.window_framelayout, mFragmentsList, windowTabAdapter);

        mTabLayout.setTabSelected(selectedTabPosition);

    }

    @Override
    public void onItemClick(VideoCase.DataBean dataBean) {
        if(dataBean != null) {
            // These three keys are the only data handed on, because the intent below carries no
            // extras; onDestroy clears them again.
            SPUtils.putString(Constants.KEY.SHOW_CASE_ID, dataBean.case_id);
            SPUtils.putString(Constants.KEY.SHOWCASE_NAME, dataBean.showcase_name);
            SPUtils.putString(Constants.KEY.CASE_NAME, dataBean.case_name);

            Intent intent = new Intent();
            // setClassName with a Context uses that context's package, so the recorder activity
            // must belong to this app.
            intent.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(Coupon.DataBean dataBean) {
        if(dataBean != null) {
            // Coupons reuse the same keys: the coupon id is stored as the case id, and the case
            // name is a fixed label.
            SPUtils.putString(Constants.KEY.SHOW_CASE_ID, dataBean.cou_id);
            SPUtils.putString(Constants.KEY.SHOWCASE_NAME, dataBean.coupon_name);
            SPUtils.putString(Constants.KEY.CASE_NAME, "广告");

            Intent intent = new Intent();
            intent.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
            startActivity(intent);
        }
    }

    //拍照
    private static final int CODE_TAKE_PHOTO = 16;
    private void takePhoto() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle the capture intent, and in that case
        // nothing starts.
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (isAndroidQ) {
                //适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                // 创建图片文件存放的位置
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A null file, caused by an IOException or by unmounted storage, leaves photoUri
                // null, and the capture is then skipped below.
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            mCameraUri = photoUri;
            if (photoUri != null) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Grants the camera app write access to the URI it has to fill.
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(imageCaptureIntent, CODE_TAKE_PHOTO);
            }
        }
    }

    /**
     * Returns the path stored in MediaStore's DATA column for the first row of the query; the
     * finally block closes the cursor on both a normal return and an exception.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Inserting empty ContentValues creates a new image row and returns its URI for the
            // camera to write into. insert may return null, which takePhoto treats as having no
            // output.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // The name is the current time to the second with no extension, so two captures within the
        // same second map to the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Returns null when the app's external files storage is not mounted, and takePhoto then
        // skips the capture.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    private static final int CODE_GALLERY_REQUEST = 17;
    //相册选择
    private void choosePhoto() {
        // Picks from the external images collection, limited to image types; the result comes back
        // under CODE_GALLERY_REQUEST.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The keys are set to empty strings rather than removed, so later reads return "" for all
        // three after this screen is destroyed.
        SPUtils.putString(Constants.KEY.SHOW_CASE_ID, "");
        SPUtils.putString(Constants.KEY.SHOWCASE_NAME, "");
        SPUtils.putString(Constants.KEY.CASE_NAME, "");
    }


}
