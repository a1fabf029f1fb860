/*
 * Shows one agent's performance for a period in one of two panels, chosen by the "type" extra:
 * "qrcode" fills a panel of per-channel totals and counts, and "mpos" fills a list built by an
 * adapter. initView reads the extras, shows one panel and hides the other, then starts that
 * panel's request. It also starts a separate request for the agent's name and mobile. Every
 * request posts the common parameter map plus the token, the logged-in uid and Duid, and the two
 * period requests also add the time according to timetype. Responses are parsed with fastjson and
 * bound to the views only when the result code equals Constant.CODE_SUCCESS; a network error shows
 * only a toast.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.SDPosinfoAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.MyResults;
import com.gs.koalalife.model.PosInfo;
import com.gs.koalalife.model.QrCodeInfo;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class TeamAgentPerformDetailActivity extends BaseActivity {

    @BindView(R.id.tv_agent_deal_amount)
    TextView tvAgentDealAmount;

    @BindView(R.id.tv_agent_deal_name)
    TextView tvAgentDealName;

    @BindView(R.id.tv_perform_detail_title)
    TextView tvTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    //分页数
    public static int curPage = 1;

    @BindView(R.id.rl_qrcode_perform_detail)
    RelativeLayout rlQrcodePerformDetail;//二维码业绩详情

    @BindView(R.id.tv_wpay_num)
    TextView tvWpayNum;

    @BindView(R.id.tv_wpay_amount)
    TextView tvWpayAmount;

    @BindView(R.id.tv_alipay_num)
    TextView tvAlipayNum;

    @BindView(R.id.tv_alipay_amount)
    TextView tvAlipayAmount;

    @BindView(R.id.tv_cloudpay_num)
    TextView tvCloudpayNum;

    @BindView(R.id.tv_cloudpay_amount)
    TextView tvCloudpayAmount;

    @BindView(R.id.rl_mpos_perform_detail)
    RelativeLayout rlMposPerformDetail;//mpos业绩详情

    /**
     * Read once in initView: "2" sends the time as Dtime, "3" sends it as Ytime, and any other
     * value sends no time parameter at all.
     */
    private String timetype;//时间类型
    /**
     * The agent whose figures are shown; all three requests send it as Duid.
     */
    private String Duid;//代理商uid
    /**
     * Set only from a success response, and read afterwards by bindQrcodeData rather than taken
     * from the response directly.
     */
    public QrCodeInfo.DataKL qrcode;//二维码业绩
    public MyResults.DataKL meritInfoBean;//个人业绩
    public PosInfo.DataKL posinfo;//电签版业绩

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_perform_detail);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Any value other than "qrcode" or "mpos" leaves both panels as the layout sets them and
        // starts no period request, though the name request below still runs.
        String type = intent.getStringExtra("type");//二维码，mpos
        timetype = intent.getStringExtra("timetype");//时间类型
        Duid = intent.getStringExtra("Duid");

        if (type.equals("qrcode")) {

            tvTitle.setText("二维码业绩");
            rlQrcodePerformDetail.setVisibility(View.VISIBLE);
            rlMposPerformDetail.setVisibility(View.GONE);

            // The same "time" extra goes to either request; its parameter name is chosen inside
            // the request method from timetype.
            getQrcodeData(intent.getStringExtra("time"));

        }else if (type.equals("mpos")){

            // The layout manager has to be in place before getMposData's response attaches the
            // adapter, because a RecyclerView without one shows no rows.
            initRecyclerView();

            tvTitle.setText("电签版业绩");
            rlQrcodePerformDetail.setVisibility(View.GONE);
            rlMposPerformDetail.setVisibility(View.VISIBLE);

            getMposData(intent.getStringExtra("time"));
        }


        // This runs for every type and sends the logged-in uid and the Duid, with no time. Its
        // result can arrive before or after the panel data.
        getData();
    }

    @OnClick(R.id.back)
    public void back(){

        finish();
    }

    public void getQrcodeData(String time){

        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", getToken());
        map.put("uid", KLApplication.getInstance().getUid());
        map.put("Duid", Duid);

        // Example: timetype "2" with time t adds Dtime=t, and "3" adds Ytime=t. With "1" or any
        // other value, neither is added and the request carries no time parameter.
        if (timetype.equals("2")){
            map.put("Dtime", time);
        }else if (timetype.equals("3")){
            map.put("Ytime", time);
        }

        OkHttpUtils.post().url("https://api.example/api.php/CollectSingle/QrCodeInfo").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("fuck",response.toString());
                QrCodeInfo qrCodeInfo = FastJsonUtil.parseObject(response, QrCodeInfo.class);
                // A null parse result or any other result code is dropped silently, so the panel
                // keeps whatever it showed before.
                if (qrCodeInfo!=null&&qrCodeInfo.result.code==Constant.CODE_SUCCESS){
                    try {
                        qrcode = qrCodeInfo.data;
                        bindQrcodeData();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 获取电签版业绩
     */
    public void getMposData(String time){

        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", getToken());
        map.put("uid", KLApplication.getInstance().getUid());
        map.put("Duid", Duid);

        // Same timetype-to-parameter mapping as getQrcodeData, so the two panels query the same
        // period for the same extras.
        if (timetype.equals("2")){
            map.put("Dtime", time);
        }else if (timetype.equals("3")){
            map.put("Ytime", time);
        }

        OkHttpUtils.post().url("https://api.example/api.php/CollectSingle/PosInfo").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
            PosInfo posInfo = FastJsonUtil.parseObject(response, PosInfo.class);
                if (posInfo!=null&&posInfo.result.code==Constant.CODE_SUCCESS){

                    try {
                        // When data is null, nothing is bound: the amount keeps its layout text
                        // and the list stays empty.
                        posinfo = posInfo.data;
                        if (posinfo != null) {
                            // payTotal goes into the same amount view that the QR-code path uses;
                            // only one of the two paths runs for a given type.
                            tvAgentDealAmount.setText(posinfo.payTotal);

                            // A new adapter is built and set on each response, replacing any
                            // earlier list rather than appending to it.
                            SDPosinfoAdapter sdPosinfoAdapter = new SDPosinfoAdapter(mContext);
                            sdPosinfoAdapter.addData(posInfo.data.list);
                            recyclerView.setAdapter(sdPosinfoAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }


    /**
     * Fetches the agent's name and mobile from the MyResults endpoint with no period parameter,
     * then hands them to bindDataView on success.
     */
    public void getData(){

        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", getToken());
        map.put("uid", KLApplication.getInstance().getUid());
        map.put("Duid", Duid);

        OkHttpUtils.post().url("https://api.example/api.php/CollectSingle/MyResults").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("perform",response.toString());
                MyResults meritInfo = FastJsonUtil.parseObject(response, MyResults.class);
                if (meritInfo!=null&&meritInfo.result.code==Constant.CODE_SUCCESS){

                    try {
                        meritInfoBean = meritInfo.data;
                        bindDataView();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 绑定姓名和手机号
     */
    public void bindDataView(){

        if (meritInfoBean!=null){
            // Name and mobile are joined with one space; if either is null, Java string
            // concatenation shows the text "null" in its place.
            tvAgentDealName.setText(meritInfoBean.name+" "+meritInfoBean.mobile);
        }

    }


    /**
     * Copies the stored QR-code figures into the panel: the overall payTotal, then an amount and a
     * count labelled "交易笔数:" for each of the three channel field pairs (wx, zfb, ysf). Does
     * nothing while qrcode is null.
     */
    public void bindQrcodeData(){

        if (qrcode!=null){

            tvAgentDealAmount.setText(qrcode.payTotal);

            tvWpayAmount.setText(qrcode.wxTotal);
            tvWpayNum.setText("交易笔数:"+qrcode.wxNum);

            tvAlipayAmount.setText(qrcode.zfbTotal);
            tvAlipayNum.setText("交易笔数:"+qrcode.zfbNum);

            tvCloudpayAmount.setText(qrcode.ysfTotal);
            tvCloudpayNum.setText("交易笔数:"+qrcode.ysfNUm);
        }

    }

}
