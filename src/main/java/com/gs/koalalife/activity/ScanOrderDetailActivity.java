/*
 * Loads one scanned order by the id passed as "order_id" and shows its status, item count, remark,
 * item list, money breakdown, order number, time and payment type. initView sets up the list and
 * its adapter first, then reads the id and posts a form request carrying the access token, user id
 * and order id. If the reply parses and its result code equals Constant.CODE_SUCCESS, the order is
 * stored in scanOrderBean and bindDataView copies it into the views and the adapter. A network
 * error shows a toast, and any other reply leaves the screen unchanged.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.ScanOrderListAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.ScanOrderInfo;
import com.gs.koalalife.model.WechatPay;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ScanOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_scan_order_status)
    TextView tvScanOrderStatus;//订单状态
    @BindView(R.id.tv_scan_order_remark)
    TextView tvScanOrderRemark;//订单备注
    @BindView(R.id.tv_scan_order_item_num)
    TextView tvScanOrderItemNum;//商品件数
    @BindView(R.id.recyclerview_scan_order_list)
    RecyclerView recyclerViewOrderList;//订单列表
    @BindView(R.id.tv_dish_order_no)
    TextView tvDishOrderNo;//订单号
    @BindView(R.id.tv_dish_order_time)
    TextView tvDishOrderTime;//下单时间
    @BindView(R.id.tv_dish_order_pay_type)
    TextView tvDishOrderPayType;//支付方式
    @BindView(R.id.bzxx)
    TextView bzxx;//备注信息
    @BindView(R.id.heje)
    TextView heje;//合计
    @BindView(R.id.spje)
    TextView spje;//商品金额
    @BindView(R.id.dbf)
    TextView dbf;//打包费
    @BindView(R.id.yhj)
    TextView yhj;//优惠金额
    @BindView(R.id.ddje)
    TextView ddje;//订单金额
    LinearLayoutManager scanOrderLayoutManager;
    ScanOrderListAdapter scanOrderListAdapter;
    private String orderId;
    /**
     * Last order returned by the server; it stays null until a successful reply arrives.
     */
    private ScanOrderInfo.ScanOrderBean scanOrderBean;
    WechatPay.DataBean wechatBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_scan_order_detail);
    }

    @Override
    protected void initView() {
        // This must run before getData, because a reply calls bindDataView, which hands items to
        // the adapter created here.
        initRecyclerView();
        orderId = getIntent().getStringExtra("order_id");
        getData();
    }

    private void initRecyclerView() {
        scanOrderLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerViewOrderList.setLayoutManager(scanOrderLayoutManager);
        recyclerViewOrderList.setVerticalScrollBarEnabled(false);
        // Fixed size tells RecyclerView that changes in adapter content do not change the list's
        // own size.
        recyclerViewOrderList.setHasFixedSize(true);
        recyclerViewOrderList.setNestedScrollingEnabled(false);
        scanOrderListAdapter = new ScanOrderListAdapter(this,ScanOrderDetailActivity.this);
        recyclerViewOrderList.setAdapter(scanOrderListAdapter);

        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback(){

            @Override
            public void onPayFinish(boolean success, String errcode) {

            }
        });

    }

    /**
     * Does nothing when no order has been stored. The total and the goods amount both show the
     * order's amount field. The discount gets a leading minus, so a reduce_cost of 3 reads "-￥3",
     * and the payable figure comes from payamount.
     */
    private void bindDataView(){
        if (scanOrderBean != null){
            tvScanOrderStatus.setText(scanOrderBean.order_title);
            tvScanOrderItemNum.setText("共计: " + scanOrderBean.totalCount +"件" );
            tvScanOrderRemark.setText(scanOrderBean.order_remark);
            // The order's pocket list goes to the adapter, and notifyDataSetChanged then redraws
            // every row.
            scanOrderListAdapter.addData(scanOrderBean.pocket);
            scanOrderListAdapter.notifyDataSetChanged();
            bzxx.setText(scanOrderBean.order_remark);
            heje.setText("￥" + scanOrderBean.amount);
            spje.setText("￥" + scanOrderBean.amount);
            dbf.setText("￥" + scanOrderBean.packing_money);
            yhj.setText("-￥" + scanOrderBean.reduce_cost);
            ddje.setText("￥" + scanOrderBean.payamount);
            tvDishOrderNo.setText("订单号码: " + scanOrderBean.orderid);
            // addtime is treated as seconds; formatData turns it into the pattern shown, or into
            // an empty string when it is zero.
            tvDishOrderTime.setText("下单时间: " + formatData("yyyy-MM-dd HH:mm:ss",Long.valueOf(scanOrderBean.addtime)));
            tvDishOrderPayType.setText("支付方式: "+scanOrderBean.pay_type);
        }
    }


    /**
     * Starts from the shared base parameters from HttpRequestUtils, then adds the token, the user
     * id and the order id read in initView.
     */
    private void getData( ) {
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        requestStr.put("access_token",getToken());
        String uid = KLApplication.getInstance().getUid();
        requestStr.put("uid",uid);
        requestStr.put("orderid",orderId);
        OkHttpUtils
                .post()
                .url("https://api.example/api.php/Lite/orderInfo")
                .params(requestStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                         // A null parse result is skipped, and so is any result code other than
                         // success; in both cases no view changes.
                         ScanOrderInfo scanOrderInfo = FastJsonUtil.parseObject(response,ScanOrderInfo.class);
                         if (scanOrderInfo != null){
                             if (scanOrderInfo.getResult().getCode() == Constant.CODE_SUCCESS){
                                  try {
                                      scanOrderBean = scanOrderInfo.getData();
                                      bindDataView();
                                  } catch (JSONException e) {
                                      e.printStackTrace();
                                  }
                             }
                         }
                    }
                });

    }






    /**
     * The back id comes from a different module's resources than this layout's other views.
     */
    @OnClick({com.aliyun.svideo.editor.R.id.back})
    public void back(){
        finish();
    }



    /**
     * Same conversion as in SYDetailActivity: seconds times 1000 give milliseconds, formatted with
     * the default locale and time zone; zero yields an empty string.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        long timestamp = timeStamp * 1000;
        return new SimpleDateFormat(dataFormat).format(new Date(timestamp));
    }




}
