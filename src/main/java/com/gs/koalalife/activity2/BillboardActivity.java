/*
 * Shows a paged store list under three tabs chosen by a type string: type "1" is fetched from
 * storerank through getrqbd, and any other type from siftindex through getother. initView reads
 * location, city and type from the launching intent, fills two reusable request objects and fires
 * the first request. Each successful response either installs a new adapter (page 1) or appends to
 * the current one. The first response also posts message 1 to mHandler, which builds two label
 * rows: row one from parent labels and row two from the selected parent's children, which message
 * 2 rebuilds. Tab taps, label taps, pull-to-refresh, load-more and the filter dialog all change
 * the shared request objects and the fields p, type, index, category_id and the mold values, then
 * call the same two fetch methods.
 */
package com.gs.koalalife.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.google.gson.Gson;
import com.gs.koalalife.adapter.SiftAdapter;
import com.gs.koalalife.adapter.Storedapter;
import com.gs.koalalife.dialog.CenterDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.SiftindexReq;
import com.gs.koalalife.net.SiftindexRes;
import com.gs.koalalife.net.StorerankReq;
import com.gs.koalalife.net.StorerankRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.MyRadioButton;
import com.gs.koalalife.widget.MyRadioButton2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * onCreate adds nothing to the superclass call; the layout and all setup live in the setRootView
 * and initView overrides.
 */
public class BillboardActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bb_rqbd)
    TextView bbRqbd;
    @BindView(R.id.bb_drsx)
    TextView bbDrsx;
    @BindView(R.id.bb_cztc)
    TextView bbCztc;
    @BindView(R.id.bill_line1)
    RadioGroup localLine1;
    @BindView(R.id.bill_line2)
    RadioGroup localLine2;
    @BindView(R.id.bill_shaixuan)
    TextView localShaixuan;
    @BindView(R.id.bb_recylerview)
    RecyclerView bbRecylerview;
    @BindView(R.id.bb_refreshLayout)
    SmartRefreshLayout bbRefreshLayout;
    @BindView(R.id.ba_img)
    ImageView baImg;

    LinearLayoutManager linearLayoutManager;

    /**
     * Page number shared by both list types. Refresh, tab, label and dialog actions reset it to 1,
     * and load-more raises it by one. Responses compare it with 1 to choose between a new adapter
     * and appending, and they read its value when the response arrives, not when the request was
     * sent.
     */
    int p = 1;
    /**
     * Every branch compares it with equals, so it must be non-null. Only "1" takes the storerank
     * path; any other value goes to siftindex.
     */
    private String type;   //1人气榜  2当日上新  3产值特色
    private String latitude;
    private String longitude;
    private String city;
    /**
     * Built once in initView and changed in place afterwards, so category_id, pid and mold set by
     * one action are still sent with later pages until something overwrites them.
     */
    private StorerankReq storerankReq;      //人气榜
    /**
     * Scene type picked in the dialog on the ranking tab; it reaches storerankReq.mold only when
     * the dialog is confirmed.
     */
    private String mold;
    /**
     * Holds the last chosen or default child category; each label tap copies it into the matching
     * request before fetching.
     */
    private String category_id;
    private SiftindexReq siftindexReq;      //当日上新 产值特色
    /**
     * Scene mold picked in the dialog on the other tabs; it reaches siftindexReq.mold only on
     * confirm.
     */
    private String siftMold;
    /**
     * Holds only the most recent siftindex page; the adapter keeps the earlier pages itself
     * through addData.
     */
    private List<SiftindexRes.DataKL.ListKL> list=new ArrayList<>();
    private SiftAdapter siftAdapter;                 //当日上新  产值特色adapter
    /**
     * Holds only the most recent storerank page; earlier pages stay inside storedapter.
     */
    private List<StorerankRes.DataKL.ListKL> data=new ArrayList<>();
    private Storedapter storedapter;             //人气榜adapter
    /**
     * Latest successful siftindex data, read by mHandler to build label rows and by LocalDialog to
     * build scene options.
     */
    private SiftindexRes.DataKL siftData;
    /**
     * Latest successful storerank data, used like siftData but for type "1".
     */
    private StorerankRes.DataKL rankData;
    /**
     * True until message 1 has built the label rows. While it is true, each successful response
     * posts message 1 and loads the banner image. It is set to false only at the end of message 1,
     * and nothing sets it back.
     */
    boolean isfirst=true;
    /**
     * Position of the selected row-one label. Row two is built from labelLis.get(index), and
     * row-two taps read that list at tap time.
     */
    int index=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_billboard);


    }

    @Override
    protected void initView() {
        // Location and city are copied into both requests, so either endpoint can be called later
        // without reading the intent again.
        Intent intent = getIntent();
        type=intent.getStringExtra("type");
        latitude=intent.getStringExtra("latitude");
        longitude=intent.getStringExtra("longitude");
        city=intent.getStringExtra("city");
        storerankReq=new StorerankReq();
        storerankReq.p=String.valueOf(p);
        storerankReq.latitude=latitude;
        storerankReq.longitude=longitude;
        storerankReq.city=city;

        siftindexReq=new SiftindexReq();
        siftindexReq.latitude=latitude;
        siftindexReq.longitude=longitude;
        siftindexReq.city=city;
        siftindexReq.p=String.valueOf(p);
        // Only siftindexReq carries type, because the single siftindex call serves both tab "2"
        // and tab "3".
        siftindexReq.type=type;




        // The first page is requested before the recycler is configured; the response handler
        // later attaches the adapter.
        if(type.equals("1")){
            getrqbd(storerankReq);

        }else {
            getother(siftindexReq);
        }

        //设置recylerview
        initRecyclerView();


        // The dialog reads rankData or siftData, so it only has scene entries once a response for the
        // current type has arrived.
        localShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog from the current data. A scene tapped in an earlier
                // dialog survives only as the value in mold or siftMold.
                LocalDialog localDialog=new LocalDialog(BillboardActivity.this);
                localDialog.show();

            }
        });
    }


    //  //人气榜数据加载     storerank：人气榜接口
    private void getrqbd(StorerankReq storerankReq) {
        // Paired with stopLoading, which the response handler calls first.
        startLoading("");
        // The request fields are turned into a map by GsonUtil.parseMap and sent with the activity
        // tag and token; the response is handled in HandleCallBack.handleResponse.
        KLApi2.getInstance().getSerrvice().storerank(getTag(),getToken(),GsonUtil.parseMap(storerankReq))
                .enqueue(new HandleCallBack<StorerankRes>() {
                    @Override
                    public void handleResponse(StorerankRes resObject) {
                        // Logs the scene list as JSON whenever data is present, before the result
                        // code is checked.
                        if (resObject.getData()!=null) {
                            Log.d("fuck", "getrqbd: "+new Gson().toJson(resObject.getData().getScene()));
                        }
                        stopLoading();
                        // All list updates sit inside this check on the bound refresh layout.
                        // Finishing both refresh and load-more stops whichever indicator started
                        // the call.
                        if (bbRefreshLayout!= null) {
                            bbRefreshLayout.finishRefresh();
                            bbRefreshLayout.finishLoadMore();
                            // The list changes only when the result code equals
                            // Constant.CODE_SUCCESS and data is non-null; otherwise the previous
                            // items and rankData stay.
                            if(resObject.result.code == Constant.CODE_SUCCESS&&resObject.getData()!=null) {
                                data = resObject.getData().getList();
                                rankData=resObject.getData();
                                // For example, after a tab switch or refresh p is 1, so a new
                                // Storedapter replaces whatever adapter the recycler had, even a
                                // SiftAdapter. After one load-more p is 2, and the page is
                                // appended to the storedapter made by the last page-1 ranking
                                // response.
                                if(p==1){
                                    storedapter=new Storedapter(mContext);
                                    storedapter.addData(data);
                                    bbRecylerview.setAdapter(storedapter);
                                }else {
                                    storedapter.addData(data);
                                    storedapter.notifyDataSetChanged();
                                }
                                // The banner image and the label-row build happen only for
                                // responses that arrive while isfirst is still true.
                                if(isfirst) {
                                    mHandler.sendEmptyMessage(1);
                                    //设置广告图片
                                    GlideUtils.loadImage(resObject.getData().pic_url,baImg);
                                }

                            }
                        }
                    }
                });
    }

    //recylearview列表加载
    private void initRecyclerView() {
        // A vertical, non-reversed list; the scroll bar is hidden.
        linearLayoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        bbRecylerview.setLayoutManager(linearLayoutManager);
        bbRecylerview.setVerticalScrollBarEnabled(false);
        bbRecylerview.setHasFixedSize(true);
        // The classic header and footer give the layout its pull-to-refresh and load-more
        // indicators, which the fetch methods stop with finishRefresh and finishLoadMore.
        bbRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        bbRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        bbRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, from page 1 a load-more sets p to 2 and writes "2" into both
                // requests, then fetches the current type's next page with the filters already in
                // the request.
                p = p+1;
                storerankReq.p=String.valueOf(p);
                siftindexReq.p=String.valueOf(p);
                if(type.equals("1")){
                    getrqbd(storerankReq);

                }else {
                    getother(siftindexReq);
                }



            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh writes page 1 into both requests, so the response installs a new adapter
                // with only the first page.
                p = 1;
                storerankReq.p=String.valueOf(p);
                siftindexReq.p=String.valueOf(p);
                if(type.equals("1")){
                    getrqbd(storerankReq);

                }else {
                    getother(siftindexReq);
                }



            }
        });
    }

    /**
     * Same flow as getrqbd for siftindex, except that here the refresh indicators are finished
     * outside the success check, and the list update does not depend on the refresh layout being
     * non-null.
     */
    private void getother(SiftindexReq siftindexReq) {
        startLoading("");
        KLApi2.getInstance().getSerrvice().siftindex(getTag(),getToken(),GsonUtil.parseMap(siftindexReq))
                .enqueue(new HandleCallBack<SiftindexRes>() {
                    @Override
                    public void handleResponse(SiftindexRes resObject) {
                        stopLoading();
                        if (bbRefreshLayout!= null) {
                            bbRefreshLayout.finishRefresh();
                            bbRefreshLayout.finishLoadMore();
                        }
                        if(resObject.result.code == Constant.CODE_SUCCESS&&resObject.getData()!=null) {
                            list = resObject.getData().getList();
                            siftData=resObject.getData();
                            // Page 1 creates a new SiftAdapter and sets it on the recycler; later
                            // pages append to the existing siftAdapter and notify a full data
                            // change.
                            if(p==1){
                                siftAdapter=new SiftAdapter(mContext);
                                siftAdapter.addData(list);
                                bbRecylerview.setAdapter(siftAdapter);
                            }else {
                                siftAdapter.addData(list);
                                siftAdapter.notifyDataSetChanged();
                            }
                            if (isfirst){
                                mHandler.sendEmptyMessage(1);
                                //设置广告图片
                                GlideUtils.loadImage(resObject.getData().pic_url,baImg);
                            }

                        }
                    }
                });
    }
    /**
     * Created while the activity is constructed, so it posts to the main thread. Message 1 builds
     * both label rows once, and message 2 rebuilds row two for the current index.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                // The whole body is wrapped in a catch that does nothing. If an exception is
                // thrown, such as when a parent label has an empty child list, building stops
                // where it is, and in message 1 isfirst stays true.
                try {
                    // Type selects rankData or siftData. Each must come from the matching request, or
                    // the list used here is null.
                    if (msg.what == 1&&isfirst) {
            // The type at message time picks the data source, so message 1 builds rows from the
            // data of whichever tab is current.
            if(type.equals("1")) {
                final List<StorerankRes.DataKL.LabelLisKL> labelLis = rankData.getLabelLis();
                if (labelLis != null && labelLis.size() > 0) {
                    for (int i = 0; i < labelLis.size(); i++) {
                        // One row-one button per parent label, with padding only on the left; the
                        // first one is checked.
                        MyRadioButton radioButton = new MyRadioButton(mContext);
                        radioButton.setText(labelLis.get(i).getPname());
                        radioButton.setPadding(20, 0, 0, 0);
                        localLine1.addView(radioButton);
                        if (i == 0) {
                            radioButton.setChecked(true);
                        }
                        final int finalI2 = i;

                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置第二行
                                index = finalI2;
                                // Message 2 is queued before the request, so row two is rebuilt
                                // after this click returns, from the rankData at that point.
                                mHandler.sendEmptyMessage(2);
                        p = 1;
                        // For example, tapping the second parent sets index to 1, then requests
                        // page 1 with that parent's pid and the category_id of its first child,
                        // labelLis[1].list[0].
                        category_id = String.valueOf(rankData.getLabelLis().get(index).getList().get(0).getCategory_id());
                        storerankReq.p = String.valueOf(p);
                        storerankReq.category_id = category_id;
                        storerankReq.latitude = latitude;
                        storerankReq.longitude = longitude;
                        storerankReq.city = city;
                        storerankReq.pid = String.valueOf(rankData.getLabelLis().get(index).getPid());
                        getrqbd(storerankReq);
                    }
                });
                    }
                    //第二行

                    for (int j = 0; j < labelLis.get(0).getList().size(); j++) {
                        MyRadioButton2 myRadioButton2 = new MyRadioButton2(mContext);
                        myRadioButton2.setText(labelLis.get(0).getList().get(j).getName());
                        myRadioButton2.setPadding(20, 15, 20, 15);
                        TextView textView = new TextView(mContext);
                        textView.setText("  ");
                        localLine2.addView(myRadioButton2);
                        localLine2.addView(textView);
                        if (j == 0) {
                            myRadioButton2.setChecked(true);
                        }
                        final int finalJ = j;
                        myRadioButton2.setOnClickListener((new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重新请求接口
                                category_id = String.valueOf(labelLis.get(index).getList().get(finalJ).getCategory_id());
                                p = 1;
                                storerankReq.p = String.valueOf(p);
                                storerankReq.category_id = category_id;
                                storerankReq.latitude = latitude;
                                storerankReq.longitude = longitude;
                                storerankReq.city = city;
                                // A child tap sends an empty pid together with the child's
                                // category_id, replacing the pid set by a row-one tap.
                                storerankReq.pid = "";
                                getrqbd(storerankReq);
                            }
                        }));
                    }
                    // Records the default selection that matches the pre-checked buttons; the
                    // request fields are not changed until a tap.
                    category_id = String.valueOf(labelLis.get(0).getList().get(0).getCategory_id());
                }

            } else {
                // Same two-row build for tabs "2" and "3", reading siftData and fetching with
                // getother.
                final List<SiftindexRes.DataKL.LabelLisKL> labelLis = siftData.getLabelLis();
                if (labelLis != null && labelLis.size() > 0) {
                    //第一行
                    for (int i = 0; i < labelLis.size(); i++) {
                        MyRadioButton radioButton = new MyRadioButton(mContext);
                        radioButton.setText(labelLis.get(i).getPname());
                        radioButton.setPadding(20, 0, 0, 0);
                        localLine1.addView(radioButton);
                        if (i == 0) {
                            radioButton.setChecked(true);
                        }
                        final int finalI1 = i;
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置第二行
                                index = finalI1;
                                mHandler.sendEmptyMessage(2);
                                //重新请求接口
                                p = 1;
                                // Same as the ranking branch: first child's category and the
                                // parent's pid, on page 1.
                                category_id = String.valueOf(siftData.getLabelLis().get(index).getList().get(0).getCategory_id());
                                siftindexReq.p = String.valueOf(p);
                                siftindexReq.category_id = category_id;
                                siftindexReq.latitude = latitude;
                                siftindexReq.longitude = longitude;
                                siftindexReq.city = city;
                                siftindexReq.pid = String.valueOf(siftData.getLabelLis().get(index).getPid());
                                getother(siftindexReq);
                            }
                        });
                    }
                    //第二行

                    for (int j = 0; j < labelLis.get(0).getList().size(); j++) {
                        MyRadioButton2 myRadioButton2 = new MyRadioButton2(mContext);
                        myRadioButton2.setText(labelLis.get(0).getList().get(j).getName());
                        myRadioButton2.setPadding(20, 15, 20, 15);
                        TextView textView = new TextView(mContext);
                        textView.setText("  ");
                        localLine2.addView(myRadioButton2);
                        localLine2.addView(textView);
                        if (j == 0) {
                            myRadioButton2.setChecked(true);
                        }
                        final int finalJ = j;
                        myRadioButton2.setOnClickListener((new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重新请求接口
                                category_id = String.valueOf(labelLis.get(index).getList().get(finalJ).getCategory_id());
                                // Besides the category and empty pid, this also rewrites
                                // siftindexReq.type from the current tab.
                                p = 1;
                                siftindexReq.latitude = latitude;
                                siftindexReq.longitude = longitude;
                                siftindexReq.pid = "";
                                siftindexReq.city = city;
                                siftindexReq.category_id = category_id;
                                siftindexReq.p = String.valueOf(p);
                                siftindexReq.type = type;
                                getother(siftindexReq);

                            }
                        }));
                    }
                    // Default category from the first child of the first parent, matching the
                    // checked buttons.
                    category_id = String.valueOf(labelLis.get(0).getList().get(0).getCategory_id());
                }
            }
            // Reached only if the build above finished without an exception; after this, responses
            // no longer post message 1.
            isfirst=false;
        }else if(msg.what==2){
            //更新第二行数据
            localLine2.removeAllViews();

            // Row two is rebuilt for labelLis.get(index) after removeAllViews has cleared the old
            // buttons and spacers; the first child is checked again.
            if (type.equals("1")){
            final List<StorerankRes.DataKL.LabelLisKL> labelLis = rankData.getLabelLis();
            if (labelLis!=null&&labelLis.size()>0){
                //更新第二行数据
                for(int i=0;i<labelLis.get(index).getList().size();i++){
                    MyRadioButton2 myRadioButton2 = new MyRadioButton2(mContext);
                    myRadioButton2.setText(labelLis.get(index).getList().get(i).getName());
                    myRadioButton2.setPadding(20, 15, 20, 15);
                    TextView textView = new TextView(mContext);
                    textView.setText("  ");
                    localLine2.addView(myRadioButton2);
                    localLine2.addView(textView);
                    if (i==0){
                        myRadioButton2.setChecked(true);
                    }
                    final int finalI = i;
                    myRadioButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //重新请求接口
                            category_id = String.valueOf(labelLis.get(index).getList().get(finalI).getCategory_id());
                            // The same request rules as the initial row two: page 1, the child's
                            // category and an empty pid.
                            p=1;
                            storerankReq.p=String.valueOf(p);
                            storerankReq.category_id = category_id;
                            storerankReq.latitude=latitude;
                            storerankReq.longitude=longitude;
                            storerankReq.city=city;
                            storerankReq.pid="";
                            getrqbd(storerankReq);
                        }
                    });
                }
            }

        }
            else {
                // Same rebuild for the siftindex tabs, reading the latest siftData.
                final List<SiftindexRes.DataKL.LabelLisKL> labelLis = siftData.getLabelLis();
                if (labelLis!=null&&labelLis.size()>0){
                    //更新第二行数据
                    for(int i=0;i<labelLis.get(index).getList().size();i++){
                        MyRadioButton2 myRadioButton2 = new MyRadioButton2(mContext);
                        myRadioButton2.setText(labelLis.get(index).getList().get(i).getName());
                        myRadioButton2.setPadding(20, 15, 20, 15);
                        TextView textView = new TextView(mContext);
                        textView.setText("  ");
                        localLine2.addView(myRadioButton2);
                        localLine2.addView(textView);
                        if (i==0){
                            myRadioButton2.setChecked(true);
                        }
                        final int finalI = i;
                        myRadioButton2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重新请求接口
                                category_id = String.valueOf(labelLis.get(index).getList().get(finalI).getCategory_id());
                                // A child tap here also refreshes type and location in
                                // siftindexReq before fetching page 1.
                                p=1;
                                siftindexReq.latitude=latitude;
                                siftindexReq.longitude=longitude;
                                siftindexReq.pid="";
                                siftindexReq.city=city;
                                siftindexReq.category_id=category_id;
                                siftindexReq.p=String.valueOf(p);
                                siftindexReq.type=type;
                                getother(siftindexReq);
                            }
                        });
                    }
                }


            }


        }
    }catch (Exception e){
    //避免崩溃

}
        }
    };


    //返回键及榜单切换的点击事件
    @OnClick({R.id.back, R.id.bb_rqbd,  R.id.bb_cztc,R.id.bb_drsx})
    public void onClick(View view) {
        // A tab tap highlights its title in gt_blue, turns the other two black, resets the page in
        // both requests and fetches page 1. isfirst is not reset, so the label rows built earlier
        // stay as they are.
        switch (view.getId()) {
            //返回键
            case R.id.back:
                finish();
                break;
            case R.id.bb_rqbd:      //人气榜
                // Ranking tab: only storerankReq is sent, with whatever category_id, pid and mold
                // it already holds.
                type="1";
                bbRqbd.setTextColor(getResources().getColor(R.color.gt_blue));
                bbDrsx.setTextColor(getResources().getColor(R.color.black));
                bbCztc.setTextColor(getResources().getColor(R.color.black));
                p = 1;
                storerankReq.p=String.valueOf(1);
                siftindexReq.p=String.valueOf(p);
                getrqbd(storerankReq);
                break;

            case R.id.bb_drsx:      //当日上新
                // For tabs "2" and "3", type is written into siftindexReq before the fetch,
                // because one endpoint serves both and tells them apart by this field.
                type="2";
                bbRqbd.setTextColor(getResources().getColor(R.color.black));
                bbDrsx.setTextColor(getResources().getColor(R.color.gt_blue));
                bbCztc.setTextColor(getResources().getColor(R.color.black));
                p = 1;
                storerankReq.p=String.valueOf(1);
                siftindexReq.p=String.valueOf(p);
                siftindexReq.type=type;
                getother(siftindexReq);
                break;
            case R.id.bb_cztc:      //产值特色
                type="3";
                bbRqbd.setTextColor(getResources().getColor(R.color.black));
                bbDrsx.setTextColor(getResources().getColor(R.color.black));
                bbCztc.setTextColor(getResources().getColor(R.color.gt_blue));
                p = 1;
                storerankReq.p=String.valueOf(1);
                siftindexReq.p=String.valueOf(p);
                siftindexReq.type=type;
                getother(siftindexReq);
                break;
            default:
                break;
        }
    }

    /**
     * 筛选弹窗
     */
    public class LocalDialog extends CenterDialog {

        /**
         * The context given by the constructor, used to create the option buttons.
         */
        private Context Context;

        /**
         * Inflates the localdialog layout and builds the options and button handlers at
         * construction time.
         */
        public LocalDialog(Context context) {
            super(context, R.layout.localdialog);
            Context = context;

            // initView must run first, because initEvent sets listeners on the buttons that
            // initView finds.
            initView();
            initEvent();
        }

        private RadioGroup radio_localdialog;
        private Button qx_localdialog;
        private Button qr_localdialog;

        private void initView() {
            radio_localdialog = findViewById(R.id.radio_localdialog);
            qx_localdialog = findViewById(R.id.qx_localdialog);
            qr_localdialog = findViewById(R.id.qr_localdialog);

            // Options are built when the dialog is constructed, from the latest rankData or siftData,
            // with no option pre-checked.
            if(type.equals("1")){
                // A null rankData gives a null scene list, so the dialog opens with no options.
                final List<StorerankRes.DataKL.SceneKL> scene = rankData == null ? null : rankData.getScene();
                if (scene!=null&&scene.size()>0){
                    for(int i=0;i<scene.size();i++){
                        MyRadioButton2 myRadioButton2 = new MyRadioButton2(Context);
                        myRadioButton2.setText(scene.get(i).getName());
                        myRadioButton2.setPadding(20, 15, 20, 15);
                        // The spacer uses the activity's mContext, while the option button uses
                        // the dialog's stored context.
                        TextView textView = new TextView(BillboardActivity.this.mContext);
                        textView.setText("  ");
                        final int finalI = i;
                        myRadioButton2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For the ranking, the filter value is the scene's type and is
                                // stored in mold. Other tabs use getMold in siftMold. A tap only
                                // stores the value; confirm sends it.
                                mold=String.valueOf(scene.get(finalI).getType());

                            }
                        });
                        // Each option is followed by a two-space TextView that acts as a gap
                        // inside the radio group.
                        radio_localdialog.addView(myRadioButton2);
                        radio_localdialog.addView(textView);
                    }

                }
            }else{
                // For the other tabs, options come from siftData's scene list, and a null siftData
                // gives none.
                final List<SiftindexRes.DataKL.SceneKL> scene = siftData == null ? null : siftData.getScene();
                if (scene!=null&&scene.size()>0){
                    for(int i=0;i<scene.size();i++){
                        MyRadioButton2 myRadioButton2 = new MyRadioButton2(Context);
                        myRadioButton2.setText(scene.get(i).getName());
                        myRadioButton2.setPadding(20, 15, 20, 15);
                        TextView textView = new TextView(BillboardActivity.this.mContext);
                        textView.setText("  ");
                        final int finalI = i;
                        myRadioButton2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the tapped scene's mold for the siftindex tabs; it is
                                // sent only on confirm.
                                siftMold=String.valueOf(scene.get(finalI).getMold());

                            }
                        });
                        radio_localdialog.addView(myRadioButton2);
                        radio_localdialog.addView(textView);
                    }

                }
            }
        }

        /**
         * Wires cancel and confirm. Neither reads the radio group's checked state; confirm sends
         * the value the last option tap stored.
         */
        private void initEvent() {
            //取消
            qx_localdialog.setOnClickListener(new View.OnClickListener() {
                // Cancel does not clear mold or siftMold. A value tapped before cancel is still sent
                // on the next confirm.
                @Override
                public void onClick(View v) {
                    //取消弹窗
                    LocalDialog.this.dismiss();
                }
            });

            //确定
            qr_localdialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm restarts at page 1 with the stored filter and keeps the current
                    // category filter. If nothing was tapped, the field is set to whatever mold or
                    // siftMold already holds, which is null at first.
                    p = 1;
                    // For example, on tab "2" after tapping a scene, confirm sends page 1 with
                    // siftindexReq.mold set to that scene's mold, and the response replaces the
                    // adapter.
                    if(type.equals("1")){
                        storerankReq.p=String.valueOf(p);
                        storerankReq.mold=mold;
                        getrqbd(storerankReq);
                    }else {
                        siftindexReq.p=String.valueOf(p);
                        siftindexReq.mold=siftMold;
                        getother(siftindexReq);
                    }
                    //取消弹窗
                    LocalDialog.this.dismiss();

                }
            });

        }


        /**
         * Empty override; the dialog is closed through dismiss in the cancel and confirm handlers.
         */
        @Override
        public void close() {

        }
    }
}
