/*
 * Builds the form that posts a new shop item or edits one: name, category, price, inventory,
 * fen_yong, remark, three main image slots and a growing list of detail images. When the intent
 * carries a goods id, getData fetches the item and bindDataView fills the form, and postGoods then
 * sends the id with the save. Images go through a bottom dialog, a permission request, then the
 * camera or gallery. onActivityResult routes each result by request code, uploads the file and
 * stores the returned URL in the tapped slot. Empty strings in both lists mark free slots, which
 * preview and posting skip.
 */
package com.gs.koalalife.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.GoodsImageAdapter;
import com.gs.koalalife.adapter.GoodsImageDetailAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.BottomDialog;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.listener.OnItemClickLitener;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.UploadImg;
import com.gs.koalalife.net.GoodsDetailRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Uri2PathUtil;
import com.gs.koalalife.widget.MoneyEditText;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * BaseActivity drives the setRootView, initView and getHeadTilte hooks overridden here. It also
 * supplies mContext, startLoading and stopLoading, which the save and upload requests call around
 * their network work.
 */
public class ShopPostGoodsActivity extends BaseActivity {

    public static final String TAG = "ShopPostGoodsActivity";

    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;

    @BindView(R.id.et_post_goods_name)
    EditText etPostGoodsName;
    @BindView(R.id.tv_post_goods_category_name)
    TextView tvCategoryName;
    @BindView(R.id.et_goods_detail)
    EditText etGoodsDetail;
    @BindView(R.id.tv_input_price)
    MoneyEditText etPrice;
    @BindView(R.id.tv_input_inventory)
    EditText etInventory;
    @BindView(R.id.tv_input_commission)
    MoneyEditText etCommission;
    /**
     * Shows the current length of the name as count/60, refreshed by a watcher added in
     * initRecyclerView.
     */
    @BindView(R.id.tv_input_status)
    TextView tvInputStatus;
    /**
     * Shows the remark length in the same count/60 form, refreshed by its own watcher.
     */
    @BindView(R.id.tv_goods_detail_status)
    TextView tvGoodsDetailStatus;

    /**
     * Horizontal row that shows the three main-image slots.
     */
    @BindView(R.id.recyclerview_goods_add)
    RecyclerView recyclerView;
    /**
     * Vertical list of detail images that always ends in an empty add cell.
     */
    @BindView(R.id.recyclerview_goods_detail_image_add)
    RecyclerView recyclerViewDetail;


    /**
     * Holds the three main-image slots, and an empty string means the slot has no image. The
     * adapter reads this same list, while the upload callbacks and deletePhoto write into it.
     * postGoods sends each non-empty entry under its slot index.
     */
    private List<String> goodsImageList = new ArrayList<>();

    GoodsImageAdapter goodsImageAdapter;
    /**
     * Holds the last holder looked up for a main-image slot. The posted Glide runnables read this
     * field when they run, not when they are posted.
     */
    GoodsImageAdapter.GoodsImageHolder goodsImageHolder;

    /**
     * Set either by the category picker result or by bindDataView. postGoods refuses to send
     * without it.
     */
    private String category_id;
    private String category_name;
    /**
     * price, inventory, fen_yong and good_remark are filled from the inputs inside postGoods, each
     * just before it is validated and sent.
     */
    private String price;
    private String inventory;
    private String fen_yong;
    private String good_remark;
    /**
     * Read once from the intent in initView. getData fetches only when it is non-null, and
     * postGoods adds it to the save request.
     */
    private String goods_id; //not null,to edit data

    /**
     * Holds the detail images in display order and is shared with the detail adapter. postGoods
     * sends each non-empty entry as shop_details at its index.
     */
    private ArrayList<String> goodsDetailImageList = new ArrayList<>();
    GoodsImageDetailAdapter.GoodsImageDetailHolder goodsImageDetailHolder;

    GoodsImageDetailAdapter goodsImageDetailAdapter;

    /**
     * Starts empty and is replaced by the fetched item in getData. goodsPreview then overwrites
     * its form fields, so fields it does not touch, such as goods_id, keep the fetched values.
     */
    private GoodsDetailRes.DataKL goodsDetailBean = new GoodsDetailRes.DataKL();


    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager detailLinearLayoutManager;
    /**
     * Path of the file being uploaded. Because it is a field, a Glide runnable posted for one
     * result reads whatever path is stored at the moment it runs.
     */
    private String uploadpath;
    private String uploadImgUrl;
    /**
     * takePhoto stores the output URI here and, below Android 10, the file path as well. The
     * camera results 1016 and 1017 read whichever one matches isAndroidQ.
     */
    private Uri mCameraUri;
    private String mCameraImagePath;
    /**
     * Chooses how camera output is written: through a MediaStore row on Android 10 and later, or
     * through a file in the app's pictures directory otherwise.
     */
    private boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_post_goods);
    }

    @Override
    protected void initView() {
        //初始化商品图片和详情图片列表
        initRecyclerView();
        //输入框焦点监听
        initEvent();
        // initRecyclerView has to run before getData. bindDataView writes fetched URLs into the
        // preset image slots and notifies the adapters created there.
        goods_id = getIntent().getStringExtra(Constants.KEY.GOODS_ID);
        getData();
    }

    @OnClick(R.id.tv_post_goods_category_name)
    public void selectCat() {
        // The picker returns its choice under request code 1012, which is handled at the top of
        // onActivityResult.
        startActivityForResult(new Intent(this, ShopGoodsCatActivity.class), 1012);
    }

    @OnClick(R.id.tv_goods_preview)
    public void goodsPreview() {
        // Copies the current form into goodsDetailBean without any validation. Empty image slots
        // are dropped, so main slots ["", "a", ""] become the list ["a"]. A bean list is replaced
        // only when its source list is non-empty.
        goodsDetailBean.good_name = etPostGoodsName.getText().toString();
        goodsDetailBean.category_id = category_id;
        goodsDetailBean.category_name = tvCategoryName.getText().toString();
        goodsDetailBean.good_remark = etGoodsDetail.getText().toString();
        // If one of these reads throws, the exception is printed and the fields after it keep
        // their earlier values.
        try {
            goodsDetailBean.price = etPrice.getText().toString();
            goodsDetailBean.inventory = etInventory.getText().toString();
            goodsDetailBean.fen_yong = etCommission.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (goodsImageList != null && !goodsImageList.isEmpty()) {
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < goodsImageList.size(); i++) {
                String url = goodsImageList.get(i);
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }

            }
            goodsDetailBean.shop_image = urls;

        }
        if (goodsDetailImageList != null && goodsDetailImageList.size() > 0) {
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < goodsDetailImageList.size(); i++) {
                String url = goodsDetailImageList.get(i);
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
            goodsDetailBean.shop_details = urls;
        }
        // The whole bean travels to the preview screen as a single intent extra.
        Intent intent = new Intent(this, ShopPreviewActivity.class);
        intent.putExtra(Constants.KEY.GOODS_DETAIL, goodsDetailBean);
        startActivity(intent);
    }

    @OnClick(R.id.tv_goods_post)
    public void post() {
        postGoods();
    }


    /**
     * 发布商品
     */
    public void postGoods() {
        // Fields are checked in form order: name, main image, category, price, inventory, detail
        // image list, remark. The first missing one shows a toast and returns before any request
        // is built. fen_yong is the only optional value.
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        if (goods_id != null) //不为空则是编辑商品，为空是新增
            params.put("goods_id", goods_id);

        if (TextUtils.isEmpty(etPostGoodsName.getText().toString())) {
            ToastUtil.showToast("请填写商品名称");
            return;
        }
        params.put("good_name", etPostGoodsName.getText().toString().trim());

        //传递数组示例 $params['a']['b'] $params['a']['c'] $params['a']['d']
        if (goodsImageList != null && !goodsImageList.isEmpty()) {
            // Each non-empty slot is sent under its own index, so gaps stay. Slots ["", "u", ""]
            // send only shop_image[1]. At least one filled slot is required.
            boolean hasImage = false;
            for (int i = 0; i < goodsImageList.size(); i++) {
                String url = goodsImageList.get(i);
                if (!TextUtils.isEmpty(url)) {
                    hasImage = true;
                    params.put("shop_image[" + i + "]", url);
                }

            }
            if (!hasImage) {
                ToastUtil.showToast("请添加商品图片");
                return;
            }
        } else {
            ToastUtil.showToast("请添加商品图片");
            return;
        }
        if (category_id == null || TextUtils.isEmpty(category_id)) {
            ToastUtil.showToast("请选择商品分类");
            return;
        }
        params.put("category_id", category_id);
        price = etPrice.getText().toString().trim();

        if (price == null || TextUtils.isEmpty(price)) {
            ToastUtil.showToast("请添加商品价格");
            return;
        }

        // The price is sent in whole hundredths as text. "12.5" is sent as "1250.0".
        // Double.parseDouble throws NumberFormatException if the text is not a number.
        params.put("price", "" + (double) Math.round(Double.parseDouble(price) * 100));

        // Inventory is sent as typed, without trimming or number conversion.
        inventory = etInventory.getText().toString();
        if (inventory == null || TextUtils.isEmpty(inventory)) {
            ToastUtil.showToast("请添加商品库存");
            return;
        }

        params.put("inventory", inventory);

        // fen_yong is optional. When present it is scaled like price, so "3" is sent as "300.0",
        // and non-numeric text throws NumberFormatException.
        fen_yong = etCommission.getText().toString().trim();
        if (fen_yong != null && !TextUtils.isEmpty(fen_yong)) {
            params.put("fen_yong", "" + (double) Math.round(Double.parseDouble(fen_yong) * 100));
        }

        if (goodsDetailImageList == null || goodsDetailImageList.size() <= 0) {
            ToastUtil.showToast("请添加商品详情图片");
            return;
        }
        //传递数组示例 $params['a']['b'] $params['a']['c'] $params['a']['d']
        for (int i = 0; i < goodsDetailImageList.size(); i++) {
            // Entries keep their list index and the trailing empty add cell is skipped. For
            // example, [u0, u1, ""] sends shop_details[0] and shop_details[1].
            String url = goodsDetailImageList.get(i);
            if (!TextUtils.isEmpty(url)) {
                params.put("shop_details[" + i + "]", url);
            }

        }


        // The remark is checked as typed but sent trimmed.
        good_remark = etGoodsDetail.getText().toString();

        if (good_remark == null || TextUtils.isEmpty(good_remark)) {
            ToastUtil.showToast("请添加商品备注");
            return;
        }
        params.put("good_remark", good_remark.trim());
        Log.d("params", "postGoods: " + new Gson().toJson(params));


        // The loading indicator started here is cleared first in both callbacks.
        startLoading("");

        OkHttpUtils
                .post()
                .url("https://shop.example/api.php/good/goodSave")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("商品发布失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        Result res = FastJsonUtil.parseObject(response, Result.class);
                        if (res != null) {
                            // On the success code the item-management screen opens and this
                            // activity finishes. A null parse result is ignored, and any other
                            // code shows the server's message.
                            if (res.getResult().getCode() == Constant.CODE_SUCCESS) {
                                Intent intent = new Intent(mContext, ShopGoodsManageActivity.class);
                                intent.putExtra("GOODS_TYPE", "GOODS_TYPE_BEFORE_STACK");
                                startActivityForResult(intent, 1020);
                                finish();
                            } else {
                                ToastUtil.showToast(res.getResult().getMsg());
                            }

                        }


                    }
                });
    }

    /**
     * Both layout managers refuse vertical scrolling, and nested scrolling is off on the main
     * list, so neither list scrolls vertically by itself.
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setNestedScrollingEnabled(false);

        // These three empty strings fix the main list at three slots. deletePhoto blanks a slot
        // instead of removing it, and bindDataView overwrites slots by index.
        goodsImageList.add(new String()); //先预留三张位置
        goodsImageList.add(new String());
        goodsImageList.add(new String());

        goodsImageAdapter = new GoodsImageAdapter(this, goodsImageList);
        goodsImageAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped slot is remembered for the result handlers, which upload into it once
                // the photo comes back.
                curImgPosition = position;
                showTakePhoto("GOODS_IMAGE", position);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(goodsImageAdapter);

        detailLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewDetail.setLayoutManager(detailLinearLayoutManager);
        recyclerViewDetail.setVerticalScrollBarEnabled(false);
        // The detail image list starts with a single empty entry. The trailing empty entry is the
        // "add" cell. Each successful upload into the add cell fills it and appends a new empty entry, so
        // a filled list looks like [url0, url1, ""].
        goodsDetailImageList.add(new String());

        goodsImageDetailAdapter = new GoodsImageDetailAdapter(this, goodsDetailImageList);
        goodsImageDetailAdapter.setItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // curImgDetailPosition is recorded here and read when the detail upload result
                // arrives.
                curImgDetailPosition = position;
                showTakePhoto("GOODS_DETAIL_IMAGE", position);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerViewDetail.setAdapter(goodsImageDetailAdapter);

        //listener to get edittext length
        etPostGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the displayed count changes here; nothing in this watcher limits the text
                // itself.
                tvInputStatus.setText(String.valueOf(s.length()) + "/60");
            }
        });

        etGoodsDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvGoodsDetailStatus.setText(String.valueOf(s.length()) + "/60");
            }
        });
    }


    /**
     * 初始化事件监听
     */
    private void initEvent() {
        // 输入框焦点变化时，稍后把光标移到内容末尾
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The text is set to itself and the cursor hidden. After 200 ms the cursor is
                // shown and the selection moves to the end, or to 0 when empty. This runs on both
                // gaining and losing focus.
                etPrice.setText(etPrice.getText());
                etPrice.setCursorVisible(false);
                // The Handler is created on the main thread, so the delayed runnable also runs
                // there and may touch the view.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        etPrice.setCursorVisible(true);
                        if (TextUtils.isEmpty(etPrice.getText())) {
                            etPrice.setSelection(0);
                        } else {
                            etPrice.setSelection(etPrice.getText().length());
                        }
                    }
                }, 200);
            }

        });

        etCommission.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Applies the same delayed caret handling to the commission field.
                etCommission.setText(etCommission.getText());
                etCommission.setCursorVisible(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        etCommission.setCursorVisible(true);
                        if (TextUtils.isEmpty(etCommission.getText())) {
                            etCommission.setSelection(0);
                        } else {
                            etCommission.setSelection(etCommission.getText().length());
                        }
                    }
                }, 200);
            }

        });
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Supplies the screen title to BaseActivity.
        return "商品发布";
    }

    /**
     * 获取商品信息
     */
    public void getData() {
        // Fetches the item only when goods_id came with the intent. A failed parse or a
        // non-success code is ignored and leaves the form empty. Only a transport error shows a
        // toast.
        if (goods_id != null) {
            Map<String, String> params = HttpRequestUtils.getRequestStr();

            // The access token and uid come from the application singleton, the same values the
            // image uploads send.
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("goods_id", goods_id);


            OkHttpUtils
                    .post()
                    .url("https://shop.example/api.php/good/goodDetails")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("Fuck", "onResponse: "+new Gson().toJson(response));
                            GoodsDetailRes res = FastJsonUtil.parseObject(response, GoodsDetailRes.class);
                            Log.d("Fuck", "onResponse: "+new Gson().toJson(res));
                            if (res == null || res.result.code != Constant.CODE_SUCCESS) {

                            } else {
                                try {
                                    // The fetched data replaces the bean wholesale, so later
                                    // previews start from the server's values.
                                    goodsDetailBean = res.data;

                                    bindDataView();


                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }

                            }


                        }
                    });
        }
    }

    /**
     * Fills the form only when the bean carries a goods_id. Price and fen_yong are shown as the
     * server sends them, and inventory goes through String.valueOf.
     */
    public void bindDataView() {
        //set Content
        if (goodsDetailBean.goods_id != null) {
            etPostGoodsName.setText(goodsDetailBean.good_name);
            tvCategoryName.setText(goodsDetailBean.category_name);
            etGoodsDetail.setText(goodsDetailBean.good_remark);
            etPrice.setText(goodsDetailBean.price);
            etInventory.setText(String.valueOf(goodsDetailBean.inventory));
            etCommission.setText(goodsDetailBean.fen_yong);
            category_id = goodsDetailBean.category_id;

            List<String> urls = goodsDetailBean.shop_image;
            if (urls != null && urls.size() > 0) {
                for (int i = 0; i < urls.size(); i++) {
                    // Main URLs overwrite the three preset slots by index.
                    goodsImageList.set(i, urls.get(i));
                }
                goodsImageAdapter.notifyDataSetChanged();
            }

            List<String> durls = goodsDetailBean.shop_details;
            if (durls != null && durls.size() > 0) {
                for (int i = 0; i < durls.size(); i++) {
                    // Each pass grows the list by one before setting index i, so the trailing add
                    // cell survives. For example, from [""] with [a, b] it goes to ["", ""], then
                    // [a, ""], then [a, "", ""], then [a, b, ""].
                    goodsDetailImageList.add(new String());
                    goodsDetailImageList.set(i, durls.get(i));
                }
                goodsImageDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dispatches by request code: 1012 is the category, 1014 and 1016 a main image from gallery or
     * camera, 1015 and 1017 a detail image. Each image branch resolves a local path and uploads it
     * with token and uid under a random name. The returned URL goes into the slot tapped before
     * the chooser opened.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1012) {//选择分类
            switch (resultCode) {
                // Only RESULT_OK with data updates the category, so cancelling keeps the previous
                // choice.
                case RESULT_OK:
                    if (data != null) {
                        category_id = data.getStringExtra(Constants.KEY.CATEGORY_ID);
                        category_name = data.getStringExtra(Constants.KEY.CATEGORY_NAME);
                        tvCategoryName.setText(category_name);
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 1014) {//图库选择
            Log.d("fuck", "onActivityResult: "+"1111111111111");
            // Gallery results depend on data and a resolvable path rather than on resultCode.
            if (data == null) {
                return;
            }
            uploadpath = getRealPathFromUri(this, data.getData());
            if (uploadpath == null) {
                return;
            }
            // The slot is copied into a final local so the callback writes the slot that was
            // tapped, even if curImgPosition changes during the upload.
            final int uploadImagePosition = curImgPosition;
            if (uploadImagePosition < 0) {
                return;
            }

            // The picked file is shown in its slot right away, before the upload, but only when
            // that slot's holder is currently laid out.
            goodsImageHolder = (GoodsImageAdapter.GoodsImageHolder) recyclerView.findViewHolderForLayoutPosition(uploadImagePosition);
            if (goodsImageHolder != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtils.loadImage(uploadpath, goodsImageHolder.ivGoodsImage);
                    }
                });
            }
            //上传图片
            startLoading("");
            OkHttpUtils.post()
                    .url("https://shop.example/api.php/upload/img")
                    .addParams("access_token", KLApplication.getInstance().getAccessToken())
                    .addParams("uid", KLApplication.getInstance().getUid())
                    .addFile("image", getRandomFileName(), new File(uploadpath))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            stopLoading();
                            ToastUtil.showToast("上传图片失败，稍后请重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            stopLoading();
                            Log.e("上传图片", response);
                            UploadImg uploadImg = FastJsonUtil.parseObject(response, UploadImg.class);
                            // On failure the slot is rebound from the list, which still holds its
                            // old value. The local preview is replaced by the previous image or
                            // the empty slot.
                            if (uploadImg == null || uploadImg.getResult().getCode() != Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("上传图片失败，稍后请重试");
                                goodsImageAdapter.notifyItemChanged(uploadImagePosition);
                            } else {
                                try {
                                    UploadImg.DataBean data = uploadImg.getData();
                                    if (data != null) {
                                        // On success only the list changes. The adapter is not
                                        // notified, and the cell keeps showing the local preview
                                        // loaded above.
                                        goodsImageList.set(uploadImagePosition, data.getUrl());

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

        } else if (requestCode == 1016) { //拍照返回
            Log.d("fuck", "onActivityResult: "+"222222222222");

            // A cancelled camera returns here before any path is read.
            if (resultCode != RESULT_OK) {
                return;
            }

            // On Android 10 and later the path comes from the MediaStore URI. Otherwise it is the
            // file takePhoto created.
            if (isAndroidQ) {
                uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
            } else {
                uploadpath = mCameraImagePath;
            }
            final int uploadImagePosition = curImgPosition;
            if (uploadImagePosition < 0) {
                return;
            }

            goodsImageHolder = (GoodsImageAdapter.GoodsImageHolder) recyclerView.findViewHolderForLayoutPosition(uploadImagePosition);
            if (goodsImageHolder != null) {
                // The Glide load is posted twice, so it runs after two passes of the main looper
                // rather than one.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtils.loadImage(uploadpath, goodsImageHolder.ivGoodsImage);
                            }
                        });
                    }
                });
            }
            //上传图片
            startLoading("");
            // Uses the same upload and slot update as the gallery branch above.
            OkHttpUtils.post()
                    .url("https://shop.example/api.php/upload/img")
                    .addParams("access_token", KLApplication.getInstance().getAccessToken())
                    .addParams("uid", KLApplication.getInstance().getUid())
                    .addFile("image", getRandomFileName(), new File(uploadpath))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            stopLoading();
                            ToastUtil.showToast("上传图片失败，稍后请重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            stopLoading();
                            Log.e("上传图片", response);
                            UploadImg uploadImg = FastJsonUtil.parseObject(response, UploadImg.class);
                            if (uploadImg == null || uploadImg.getResult().getCode() != Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("上传图片失败，稍后请重试");
                                goodsImageAdapter.notifyItemChanged(uploadImagePosition);
                            } else {
                                try {
                                    UploadImg.DataBean data = uploadImg.getData();
                                    if (data != null) {
                                        goodsImageList.set(uploadImagePosition, data.getUrl());

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

        } else if (requestCode == 1015) { //商品详情选择图片
            Log.d("fuck", "onActivityResult: "+"33333333333");
            if (data == null) {
                return;
            }
            uploadpath = getRealPathFromUri(this, data.getData());
            if (uploadpath == null) {
                return;
            }
            // Detail uploads show no local preview; the cell is drawn only from the returned URL.
            final int uploadImagePosition = curImgDetailPosition;
            if (uploadImagePosition < 0) {
                return;
            }


            //上传图片
            startLoading("");
            OkHttpUtils.post()
                    .url("https://shop.example/api.php/upload/img")
                    .addParams("access_token", KLApplication.getInstance().getAccessToken())
                    .addParams("uid", KLApplication.getInstance().getUid())
                    .addFile("image", getRandomFileName(), new File(uploadpath))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            stopLoading();
                            ToastUtil.showToast("上传图片失败，稍后请重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            stopLoading();
                            UploadImg uploadImg = FastJsonUtil.parseObject(response, UploadImg.class);
                            // A null parse or a non-success code is dropped without a toast, and
                            // only transport errors are reported.
                            if (uploadImg == null || uploadImg.getResult().getCode() != Constant.CODE_SUCCESS) {
                            } else {
                                try {
                                    final UploadImg.DataBean data = uploadImg.getData();
                                    if (data != null) {
                                        // The bounds check skips the write if deletions shrank the
                                        // list during the upload. Filling the add cell appends a
                                        // new empty one. For example, [a, ""] at position 1
                                        // becomes [a, url, ""] and notifies an insertion at 2,
                                        // while position 0 only replaces a.
                                        if (uploadImagePosition < goodsDetailImageList.size()) {
                                            goodsDetailImageList.set(uploadImagePosition, data.getUrl());
                                            if (uploadImagePosition == goodsDetailImageList.size() - 1) {
                                                goodsDetailImageList.add(new String());
                                                goodsImageDetailAdapter.notifyItemInserted(goodsDetailImageList.size() - 1);
                                            }
                                        }

                                        // The detail cell is refreshed directly from the returned
                                        // URL through its holder, because the slot change above is
                                        // not announced to the adapter.
                                        goodsImageDetailHolder = (GoodsImageDetailAdapter.GoodsImageDetailHolder) recyclerViewDetail.findViewHolderForLayoutPosition(uploadImagePosition);
                                        if (goodsImageDetailHolder != null) {
                                            uiHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GlideUtils.loadImage(data.getUrl(), goodsImageDetailHolder.ivGoodsDetailImage);
                                                }
                                            });
                                        }

                                        Log.e("goodsimage", "set " + uploadImagePosition + " " + goodsDetailImageList.toString());
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });


        } else if (requestCode == 1017) { //拍照返回
            Log.d("fuck", "onActivityResult: "+"4444444444444");

            if (resultCode != RESULT_OK) {
                return;
            }

            // Path resolution matches the main-image camera branch.
            if (isAndroidQ) {
                uploadpath = Uri2PathUtil.getRealPathFromUri(this, mCameraUri);
            } else {
                uploadpath = mCameraImagePath;
            }
            final int uploadImagePosition = curImgDetailPosition;
            if (uploadImagePosition < 0) {
                return;
            }

            //上传图片
            startLoading("");
            OkHttpUtils.post()
                    .url("https://shop.example/api.php/upload/img")
                    .addParams("access_token", KLApplication.getInstance().getAccessToken())
                    .addParams("uid", KLApplication.getInstance().getUid())
                    .addFile("image", getRandomFileName(), new File(uploadpath))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            stopLoading();
                            ToastUtil.showToast("上传图片失败，稍后请重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            stopLoading();
                            UploadImg uploadImg = FastJsonUtil.parseObject(response, UploadImg.class);
                            // As in the 1015 branch, server-side failures are dropped silently.
                            if (uploadImg == null || uploadImg.getResult().getCode() != Constant.CODE_SUCCESS) {
                            } else {
                                try {
                                    final UploadImg.DataBean data = uploadImg.getData();
                                    if (data != null) {
                                        if (uploadImagePosition < goodsDetailImageList.size()) {
                                            goodsDetailImageList.set(uploadImagePosition, data.getUrl());
                                            if (uploadImagePosition == goodsDetailImageList.size() - 1) {
                                                goodsDetailImageList.add(new String());
                                                goodsImageDetailAdapter.notifyItemInserted(goodsDetailImageList.size() - 1);
                                            }
                                        }

                                        goodsImageDetailHolder = (GoodsImageDetailAdapter.GoodsImageDetailHolder) recyclerViewDetail.findViewHolderForLayoutPosition(uploadImagePosition);
                                        if (goodsImageDetailHolder != null) {
                                            uiHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GlideUtils.loadImage(data.getUrl(), goodsImageDetailHolder.ivGoodsDetailImage);
                                                }
                                            });
                                        }

                                        Log.e("goodsimage", "set " + uploadImagePosition + " " + goodsDetailImageList.toString());
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Set by the dialog buttons, 0 for camera and 1 for gallery. openPer's granted callback reads
     * it later, so it must be set before openPer runs.
     */
    int type = 0;//判断点击的是相机  还是 相册   点击完事对 不同的type做不同的操作

    /**
     * 选择拍照、相册或删除图片
     */
    private void showTakePhoto(final String typeStr, final int clickPosition) {
        // typeStr, either GOODS_IMAGE or GOODS_DETAIL_IMAGE, is carried through openPer into
        // takePhoto or choosePhoto, where it picks the request code. The delete button passes
        // clickPosition straight to deletePhoto.
        BottomDialog bottomSheetDialog = new BottomDialog(this, "拍照", "从相册选择") {
            @Override
            public void clickBtn1() { //拍照 权限设置
                type = 0;
                openPer(typeStr);
            }

            @Override
            public void clickBtn2() {
                type = 1;
                openPer(typeStr);

            }

            @Override
            public void clickBtnDelete() {
                deletePhoto(typeStr, clickPosition);
            }
        };
        bottomSheetDialog.show();
    }

    /**
     * Requests the set in PermissionUtils.PER_QR through XXPermissions. The camera or gallery
     * opens only when every permission is granted, and a permanent denial opens the app's system
     * permission page.
     */
    void openPer(final String typeStr) {
        //权限
        XXPermissions.with(this)
                .permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant stops here with a toast, so nothing opens.
                        if (!all) {
                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        if (type == 0) {
                            takePhoto(typeStr);  //拍照还是从相册选择
                        } else {
                            choosePhoto(typeStr);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("获取相机存储权限失败");
                        }
                    }
                });
    }


    /**
     * 发起照相
     */
    private void takePhoto(String type) {
        // Does nothing when no app handles the capture intent or no output URI could be made.
        // Otherwise the camera writes straight to photoUri, and the result arrives as 1016 or
        // 1017.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;

            if (isAndroidQ) {  // 适配android 10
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
                    // From Android 7 a file URI cannot be handed to another app, so a FileProvider
                    // content URI is used instead. The write flag lets the camera app write to it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, "cn.quabevo.lmb.fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            // mCameraUri is overwritten even with null, so a failed attempt clears the previous
            // URI.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (type.equals("GOODS_IMAGE")) {
                    startActivityForResult(takePictureIntent, 1016);
                } else if (type.equals("GOODS_DETAIL_IMAGE")) {
                    startActivityForResult(takePictureIntent, 1017);

                }
            }
        }
    }

    /**
     * 删除
     */
    public void deletePhoto(String typeStr, int clickPosition) {
        // Detail entries are removed and later ones shift up, but the trailing add cell and a
        // one-entry list are never removed. For example, [a, b, ""] deleting 0 gives [b, ""]. Main
        // slots are blanked in place so the three-slot layout stays.
        if (typeStr.equals("GOODS_DETAIL_IMAGE")) {
            if (goodsDetailImageList.size() > 0) {
                Log.e("pos", "click item: " + goodsDetailImageList.toString());

                if (goodsDetailImageList == null || goodsDetailImageList.size() <= 1 || clickPosition == (goodsDetailImageList.size() - 1)) {
                    return;
                }
                Log.e("pos", "click position: " + clickPosition);
                goodsDetailImageList.remove(clickPosition);
                goodsImageDetailAdapter.notifyItemRemoved(clickPosition);

            }
        } else if (typeStr.equals("GOODS_IMAGE")) {
            // curImgPosition is -1 until a main slot is tapped, which is also what opens this
            // dialog for a main slot.
            if (curImgPosition < 0) {
                return;
            }

            goodsImageList.set(clickPosition, "");
            goodsImageAdapter.notifyItemChanged(clickPosition);

        }
    }


    /**
     * 创建媒体文件
     */
    private Uri createImageUri() {
        // Inserts an empty image row into MediaStore, on external storage when mounted and
        // internal otherwise. It returns the content URI for the camera to write into, and
        // takePhoto treats a null result as no output.
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The file is named by the timestamp alone, with no extension, inside the app's own
        // pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // The file is returned only when its storage is mounted; on null, takePhoto skips the
        // camera.
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return tempFile;
        } else {
            return null;
        }
    }

    /**
     * This reads the DATA column of the first row the resolver returns for the URI, or returns
     * null when there is no cursor, no DATA column or no row. The finally block closes the cursor.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Only the DATA column is projected, and the result is the path the upload opens as a
            // File.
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
     * 获取相册图片
     */
    private void choosePhoto(String type) {
        // Opens a picker over external images. The chosen URI comes back in the result's data and
        // getRealPathFromUri turns it into a path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (type.equals("GOODS_IMAGE")) {
            startActivityForResult(intent, 1014);
        } else if (type.equals("GOODS_DETAIL_IMAGE")) {
            startActivityForResult(intent, 1015);
        }

    }

    /**
     * Created on the main thread with the activity, so the Glide loads posted from upload
     * callbacks run there.
     */
    private Handler uiHandler = new Handler();

    /**
     * Stays -1 until a main slot is tapped, and the main-image result branches return on a
     * negative value.
     */
    private int curImgPosition = -1;
    /**
     * Starts at 0, the position of the initial detail add cell.
     */
    private int curImgDetailPosition = 0;
    /**
     * 获取随机图片名称防止同名
     */
    public static String getRandomFileName() {
        // Builds a five-digit random number followed by the eight-digit yyyyMMdd date.
        // nextDouble() is below 1, so times 90000 it truncates to 0..89999, and adding 10000 gives
        // 10000..99999. The name has no extension.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = simpleDateFormat.format(new Date());
        Random random = new Random();
        int rannum = (int) (random.nextDouble() * (99999 - 10000 + 1)) + 10000;
        return rannum + date;


    }


}
