/*
 * Shows a checkable device list fetched for a given type and mold, and counts the checked rows.
 * The button then either opens TeamAgentDeviceActivity with the chosen ids or posts those ids and
 * closes the activity on success. A DeviceOperation reply fills a new SDListSelectAdapter whose
 * rows carry an isselect flag. getselect walks those flags to rebuild num and devidstr, which the
 * button handler reads. getselect reads listSelectAdapter directly, so it needs a list to have
 * loaded first.
 */
package com.gs.koalalife.fragment3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.activity.TeamAgentDeviceActivity;
import com.gs.koalalife.adapter.SDListSelectAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.DeviceOperationReq;
import com.gs.koalalife.net.DeviceOperationRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SDListSelectionFragment extends BaseFragment {

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.yxznum)
    TextView yxznum;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SDListSelectAdapter listSelectAdapter;

    /**
     * type and mold are sent with every list request. mold also picks what the button does: "1"
     * opens the next screen, and any other value posts the selection. Both are kept in the
     * arguments too, so a fragment that the system recreates reads them back in initView.
     */
    private String type="";
    private String mold="";
    /**
     * Used when the system recreates the fragment; the arguments saved by the other constructor
     * come back and initView reads type and mold from them.
     */
    public SDListSelectionFragment() {
    }

    public SDListSelectionFragment(String type,String mold) {
        this.type=type;
        this.mold=mold;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mold", mold);
        setArguments(bundle);
    }

    /**
     * Reloads on every resume, so coming back from the screen opened by the button shows a freshly
     * fetched list with new selection flags.
     */
    @Override
    public void onResume() {
         getdata();
        super.onResume();
    }

    @Override
    protected void initView() {
        // Reads from the arguments rather than the fields, because a recreated fragment went
        // through the empty constructor and its fields still hold "".
        this.type=getArguments().getString("type");
        this.mold=getArguments().getString("mold");
        this.initRecyclerView();
        getdata();
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Select-all sets every row's flag, then recounts so num, devidstr and the label
                // follow the checkbox. Before a list has loaded there is no row to set.
                if (listSelectAdapter == null) {
                    return;
                }
                listSelectAdapter.setselect(isChecked);
                getselect();
            }
        });
        // Only the button label changes for mold "2"; the click handler just checks whether mold
        // is "1".
        if (mold.equals("2")){
            btn.setText("确定");
        }

    }

    /**
     * Sends type and mold with the fragment tag and the user's token. A reply with another code,
     * or with no data, leaves the current adapter and count unchanged.
     */
    private void getdata() {
        DeviceOperationReq req=new DeviceOperationReq();
        req.type=type;
        req.mold=mold;
        KLApi.getInstance().getSerrvice().DeviceOperation(this.getTag(),this.getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<DeviceOperationRes>() {
            @Override
            public void handleResponse(DeviceOperationRes resObject) {
                // The page's view went before the reply; initView asks again when it comes back.
                if (recyclerView == null) {
                    return;
                }
                if (resObject.result.code==Constant.CODE_SUCCESS){
                    if (resObject.data!=null){
                        // Each successful load builds a new adapter, so selection flags from the
                        // previous list are not carried over; the count and ids are taken again
                        // from the new list.
                        listSelectAdapter = new SDListSelectAdapter(mContext,SDListSelectionFragment.this);
                        listSelectAdapter.addData(resObject.data.list);
                        recyclerView.setAdapter(listSelectAdapter);
                        getselect();
                    }
                }
            }
        });
    }
    /**
     * setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
     * updates skip a full relayout.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Both are derived by getselect: num is the number of checked rows and devidstr their ids
     * joined by commas. They stay stale until getselect runs again.
     */
    private int num;
    private String devidstr;

    /**
     * Rebuilds both from scratch on every call. Example: with rows "7", "8" and "9" where the
     * first and third are checked, num goes 1 then 2 and devidstr goes "7" then "7,9". With
     * nothing checked the result is 0 and "".
     */
    public void getselect(){
        num=0;
        devidstr="";
        List<DeviceOperationRes.DataKL.ListKL> data = listSelectAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isselect) {
                num++;
                // The first id starts the string on its own, so no leading comma appears.
                if (num==1){
                    devidstr = data.get(i).id;
                } else {
                    devidstr = devidstr + "," + data.get(i).id;
                }
            }
        }
        yxznum.setText("已选择" + num + "个");
    }

    /**
     * The checkbox id matches no case here; select-all is handled by the change listener set in
     * initView.
     */
    @OnClick({R.id.checkbox, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // num of 0 covers both an empty list and a list with nothing checked, so neither
                // branch sends an empty devidstr.
                if (num==0){
                    ToastUtil.showToast("最少选择一个");
                    return;
                }
                if (mold.equals("1")){
                    // Passes the count, the chosen ids and this list's type as type0. start and
                    // end are left empty and type is fixed to "1".
                    Intent intent=new Intent(mContext, TeamAgentDeviceActivity.class);
                    intent.putExtra("num",num);
                    intent.putExtra("start","");
                    intent.putExtra("end","");
                    intent.putExtra("type","1");
                    intent.putExtra("type0",type);
                    intent.putExtra("devidstr",devidstr);
                    startActivity(intent);
                }else{
                    // Any mold other than "1" posts the ids directly, with the token, the
                    // application's uid and type fixed to "2".
                    OkHttpUtils.post().url("https://api.service.example/api.php/CollectSingle/DeviceTransferRecycling")
                            .addParams("access_token",getToken())
                            .addParams("uid",KLApplication.getInstance().getUid())
                            .addParams("devidstr",devidstr)
                            .addParams("type","2")
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtil.showToast("网络异常");
                        }
                        @Override
                        public void onResponse(String response, int i) {
                            Log.e("device",response.toString());
                            // A null parse result is reported with the same message as a network
                            // failure.
                            Result result=FastJsonUtil.parseObject(response,Result.class);
                            if (result!=null){
                                ToastUtil.showToast(result.getResult().getMsg());
                                // Closes the host activity only on success and only while the
                                // fragment is still attached, because getActivity() returns null
                                // after detach.
                                if (result.getResult().getCode()==Constant.CODE_SUCCESS&&getActivity()!=null){
                                    getActivity().finish();
                                }
                            }else{
                                ToastUtil.showToast("网络异常");
                            }
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sdls;
    }

}
