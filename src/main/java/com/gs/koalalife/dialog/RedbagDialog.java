/*
 * Centered red-packet dialog that shows a credited amount and closes when the red-packet area is
 * tapped. Its views come from the layout set in the CenterDialog constructor.
 */
package com.gs.koalalife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quabevo.lmb.R;

public class RedbagDialog extends CenterDialog{
    private Context mContext;
    private ImageView ivCloseDialog;
    private TextView redbagAmount;
    private String mUrl;
    private FrameLayout redbagLayout;

    public RedbagDialog(Context context) {
        super(context,R.layout.redbag_dialog);
        mContext = context;
        initView();
        initEvent();
    }

    private void initView(){
        redbagLayout = findViewById(R.id.fl_red_bag);
        redbagAmount = findViewById(R.id.tx_redbag_amount);
    }

    private void initEvent(){
        // Any tap on the red-packet frame closes the dialog.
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

    public void setRedbagAmount(int amount){
        // Adds a plus sign in front, so an amount of 20 displays as +20.
        redbagAmount.setText("+" + amount);
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
