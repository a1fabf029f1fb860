/*
 * Shows the options of one specification group as radio buttons inside the nested list built by
 * GetgoodsgroupAdapter. Tapping an option flips its ischeck flag and button drawable, then reports
 * the option with the group's is_price to SpecificationsActivity.showJG. Tapping the trailing
 * "+添加" entry opens a dialog that creates a new option under group_pid. Options whose is_del is
 * "1" show a delete icon that calls the group-delete request. After a success code from either
 * create or delete, the activity's getdata is called to reload, instead of editing this list
 * locally.
 */
package com.gs.koalalife.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.SpecificationsActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.GetgoodsgroupRes;
import com.gs.koalalife.net.GroupcreateReq;
import com.gs.koalalife.net.GroupdelReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class GetgoodsgroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SpecificationsActivity mContext;
    private List<GetgoodsgroupRes.DataKL.ListKL> mOrderList = new ArrayList<>();

    /**
     * Parent id sent with a newly created option so the server files it under this group.
     */
    private String group_pid;
    /**
     * Passed unchanged to showJG on every option toggle.
     */
    private String is_price;
    private String type;
    /**
     * Row position of the parent group; 0 means this is the first group.
     */
    private int pos;

    public GetgoodsgroupListAdapter(SpecificationsActivity classifyActivity, String group_pid, String is_price, int pos) {
        mContext = classifyActivity;
        this.group_pid = group_pid;
        this.is_price = is_price;
        this.pos = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_specificationslist, parent, false);
        return new Holder(view);
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1); // animation repeat count -1代表无限循环
        rotateAnimation.setDuration(8 * 1000); // animation duration
        rotateAnimation.setInterpolator(new LinearInterpolator()); // animation interpolator
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetgoodsgroupRes.DataKL.ListKL dataBean = mOrderList.get(position);
        Holder mHolder = (Holder) holder;

        // Every option in the first group is flagged istou on bind; options of other groups keep
        // whatever value the model already has.
        if (pos == 0) {
            dataBean.istou=true;
        }

        mHolder.radiobutton.setText(dataBean.group_name);

        // is_del must not be null here. Only "1" makes the icon visible; otherwise it keeps the
        // visibility set by the layout, so the "+添加" entry with "2" is left as laid out.
        if (dataBean.is_del.equals("1")) {
            mHolder.gb.setVisibility(View.VISIBLE);
        }
        // The listener is attached to every row, and it deletes by the option's group_id.
        mHolder.gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delet(dataBean.group_id);
            }
        });

        mHolder.radiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add entry is recognised by its name alone, so any option named "+添加" opens
                // the create dialog instead of toggling.
                if (dataBean.group_name.equals("+添加")) {
                    //添加分组
                    showdialog();
                    return;
                } else {
                    // The flag is flipped before showJG runs, so the activity always receives the
                    // option in its new state. For example, an unchecked option becomes checked,
                    // gets the select_goods drawable and is then reported.
                    if(dataBean.ischeck){
                        mHolder.radiobutton.setButtonDrawable(R.color.gray_dedede);
                        dataBean.ischeck = false;
                        mContext.showJG(dataBean, is_price);
                    } else{
                        mHolder.radiobutton.setButtonDrawable(R.mipmap.select_goods);
                        dataBean.ischeck = true;
                        mContext.showJG(dataBean, is_price);
                    }
                }

            }
        });
    }

    /**
     * Posts the option's group_id with the activity's tag and token. The server message is always
     * toasted, and only the success code triggers a reload through getdata.
     */
    private void delet(String group_id) {
        GroupdelReq req = new GroupdelReq();
        req.group_id = group_id;
        KLApi.getInstance().getSerrvice().groupdel(mContext.getTag(), mContext.getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
            @Override
            public void handleResponse(AuthRes resObject) {
                ToastUtil.showToast(resObject.result.msg);
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    mContext.getdata();
                }
            }
        });
    }

    private void showdialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_groupc_layout, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
        // A transparent window background lets the dialog layout's own background and shape show
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView gb = dialogView.findViewById(R.id.gb);
        EditText edt_lbmc = dialogView.findViewById(R.id.edt_lbmc);
        Button btn_tjlb = dialogView.findViewById(R.id.btn_tjlb);

        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btn_tjlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is rejected with a toast and no request; a name of only spaces
                // still has length above 0 and is sent.
                if (edt_lbmc.length() == 0) {
                    ToastUtil.showToast("请填写完整信息");
                    return;
                }
                GroupcreateReq req = new GroupcreateReq();
                req.group_name = edt_lbmc.getText().toString();
                req.group_pid = group_pid;
                // Creates the option from the typed name and this group's group_pid. The dialog is
                // dismissed and the message toasted for any handled response, but data is reloaded
                // only on success.
                KLApi.getInstance().getSerrvice().groupcreate(mContext.getTag(), mContext.getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {

                    @Override
                    public void handleResponse(AuthRes resObject) {
                        alertDialog.dismiss();
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            mContext.getdata();
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * Appends to the current options; null or empty input leaves the list and the display
     * untouched.
     */
    public void addData(List<GetgoodsgroupRes.DataKL.ListKL> newDataList) {
        if (newDataList != null && !newDataList.isEmpty()) {
            mOrderList.addAll(newDataList);
            notifyDataSetChanged();
        }
    }

    public GetgoodsgroupRes.DataKL.ListKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * One view type per position, so a holder, with the delete-icon visibility set on it, is only
     * reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public RadioButton radiobutton;
        public ImageView gb;

        public Holder(View itemView) {
            super(itemView);
            radiobutton = itemView.findViewById(R.id.radiobutton);
            gb = itemView.findViewById(R.id.gb);
        }
    }
}
