/*
 * Watches the clipboard for a shared video link and offers to edit or download the video it points
 * to. In initView, onRestart and onResume, getCopy reads the first text item on the clipboard. If
 * that text is non-empty and differs from the value last saved under the "copy" preference, the
 * text is saved, detectVideoLinkData posts it as src_url, and the clipboard is asked to be
 * cleared. A successful response is kept in the activity's data field and shown in a
 * VideoLinkDialog. The dialog's two buttons either open WindowManagerActivity for a result or
 * download the video as mp4, both using data.src_url.
 */
package com.gs.koalalife.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.dialog.CenterDialog;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.VideoSource;
import com.gs.koalalife.util.DonwloadSaveImg;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class LoadVideoActivity extends BaseActivity {
    /**
     * Set only by a successful capture response, before the dialog is built; the dialog's click
     * handlers read src_url from here.
     */
    private VideoSource.DataBean data;

    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_load_video);
    }

    @Override
    protected void initView() {
        String clipText = getCopy(mContext);
        // getCopy returns null for an absent clip, an empty clip or a first item with no text, so
        // both null and "" skip the whole check.
        if (clipText != null && !clipText.isEmpty()) {
            //检测剪切板内容是否跟上次读取到的一致
            if (!SPUtils.getString("copy", "").equals(clipText)) {
                // Saving before the request stops the same text from firing twice when more than
                // one of the three lifecycle checks runs on one visit: if "abc" is saved here, the
                // next check reads "abc", finds it equal and does nothing.
                SPUtils.putString("copy", clipText);
                detectVideoLinkData(clipText);
                //使用完毕清空内容
                putTextIntoClip(mContext, "");
            }

        }
    }


    @OnClick(R.id.back)
    public void onClick() {
     finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        String clipText = getCopy(mContext);
        if (clipText != null && !clipText.isEmpty()) {
            //检测剪切板内容是否跟上次读取到的一致
            if (!SPUtils.getString("copy", "").equals(clipText)) {
                SPUtils.putString("copy", clipText);
                detectVideoLinkData(clipText);
                //使用完毕清空内容
                putTextIntoClip(mContext, "");
            }
        }
    }

    /**
     * An inner class, so its handlers can call the activity's startActivityForResult and read the
     * activity's data field.
     */
    public class VideoLinkDialog extends CenterDialog {
        private Context mContext;
        private RelativeLayout rlVideoLink;
        private ImageView ivVideoPic;
        private TextView tvVideoOwner, tvGoEdit, tvVideoCreate;
        private ImageView ivCloseDialog;
        private VideoSource.DataBean dataBean;

        public VideoLinkDialog(Context context) {
            super(context, cn.quabevo.lmb.R.layout.dialog_video_link);
            this.mContext = context;
            // initView must run before initEvent, because initEvent sets listeners on the views
            // that initView looks up.
            initView();
            initEvent();
        }

        private void initView() {
            rlVideoLink = findViewById(cn.quabevo.lmb.R.id.rl_video_link);
            ivVideoPic = findViewById(cn.quabevo.lmb.R.id.iv_video_pic);
            tvVideoOwner = findViewById(cn.quabevo.lmb.R.id.tv_video_owner);
            tvGoEdit = findViewById(cn.quabevo.lmb.R.id.tv_video_goedit);
            tvVideoCreate = findViewById(cn.quabevo.lmb.R.id.tv_video_create);
        }

        private void initEvent() {
            tvGoEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first, then the editor is launched with the link,
                    // type "2" and request code 1000.
                    dismiss();
                    Intent intent = new Intent(mContext, WindowManagerActivity.class);
                    intent.putExtra("src_url", data.src_url);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 1000);
                }
            });
            tvVideoCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    DonwloadSaveImg.downMp4(mContext, data.src_url);
                }
            });
        }

        /**
         * bindData must follow this call, or it has nothing to show.
         */
        public void setVideoBean(VideoSource.DataBean dataBean) {
            this.dataBean = dataBean;
        }


        public void bindData() {
            // With no bean set, the thumbnail and owner name keep their layout defaults.
            if (dataBean != null) {
                GlideUtils.loadImage(dataBean.pic_url, ivVideoPic);
                tvVideoOwner.setText(dataBean.AuthName);
            }
        }

        @Override
        public void close() {

        }
    }

    /**
     * Reads only item 0 of the primary clip; any further items are ignored.
     */
    public static String getCopy(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // clips without text (images, URIs) have no text to read
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                return text.toString();
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String clipText = getCopy(mContext);
        if (clipText != null && !clipText.isEmpty()) {
            //检测剪切板内容是否跟上次读取到的一致
            if (!SPUtils.getString("copy", "").equals(clipText)) {
                SPUtils.putString("copy", clipText);
                detectVideoLinkData(clipText);
                //使用完毕清空内容
                putTextIntoClip(mContext, "");
            }

        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "视频制作";
    }

    /**
     * Request parameters are the shared set from HttpRequestUtils.getRequestStr() plus the
     * clipboard text as src_url, posted asynchronously.
     */
    public void detectVideoLinkData(String link) {
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        params.put("src_url", link);
        OkHttpUtils.post()
                .url("https://video-service.example/api.php/upload/DataCapture")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        VideoSource videoSource = FastJsonUtil.parseObject(response, VideoSource.class);
                        // A dialog appears only when parsing yields an object and its result code
                        // equals Constant.CODE_SUCCESS; any other response shows nothing.
                        if (null != videoSource && videoSource.getResult().getCode() == Constant.CODE_SUCCESS) {
                            //弹出选择框
                            LoadVideoActivity.this.data = videoSource.getData();
                            VideoLinkDialog videoLinkDialog = new VideoLinkDialog(LoadVideoActivity.this.mContext);
                            videoLinkDialog.setVideoBean(LoadVideoActivity.this.data);
                            videoLinkDialog.bindData();
                            videoLinkDialog.show();
                        }

                    }

                });
    }
}
