/*
 * Presents a bottom-anchored, full-width action sheet with two labelled buttons, an optional
 * delete button with its divider line, and a cancel button, leaving the three actions to
 * subclasses. The constructors only store the labels and the delete flag. The view itself is built
 * in onCreate, which Dialog runs on the first show, so those values must be set before then. A
 * button click runs its handler, if it has one, and then dismisses the dialog.
 */
package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import cn.quabevo.lmb.R;

public abstract class BottomDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private Dialog dialog;
    private Button btn1,btn2,cancelBtn,deleteBtn;
    private View lineDeleteBtn;
    private String btnName1,btnName2;
    //是否显示删除按钮
    private boolean mIsShowDeleteBtn = true;


    /**
     * Leaves both labels null and keeps the delete button visible.
     */
    public BottomDialog(Context context) {
        super(context,R.style.BottomDialog
);
        mContext = context;
    }

    public BottomDialog(Context context,String name1, String name2){
        super(context,R.style.BottomDialog);
        mContext = context;
        btnName1 = name1;
        btnName2 = name2;
    }

    public BottomDialog(Context context,String name1,String name2,Boolean isShowDelBtn){
        super(context,R.style.BottomDialog);
        mContext = context;
        btnName1 = name1;
        btnName2 = name2;
        mIsShowDeleteBtn = isShowDelBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        setCancelable(true);//点击空白或者点击返回键关闭dialog
        setCanceledOnTouchOutside(true);
        //obtaining window of the dialog.
        Window window = this.getWindow();
        //设置显示在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and is
        // as tall as its content.
        window.setLayout(-1,-2);
        initView();
    }

    private void initView(){
        btn1 = findViewById(R.id.dialog_btn1);
        btn2 = findViewById(R.id.dialog_btn2);
        cancelBtn = findViewById(R.id.dialog_cancel);
        deleteBtn = findViewById(R.id.btn_delete);
        lineDeleteBtn = findViewById(R.id.view_delete);
        // Hiding uses GONE rather than INVISIBLE so that neither the delete button nor its divider
        // takes up space in the sheet.
        if(mIsShowDeleteBtn){
            deleteBtn.setVisibility(View.VISIBLE);
            lineDeleteBtn.setVisibility(View.VISIBLE);
        }else{
            deleteBtn.setVisibility(View.GONE);
            lineDeleteBtn.setVisibility(View.GONE);
        }
        btn1.setText(btnName1);
        btn2.setText(btnName2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The cancel button has no case here, so it only reaches the dismiss below; the other
        // three buttons run their handler first.
        switch (v.getId()){
            case R.id.dialog_btn1:clickBtn1();break;
            case R.id.dialog_btn2:clickBtn2();break;
            case R.id.btn_delete:clickBtnDelete();break;
        }
        dismiss();
    }


    public abstract void clickBtn1();
    public abstract void clickBtn2();

    public abstract void clickBtnDelete();
}
