/*
 * Shows write-off totals and a searchable, paged list of write-off records, and opens
 * VerifyDetailsActivity with a record's id when a row is tapped. initView requests the three
 * totals once, creates the ListView adapter, and loads page 1 of the records filtered by the code
 * typed in wffEdt. Pull-to-refresh, load-more and the search button all go through initverify. Its
 * results are posted to mHandler, which updates the footer, the adapter and the page counter on
 * the main thread.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.Verifydapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.VerifyReq;
import com.gs.koalalife.net.VerifyRes;
import com.gs.koalalife.net.VerifyTotalReq;
import com.gs.koalalife.net.VerifyTotalRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.EmptyFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:核销记录
 */
public class WriteoffrecordActivity extends BaseActivity {

    @BindView(R.id.wff_edt)
    EditText wffEdt;
    @BindView(R.id.wff_ss)
    TextView wffSs;
    @BindView(R.id.wff_jrhx_num)
    TextView wffJrhxNum;
    @BindView(R.id.wff_jrhx)
    LinearLayout wffJrhx;
    @BindView(R.id.wff_zhx_num)
    TextView wffZhxNum;
    @BindView(R.id.wff_zhx)
    LinearLayout wffZhx;
    @BindView(R.id.wff_hxfs_num)
    TextView wffHxfsNum;
    @BindView(R.id.wff_hxfs)
    LinearLayout wffHxfs;
    @BindView(R.id.wff_listview)
    ListView wffListview;
    @BindView(R.id.wff_spview)
    SpringView wffSpview;


    private Verifydapter verifyAdapter;
    /**
     * Rows shown by verifyAdapter. A refresh reply replaces this reference with the response's own
     * list, and later load-mores append to that list.
     */
    private List<VerifyRes.Data> data=new ArrayList<>();
    /**
     * One-based page of the record list. It is raised before a load-more request and lowered when
     * the requested page comes back empty.
     */
    private int p=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_writeoffrecord);

    }

    @Override
    protected void initView() {
          //请求核销的数据
        inittotal();
        // The adapter must exist before initverify(false) below, because the refresh branch calls
        // verifyAdapter.setData right away.
        verifyAdapter = new Verifydapter(data, mContext);
        wffListview.setAdapter(verifyAdapter);

        wffSpview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                 //刷新
                initverify(false);
            }

            @Override
            public void onLoadmore() {
                initverify(true);
            }
        });
        wffSpview.setType(SpringView.Type.FOLLOW);
        wffSpview.setHeader(new DefaultHeader(mContext));

         //请求核销记录的数据
        initverify(false);

        wffListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                   //核销记录
                String id=data.get(i).id;
                Intent intent=new Intent(mContext, VerifyDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
    }

    /**
     * When push is true, the next page is fetched and appended. When push is false, p returns to 1
     * and the on-screen list is cleared before the request. Either way the current text of wffEdt
     * is sent as the code filter, so a search and a pull-to-refresh send the same request.
     */
    private void initverify(final boolean push) {


        if (push) {
            p++;
        } else if (!push) {
            p = 1;
            data.clear();
            verifyAdapter.setData(data);
        }

        VerifyReq req=new VerifyReq();
        req.p=p;
        req.code=wffEdt.getText().toString();

        startLoading(null);
        KLApi.getInstance()
                .getSerrvice()
                .verify(getTag(),getToken(),GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<VerifyRes>() {
                    @Override
                    public void handleResponse(VerifyRes resObject) {
                        stopLoading();
                        if(BaseResponse.isSuccess(resObject)){
                            // Results are not applied here. They are posted to mHandler as message
                            // 1 for an empty page or message 2 for a page with rows.
                            if(resObject.data==null||resObject.data.isEmpty()){
                               mHandler.sendEmptyMessage(1);
                            }else{
                                if(push){
                                    data.addAll(resObject.data);
                                }else{
                                    data=resObject.data;
                                }
                                mHandler.sendEmptyMessage(2);
                            }
                        }else{
                            BaseResponse.showErrorMessage(resObject,WriteoffrecordActivity.this);
                        }
                    }
                });
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * activity, the main thread, and handles its messages there.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                // For an empty page, this shows EmptyFooter, ends the spinner and takes back the
                // increment. For example, a load-more from p=3 asks for page 4; if that page is
                // empty, p returns to 3 and the next pull asks for page 4 again.
                if(msg.what==1){
                    wffSpview.setFooter(new EmptyFooter(mContext));
                    wffSpview.onFinishFreshAndLoad();
                    p--;
                }else if(msg.what==2){
                    // When rows arrive, the current data list is handed to the adapter before the
                    // refresh or load-more animation is ended.
                    wffSpview.setFooter(new DefaultHeader(mContext));
                    if(verifyAdapter!=null){
                        verifyAdapter.setData(data);
                    }
                    wffSpview.onFinishFreshAndLoad();
                }
            }catch (Exception e ){

            }
        }
    };

    /**
     * Requests the totals with an empty request body and fills the three count TextViews from
     * destroyNum, destroyTotalnum and destroyTrade. A successful reply without data shows a toast
     * instead, and a failed reply shows the server's error message.
     */
    private void inittotal() {
        startLoading(null);
        KLApi.getInstance()
                .getSerrvice()
                .verifytotal(getTag(),getToken(),GsonUtil.parseMap(new VerifyTotalReq()))
                .enqueue(new HandleCallBack<VerifyTotalRes>() {
                    @Override
                    public void handleResponse(VerifyTotalRes resObject) {

                      stopLoading();
                      if(BaseResponse.isSuccess(resObject)){
                          if(resObject.data!=null){
                              wffJrhxNum.setText(resObject.data.destroyNum);
                              wffZhxNum.setText(resObject.data.destroyTotalnum);
                              wffHxfsNum.setText(resObject.data.destroyTrade);
                          }else{
                              ToastUtil.showToast("请联系后台人员");
                          }
                      }else{
                          BaseResponse.showErrorMessage(resObject,WriteoffrecordActivity.this);
                      }
                    }
                });
    }


    @Override
    protected CharSequence getHeadTilte() {
        return "核销记录";
    }

    /**
     * The search button re-runs the record query from page 1 with whatever code is in wffEdt. The
     * totals are not requested again.
     */
    @OnClick({R.id.wff_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wff_ss:
                initverify(false);
                break;
        }
    }
}
