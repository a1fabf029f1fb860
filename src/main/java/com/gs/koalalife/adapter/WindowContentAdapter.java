/*
 * Lists showcase templates of one window type and handles editing, deleting and selecting them.
 * The type given at construction decides the row image, whether edit and delete are visible, and
 * which ToPromoteActivity form an edit opens from the owning fragment. Delete asks for
 * confirmation, posts the uid, access token and case_id to the caseDel endpoint, and on success
 * makes the fragment reload from page 1. Select passes the row's item to the registered listener,
 * but only when the window mode is WINDOW_MODE_EDIT. addData replaces the whole list.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity.ToPromoteActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.fragment.WindowContentFragment;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.TG;
import com.gs.koalalife.model.VideoCase;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class WindowContentAdapter extends RecyclerView.Adapter<WindowContentAdapter.WindowViewHolder> {
    /**
     * Every delete request shares this map, which is cleared before each one. ConcurrentHashMap
     * rejects null keys and values, so a null uid or token throws on put.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();
    private Context mContext;
    private List<VideoCase.DataBean> mList = new ArrayList<>();
    /**
     * Set only by the four-argument constructor. The edit and delete paths call it, so an adapter
     * built with the context-only constructor must never reach them.
     */
    private WindowContentFragment mFragment;
    /**
     * Compared with equals on every bind, so it must not be null. An empty value is treated as
     * WINDOW_LINK when Edit is tapped.
     */
    private String mWindowType = "";
    /**
     * Only WINDOW_MODE_EDIT lets the select button reach the item listener.
     */
    private String mWindowMode = ""; //窗口当前模式：普通模式 或 编辑模式
    /**
     * May stay null; the select click checks it before use.
     */
    private OnRecyclerViewClickListener mItemClickListener;


    /**
     * Creates a new adapter with an empty list of items.
     */
    public WindowContentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Creates a new adapter with an empty list of items.
     */
    public WindowContentAdapter(WindowContentFragment fragment, Context context, String windowType, String windowMode) {
        mFragment = fragment;
        mContext = context;
        mWindowType = windowType;
        mWindowMode = windowMode;
    }

    public void setItemClickListener(OnRecyclerViewClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnRecyclerViewClickListener {
        void onItemClick(VideoCase.DataBean dataBean);
    }

    @Override
    public WindowViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_case, viewGroup, false);
        return new WindowViewHolder(view);
    }

    /**
     * 设置头像旋转动画
     *
     * @param iconAvtor
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation anim = new RotateAnimation(0.0f, 359.0f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(8000L);
        anim.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(anim);
    }

    @Override
    public void onBindViewHolder(WindowViewHolder holder, final int position) {
        final VideoCase.DataBean dataBean = mList.get(position);
        // A null showcase_pic leaves the image view as it was last bound. Otherwise, coupon
        // windows show a fixed icon instead of loading the URL.
        if (dataBean.showcase_pic != null) {
            if (mWindowType.equals("WINDOW_COUPON")) {
                holder.videocasePic.setImageResource(R.mipmap.icon_coupon_create);
            } else {
                GlideUtils.loadImage(dataBean.showcase_pic, holder.videocasePic);
            }
        }
        holder.tvVideoCaseName.setText(dataBean.showcase_name);
        holder.tvVideoCaseContent.setText(dataBean.showcase_content);
        // addtime is converted to a Long before formatting and shown as a date-only string after
        // the created-time label.
        holder.tvVideoCaseAddtime.setText("创建时间:" + DateUtils.formatData("yyyy-MM-dd", Long.valueOf(dataBean.addtime)));

        // Money windows hide edit and delete; every other type, including an empty one, shows
        // both.
        if (mWindowType.equals("WINDOW_MONEY")) {
            holder.tvVideoCaseEdit.setVisibility(View.GONE);
            holder.tvVideoCaseDelete.setVisibility(View.GONE);
        } else {
            holder.tvVideoCaseEdit.setVisibility(View.VISIBLE);
            holder.tvVideoCaseDelete.setVisibility(View.VISIBLE);
        }
        holder.tvVideoCaseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fallback is written to the field, so later binds and clicks also treat this
                // adapter as a link window.
                if (TextUtils.isEmpty(mWindowType)) {
                    mWindowType = "WINDOW_LINK";
                }
                // Each editable type opens ToPromoteActivity with its own form labels, showcase
                // type and request code: link is 1 with 1001, chart is 4 with 1002, picture is 3
                // with 1003. Starting from the fragment sends the result to the fragment rather
                // than to its activity.
                if (mWindowType.equals("WINDOW_LINK")) {
                    Intent intent = new Intent(mContext, ToPromoteActivity.class);
                    intent.putExtra(Constants.KEY.TG_OR_FORMBODY, new TG("推广各大平台的商品", "商品名称", "商品简介", "商品链接", "请输入商品名称", "请输入商品简介", "请输入商品链接（口令）"));
                    intent.putExtra(Constants.KEY.SHOWCASE_TYPE, "1");
                    intent.putExtra(Constants.KEY.TOOLBAR_TITLE, "修改推广");
                    // The tapped item travels as the VIDEO_DETAIL extra, so the screen receives
                    // the template being modified.
                    intent.putExtra(Constants.KEY.VIDEO_DETAIL, dataBean);
                    mFragment.startActivityForResult(intent, 1001);
                } else if (mWindowType.equals("WINDOW_CHART")) {
                    Intent intent = new Intent(mContext, ToPromoteActivity.class);
                    intent.putExtra(Constants.KEY.TG_OR_FORMBODY, new TG("推广表单", "表单名称", "表单简介", "选择模板", "请输入商品名称", "请输入表单简介", "请选择类型模板"));
                    intent.putExtra(Constants.KEY.SHOWCASE_TYPE, "4");
                    intent.putExtra(Constants.KEY.TOOLBAR_TITLE, "修改表单");
                    intent.putExtra(Constants.KEY.VIDEO_DETAIL, dataBean);
                    mFragment.startActivityForResult(intent, 1002);
                } else if (mWindowType.equals("WINDOW_PICTURE")) {
                    Intent intent = new Intent(mContext, ToPromoteActivity.class);
                    intent.putExtra(Constants.KEY.TG_OR_FORMBODY, new TG("播放视频后可展示的二维码、宣传等图片", "图文名称", "图文简介", "广告链接", "请输入商品名称", "请输入图文简介", "请输入广告简介（选填）"));
                    intent.putExtra(Constants.KEY.SHOWCASE_TYPE, "3");
                    intent.putExtra(Constants.KEY.TOOLBAR_TITLE, "修改图文");
                    intent.putExtra(Constants.KEY.VIDEO_DETAIL, dataBean);
                    mFragment.startActivityForResult(intent, 1003);
                } else if (mWindowType.equals("WINDOW_COUPON")) {
                } else if (mWindowType.equals("WINDOW_GOODS")) {
                }
            }
        });
        holder.tvVideoCaseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation reuses the check_version layout, so its content and cancel
                // texts are overwritten once the dialog is shown.
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.check_version).showAnimation(R.style.dialog_scale_animstyle);
                final CommonDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.version_content, "是否删除橱窗模板?");
                dialog.setText(R.id.version_cancel, " 取消");
                dialog.setOnClickListener(R.id.version_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.version_confirm, new View.OnClickListener() {//删除请求
                    @Override
                    public void onClick(View v) {
                        // An empty case_id sends no request, but the dialog still closes below.
                        String case_id = dataBean.case_id;
                        if (!TextUtils.isEmpty(case_id)) {
                            params.clear();
                            params.put("uid", KLApplication.getInstance().getUid());
                            params.put("access_token", KLApplication.getInstance().getAccessToken());
                            params.put("case_id", case_id);
                            OkHttpUtils.post().url("https://backend.example/api.php/VideoCase/caseDel")
                                    .params(params)
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // The delete counts as done only when the parsed result's code
                                    // equals CODE_SUCCESS. A null parse or any other code leaves
                                    // the list unchanged.
                                    Result result = FastJsonUtil.parseObject(response, Result.class);
                                    if (result != null) {
                                        if (result.getResult().getCode() == Constant.CODE_SUCCESS) {//删除橱窗模板成功
                                            ToastUtil.showToast("删除橱窗模板成功!");
                                            // Resetting the page to 1 before calling getData makes
                                            // the refresh start from the first page.
                                            mFragment.setPage(1);
                                            mFragment.getData();//请求数据
                                        }
                                    }

                                }
                            });
                        }
                        // Dismissal happens as soon as the request is queued, without waiting for
                        // the reply.
                        dialog.dismiss();
                    }
                });
            }
        });
        // The select button is shown on every row, but its click does nothing outside edit mode or
        // when no listener is set.
        holder.tvVideoCaseSelect.setVisibility(View.VISIBLE);
        holder.tvVideoCaseSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && mWindowMode != null && !TextUtils.isEmpty(mWindowMode)
                        && mWindowMode.equals("WINDOW_MODE_EDIT")) {//编辑模式
                    mItemClickListener.onItemClick(dataBean);
                }
            }
        });
    }

    /**
     * Replaces rather than appends: the previous items are cleared first, so an empty list empties
     * the view, and every row is rebound.
     */
    public void addData(List<VideoCase.DataBean> newDataList) {
        mList.clear();
        mList.addAll(newDataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holder
     */
    public class WindowViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView videocasePic;
        private TextView tvVideoCaseName;
        private TextView tvVideoCaseContent;
        private TextView tvVideoCaseAddtime;
        private TextView tvVideoCaseEdit;
        private TextView tvVideoCaseDelete;
        private TextView tvVideoCaseSelect;
        public ImageView imgPlay;

        /**
         * Each id must resolve to a view of the cast type, or creating the holder throws
         * ClassCastException.
         */
        public WindowViewHolder(View itemView) {
            super(itemView);
            videocasePic = (CircleImageView) itemView.findViewById(R.id.video_case_pic);
            tvVideoCaseName = (TextView) itemView.findViewById(R.id.tv_video_case_name);
            tvVideoCaseContent = (TextView) itemView.findViewById(R.id.tv_video_case_content);
            tvVideoCaseAddtime = (TextView) itemView.findViewById(R.id.tv_video_case_addtime);
            tvVideoCaseEdit = (TextView) itemView.findViewById(R.id.tv_video_case_edit);
            tvVideoCaseDelete = (TextView) itemView.findViewById(R.id.tv_video_case_delete);
            tvVideoCaseSelect = (TextView) itemView.findViewById(R.id.tv_video_case_select);
        }
    }
}
