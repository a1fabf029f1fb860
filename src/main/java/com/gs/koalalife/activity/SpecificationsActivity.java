/*
 * Lets the user pick specification groups and enter a price for each resulting combination, then
 * returns those prices to the caller. On start, initView sets up two vertical lists and requests
 * the groups, which fill the first list. Each call to showJG adds or removes one group id from the
 * selection and re-requests the price combinations for the whole selection, replacing the second
 * list. The confirm button checks that every price parses, converts each to hundredths, and
 * returns the rows and the comma-joined ids as the activity result.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.adapter.GetgoodsgroupAdapter;
import com.gs.koalalife.adapter.JGAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.GetgoodsgroupReq;
import com.gs.koalalife.net.GetgoodsgroupRes;
import com.gs.koalalife.net.PriceportfoliolistReq;
import com.gs.koalalife.net.PriceportfoliolistRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class SpecificationsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.btn_qr)
    Button btnQr;
    @BindView(cn.quabevo.lmb.R.id.recyclerView_gg)
    RecyclerView recyclerViewGg;
    @BindView(cn.quabevo.lmb.R.id.recyclerView_jg)
    RecyclerView recyclerViewJg;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    /**
     * One manager per list: 1 for the groups, 2 for the price combinations.
     */
    LinearLayoutManager linearLayoutManager1, linearLayoutManager2;
    /**
     * Comma-joined selected group ids, rebuilt from scratch on every showJG call and returned in
     * the result. It is null until showJG first runs.
     */
    private String idlist;
    /**
     * Selected group ids in the order they were selected. add appends without checking for an
     * existing entry, and List.remove(Object) deletes only the first equal entry.
     */
    List<String> id = new ArrayList<>();
    /**
     * Price-list adapter, replaced on every successful price response. It stays null until one
     * arrives, which the confirm handler checks for.
     */
    private JGAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_specifications);
    }

    @Override
    protected void initView() {
        linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewGg.setLayoutManager(linearLayoutManager1);
        recyclerViewGg.setVerticalScrollBarEnabled(false);
        recyclerViewGg.setHasFixedSize(true);

        linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewJg.setLayoutManager(linearLayoutManager2);
        recyclerViewJg.setVerticalScrollBarEnabled(false);
        recyclerViewJg.setHasFixedSize(true);
        // Called after both lists have layout managers, so the adapter set in the response
        // callback has something to lay it out.
        getdata();
    }
    public void getdata(){
        // The loading indicator is stopped as soon as any response reaches handleResponse, before
        // the result code is checked.
        startLoading("");
        GetgoodsgroupReq getgoodsgroupReq = new GetgoodsgroupReq();
        // Sends an empty group request, converted to a map by GsonUtil, together with the screen's
        // tag and token.
        KLApi.getInstance().getSerrvice().getgoodsgroup(getTag(),getToken(), GsonUtil.parseMap(getgoodsgroupReq)).enqueue(new HandleCallBack<GetgoodsgroupRes>() {
            @Override
            public void handleResponse(GetgoodsgroupRes resObject) {
                stopLoading();
                // Only a success code with non-null data installs a new adapter. Any other
                // response leaves the group list as it was, with no message.
                if (resObject.result.code == Constant.CODE_SUCCESS){
                    if (resObject.data!=null){
                        stopLoading();
                        GetgoodsgroupAdapter adapter = new GetgoodsgroupAdapter(SpecificationsActivity.this);
                        adapter.addData(resObject.data);
                        recyclerViewGg.setAdapter(adapter);
                    }
                }
            }
        });
    }
    /**
     * Example: selecting "a" then "b" makes id [a, b] and idlist "a,b". Deselecting "a" then makes
     * id [b] and idlist "b".
     */
    public void showJG(GetgoodsgroupRes.DataKL.ListKL dataBean,String is_price){
        // Resets idlist so each branch rebuilds it fully from id.
        idlist= "";
        if (dataBean.ischeck == true ){
            id.add(dataBean.group_id);
            PriceportfoliolistReq priceportfoliolistReq1 = new PriceportfoliolistReq();
            // Joins with commas: the first id is taken as is, and each later id is prefixed with
            // ",".
            for (int i = 0;i<id.size();i++){
                if (idlist.isEmpty()){
                    idlist = id.get(i);
                }else {
                    idlist = idlist+","+id.get(i);
                }
            }
            // The request always carries the whole selection. On success, a new JGAdapter replaces
            // the old one, so the price list shown is whatever the server returns for that
            // selection.
            priceportfoliolistReq1.group_id_str = idlist;
            KLApi.getInstance().getSerrvice().priceportfoliolist(getTag(), getToken(), GsonUtil.parseMap(priceportfoliolistReq1)).enqueue(new HandleCallBack<PriceportfoliolistRes>() {
                @Override
                public void handleResponse(PriceportfoliolistRes resObject) {
                    if (resObject.result.code == Constant.CODE_SUCCESS) {
                        if (resObject.data != null) {
                            adapter = new JGAdapter(SpecificationsActivity.this);
                            adapter.addData(resObject.data);
                            recyclerViewJg.setAdapter(adapter);
                        }
                    }
                }
            });


        }else {
            // If this removes the last id, the loop below does nothing. idlist stays "", and the
            // request is sent with an empty id string.
            id.remove(dataBean.group_id);
            for (int i = 0;i<id.size();i++){
                if (idlist.isEmpty()){
                    idlist = id.get(i);
                }else {
                    idlist = idlist+","+id.get(i);
                }
            }
            PriceportfoliolistReq priceportfoliolistReq1 = new PriceportfoliolistReq();
            priceportfoliolistReq1.group_id_str = idlist;
            KLApi.getInstance().getSerrvice().priceportfoliolist(getTag(), getToken(),GsonUtil.parseMap(priceportfoliolistReq1)).enqueue(new HandleCallBack<PriceportfoliolistRes>() {
                @Override
                public void handleResponse(PriceportfoliolistRes resObject) {
                    if (resObject.result.code == Constant.CODE_SUCCESS){
                        if (resObject.data!=null){
                            adapter = new JGAdapter(SpecificationsActivity.this);
                            adapter.addData(resObject.data);
                            recyclerViewJg.setAdapter(adapter);
                        }
                    }
                }
            });
        }
    }
    /**
     * The back id comes from com.aliyun.svideo.editor.R and the confirm id from the app's R class.
     * Both resolve to the ids used in the switch below.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.btn_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.btn_qr:
                // no price list is loaded until a specification has been selected
                if (adapter == null) {
                    break;
                }
                // Takes the rows from the current price adapter. A non-null adapter means showJG
                // has run, so idlist is set too.
                List<PriceportfoliolistRes.DataKL> lists = adapter.getDataByPosition();
                // With a null list, the button does nothing and the screen stays open.
                if (lists!=null){
                    // Every price must parse before any is scaled, so a refused confirm leaves the
                    // typed prices as they were.
                    for (int i =0;i<lists.size();i++){
                        try {
                            Float.parseFloat(lists.get(i).price);
                        } catch (NumberFormatException e) {
                            // Shows a toast and stops at the first row whose price does not parse,
                            // before any row is changed.
                            ToastUtil.showToast("请输入所有规格对应价格");
                            return;
                        }
                    }
                    for (int i =0;i<lists.size();i++){
                        if (lists.get(i).price.isEmpty()){
                            ToastUtil.showToast("请输入所有规格对应价格");
                            return;
                        }else {
                            // Math.round returns a long, which is widened to double, so the stored
                            // text ends in ".0". For example, "9.99" times 100 gives
                            // 998.9999999999999, which rounds to 999 and is stored as "999.0".
                            double priceInCents = Math.round(Double.parseDouble(lists.get(i).price) * 100);
                            lists.get(i).price = priceInCents+"";
                        }
                    }
                    Intent intent = new Intent();
                    // The same row objects, now holding the scaled prices, go back under "list",
                    // and the comma-joined ids go under "idlist". RESULT_OK is set only on this
                    // path; back finishes without setting a result.
                    intent.putExtra("list", (Serializable) lists);
                    intent.putExtra("idlist",idlist);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                break;
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        // Header title supplied to the base activity.
        return "商品规格";
    }
}
