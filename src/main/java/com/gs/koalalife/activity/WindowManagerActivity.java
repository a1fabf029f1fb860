/*
 * Lets the user prepare a video work for publishing: a cover image, a title, industry tags,
 * optional point promotion, an optional showcase and a recommend flag, which are then posted as
 * one form. initView picks where the video data comes from using the intent extra "type": a link
 * to parse, an existing video detail, direct extras, or a play-info lookup. The fields videoUrl,
 * videoPicUrl, source, industryIds, showCaseId, isCoin and is_recommend are shared state. Network
 * callbacks and the results of child screens handled in onActivityResult fill them, and pubMyVideo
 * reads them. A cover flows showTakePhoto → openPer → takePhoto or choosePhoto → onActivityResult
 * → compression → uploadimg, which stores the uploaded URL; after a successful save, saveVideo
 * restarts the main screen.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.gs.koalalife.activity2.IndustryLabelActivity;
import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity2.SelectproductActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.BottomDialog;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.model.DouBiCount;
import com.gs.koalalife.model.DouYin;
import com.gs.koalalife.model.GetplayBean;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.model.VideoDetail;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.thejoyrun.router.RouterActivity;
import com.thejoyrun.router.RouterField;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.gs.koalalife.config.Constant;

@RouterActivity("window")
public class WindowManagerActivity extends BaseActivity {

    @BindView(R.id.img_fengmian)
    RoundedImageView videoPic;

    @BindView(R.id.edit_video_titile)
    EditText editVideoTitle;

    @BindView(R.id.edit_doubi)
    EditText editDoubi;

    /**
     * Shows the point count returned under request code 1011.
     */
    @BindView(R.id.doubi_yue)
    TextView tvDouBiCoin;

    /**
     * Number of people the promotion targets; the fee watcher in initView multiplies it by the
     * per-person points.
     */
    @BindView(R.id.edit_doubi_zongshu)
    EditText editDoubiCount;

    /**
     * Promotion yes/no group; its listener is the only UI path that changes isCoin and the
     * visibility of llTgDoubi.
     */
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Showcase yes/no group; pubMyVideo reads radioButtonAdsYes to decide whether case_id is sent.
     */
    @BindView(R.id.radio_group_ads)
    RadioGroup radioGroupAds;

    @BindView(R.id.raidobutton_yes)
    RadioButton radioButtonYes;

    @BindView(R.id.radio_group_ads_yes)
    RadioButton radioButtonAdsYes;

    @BindView(R.id.raidobutton_no)
    RadioButton radioButtonNo;

    /**
     * Recommend yes/no group; its listener sets is_recommend to "1" or "2".
     */
    @BindView(R.id.radio_group_sptj)
    RadioGroup radio_group_sptj;

    @BindView(R.id.radio_group_sptj_yes)
    RadioButton radio_group_sptj_yes;

    @BindView(R.id.radio_group_sptj_no)
    RadioButton radio_group_sptj_no;

    @BindView(R.id.radio_group_ads_no)
    RadioButton radioButtonAdsNo;

    @BindView(R.id.tv_label)
    TextView tvLabel;

    @BindView(R.id.tv_set_label)
    TextView tvHYLabel;
    /**
     * Data of the last successfully parsed video link.
     */
    private DouYin.DataBean douyinBean;
    /**
     * Local path of the cover image taken or picked. While it is non-null, the tail of every
     * onActivityResult call compresses and uploads it again, whatever the request code.
     */
    private String uploadpath;
    /**
     * Comma-joined industry ids, for example "3,7". It is sent as industry_id, and pubMyVideo
     * refuses to publish while it is null.
     */
    private StringBuilder industryIds;
    private String absPath;

    /**
     * Video description from the intent or a parsed link; it is used as the title text.
     */
    private String explain;

    @BindView(R.id.tv_add_ads)
    TextView tvAddAds;

    @BindView(R.id.ll_ads_casename)
    LinearLayout llAdsCasename;

    @BindView(R.id.tv_ads_casename)
    TextView tvAddAdsCasename;

    @BindView(R.id.tv_add_ads_name)
    TextView tvAddAdsName;

    @BindView(R.id.tv_ads_showcasename)
    TextView tvAddAdsShowcasename;

    @BindView(R.id.ll_tg_doubi)
    LinearLayout llTgDoubi;

    @BindView(R.id.rl_add_ads)
    RelativeLayout rlAddAds;

    @BindView(R.id.tv_promote_fee)
    TextView tvPromoteFee;

    @BindView(R.id.tv_point_exchange)
    TextView tvPointExchange;

    /**
     * Content URI handed to the camera as its output; on Android 10 and up it is turned back into
     * a file path when the photo result arrives.
     */
    private Uri mCameraUri;
    /**
     * File path of the camera output below Android 10, used directly as uploadpath.
     */
    private String mCameraImagePath;
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private static final int REQUEST_PERMISSION_CAMERA=1;
    private static final int REQUEST_PERMISSION_WRITE=2;

    private static final String PERMISSION_CAMERA= Manifest.permission.CAMERA;
    private static final String PERMISSION_READ= Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_WRITE= Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Selected showcase id. 0 means none, and pubMyVideo then sends is_case "2" with case_id "0".
     */
    private int showCaseId = 0;
    /**
     * Id of the video being edited; sent as video_id only when isVideoEdit is true.
     */
    private String videoId = "";

    private String doubiCount;

    private DouBiCount.DataBean mDoubiBean;

    /**
     * Recommend flag sent with the form: "1" yes, "2" no.
     */
    private String is_recommend = "2";

    /**
     * Promotion flag: "1" sends the two point fields, "2" leaves them out.
     */
    private String isCoin = "2";

    /**
     * Origin code sent as "source" when non-null. initView sets "1", "3", "4" or "5" depending on
     * the entry path, and a loaded video detail may replace it.
     */
    private String source;

    /**
     * True when an existing video is being edited. initDatas then restores every field, and
     * pubMyVideo sends video_id.
     */
    private boolean isVideoEdit = false;
    /**
     * Value from the showcase screen's result. When it is 1, addAds passes the current showCaseId
     * back into that screen.
     */
    private int addType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_window_manager);
    }

    @RouterField("alivcPublish")
    private String alivcPublish;

    @RouterField("alivcVideoUrl")
    private String alivcVideoUrl;

    @RouterField("alivcDescribe")
    private String alivcDescribe;

    @RouterField("alivcImageUrl")
    private String alivcImageUrl;

    @RouterField("alivcVideoId")
    private String alivcVideoId;

    @RouterField("thumbnailPath")
    private String thumbnailPath;

    @RouterField("configPath")
    private String configPath;

    /**
     * Remote video URL; it is sent only when non-null.
     */
    private String videoUrl;
    /**
     * Remote cover URL. Publishing is blocked while it is null; it is set from extras, a parsed
     * link, a loaded detail or a finished upload.
     */
    private String videoPicUrl;

    /**
     * initIsCoin runs first so the group listeners exist before radioGroupAds.check below. That
     * call fires the listener, which shows rlAddAds.
     */
    @Override
    protected void initView() {
        initIsCoin();
        Intent intent = getIntent();
        String video_id = intent.getStringExtra(Constants.KEY.VIDEO_ID);
        String src_url = intent.getStringExtra("src_url");
        String type = intent.getStringExtra("type");
        isVideoEdit = intent.getBooleanExtra(Constants.KEY.IS_VIDEO_EDIT, false);
        // A showcase chosen on another screen is passed in through SPUtils. It is read here and
        // cleared at the three puts below, so it applies to one opening only; for example, a
        // stored "12" gives showCaseId 12.
        String showCaseIdStr = SPUtils.getString(Constants.KEY.SHOW_CASE_ID, "");
        if (!showCaseIdStr.isEmpty()) {
            showCaseId = Integer.parseInt(showCaseIdStr);
        }
        // The showcase name views are switched to their "chosen" layout even when the stored names
        // are empty.
        tvAddAds.setText("修改");
        llAdsCasename.setVisibility(View.VISIBLE);
        tvAddAdsName.setVisibility(View.GONE);
        String showCaseName = SPUtils.getString(Constants.KEY.CASE_NAME, "");
        tvAddAdsCasename.setText(showCaseName);
        String showCaseDes = SPUtils.getString(Constants.KEY.SHOWCASE_NAME, "");
        tvAddAdsShowcasename.setText(showCaseDes);
        // The "yes" option is preselected only when id, name and description were all stored;
        // otherwise the "no" set by initIsCoin remains.
        if (!showCaseIdStr.isEmpty() && !showCaseName.isEmpty() && !showCaseDes.isEmpty()) {
            radioGroupAds.check(R.id.radio_group_ads_yes);
        }
        SPUtils.putString(Constants.KEY.SHOW_CASE_ID, "");
        SPUtils.putString(Constants.KEY.SHOWCASE_NAME, "");
        SPUtils.putString(Constants.KEY.CASE_NAME, "");
        // "2" loads an existing video (source "4") and/or parses a link (source "1" on success).
        // Both requests may run, and whichever responds last sets the shared fields. "00" takes
        // the data straight from extras. Any other value looks up play info, with source "3", or
        // "5" once when so flagged in SPUtils.
        if (type.equals("2")) {
            if (video_id != null) {
                source = "4";
                getVideoDetail(video_id);
            }
            //解析链接
            if (src_url != null) {
                analyzeVideoLink(src_url);
            }
        } else if (type.equals("00")) {
            source = "1";
            videoUrl = getIntent().getStringExtra("video_url");
            videoPicUrl = getIntent().getStringExtra("pic_url");
            explain = getIntent().getStringExtra("explain");
            if (videoPicUrl != null) {
                GlideUtils.loadImage(videoPicUrl, videoPic);
            }
            if (explain != null) {
                editVideoTitle.setText(explain);
            }
        } else {
            getVideo(video_id);
            source = "3";
            // The stored "5" is cleared after it is read, so it applies to this opening only.
            if (SPUtils.getString("source", "").equals("5")) {
                source = "5";
                SPUtils.putString("source", "");
            }
        }
        editDoubi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //按100积分=1元换算金额
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        double coin_total = Double.parseDouble(s.toString());
                        tvPointExchange.setText(s.toString() + "积分=" + coin_total / 100 + "元");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    tvPointExchange.setText(10 + "积分=0.10元");
                }
            }
        });
        //根据推广积分和转化投放人数计算总推成本
        editDoubiCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        double coin_total = Double.parseDouble(editDoubi.getText().toString());
                        int coin_num = Integer.parseInt(s.toString());
                        tvPromoteFee.setText("总推广费约=" + coin_total * coin_num / 100 + "元");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    tvPromoteFee.setText("总推广费约=10.00元");
                }
            }
        });

        // Runs after the type branch above, so on a publish route it overrides videoUrl and source
        // "3" set there. Responses that arrive later can still overwrite videoUrl.
        if (alivcPublish != null) {
            if (alivcPublish.equals("publish")) {
                if (alivcImageUrl != null) {
                    Log.e("publish", "alivcImageUrl:" + alivcImageUrl);
                }
                if (alivcVideoUrl != null) {
                    videoUrl = alivcVideoUrl;
                }
                source = "3";
            }
        }
    }

    /**
     * Posts type "1" and VideoId. On a success code, only videoUrl is filled; cover and title stay
     * as they were, and errors are ignored.
     */
    private void getVideo(String video_id) {
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("type", "1");
        map.put("VideoId", video_id);
        OkHttpUtils.post()
                .url("https://api.videoshop.example/api.php/upload/getPlayInfo")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("fuck", "getVideoDetail: " + new Gson().toJson(response));
                        GetplayBean getplayBean = FastJsonUtil.parseObject(response, GetplayBean.class);
                        if (getplayBean.getResult().getCode() == Constant.CODE_SUCCESS) {
                            videoUrl = getplayBean.getData().getPlayURL();
                        }

                    }
                });
    }

    /**
     * Shows a loading indicator until the response or error. On a success code with data, sets
     * source "1", videoUrl, videoPicUrl and explain, and then shows the cover and title. Other
     * codes only close the indicator.
     */
    public void analyzeVideoLink(String src_url) {
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", getToken());
        map.put("uid", KLApplication.getInstance().getUid());
        map.put("src_url", src_url);

        startLoading("正在分析视频链接");
        OkHttpUtils.post()
                .url("https://api.videoshop.example/api.php/upload/Dataparsing")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("window", "video link: " + response);
                        stopLoading();
                        DouYin douYin = FastJsonUtil.parseObject(response, DouYin.class);
                        if (douYin != null) {
                            if (douYin.getResult().getCode() == Constant.CODE_SUCCESS) {

                                try {
                                    douyinBean = douYin.getData();
                                    if (douyinBean != null) {
                                        source = "1";
                                        videoUrl = douyinBean.getVideo_url();
                                        videoPicUrl = douyinBean.getPic_url();
                                        explain = douyinBean.getExplain();
                                    }
                                    if (videoPicUrl != null) {
                                        GlideUtils.loadImage(videoPicUrl, videoPic);
                                    }
                                    if (explain != null) {
                                        editVideoTitle.setText(explain);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sets both groups to "no" and installs the listeners that keep isCoin, is_recommend and the
     * promotion and showcase panels in step with the buttons; ids not listed in a switch are
     * ignored.
     */
    public void initIsCoin() {
        radioButtonNo.setChecked(true);
        radioButtonAdsNo.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.raidobutton_no:
                        llTgDoubi.setVisibility(View.GONE);
                        isCoin = "2";
                        break;

                    case R.id.raidobutton_yes:
                        llTgDoubi.setVisibility(View.VISIBLE);
                        isCoin = "1";
                        break;

                }
            }
        });
        radioGroupAds.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Both buttons are set explicitly so the showcase pair always shows exactly one
                // choice along with the matching rlAddAds visibility.
                switch (id) {
                    case R.id.radio_group_ads_no:
                        radioButtonAdsYes.setChecked(false);
                        radioButtonAdsNo.setChecked(true);
                        rlAddAds.setVisibility(View.GONE);
                        break;

                    case R.id.radio_group_ads_yes:
                        radioButtonAdsYes.setChecked(true);
                        radioButtonAdsNo.setChecked(false);
                        rlAddAds.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
        //商品推荐选项
        radio_group_sptj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.radio_group_sptj_no:
                        is_recommend = "2";
                        break;

                    case R.id.radio_group_sptj_yes:
                        is_recommend = "1";
                        break;

                }
            }
        });
    }

    /**
     * Fetches the stored video with token and uid. A parsed success with data is kept in dataBean
     * and applied by initDatas; errors and other codes leave the screen unchanged.
     */
    private void getVideoDetail(String video_id) {
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", getToken());
        map.put("uid", KLApplication.getInstance().getUid());
        map.put("video_id", video_id);
        OkHttpUtils.post().url(Constants.URL.VIDEOCASE_DETALS).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                VideoDetail personalInfo = FastJsonUtil.parseObject(response, VideoDetail.class);
                if (personalInfo != null) {
                    if (personalInfo.result.code == Constant.CODE_SUCCESS) {
                        dataBean = personalInfo.data;
                        if (dataBean != null) {
                            initDatas();
                        }
                    }
                }
            }
        });
    }

    /**
     * Last loaded video detail; only getVideoDetail sets it.
     */
    private VideoDetail.DataKL dataBean;

    /**
     * In edit mode, restores every field, including tags, promotion and showcase. Otherwise it
     * copies only source, cover, title and video URL. In both branches a non-null title replaces
     * the remark set just before it.
     */
    public void initDatas() {
        if (isVideoEdit) {
            if (dataBean.source != null) {
                source = dataBean.source;
            }
            if (dataBean.pic_url != null) {
                videoPicUrl = dataBean.pic_url;
                GlideUtils.loadImage(dataBean.pic_url, videoPic);
            }
            if (dataBean.remark != null) {
                editVideoTitle.setText(dataBean.remark);
            }
            if (dataBean.video_url != null) {
                videoUrl = dataBean.video_url;
            }
            // Joins names and ids with commas and no trailing comma. For example, industries (3,
            // "A") and (7, "B") give "A,B" and "3,7". The names go through SPUtils LABEL before
            // being shown.
            if (dataBean.industry != null) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder sbid = new StringBuilder();
                for (int Count = 0; Count < dataBean.industry.size(); Count++) {
                    VideoDetail.DataKL.IndustryKL industry = dataBean.industry.get(Count);
                    Log.e("s", industryIds + "");
                    if (Count == dataBean.industry.size() - 1) {
                        stringBuilder.append(industry.name);
                        sbid.append(industry.id);
                    } else {
                        stringBuilder.append(industry.name + ",");
                        sbid.append(industry.id + ",");
                    }
                }
                SPUtils.putString(Constants.KEY.LABEL, stringBuilder + "");
                tvLabel.setText(SPUtils.getString(Constants.KEY.LABEL));
                industryIds = sbid;
            }
            // editDoubi is filled before editDoubiCount, so when the count's watcher fires it can
            // already parse the points. Checking radioButtonYes also fires the group listener,
            // which sets the same visibility and isCoin.
            if (dataBean.is_coin != null && dataBean.is_coin.equals("1")) {
                llTgDoubi.setVisibility(View.VISIBLE);
                isCoin = dataBean.is_coin;
                radioButtonYes.setChecked(true);
                if (dataBean.showcase.showcase_coin_total != null) {
                    editDoubi.setText(dataBean.showcase.showcase_coin_total);
                }
                if (dataBean.showcase.showcase_coin_number != null) {
                    editDoubiCount.setText(dataBean.showcase.showcase_coin_number + "");
                }
            } else {
                radioButtonNo.setChecked(true);
                isCoin = "2";
            }
            if (dataBean.title != null) {
                editVideoTitle.setText(dataBean.title);
            }
            if (dataBean.video_id != null) {
                videoId = dataBean.video_id;
            }
            // is_case must be non-null. A value of "1" restores the showcase (its case id, sent
            // again on publishing, and its display), and showcase must then be present.
            if (dataBean.is_case.equals("1")) {
                radioGroupAds.check(R.id.radio_group_ads_yes);
                // A non-numeric case_id makes parseInt throw.
                if (dataBean.showcase.case_id != null) showCaseId = Integer.parseInt(dataBean.showcase.case_id);
                tvAddAds.setText("修改");
                llAdsCasename.setVisibility(View.VISIBLE);
                tvAddAdsName.setVisibility(View.GONE);
                tvAddAdsCasename.setText(dataBean.showcase.showcase_name);
                tvAddAdsShowcasename.setText(dataBean.showcase.showcase_name);
            } else {
                radioButtonAdsNo.setChecked(true);
                llAdsCasename.setVisibility(View.GONE);
            }
        } else {
            // For a non-edit load, tags, promotion and showcase stay as set by initView.
            if (dataBean.source != null) {
                source = dataBean.source;
            }
            if (dataBean.pic_url != null) {
                videoPicUrl = dataBean.pic_url;
                GlideUtils.loadImage(dataBean.pic_url, videoPic);
            }
            if (dataBean.remark != null) {
                editVideoTitle.setText(dataBean.remark);
            }
            if (dataBean.video_url != null) {
                videoUrl = dataBean.video_url;
            }
            if (dataBean.title != null) {
                editVideoTitle.setText(dataBean.title);
            }

            String playMode = SPUtils.getString(Constants.KEY.VIDEO_PLAY, "");
            Log.e("window", "playMode: " + playMode);
            playMode.equals("1");
        }
    }

    @OnClick(R.id.tv_btn_charge)
    public void btnCharge() {
    }

    @OnClick(R.id.img_fengmian)
    public void btnFengmian() {
        showTakePhoto();
    }

    /**
     * The SPUtils "KoalaLife" value, "KoalaLife1" by default, picks which selector opens. Both
     * report back under request code 1001, which fills showCaseId and the name views.
     */
    @OnClick(R.id.tv_add_ads)
    public void addAds(View view) {
        if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife1")) {
            Intent intent = new Intent(WindowManagerActivity.this, ExtensionGoodsActivity.class);
            if (addType == 1) {
                intent.putExtra(Constants.KEY.SHOW_CASE_ID, showCaseId);
                Log.e("dd", "1");
            }
            intent.putExtra("WINDOW_MODE", "WINDOW_MODE_EDIT");
            startActivityForResult(intent, 1001);
        } else {
            startActivityForResult(new Intent(mContext, SelectproductActivity.class), 1001);
        }
    }

    /**
     * Opens tag selection under request code 1004, with no transition animation.
     */
    @OnClick(R.id.tv_set_label)
    public void setLabel() {
        Intent intent = new Intent(this, IndustryLabelActivity.class);
        intent.putExtra("code", "window");
        startActivityForResult(intent, 1004);
        overridePendingTransition(0, 0);
    }

    /**
     * Dispatches on request code: 16 camera, 17 gallery, 1004 tags, 1001 showcase, 1011 points.
     * After that, the shared tail compresses and uploads any cover path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote to the URI fixed in takePhoto, so the path comes from the stored
        // mCameraUri or mCameraImagePath rather than from data. On cancel, uploadpath keeps its
        // previous value.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                if (isAndroidQ) {
                    // Android 10 使用图片uri加载
                    uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
                } else {
                    // 使用图片路径加载
                    uploadpath = mCameraImagePath;
                }
            } else {
                Toast.makeText(WindowManagerActivity.this, "取消", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 17) {
            if (data == null) {
                return;
            }
            // A picked gallery image is resolved to a file path through its DATA column; a null
            // result skips the upload tail.
            uploadpath = getRealPathFromUri(mContext, data.getData());
        } else if (requestCode == 1004) {
            if (data == null) {
                return;
            }
            // The chosen tags are read from static fields of IndustryLabelActivity. The returned intent
            // only signals that a selection was made.
            List<String> name = IndustryLabelActivity.labelListAdapter.Labels;
            industryIds = IndustryLabelActivity.selectedIndustryIds;
            StringBuilder stringBuilder = new StringBuilder();
            // Builds a comma list without a trailing comma, for example "Food,Travel".
            for (int i = 0; i < name.size(); i++) {
                if (i == name.size() - 1) {
                    stringBuilder.append(name.get(i));
                } else {
                    stringBuilder.append(name.get(i) + ",");
                }
            }
            Log.e("window", "" + stringBuilder);
            SPUtils.putString(Constants.KEY.LABEL, stringBuilder + "");
            // SPUtils keeps the full list while the label is shortened. "Food,Travel" (11 chars)
            // shows as "Food,Tra...", and text of up to 9 chars is shown whole.
            if (stringBuilder.length() > 9) {
                tvLabel.setText(stringBuilder.substring(0, 8) + "...");
            } else {
                tvLabel.setText(stringBuilder + "");
            }
        } else if (requestCode == 1001) {
            // The showcase id extra must be a numeric string; a missing or non-numeric value makes
            // parseInt throw.
            if (data != null) {
                String showCaseIdStr = data.getStringExtra(Constants.KEY.SHOW_CASE_ID);
                showCaseId = Integer.parseInt(showCaseIdStr);
                addType = data.getIntExtra("addType", 0);
                tvAddAds.setText("修改");
                llAdsCasename.setVisibility(View.VISIBLE);
                tvAddAdsName.setVisibility(View.GONE);
                String showCaseName = data.getStringExtra(Constants.KEY.CASE_NAME);
                if (showCaseName != null) {
                    tvAddAdsCasename.setText(showCaseName);
                }
                String showCaseDec = data.getStringExtra(Constants.KEY.SHOWCASE_NAME);
                tvAddAdsShowcasename.setText(showCaseDec);
            }
        } else if (requestCode == 1011) {
            if (data != null) {
                doubiCount = data.getStringExtra(Constants.KEY.DOUBI_COUNT);
                if (doubiCount != null) {
                    tvDouBiCoin.setText(doubiCount);
                }
            }
        }
        // Luban skips compressing images under 100 KB, and the filter also keeps empty paths and
        // GIFs out of compression. Upload starts only from onSuccess, and compression errors are
        // dropped. The local preview loads at once, so until the upload finishes videoPicUrl still
        // holds the previous URL.
        if (uploadpath != null) {
            Luban.with(this)
                    .load(uploadpath)                                   // 传入要压缩的图片
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            if (file != null && file.getPath() != null) {
                                uploadimg(file);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                        }
                    }).launch();    //启动压缩
            GlideUtils.loadImage(uploadpath, videoPic);
        }
    }

    /**
     * Sends the image as the multipart part "file" with uid as a text field. The loading indicator
     * closes on both outcomes, and only a success code replaces videoPicUrl with the returned URL.
     */
    private void uploadimg(final File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Map<String, RequestBody> requestBody = new HashMap<>();
        requestBody.put("uid", toRequestBody(KLApplication.getInstance().getUid()));
        startLoading(null);
        KLApi.getInstance().getSerrvice().uploadimg(requestBody, body).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(retrofit2.Call<UploadImg> call, Response<UploadImg> res) {
                stopLoading();
                // Without a response body nothing is shown. Its message is shown whatever the result
                // code.
                if (res.body() == null) {
                    return;
                }
                ToastUtil.showToast(res.body().getResult().getMsg());
                if (res.body().getResult().getCode() == Constant.CODE_SUCCESS) {

                    String url = res.body().getData().getUrl();
                    videoPicUrl = url;
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UploadImg> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Wraps a string as a text/plain request body for the multipart uid field.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @OnClick(R.id.tv_pub_video)
    public void pubVideo() {
        pubMyVideo();
    }

    /**
     * Checks title, cover and tags in that order and stops at the first one missing, showing a
     * toast. The builder is local, so params added before a failed check are dropped. A success
     * code leads to saveVideo; any other code shows the server message.
     */
    private void pubMyVideo() {
        PostFormBuilder post = OkHttpUtils.post();
        post.url("https://api.videoshop.example/api.php/VideoCase/videoCaseSave");
        post.addParams("access_token", getToken());
        post.addParams("uid", KLApplication.getInstance().getUid());
        post.addParams("is_recommend", is_recommend);
        String title = editVideoTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请填写视频标题");
            return;
        }
        post.addParams("title", editVideoTitle.getText().toString());

        if (videoUrl != null) {
            post.addParams("video_url", videoUrl);
        }
        if (videoPicUrl == null) {
            ToastUtil.showToast("请上传视频封面");
            return;
        }
        post.addParams("pic_url", videoPicUrl);
        if (industryIds == null) {
            ToastUtil.showToast("请选择行业标签");
            return;
        } else {
            post.addParams("industry_id", industryIds + "");
        }
        if (source != null) {
            post.addParams("source", source);
        }
        // An empty promotion flag is treated as "2", so is_coin is always sent.
        if (isCoin == null || TextUtils.isEmpty(isCoin)) {
            isCoin = "2";
        }
        // The point fields are sent as typed, even when empty, and only when promotion is not "2".
        if (!isCoin.equals("2")) {
            if (editDoubi.getText().toString() != null) {
                post.addParams("showcase_coin_total", editDoubi.getText().toString());
            }
            if (editDoubiCount.getText().toString() != null) {
                post.addParams("showcase_coin_number", editDoubiCount.getText().toString());
            }
        }
        post.addParams("is_coin", isCoin);
        // A showcase is sent only when "yes" is checked and an id is known. For example, "yes"
        // with showCaseId 0 still sends is_case "2" and case_id "0".
        if (radioButtonAdsYes.isChecked()) {
            if (showCaseId != 0) {
                post.addParams("is_case", "1");
                post.addParams("case_id", showCaseId + "");
            } else {
                post.addParams("is_case", "2");
                post.addParams("case_id", 0 + "");
            }
        } else {
            post.addParams("is_case", "2");
            post.addParams("case_id", 0 + "");
        }
        if (videoId != null & isVideoEdit) {
            post.addParams("video_id", videoId);
        }
        startLoading("发布中");
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                ToastUtil.showToast("视频发布失败");
            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                Result userInfo = FastJsonUtil.parseObject(response, Result.class);
                Log.d("fuck", "onResponse: " + new Gson().toJson(userInfo));
                // An unparsable response shows nothing and keeps the user on this screen.
                if (userInfo != null) {
                    if (userInfo.getResult().getCode() == Constant.CODE_SUCCESS) {
                        ToastUtil.showToast("视频作品添加成功!");
                        saveVideo();
                    } else {
                        ToastUtil.showToast(userInfo.getResult().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Clears the task and starts the main screen with type "window". In the second app mode, with
     * a showcase chosen, ZuoPinListActivity is started right after it.
     */
    private void saveVideo() {
        if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife1")) {
            Intent in = new Intent(mContext, MainActivity.class);
            in.putExtra("type", "window");
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(in);
        } else {
            if (showCaseId == 0) {
                Intent in = new Intent(mContext, MainActivity2.class);
                in.putExtra("type", "window");
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(in);
            } else {
                Intent in = new Intent(mContext, MainActivity2.class);
                in.putExtra("type", "window");
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(in);
                mContext.startActivity(new Intent(mContext, ZuoPinListActivity.class));
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Does nothing when no camera app resolves or no output URI could be made. mCameraUri is
     * stored before launch because the result branch for request code 16 reads it.
     */
    private void takePhoto() {
        // 执行拍照前，应该先判断相机是否可用
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            // On Android 10 and up, the photo goes to a new MediaStore row. Below that, it goes to
            // a file in the app's pictures directory, shared through FileProvider from Android 7
            // on, where plain file URIs cannot be passed to other apps.
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this,
                                "cn.quabevo.lmb.fileprovider",
                                photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                //Intent.FLAG_GRANT_WRITE_URI_PERMISSION 预授权Uri权限
                startActivityForResult(takePictureIntent, 16);
            }
        }
    }

    /**
     * Returns the DATA column of the first row, or null when there is no cursor, no DATA column
     * or no row. The cursor is closed in finally.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Callback that receives one URL string.
     */
    public interface ResultCallBack {
        void result(String url);
    }

    /**
     * Inserts an empty image row into external media storage when it is mounted, and into internal
     * storage otherwise. The returned content URI is the camera output.
     */
    private Uri createImageUri() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }

    /**
     * Names the file by the current time in yyyyMMdd_HHmmss form, without an extension. Returns
     * null when the storage holding it is not mounted, and takePhoto then launches nothing.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Choice from the cover dialog: 0 take a photo, 1 pick from the gallery. openPer's grant
     * callback reads it after the permission request.
     */
    int type = 0;

    /**
     * Both choices store their type before requesting permissions, because the grant callback runs
     * later and decides from that field.
     */
    private void showTakePhoto() {
        BottomDialog bottomDialog = new BottomDialog(WindowManagerActivity.this, "拍照", "从相册选择") {
            @Override
            public void clickBtn1() {
                type = 0;
                openPer();
            }

            @Override
            public void clickBtn2() {
                type = 1;
                openPer();
            }

            @Override
            public void clickBtnDelete() {

            }
        };
        bottomDialog.show();
    }

    /**
     * Opens a picker for external images; the result arrives under request code 17.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 17);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Back on a screen opened with the "isaliyun" extra asks first: confirm restarts the main
     * screen on a cleared task, and cancel only finishes. The handled back key returns false;
     * other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getIntent().getStringExtra("isaliyun") != null) {
                    new CircleDialog.Builder(this)
                            .setText("是否回到主页面？")
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (SPUtils.getString("KoalaLife", "KoalaLife1").equals("KoalaLife1")) {
                                        Intent in = new Intent(mContext, MainActivity.class);
                                        in.putExtra("type", "window");
                                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mContext.startActivity(in);
                                    } else {
                                        Intent in = new Intent(mContext, MainActivity2.class);
                                        in.putExtra("type", "window");
                                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mContext.startActivity(in);
                                    }
                                }
                            })
                            .setNegative("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .show();
                } else {
                    finish();
                }


                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Requests the PermissionUtils.PER_QR group. Only a full grant continues to the camera or
     * gallery as chosen by type. A partial grant shows a toast, and a permanent denial opens the
     * system permission page.
     */
    void openPer() {
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        if (type == 0) {
                            takePhoto();
                        } else {
                            choosePhoto();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                            // 如果是被永久拒绝的，就跳转到系统设置权限页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取相机存储权限失败");
                        }
                    }
                });
    }

}
