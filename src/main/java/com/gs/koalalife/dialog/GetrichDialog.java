/*
 * Centered red-packet dialog that shows an avatar and a user name and closes when the red-packet
 * area is tapped. The CenterDialog constructor has already set the layout, so this constructor can
 * look up views right away. setAvatar and setUsername fill those views afterwards.
 */
package com.gs.koalalife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.util.GlideUtils;

public class GetrichDialog extends CenterDialog{
    private Context mContext;

    public ImageView ivGetrichAvatar,ivOpen,ivCloseDialog;
    private String mAvatarUrl,mUsername;
    private TextView tvUsername;
    private FrameLayout redbagLayout;

    public GetrichDialog(Context context) {
        super(context,R.layout.dialog_getrich);
        mContext = context;
        initView();
        initEvent();
    }

    private void initView(){
        redbagLayout = findViewById(R.id.fl_red_bag);
        ivOpen = findViewById(R.id.img_open);
        ivGetrichAvatar = findViewById(R.id.iv_getrich_avatar);
        tvUsername = findViewById(R.id.tv_username);
        GlideUtils.loadImageRes(R.mipmap.redbag_open,ivOpen);
    }

    private void initEvent(){
        redbagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }


    @Override
    public void close() {
        dismiss();
    }

    public void setAvatar(String avatar_url){
        mAvatarUrl = avatar_url;
        GlideUtils.loadImage(avatar_url,ivGetrichAvatar);
    }

    public void setUsername(String user_name){
        mUsername = user_name;
        // Names longer than six characters are cut to their first five: a seven-character name
        // keeps five characters and a six-character name is kept whole. A null name throws a
        // NullPointerException here.
        if(mUsername.length()>6){
            mUsername = mUsername.substring(0,5);
        }
        tvUsername.setText(mUsername + "的红包");
    }

}
