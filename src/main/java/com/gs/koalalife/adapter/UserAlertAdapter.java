/*
 * Lists user alert entries in a RecyclerView, one row per entry, showing an image, a formatted
 * time, a title and a remark. Tapping a row opens a web page, a video comment dialog or a message
 * detail screen depending on the entry's type, while the delete view forwards the row position to
 * a listener the caller registers. addData refills the same backing list in place. getItemViewType
 * returns the position itself, so every row is its own view type.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.WebActivity;
import com.gs.koalalife.activity2.MessageDetailActivity;
import com.gs.koalalife.dialog.VideoCommentDialog;
import com.gs.koalalife.model.UserAlerts;
import com.gs.koalalife.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class UserAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter works on the
     * caller's list object, and addData clears and refills that same object.
     */
    private List<UserAlerts.DataBean> mUserAlertList = new ArrayList<UserAlerts.DataBean>();
    private Context mContext;
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    public UserAlertAdapter(Context context, List<UserAlerts.DataBean> orderList){
        mContext = context;
        mUserAlertList = orderList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives correct layout params; attach is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_alerts,parent,false);
        RecyclerView.ViewHolder holder = new UserAlertHolder(view);
        return holder;
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        // Spins the view from 0 to 359 degrees around its own centre, one turn per 8000 ms, at
        // constant speed and without end.
        RotateAnimation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(8000);
        rotate.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //position是绑定的holder的位置
        final UserAlerts.DataBean dataBean = mUserAlertList.get(position);
        UserAlertHolder userAlertHolder = (UserAlertHolder) holder;
        GlideUtils.loadImage(dataBean.image_url,userAlertHolder.ivClientIcon);
        // addtime is in seconds, since formatData multiplies by 1000; an addtime of 0 shows only
        // the label with an empty time.
        userAlertHolder.tvClientAddtime.setText("时间:"+formatData("yyyy-MM-dd HH:mm", Long.valueOf(dataBean.addtime)));
        userAlertHolder.tvClientName.setText(dataBean.title);
        userAlertHolder.tvUserAlertInfo.setText(dataBean.remark);
        // The listener captures this bind's dataBean, and rebinding the holder replaces it.
        userAlertHolder.llUserAlerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataBean!=null){
                    // Type 1 needs a non-null showcase_url, type 2 a non-null video_id, type 3 has
                    // no check; any other type does nothing.
                    if(dataBean.type==1){
                        if(dataBean.showcase_url!=null){
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("WEBEXTLINK", dataBean.showcase_url);
                            intent.putExtra("title","表单预览");
                            mContext.startActivity(intent);
                        }
                    }else if(dataBean.type==2){
                        if(dataBean.video_id!=null){
                            new VideoCommentDialog(mContext,dataBean.video_id).show();
                        }
                    }else if(dataBean.type==3){
                        Intent intent = new Intent(mContext, MessageDetailActivity.class);
                        // The entry's title is passed on as the receiver's name.
                        intent.putExtra("receive_uid", dataBean.receive_uid);
                        intent.putExtra("receive_name", dataBean.title);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // The position passed to the listener is the one captured at bind time; nothing happens
        // when no listener is set.
        userAlertHolder.tvUserAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, position);
                }
            }
        });
    }
    /**4.声明接口成员变量*/
    private OnDeleteClickLister mDeleteClickListener;

    /**5.暴露接口*/
    public void setOnDeleteClickListener(OnDeleteClickLister listener){
        // Only one listener is kept; a later call replaces the earlier one.
        mDeleteClickListener = listener;
    }
    /**6.定义接口*/
    public interface OnDeleteClickLister {
        void onDeleteClick(View view,int position);

    }
    /**
     * Replaces every row rather than appending. Passing the adapter's own list leaves it empty,
     * because clear runs before addAll.
     */
    public void addData(List<UserAlerts.DataBean> newDataList){
        mUserAlertList.clear();
        mUserAlertList.addAll(newDataList);
        notifyDataSetChanged();
    }
    public UserAlerts.DataBean getDataByPosition(int position){
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mUserAlertList.get(position);
    }


    /**
     * timeStamp is in seconds; 0 returns an empty string. For example 90 becomes 90000 ms, 90
     * seconds after the epoch, formatted in the device's default time zone and locale.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        timeStamp=timeStamp*1000;
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class UserAlertHolder extends RecyclerView.ViewHolder{
        //可以定义成员变量，findViewById

        public TextView tvClientName;
        public TextView tvUserAlertInfo;
        public LinearLayout llUserAlerts;
        public CircleImageView ivClientIcon;
        public TextView tvClientAddtime;
        public TextView tvUserAlert;
        /**
         * Child views are resolved once per holder and reused on every bind.
         */
        public UserAlertHolder(View itemView) {
            super(itemView);
            //初始化view
            llUserAlerts=itemView.findViewById(R.id.ll_user_alerts);
            tvClientName =itemView.findViewById(R.id.tv_client_name);
            tvUserAlertInfo =itemView.findViewById(R.id.tv_user_alert_info);
            ivClientIcon =itemView.findViewById(R.id.client_icon);
            tvClientAddtime =itemView.findViewById(R.id.tv_client_addtime);
            tvUserAlert =itemView.findViewById(R.id.user_alert_delete);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size is called on it directly.
        return mUserAlertList.size();}
    //如需要分头部，脚部则item的类型区分
    @Override
    public int getItemViewType(int position) {
        // With one view type per position, RecyclerView only reuses a holder for the same
        // position; onCreateViewHolder ignores viewType, so every row still uses the same layout.
        return position;
    }
}
