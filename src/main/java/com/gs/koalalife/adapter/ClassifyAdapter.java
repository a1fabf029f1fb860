/*
 * Shows goods categories in a RecyclerView owned by ClassifyActivity and lets each row be edited,
 * deleted or picked. Edit opens a dialog that posts the new name and rank through KLApi, and
 * delete posts the category id. Both requests use the activity's tag and token, and both call its
 * getdata() only when the response code equals Constant.CODE_SUCCESS. Tapping the row itself
 * returns the category name and cat_id to the calling activity as RESULT_OK and closes it. Rows
 * come in only through addData, which appends.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.ClassifyActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.net.GetgoodscategoryRes;
import com.gs.koalalife.net.GoodscategorydelReq;
import com.gs.koalalife.net.GoodscategoryoperationReq;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows; the list starts empty and only grows through addData.
     */
    private List<GetgoodscategoryRes.DataKL> mOrderList = new ArrayList<>();
    private ClassifyActivity mContext;
    public List<CountDownTimer> list = new ArrayList<>();
    private String type;

    public ClassifyAdapter(ClassifyActivity context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify, parent, false);
        return new Holder(view);
    }


    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The item is captured as final so each listener below acts on the category bound at this
        // position, not on whatever the holder shows later.
        final GetgoodscategoryRes.DataKL dataBean = mOrderList.get(position);
        Holder itemholder = (Holder) holder;
        // Name and rank are shown with fixed label prefixes, while the edit dialog below reads the
        // raw fields instead.
        itemholder.flmc.setText("分类名称：" + dataBean.category_name);
        itemholder.px.setText("排序：" + dataBean.rank);
        itemholder.bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialog(dataBean);
            }
        });
        itemholder.sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodscategorydelReq req = new GoodscategorydelReq();
                req.cat_id = dataBean.cat_id;
                // Deletion is sent straight away with no confirmation; the server message is
                // toasted for any handled response, but the list is reloaded only on success.
                KLApi.getInstance().getSerrvice().goodscategorydel(mContext.getTag(), mContext.getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
                    @Override
                    public void handleResponse(AuthRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
                            mContext.getdata();
                        }
                    }
                });
            }
        });
        itemholder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name", dataBean.category_name);
                intent.putExtra("cat_id", dataBean.cat_id);
                // The result must be set before finish() so the caller's onActivityResult receives
                // the name and cat_id extras.
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
    }

    /**
     * Builds an edit dialog prefilled with the category's current name and rank; the close icon
     * only dismisses it, while submit validates the fields and posts them.
     */
    private void showdialog(final GetgoodscategoryRes.DataKL dataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_classify_layout, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(view).create();
        // Clears the default dialog window background so that only the inflated layout's own
        // background is drawn.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView gb = view.findViewById(R.id.gb);
        final EditText edt_lbmc = view.findViewById(R.id.edt_lbmc);
        final EditText edt_lbpx = view.findViewById(R.id.edt_lbpx);
        Button btn_tjlb = view.findViewById(R.id.btn_tjlb);
        edt_lbmc.setText(dataBean.category_name);
        edt_lbpx.setText(dataBean.rank);
        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btn_tjlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; for example, a name with a blank rank takes the
                // else branch and shows a toast without sending any request.
                if (edt_lbmc.length() != 0 && edt_lbpx.length() != 0) {
                    GoodscategoryoperationReq req = new GoodscategoryoperationReq();
                    req.category_name = edt_lbmc.getText().toString();
                    req.rank = edt_lbpx.getText().toString();
                    // Status is always sent as "1", and cat_id carries the edited category's id
                    // alongside the new name and rank.
                    req.status = "1";
                    req.cat_id = dataBean.cat_id;
                    KLApi.getInstance().getSerrvice().goodscategoryoperation(mContext.getTag(), mContext.getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AuthRes>() {
                        @Override
                        public void handleResponse(AuthRes resObject) {
                            // The dialog closes on any handled response, including a failure code,
                            // so a rejected edit must be entered again from the row.
                            alertDialog.dismiss();
                            ToastUtil.showToast(resObject.result.msg);
                            if (resObject.result.code == Constant.CODE_SUCCESS) {
                                mContext.getdata();
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("请填写完整信息");
                }
            }
        });
        alertDialog.show();
    }

    public void addData(List<GetgoodscategoryRes.DataKL> newDataList) {
        // Null or empty input is ignored, which avoids a needless full redraw.
        if (newDataList == null || newDataList.isEmpty()) {
            return;
        }
        // Appends rather than replaces: with 3 rows shown, a call with 2 items gives 5 rows, and
        // rows already present stay in the list.
        mOrderList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public GetgoodscategoryRes.DataKL getDataByPosition(int position) {
        return mOrderList.get(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder created for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the row's name and rank labels, the two clickable texts for edit and delete, and the
     * whole-row layout used for picking.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView flmc, px, bj, sc;
        public LinearLayout line;

        public Holder(View itemView) {
            super(itemView);

            flmc = itemView.findViewById(R.id.flmc);
            px = itemView.findViewById(R.id.px);
            bj = itemView.findViewById(R.id.bj);
            sc = itemView.findViewById(R.id.sc);
            line = itemView.findViewById(R.id.line);
        }
    }
}
