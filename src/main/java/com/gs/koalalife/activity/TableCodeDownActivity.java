/*
 * Shows one table's QR code in two framed layouts and lets the user save either frame as a PNG on
 * external storage. initView reads the background image URL and the room and seat text from the
 * launching Intent, loads the image into both image views, and then calls getData. getData posts a
 * request, and on a success code it loads the first returned URL as a bitmap and makes it the
 * background of the first frame only. Each download button passes its frame to saveImageToSDCard,
 * which draws the frame into a bitmap, writes it to a file named by timestamp, and asks the media
 * scanner to index that file.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.TableSeatList;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class TableCodeDownActivity extends BaseActivity {

    @BindView(R.id.iv_tablecode_down_1)
    ImageView ivTablecodeDown1;
    @BindView(R.id.iv_tablecode_down_2)
    ImageView ivTablecodeDown2;
    @BindView(R.id.tv_tablecode_seat_info)
    TextView tvSeatInfo1;
    @BindView(R.id.tv_tablecode_seat_info_2)
    TextView tvSeatInfo2;
    @BindView(R.id.rl_table_code_1)
    RelativeLayout rlTableCode1;
    @BindView(R.id.rl_table_code_2)
    RelativeLayout rlTableCode2;

    /**
     * Holds the list from the latest successful getData response; only element 0 is read, and only
     * inside that same callback.
     */
    private List<TableSeatList.DataBean> tableSeatBean;

    private int selectedTabPosition = 0;
    /**
     * Set from the "bg_qrcode" extra. If the extra is missing this is null, and neither image view
     * gets a load request.
     */
    private String imgBgQrcode = "";

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_tablecode_down_1)
    public void btnDownCode1() {
        saveImageToSDCard(rlTableCode1);
    }

    @OnClick(R.id.btn_tablecode_down_2)
    public void btnDownCode2() {
        saveImageToSDCard(rlTableCode2);
    }


    /**
     * Draws the given group, with its background and children, onto an ARGB_8888 bitmap that is
     * exactly its current laid-out width and height. The saved image is what the frame shows at
     * that moment, so a background set by getData appears only in saves made after that callback
     * ran. A null view returns with nothing written.
     */
    public void saveImageToSDCard(ViewGroup v) {
        if (null == v) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        //create a file to write bitmap data
        // 获取当前时间，进一步转化为字符串
        Date date = new Date();
        // The pattern gives a 14-digit name that is precise to the second. Two saves in the same
        // second get the same path, and the second FileOutputStream overwrites the first file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String filname = format.format(date);
        //文件路径
        String filepath = Environment.getExternalStorageDirectory().getPath() + "/douqianba/";
        File dir = new File(filepath);
        // The result of mkdirs is not checked. If the folder can't be created, opening the stream
        // below throws FileNotFoundException, which is handled by the first catch.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filepath = filepath + filname + ".png";
        File f = new File(filepath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            if (bitmap != null) {
                // PNG is lossless, so the quality value 100 has no effect on the output. The
                // flush, the media scan and the toast only happen when compress returns true. A
                // false return leaves the file in place and shows no message.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush();
                    // The scan broadcast makes the new file visible to gallery apps without
                    // waiting for a full media rescan.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));
                    sendBroadcast(intent);
                    Toast.makeText(getApplicationContext(), "保存桌台二维码到：" + f, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (FileNotFoundException e) {
            // Removes any partial or empty file left by the failed write, so that no unreadable
            // image stays in the folder.
            f.delete();
            e.printStackTrace();
        } catch (IOException e) {
            f.delete();
            e.printStackTrace();
        } finally {
            // Closes the stream on every path, including after an exception, since fos is only
            // non-null once the open succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_table_code_down);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        imgBgQrcode = intent.getStringExtra("bg_qrcode");
        if (imgBgQrcode != null) {
            GlideUtils.loadImage(imgBgQrcode, ivTablecodeDown1);
            GlideUtils.loadImage(imgBgQrcode, ivTablecodeDown2);
        }
        String room = intent.getStringExtra("room");
        String seat = intent.getStringExtra("seat");

        // Room and seat are joined with no separator; for example, "A" and "12" give "A12". Both
        // labels get the same text.
        tvSeatInfo1.setText(room + seat);
        tvSeatInfo2.setText(room + seat);
        getData();
    }

    /**
     * Sends the shared request parameters from HttpRequestUtils asynchronously. The view changes
     * happen later, in the callback, and a transport failure only shows a network-error toast.
     */
    public void getData() {
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.example/api.php/Lite/seatDownload");
        builder.params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("table", "url " + response.toString());
                        // A null parse result is skipped silently. A parsed response with a
                        // non-success code shows the server's message instead.
                        TableSeatList tableSeatList = FastJsonUtil.parseObject(response, TableSeatList.class);
                        if (tableSeatList != null) {
                            if (tableSeatList.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    tableSeatBean = tableSeatList.getData();
                                    if (tableSeatBean != null && !tableSeatBean.isEmpty()) {


                                        Log.e("table", "url " + tableSeatBean.get(0).url);

                                        // Binding the load to this activity ties the request to
                                        // the activity's lifecycle, so Glide can drop it when the
                                        // screen goes away.
                                        Glide.with(TableCodeDownActivity.this)
                                                .asBitmap()
                                                .load(tableSeatBean.get(0).url)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource
                                                            , Transition<? super Bitmap> transition) {

                                                        // Wraps the downloaded bitmap so it can be used as a
                                                        // view background. It replaces the first frame's
                                                        // current background, and the second frame keeps its
                                                        // own.
                                                        BitmapDrawable bd = new BitmapDrawable(resource);
                                                        // setBackground exists only from API 16
                                                        // (JELLY_BEAN), so on older devices the bitmap is
                                                        // loaded but never shown.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                            rlTableCode1.setBackground(bd);
                                                        }
                                                    }
                                                });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtil.showToast(tableSeatList.getResult().getMsg());
                            }
                        }
                    }
                });
    }
}
