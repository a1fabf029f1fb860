/*
 * Collects a group-buy offer on one form and sends it to the server, either to create it or to get
 * a preview page. initView wires the text counters, the image-detail list and the photo picker,
 * and starts loading the category list in the background; tapping the category field opens a sheet
 * built from that list and stores the chosen id in the label's tag. A picked photo goes through
 * PhotoManager, then Luban compression, then upload, and the returned URL lands in whichever image
 * view or detail row was chosen last, as tracked by mTuanGouDisplayIv and mVh. The four date
 * labels share one picker, which writes into mTimeTv. submitOrPreview checks the fields in a fixed
 * order, then builds the same request for both buttons and adds preview="1" for the preview
 * button.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.gs.koalalife.dialog.SheetDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.listener.OnLubanCompressListener;
import com.gs.koalalife.listener.OnPhotoListener;
import com.gs.koalalife.mananger.AddShopManager;
import com.gs.koalalife.mananger.ImageDetailManager;
import com.gs.koalalife.mananger.PhotoManager;
import com.gs.koalalife.net.AddShopReq;
import com.gs.koalalife.net.AddShopRes;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GetShopTypeReq;
import com.gs.koalalife.net.GetShopTypeRes;
import com.gs.koalalife.net.UploadImageReq;
import com.gs.koalalife.net.UploadImageRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.MoneyEditText;
import com.gs.koalalife.widget.TagImageView;
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.listener.OnTimeSelectListener;
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import com.gs.koalalife.config.Constant;

public class CreateGroupBuyActivity extends BaseActivity {

    @BindView(R.id.shangjia_name)
    EditText mShangeJiaNameEt;
    @BindView(R.id.shangjia_phone)
    EditText mShangeJiaPhoneEt;
    @BindView(R.id.shop_use_content)
    EditText mShopUseContentEt;
    @BindView(R.id.shop_use_tip)
    TextView mShopUseTipTv;
    @BindView(R.id.add_shop)
    LinearLayout mAddShopLy;
    /**
     * The three main photo slots; each keeps its uploaded URL in its temp tag, and at least one
     * non-null tag is required before sending.
     */
    @BindView(R.id.img1)
    TagImageView mTuanGouImage1Iv;
    @BindView(R.id.img2)
    TagImageView mTuanGouImage2Iv;
    @BindView(R.id.img3)
    TagImageView mTuanGouImage3Iv;
    @BindView(R.id.tuangou_name)
    EditText mTuanGouNameEt;
    @BindView(R.id.tuangou_name_tip)
    TextView mTuanGouNameTipTv;
    /**
     * Shows the chosen category name; its view tag holds the category_id that is sent in the
     * request.
     */
    @BindView(R.id.tuangou_type_name)
    TextView mTuanGouTypeNameTv;
    /**
     * The four date labels hold text in yyyy.MM.dd form, written by the picker and parsed back in
     * submitOrPreview.
     */
    @BindView(R.id.sale_start_time)
    TextView mSaleStartTv;
    @BindView(R.id.sale_end_time)
    TextView mSaleEndTv;
    @BindView(R.id.valid_start_time)
    TextView mValidStartTv;
    @BindView(R.id.valid_end_time)
    TextView mValidEndTv;
    @BindView(R.id.kucun_count)
    EditText mKunCountEt;
    @BindView(R.id.goumai_count)
    EditText mGouBuyCountEt;
    @BindView(R.id.shangwu_phone)
    EditText mShangeWuPhoneEt;
    /**
     * The three money fields are read as decimal text only when the request is built, inside the
     * try blocks, not in the validation chain.
     */
    @BindView(R.id.group_amount)
    MoneyEditText mGroupAmountEt;
    @BindView(R.id.group_payamount)
    MoneyEditText mGroupPayamountEt;
    @BindView(R.id.group_costamount)
    MoneyEditText mGroupCostAmountEt;
    @BindView(R.id.image_detail_content)
    LinearLayout mImageDetailLy;

    /**
     * Created with the activity so that initView can set its listener; results reach it through
     * onActivityResult below.
     */
    PhotoManager photoManager = new PhotoManager(this);

    /**
     * Manages the shop rows inside mAddShopLy and supplies getOk and getShops for validation and
     * the request.
     */
    AddShopManager mAddShopManages;
    /**
     * Manages the detail rows inside mImageDetailLy; getImageDetail supplies group_details.
     */
    ImageDetailManager mImageDetailManager;

    SheetDialog mSheetDialog;
    /**
     * Cached category response; null until the first successful load.
     */
    private GetShopTypeRes mShopTypeRes;
    /**
     * Set when the user asks for the category sheet before the list is available, so that the
     * response opens the sheet.
     */
    private boolean isClickShopType;
    /**
     * True while a category request is in flight, so a tap only sets isClickShopType and does not
     * start a second request.
     */
    private boolean isLoadShopType;
    /**
     * Image view that the next uploaded picture goes into; null means the upload becomes a new
     * detail row instead.
     */
    TagImageView mTuanGouDisplayIv;

    /**
     * Detail row whose image is being replaced; it lets onDelete remove that row and stops an
     * upload from adding a new row.
     */
    private ImageDetailManager.ImageDetailVH mVh;
    /**
     * Built once and reused for all four date labels.
     */
    TimePickerView mTimeDialog;
    /**
     * Label the picker writes into; selectTime sets it before each show.
     */
    TextView mTimeTv;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_create_group_buy);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "创建团购活动";
    }

    @Override
    protected void initView() {
        mAddShopManages = new AddShopManager(mAddShopLy);
        mImageDetailManager = new ImageDetailManager(mImageDetailLy);
        mImageDetailManager.setOnItemClickListen(new ImageDetailManager.OnItemClickListen() {
            @Override
            public void onItemClick(ImageDetailManager.ImageDetailVH vh) {
                // selectTuanGouIv clears mVh, so mVh must be assigned after it; in the reverse
                // order the row would be lost and onDelete could not remove it.
                selectTuanGouIv(vh.getIv());
                mVh = vh;
            }
        });
        // Background load without a spinner, so the category list is usually ready before the user
        // taps the field.
        getShopType(false);

        mShopUseContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. 37 characters gives "37/500"; the
                // watcher only displays the count and does not cut the text.
                mShopUseTipTv.setText(s.length() + "/500");
            }
        });


        mTuanGouNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the activity name, against 200.
                mTuanGouNameTipTv.setText(s.length() + "/200");
            }
        });

        photoManager.setOnPhotoListener(new OnPhotoListener() {
            @Override
            public void startCopyFile() {
            }

            @Override
            public void onSuccessFile(String filePath) {
                // The spinner stays up through compression and upload; compresssImage and
                // uploadImageFile stop it.
                startLoading("上传图片...");
                compresssImage(filePath);
            }

            @Override
            public void onDelete() {
                // Clearing the temp tag matters because submitOrPreview counts a slot as filled
                // only when its tag is non-null.
                if (mTuanGouDisplayIv != null) {
                    mTuanGouDisplayIv.setImageDrawable(null);
                    mTuanGouDisplayIv.setTempTag(null);
                }

                if (mVh != null) {
                    // mVh is set only when the picker was opened from a detail row, so deleting
                    // from a main slot leaves the detail list alone.
                    mImageDetailManager.deleteImageDetail(mVh);
                }

            }

            @Override
            public void onError() {
            }
        });
    }

    @OnClick({R.id.sale_start_time, R.id.sale_end_time, R.id.valid_start_time, R.id.valid_end_time})
    void selectTime(View v) {
        // The click ids are the four date labels, so the cast holds, and the picker result will go
        // to this label.
        mTimeTv = (TextView) v;
        showTimeDialog();
    }

    private void showTimeDialog() {

        Calendar mSelectedDate;
        // Preselects the label's current date; an empty or unparsable label falls back to today.
        if (!TextUtils.isEmpty(mTimeTv.getText())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            try {
                Date date = sdf.parse(mTimeTv.getText().toString());
                mSelectedDate = Calendar.getInstance();
                mSelectedDate.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
                mSelectedDate = Calendar.getInstance();
            }
        } else {
            mSelectedDate = Calendar.getInstance();
        }

        // The range and listener are fixed at the first build; the listener reads mTimeTv at
        // selection time, so one instance serves every label.
        if (mTimeDialog == null) {

            Calendar minDate = Calendar.getInstance();
            // Months are zero-based (0 is January, 11 is December), so in year Y the range runs
            // from Y-01-01 to (Y+10)-12-31.
            minDate.set(minDate.get(Calendar.YEAR), 0, 1);
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(maxDate.get(Calendar.YEAR) + 10, 11, 31);


            // setType shows only the year, month and day wheels, which matches the yyyy.MM.dd text
            // written back.
            mTimeDialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    String time = sdf.format(date);
                    mTimeTv.setText(time);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTextColorOut(0xFF000000)//滚轮外文字颜色
                    .setTextColorCenter(0xFF000000)//滚轮内文字颜色
                    .setTitleText("选择时间")
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setTitleColor(0xFF000000)//标题文字颜色
                    .setSubmitColor(0xFF0000FF)//确定按钮文字颜色
                    .setCancelColor(0xFFFF0000)//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setRangDate(minDate, maxDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(true)//是否显示为对话框样式
                    .build();
        }
        // setDate runs on every show, so a reused dialog opens on the tapped label's date and not
        // on the last one chosen.
        mTimeDialog.setDate(mSelectedDate);
        mTimeDialog.show();

    }


    @OnClick(R.id.add_image)
    void addImageDetailAdd() {
        // Clearing both targets makes the upload append a new detail row instead of replacing an
        // image.
        mTuanGouDisplayIv = null;
        mVh = null;
        photoManager.openPhoto();
    }

    @OnClick({R.id.yulanxiaoguo, R.id.submit})
    void submitOrPreview(View v) {
        // Checks stop at the first failure with a toast; nothing is sent until all of them pass.
        if (TextUtils.isEmpty(mShangeJiaNameEt.getText())) {
            ToastUtil.showToast("商家联系人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(mShangeJiaPhoneEt.getText())) {
            ToastUtil.showToast("商家客服电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(mTuanGouNameEt.getText())) {
            ToastUtil.showToast("团购活动名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(mTuanGouTypeNameTv.getText())) {
            ToastUtil.showToast("团购活动类型不能为空");
            return;
        }

        // A slot counts as filled only through its temp tag, which is set after a successful
        // upload.
        if (mTuanGouImage1Iv.getTempTag() == null && mTuanGouImage2Iv.getTempTag() == null && mTuanGouImage3Iv.getTempTag() == null) {
            ToastUtil.showToast("团购活动照片至少一张");
            return;
        }

        // The shop rows are checked by AddShopManager; on failure this method returns without a
        // toast of its own.
        if (!mAddShopManages.getOk()) {
            return;
        }

        if (TextUtils.isEmpty(mSaleStartTv.getText())) {
            ToastUtil.showToast("售卖起止时间不能为空");
            return;
        }

        if (TextUtils.isEmpty(mSaleEndTv.getText())) {
            ToastUtil.showToast("售卖结束时间不能为空");
            return;
        }

        // Labels parse to local midnight of that day; a parse failure only logs and returns, with
        // no toast.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long saleStartMillis;
        long saleEndMillis;
        try {
            Date start_time = sdf.parse(mSaleStartTv.getText().toString());
            saleStartMillis = start_time.getTime();


            Date end_time = sdf.parse(mSaleEndTv.getText().toString());
            saleEndMillis = end_time.getTime();

            // Equal start and end dates pass, so a sale window of one day is allowed.
            if (end_time.getTime() < start_time.getTime()) {
                ToastUtil.showToast("售卖结束时间不能小于起止时间");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }


        if (TextUtils.isEmpty(mValidStartTv.getText())) {
            ToastUtil.showToast("团购有效期起止时间不能为空");
            return;
        }

        if (TextUtils.isEmpty(mValidEndTv.getText())) {
            ToastUtil.showToast("团购有效期结束时间不能为空");
            return;
        }

        long validStartMillis;
        long validEndMillis;
        try {
            Date start_time = sdf.parse(mValidStartTv.getText().toString());
            validStartMillis = start_time.getTime();


            Date end_time = sdf.parse(mValidEndTv.getText().toString());
            validEndMillis = end_time.getTime();

            // Same rule for the validity range; it is not compared with the sale range.
            if (end_time.getTime() < start_time.getTime()) {
                ToastUtil.showToast("团购有效期结束时间不能小于起止时间");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        // Stock and the per-user limit are checked only for being non-empty; their text is sent as
        // typed.
        if (TextUtils.isEmpty(mKunCountEt.getText())) {
            ToastUtil.showToast("团购券库存数量不能为空");
            return;
        }

        if (TextUtils.isEmpty(mGouBuyCountEt.getText())) {
            ToastUtil.showToast("单用户购买次数上限不能为空");
            return;
        }

        if (TextUtils.isEmpty(mShopUseContentEt.getText())) {
            ToastUtil.showToast("团购使用需知不能为空");
            return;
        }


        // Both branches build the same request from the checked fields; the preview branch differs
        // only in preview="1" and in what it does with the reply.
        if (v.getId() == R.id.submit) {
            startLoading("正在创建团购");

            AddShopReq req = new AddShopReq();
            req.manager_mobile = mShangeWuPhoneEt.getText().toString();
            req.merchant_name = mShangeJiaNameEt.getText().toString();
            req.merchant_mobile = mShangeJiaPhoneEt.getText().toString();
            // The tag is set together with the label text in the sheet's click handler, and the
            // earlier check requires that text.
            req.category_id = mTuanGouTypeNameTv.getTag().toString();
            // Only filled slots are added, in slot order; e.g. with slots 1 and 3 filled the list
            // has two items, slot 1 first.
            if(mTuanGouImage1Iv.getTempTag() != null){
                req.group_image.add(mTuanGouImage1Iv.getTempTag().toString());
            }
            if(mTuanGouImage2Iv.getTempTag() != null){
                req.group_image.add(mTuanGouImage2Iv.getTempTag().toString());
            }

            if(mTuanGouImage3Iv.getTempTag() != null){
                req.group_image.add(mTuanGouImage3Iv.getTempTag().toString());
            }

            req.group_name = mTuanGouNameEt.getText().toString();
            req.group_content = mAddShopManages.getShops();

            // The server gets whole seconds as text; integer division drops the millisecond part,
            // which is zero for a midnight time.
            req.sellTime_begin = saleStartMillis / 1000 + "";
            req.sellTime_end = saleEndMillis / 1000 + "";

            req.expireTime_begin = validStartMillis / 1000 + "";
            req.expireTime_end = validEndMillis / 1000 + "";

            req.group_limit = mGouBuyCountEt.getText().toString();
            req.group_inventory = mKunCountEt.getText().toString();
            req.group_remark = mShopUseContentEt.getText().toString();
            req.group_details = mImageDetailManager.getImageDetail();

            try {
                // Each amount goes in whole hundredths as a double's text, so "12.5" becomes
                // "1250.0". An empty or unparsable amount throws, and nothing is sent.
                req.group_payamount = (double) Math.round(Double.parseDouble(mGroupPayamountEt.getText().toString()) * 100) + "";
                req.group_amount = (double) Math.round(Double.parseDouble(mGroupAmountEt.getText().toString()) * 100) + "";
                req.group_costamount = (double) Math.round(Double.parseDouble(mGroupCostAmountEt.getText().toString()) * 100) + "";
            } catch (Exception e) {
                // The spinner started for this submit is stopped here because no call will follow
                // to stop it.
                stopLoading();
                ToastUtil.showToast("原价、团购价、成本价不能为空");
                return;
            }


            // The request is flattened to a field map by GsonUtil and sent with the activity's tag
            // and token.
            KLApi.getInstance().getSerrvice().addShop(getTag(), getToken(), GsonUtil.parseMap(req))
                    .enqueue(new HandleCallBack<AddShopRes>() {
                        @Override
                        public void handleResponse(AddShopRes resObject) {
                            stopLoading();
                            // On success the server's message is shown and the form closes; on an
                            // error reply the form stays filled for another try.
                            if (BaseResponse.isSuccess(resObject)) {
                                ToastUtil.showToast(resObject.result.msg);
                                finish();
                            } else {
                                BaseResponse.showErrorMessage(resObject, CreateGroupBuyActivity.this);
                            }
                        }

                    });
        } else if (v.getId() == R.id.yulanxiaoguo) {
            startLoading("");


            AddShopReq req = new AddShopReq();
            req.manager_mobile = mShangeWuPhoneEt.getText().toString();
            req.merchant_name = mShangeJiaNameEt.getText().toString();
            req.merchant_mobile = mShangeJiaPhoneEt.getText().toString();
            req.category_id = mTuanGouTypeNameTv.getTag().toString();

            if(mTuanGouImage1Iv.getTempTag() != null){
                req.group_image.add(mTuanGouImage1Iv.getTempTag().toString());
            }
            if(mTuanGouImage2Iv.getTempTag() != null){
                req.group_image.add(mTuanGouImage2Iv.getTempTag().toString());
            }

            if(mTuanGouImage3Iv.getTempTag() != null){
                req.group_image.add(mTuanGouImage3Iv.getTempTag().toString());
            }

            req.group_name = mTuanGouNameEt.getText().toString();
            req.group_content = mAddShopManages.getShops();

            req.sellTime_begin = saleStartMillis / 1000 + "";
            req.sellTime_end = saleEndMillis / 1000 + "";

            req.expireTime_begin = validStartMillis / 1000 + "";
            req.expireTime_end = validEndMillis / 1000 + "";

            req.group_limit = mGouBuyCountEt.getText().toString();
            req.group_inventory = mKunCountEt.getText().toString();
            req.group_remark = mShopUseContentEt.getText().toString();
            req.group_details = mImageDetailManager.getImageDetail();
            req.preview = "1";

            try {
                // Same hundredths conversion as in the submit branch.
                req.group_payamount = (double) Math.round(Double.parseDouble(mGroupPayamountEt.getText().toString()) * 100) + "";
                req.group_amount = (double) Math.round(Double.parseDouble(mGroupAmountEt.getText().toString()) * 100) + "";
                req.group_costamount = (double) Math.round(Double.parseDouble(mGroupCostAmountEt.getText().toString()) * 100) + "";
            } catch (Exception e) {
                stopLoading();
                ToastUtil.showToast("原价、团购价、成本价不能为空");
                return;
            }

            KLApi.getInstance().getSerrvice().addShop(getTag(), getToken(), GsonUtil.parseMap(req))
                    .enqueue(new HandleCallBack<AddShopRes>() {
                        @Override
                        public void handleResponse(AddShopRes resObject) {
                            stopLoading();
                            if (BaseResponse.isSuccess(resObject)) {
                                // The preview opens only when the result code equals
                                // Constant.CODE_SUCCESS and data is present; otherwise a success
                                // reply shows nothing.
                                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                                    Intent intent = new Intent(mContext, WebActivity.class);
                                    intent.putExtra("WEBEXTLINK", resObject.data.url);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                BaseResponse.showErrorMessage(resObject, CreateGroupBuyActivity.this);
                            }
                        }

                    });


        }
    }

    /**
     * isLiJi true means the user is waiting, so a spinner covers the request; the first load from
     * initView passes false and runs without one.
     */
    private void getShopType(boolean isLiJi) {
        isLoadShopType = true;
        if (isLiJi) {
            startLoading("正在获取活动团购类型");
        }
        GetShopTypeReq req = new GetShopTypeReq();
        req.access_token = getToken();

        req.uid = KLApplication.getInstance().getUid();

        KLApi.getInstance().getSerrvice().getGroupType(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<GetShopTypeRes>() {
                    @Override
                    public void handleResponse(GetShopTypeRes resObject) {
                        // Cleared first so that selectShopType stops deferring taps once any reply
                        // arrives.
                        isLoadShopType = false;
                        if (isLiJi) {
                            stopLoading();
                        }
                        if (BaseResponse.isSuccess(resObject)) {
                            mShopTypeRes = resObject;
                            // A tap that arrived while the list was loading is served now that the
                            // list is cached.
                            if (isClickShopType) {
                                showSheetDialog();
                            }
                            isClickShopType = false;
                        } else {
                            BaseResponse.showErrorMessage(resObject, CreateGroupBuyActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetShopTypeRes> call, Throwable t) {
                        super.onFailure(call, t);
                        // A failed load must not leave a later tap waiting for it forever.
                        isLoadShopType = false;
                        // The spinner belongs only to a load started by the user; a cancelled call
                        // skips stopLoading.
                        if (isLiJi && !call.isCanceled()) {
                            stopLoading();
                        }
                    }

                });

    }

    @OnClick(R.id.back)
    protected void back() {
        finish();
    }

    @OnClick(R.id.select_tuangou_type)
    protected void select_tuangou_type() {
        selectShopType();
    }

    @OnClick({R.id.tuangou_image1, R.id.tuangou_image2, R.id.tuangou_image3})
    protected void selectTuanGouIv(View iv) {
        mTuanGouDisplayIv = (TagImageView) iv;
        // Clearing mVh means the upload replaces this slot's picture and a delete leaves the
        // detail list alone.
        mVh = null;
        photoManager.openPhoto();
    }

    @OnClick({R.id.add_shop_type, R.id.delete_shop_type})
    protected void handleShop(View v) {
        // The add and delete buttons share this handler; the shop rows themselves live in
        // AddShopManager.
        if (v.getId() == R.id.add_shop_type) {
            mAddShopManages.addShopType();
        } else if (v.getId() == R.id.delete_shop_type) {
            mAddShopManages.deleteShopType();
        }

    }

    private void selectShopType() {
        // Three states: a load in flight only records the tap; with no cached list a visible load
        // starts and opens the sheet when it arrives; a cached list opens the sheet unless it has
        // no categories.
        if (isLoadShopType)
            isClickShopType = true;
        else if (mShopTypeRes == null) {
            isClickShopType = true;
            getShopType(true);
        } else {
            if (mShopTypeRes.data == null || mShopTypeRes.data.category == null
                    || mShopTypeRes.data.category.isEmpty()) {
                ToastUtil.showToast("请创团购活动类型类型");
                return;
            }

            showSheetDialog();
        }
    }

    private void showSheetDialog() {
        // The sheet is built once from the cached list and then reused, so its entries are those
        // present at the first show.
        if (mSheetDialog == null) {
            mSheetDialog = new SheetDialog(this, shopTypeDataChangeSheetData());
            mSheetDialog.setOnItemClickListen(new SheetDialog.OnItemClickListen() {
                @Override
                public void onItemClick(int position, SheetDialog.SheetData data) {
                    mTuanGouTypeNameTv.setText(data.name);

                    // Each sheet entry carries its ShopTypeData in data, set by
                    // shopTypeDataChangeSheetData, so this cast matches.
                    GetShopTypeRes.ShopTypeData type = (GetShopTypeRes.ShopTypeData) data.data;
                    mTuanGouTypeNameTv.setTag(type.category_id);
                }
            });
        }
        mSheetDialog.show();
    }

    /**
     * Maps each category to a sheet entry and keeps their order: the name for display, the whole
     * record for the click handler. mShopTypeRes.data.category must be non-null.
     */
    private ArrayList<SheetDialog.SheetData> shopTypeDataChangeSheetData() {


        ArrayList<SheetDialog.SheetData> sdatas = new ArrayList<>();

        for (int i = 0; i < mShopTypeRes.data.category.size(); i++) {
            GetShopTypeRes.ShopTypeData typeData = mShopTypeRes.data.category.get(i);

            SheetDialog.SheetData sd = new SheetDialog.SheetData();
            sd.name = typeData.name;
            sd.data = typeData;
            sdatas.add(sd);

        }

        return sdatas;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on so that PhotoManager can handle the result of openPhoto.
        photoManager.onActivityResult(requestCode, resultCode, data);
    }

    private void compresssImage(String filePath) {

        // ignoreBy(1024) tells Luban to leave files under 1024 KB uncompressed; in both cases the
        // resulting file goes on to upload.
        Luban.with(getApplicationContext())
                .ignoreBy(1024)
                .load(filePath)
                .setCompressListener(new OnLubanCompressListener(this) {
                    @Override
                    public void onPictureCompressSuceess(File file) {
                        uploadImageFile(file);
                    }

                    @Override
                    public void onPictureCompressError(Throwable e) {
                        // Clears the spinner started in onSuccessFile; no upload follows.
                        stopLoading();
                    }
                })
                .launch();    //启动压缩
    }


    private void uploadImageFile(File file) {
        // The image is sent as raw bytes under form field "file" with its own file name; the other
        // parameters come from a fresh UploadImageReq mapped to fields.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        KLApi.getInstance().getSerrvice().uploadImg(getTag(), getToken(), GsonUtil.parseMap(new UploadImageReq()), body)
                .enqueue(new HandleCallBack<UploadImageRes>() {
                    @Override
                    public void handleResponse(UploadImageRes resObject) {
                        stopLoading();
                        if (BaseResponse.isSuccess(resObject)) {
                            if (resObject.data != null) {
                                // A set target wins: its picture is replaced and the URL is kept
                                // in the temp tag, which submitOrPreview reads when filling
                                // group_image. With no target and no row selected, the URL is
                                // appended as a new detail image; otherwise nothing is stored.
                                if (mTuanGouDisplayIv != null) {
                                    Glide.with(CreateGroupBuyActivity.this).load(resObject.data.url).into(mTuanGouDisplayIv);
                                    mTuanGouDisplayIv.setTempTag(resObject.data.url);
                                } else {
                                    if (mVh == null)
                                        mImageDetailManager.addImageDetail(resObject.data.url);
                                }
                            } else {
                                // A success reply without data stores nothing and only shows a
                                // toast.
                                ToastUtil.showToast("请联系后台人员");
                            }
                        } else {
                            BaseResponse.showErrorMessage(resObject, CreateGroupBuyActivity.this);
                        }
                    }
                });
    }


}
