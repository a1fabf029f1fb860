/*
 * Lets the merchant pick the lowest amount for Huabei instalments from a three-column grid and
 * save it. getData posts to OrderPayhb/hbMinMoney and, on a success code, stores the reply and
 * reruns initData, which rebuilds the list from the server values with a fresh adapter. Until that
 * reply the grid holds six fixed amounts. Tapping a cell restyles the previous and new cells,
 * records the amount in minAmount and shows it. confirm posts that amount to OrderPayhb/hbSetMoney
 * and, on success, returns it to the caller as the amount extra with RESULT_OK.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.HuabeiAmountAdapter;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.HBMinMoney;
import com.gs.koalalife.model.HBSetMoney;
import com.gs.koalalife.model.HuabeiAmount;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * @describe: 花呗分期最低金额设置 */

public class ShopHuabeiAmountActivity extends BaseActivity {
    @BindView(R.id.tv_min_amount)
    TextView tvMinAmount;
    @BindView(R.id.view_huabei_amount_divider)
    View huabeiAmountDivider;
    @BindView(R.id.recyclerview_huabei_amount_setting)
    RecyclerView amountSettingRecyclerView;
    public static final String TAG = "ShopHuabeiAmountActivity";
    /**
     * Reused by each initData run, which clears it before refilling, so a second load does not
     * append to the first.
     */
    private List<HuabeiAmount.AmountBean> amountList = new ArrayList<>();
    /**
     * Amount chosen in the grid; it stays 0 until a cell is tapped, and setMoney refuses to send
     * 0.
     */
    private int minAmount = 0;
    GridLayoutManager gridLayoutManager;
    HuabeiAmountAdapter huabeiAmountAdapter;
    HBMinMoney.DataBean hbMinMoneyBean;
    /**
     * Layout position of the highlighted cell, or -1 before any tap so no earlier cell is
     * restyled.
     */
    private int lastPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_huabei_amount);
    }

    @Override
    protected void initView() {
        getData();
    }

    public void getData() {
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        String url = UrlConstant.BASE_URL1 + "OrderPayhb/hbMinMoney";
        OkHttpUtils.post().url(url).params(requestStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                HBMinMoney hbMinMoney = FastJsonUtil.parseObject(response, HBMinMoney.class);
                if (hbMinMoney != null) {
                    if (hbMinMoney.getResult().getCode() == Constant.CODE_SUCCESS) {
                        hbMinMoneyBean = hbMinMoney.getData();
                        initData();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // With data loaded the grid shows the server's money values in order; otherwise it shows
        // the six fixed amounts 100 to 1000. BaseActivity runs this before the reply arrives, so the
        // list is emptied first.
        amountList.clear();
        if (hbMinMoneyBean != null) {
            // Only the money value of each server entry is copied, and the reply's order becomes
            // the grid order.
            for (HBMinMoney.AmountBean amountBean : hbMinMoneyBean.list) {
                HuabeiAmount.AmountBean amount1 = new HuabeiAmount.AmountBean();
                amount1.amount = amountBean.money;
                amountList.add(amount1);
            }
        } else {
            HuabeiAmount.AmountBean amount = new HuabeiAmount.AmountBean();
            amount.amount = 100;
            amountList.add(amount);
            HuabeiAmount.AmountBean amount1 = new HuabeiAmount.AmountBean();
            amount1.amount = 300;
            amountList.add(amount1);
            HuabeiAmount.AmountBean amount2 = new HuabeiAmount.AmountBean();
            amount2.amount = 500;
            amountList.add(amount2);
            HuabeiAmount.AmountBean amount3 = new HuabeiAmount.AmountBean();
            amount3.amount = 700;
            amountList.add(amount3);
            HuabeiAmount.AmountBean amount4 = new HuabeiAmount.AmountBean();
            amount4.amount = 800;
            amountList.add(amount4);
            HuabeiAmount.AmountBean amount5 = new HuabeiAmount.AmountBean();
            amount5.amount = 1000;
            amountList.add(amount5);
        }
        initRecyclerView();
    }

    public void initRecyclerView() {
        // Each call makes a new layout manager and adapter, so the grid built after the server
        // reply replaces the fixed one rather than adding to it.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        amountSettingRecyclerView.setLayoutManager(gridLayoutManager);
        amountSettingRecyclerView.setVerticalScrollBarEnabled(false);
        amountSettingRecyclerView.setHasFixedSize(true);
        amountSettingRecyclerView.setNestedScrollingEnabled(false);
        huabeiAmountAdapter = new HuabeiAmountAdapter(mContext);
        huabeiAmountAdapter.addData(amountList);
        amountSettingRecyclerView.setAdapter(huabeiAmountAdapter);
        huabeiAmountAdapter.setOnItemClickListener(new HuabeiAmountAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (huabeiAmountAdapter != null) {
                    // The previously tapped cell is set back to gold text on a gold outline before
                    // the new one is filled. Tapping the same cell twice restores it and then
                    // fills it again, so it stays selected.
                    if (lastPosition >= 0) {
                        HuabeiAmountAdapter.HuabeiAmountHolder lastViewHolder = (HuabeiAmountAdapter.HuabeiAmountHolder) amountSettingRecyclerView.findViewHolderForLayoutPosition(lastPosition);
                        lastViewHolder.tvHuabeiAmount.setTextColor(mContext.getResources().getColor(R.color.gold));
                        lastViewHolder.rlHuabeiAmount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_gold_stroke));
                    }
                    HuabeiAmountAdapter.HuabeiAmountHolder currViewHolder = (HuabeiAmountAdapter.HuabeiAmountHolder) amountSettingRecyclerView.findViewHolderForLayoutPosition(position);
                    HuabeiAmount.AmountBean amountBean = huabeiAmountAdapter.getDataByPosition(position);
                    currViewHolder.tvHuabeiAmount.setTextColor(mContext.getResources().getColor(R.color.white));
                    currViewHolder.rlHuabeiAmount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rec_gold_solid));
                    // For example, tapping the cell for 500 sets minAmount to 500 and shows
                    // "￥500".
                    minAmount = amountBean.amount;
                    tvMinAmount.setText("￥" + minAmount);
                    //纪录点击的下标
                    lastPosition = position;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * Closes the screen without setting a result, so nothing is sent back to the caller.
     */
    @OnClick(2131296581)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_modify_amount)
    public void modifyAmount() {
        // Only reveals the divider and grid; a cell must still be tapped before confirm will send
        // anything.
        huabeiAmountDivider.setVisibility(View.VISIBLE);
        amountSettingRecyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bt_confirm)
    public void confirm() {
        setMoney();
    }

    public void setMoney() {
        // minAmount is above zero only after a cell with a positive amount has been tapped, since
        // it starts at 0 and only the click handler changes it.
        if (minAmount > 0) {
            Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
            requestStr.put("money", String.valueOf(minAmount));
            String url = UrlConstant.BASE_URL1 + "OrderPayhb/hbSetMoney";
            OkHttpUtils.post().url(url).params(requestStr).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    HBSetMoney hbSetMoney = FastJsonUtil.parseObject(response, HBSetMoney.class);
                    if (hbSetMoney != null) {
                        // The server message is shown for both success and failure codes; only a
                        // success code sends the result back and closes the screen.
                        ToastUtil.showToast(hbSetMoney.getResult().getMsg());
                        if (hbSetMoney.getResult().getCode() == Constant.CODE_SUCCESS) {
                            Intent intent = new Intent();
                            // The amount goes back as text under the amount key, for example
                            // "500".
                            intent.putExtra("amount", String.valueOf(minAmount));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            });
        } else {
            ToastUtil.showToast("请设置最低金额");
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "可分期最低金额设置";
    }
}
