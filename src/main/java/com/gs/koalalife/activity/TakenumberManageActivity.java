/*
 * Shows the waiting numbers and the past numbers for one of four queue types, A to D, and lets
 * staff clear the list. The type field is the shared state. Each tab click resets all four tab
 * labels to black, colours the chosen one blue, sets type, and calls getdata. getdata requests
 * noList for that type and puts fresh adapters, built from data.list and data.oldlist, into the
 * two lists. The "clear list" header text sends an operation request and reloads the current type
 * when the server reports success. initView sets up both layout managers before the first load.
 */
package com.gs.koalalife.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.TakenumberlsAdapter;
import com.gs.koalalife.adapter.TakenumberpdAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.NoListReq;
import com.gs.koalalife.net.NoListRes;
import com.gs.koalalife.net.OperationReq;
import com.gs.koalalife.net.OperationRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class TakenumberManageActivity extends BaseActivity {

    /**
     * Starts as "A", so the first load asks for the same type the take_xz tab selects.
     */
    private String type ="A";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_takenumber_manage);

    }

    @Override
    protected void initView() {
        righttext.setText("清空列表");
        initRecyclerView();
        getdata();
    }

    /**
     * Each call creates new adapters instead of adding to the existing ones, so the lists show
     * only the latest response for the current type. The type is also passed to both adapters.
     */
    public void getdata(){
        NoListReq req = new NoListReq();
        req.type=type;
        KLApi.getInstance().getSerrvice().noList(getTag(),getToken(),
                GsonUtil.parseMap(req)).enqueue(new HandleCallBack<NoListRes>() {
            @Override
            public void handleResponse(NoListRes resObject) {
                // A non-success code or null data leaves the lists as they were and shows no
                // message.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data!=null) {
                        TakenumberpdAdapter takenumberpdAdapter=new TakenumberpdAdapter(mContext,TakenumberManageActivity.this,type);
                        takenumberpdAdapter.addData(resObject.data.list);
                        recyclerView1.setAdapter(takenumberpdAdapter);
                        TakenumberlsAdapter takenumberlsAdapter=new TakenumberlsAdapter(mContext,TakenumberManageActivity.this,type);
                        takenumberlsAdapter.addData(resObject.data.oldlist);
                        recyclerView2.setAdapter(takenumberlsAdapter);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        // Both lists scroll vertically with their scrollbars hidden. setHasFixedSize tells
        // RecyclerView that its own size does not change when the items change.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        recyclerView1.setVerticalScrollBarEnabled(false);
        recyclerView1.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        recyclerView2.setVerticalScrollBarEnabled(false);
        recyclerView2.setHasFixedSize(true);
    }



    @Override
    protected CharSequence getHeadTilte() {
        return "排队取号";
    }

    /**
     * One handler serves the back arrow, the four tab labels and the clear text, and chooses its
     * action by view id.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.take_xz, cn.quabevo.lmb.R.id.take_zz, cn.quabevo.lmb.R.id.take_dz, cn.quabevo.lmb.R.id.cdz, cn.quabevo.lmb.R.id.righttext})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The four tab cases repeat the same steps with a different label and type: take_xz
            // gives A, take_zz gives B, take_dz gives C and cdz gives D.
            case cn.quabevo.lmb.R.id.take_xz:
                chongzhi();
                takeXz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                type="A";
                getdata();
                break;
            case cn.quabevo.lmb.R.id.take_zz:
                chongzhi();
                takeZz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                type="B";
                getdata();
                break;
            case cn.quabevo.lmb.R.id.take_dz:
                chongzhi();
                takeDz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                type="C";
                getdata();
                break;
            case cn.quabevo.lmb.R.id.cdz:
                chongzhi();
                cdz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.gt_blue));
                type="D";
                getdata();
                break;

            case cn.quabevo.lmb.R.id.righttext:
                // Sends mold "5" with an empty id and type. The server's message is shown as a
                // toast whatever the result, and only a success code triggers getdata for the
                // current type.
                OperationReq req = new OperationReq();
                req.id ="";
                req.mold ="5";
                req.type ="";
                KLApi.getInstance().getSerrvice().operation(getTag(),getToken(), GsonUtil.parseMap(req))
                        .enqueue(new HandleCallBack<OperationRes>() {
                            @Override
                            public void handleResponse(OperationRes resObject) {
                                Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                                ToastUtil.showToast(resObject.result.msg);
                                if (resObject.result.code==Constant.CODE_SUCCESS){
                                    getdata();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Resets every tab label to black so that the one recoloured right after this call is the only
     * blue tab.
     */
    private void chongzhi() {
        takeXz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        takeZz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        takeDz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
        cdz.setTextColor(getResources().getColor(cn.quabevo.lmb.R.color.black));
    }

    /**
     * These views are filled by TakenumberManageActivity_ViewBinding. The back id comes from a
     * different R class than the others.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.take_xz)
    TextView takeXz;
    @BindView(cn.quabevo.lmb.R.id.take_zz)
    TextView takeZz;
    @BindView(cn.quabevo.lmb.R.id.take_dz)
    TextView takeDz;
    @BindView(cn.quabevo.lmb.R.id.cdz)
    TextView cdz;
    @BindView(cn.quabevo.lmb.R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(cn.quabevo.lmb.R.id.recyclerView2)
    RecyclerView recyclerView2;

}
