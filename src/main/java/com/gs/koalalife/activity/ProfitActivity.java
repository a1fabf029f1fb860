/*
 * Shows the signed-in user's income summary above three tabbed detail pages, and links to the
 * withdrawal, withdrawal record and detail screens. setRootView and initView override BaseActivity
 * hooks: initView underlines the two title links, builds the three ProfitDetailFragment pages
 * behind an XTabLayout and ViewPager, and then calls getData. getData posts a request whose
 * successful response is stored in profitInfoBean and written to the summary text views by
 * bindDataView. onDataChangeListener is a second path into the same bindDataView. Any return from
 * the withdrawal screen, which is started for a result, loads the summary again.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.ProfitDetailFragment;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.UrlConstant;
import com.gs.koalalife.model.ProfitInfo;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class ProfitActivity extends BaseActivity {

    /**
     * These fields are filled by ProfitActivity_ViewBinding from the ids given here and set back
     * to null when it unbinds.
     */
    @BindView(R.id.tab_team_perform)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Static, so every instance shares it and it keeps its last value after this screen closes;
     * onPageSelected writes the 0-based page position 0, 1 or 2.
     */
    public static int curPage = 1;
    @BindView(R.id.wallet)
    TextView tvWallet;
    @BindView(R.id.tv_profit_amount)
    TextView tvProfitAmount;
    @BindView(R.id.tv_subprofit_amount)
    TextView tvSubprofitAmount;
    @BindView(R.id.tv_coin_amount)
    TextView tvCoinAmount;
    @BindView(R.id.tv_moneymake_amount)
    TextView tvMoneymakeAmount;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.withdrawable_cash_amount)
    TextView tvWithdrawableCashAmount;
    @BindView(R.id.cash_withdrawable_amount)
    TextView tvCashWithdrawableAmount;
    @BindView(R.id.withdrawable_cash_title)
    TextView tvWithdrawableCashTitle;
    @BindView(R.id.cash_withdrawable)
    TextView tvCashWithdrawableTitle;
    @BindView(R.id.line_djs)
    LinearLayout line_djs;
    private BaseActivity mBaseActivity;

    private CommPagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ProfitDetailFragment profitDetailFragment1;
    private ProfitDetailFragment profitDetailFragment2;
    private ProfitDetailFragment profitDetailFragment3;
    private String url;
    /**
     * Latest summary from a successful load or from onDataChangeListener; null until one arrives,
     * which the withdrawal click checks.
     */
    ProfitInfo.DataKL profitInfoBean;
    private long starttime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // initView builds the three pages anew and the tab listener holds them, so the pages the
        // system saved are not restored in their place.
        super.onCreate(null);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_profit);
    }

    @Override
    protected void initView() {
        // setFlags replaces every paint flag, anti-aliasing included, so setAntiAlias must come
        // after it to turn smoothing back on.
        tvWithdrawableCashTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvWithdrawableCashTitle.getPaint().setAntiAlias(true);//抗锯齿
        tvCashWithdrawableTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCashWithdrawableTitle.getPaint().setAntiAlias(true);//抗锯齿
        //设置页面集合
        profitDetailFragment1 = new ProfitDetailFragment(0);
        profitDetailFragment2 = new ProfitDetailFragment(1);
        profitDetailFragment3 = new ProfitDetailFragment(2);

        // List order fixes each page's position: index 0, 1 and 2 must match the title array below
        // and the cases in onTabSelected.
        fragments.add(profitDetailFragment1);
        fragments.add(profitDetailFragment2);
        fragments.add(profitDetailFragment3);
        tabTitle.addTab(tabTitle.newTab().setText("总收益明细"));
        tabTitle.addTab(tabTitle.newTab().setText("日收益明细"));
        tabTitle.addTab(tabTitle.newTab().setText("月收益明细"));
        // The title array must keep the same length and order as fragments, or tabs and pages stop
        // matching.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new
                String[]{"总收益明细", "日收益明细", "月收益明细"});
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Each time a tab becomes selected its page reloads through refreshData; onTabReselected
        // is empty, so tapping the tab already shown does not reload.
        tabTitle.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        profitDetailFragment1.refreshData();
                        break;
                    case 1:
                        profitDetailFragment2.refreshData();
                        break;
                    case 2:
                        profitDetailFragment3.refreshData();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Loads the summary once at setup and again after the withdrawal screen returns.
        getData();
        tvWithdrawableCashTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,WithdrawalActivity.class);
                // Passes the withdrawable amount from the latest successful load, or "" before one.
                intent.putExtra("accountTrade",profitInfoBean == null ? "" : profitInfoBean.usable_amount);
                // Request code 0 is not checked later; onActivityResult reloads on any return,
                // whatever its codes.
                startActivityForResult(intent, 0);
            }
        });
        tvCashWithdrawableTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result, so coming back from the record screen does not reload
                // the summary.
                Intent intent = new Intent(mContext,WithdrawalrecordActivity.class);
                startActivity(intent);

            }
        });
        line_djs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,DetailedActivity.class);
                startActivity(intent);


            }
        });
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    public void getData() {
        String url1 =SPUtils.getString("KoalaLife", "KoalaLife1");

        // Only the exact stored value "KoalaLife1" picks BASE_URL1 with KaoLaMer/incomeList; any
        // other value picks BASE_URL2 with Mine/incomeList.
        if(url1.equals("KoalaLife1")) {
            url = UrlConstant.BASE_URL1 + "KaoLaMer/incomeList";
            }else {
            url = UrlConstant.BASE_URL2 + "Mine/incomeList";

        }

        // Common request parameters from HttpRequestUtils, plus the access token and the
        // application's uid.
        Map<String, String> paramMap = HttpRequestUtils.getRequestStr();
        paramMap.put("access_token", getToken());
        paramMap.put("uid", KLApplication.getInstance().getUid());
        // Tagged with this activity, so OkHttpUtils can cancel the call by that tag.
        OkHttpUtils.post().url(url)
                .params(paramMap)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored: the views keep their text and profitInfoBean keeps its
                    // last value.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Log.e("profit", s);
                        ProfitInfo info = FastJsonUtil.parseObject(s, ProfitInfo.class);
                        // A null parse result or any code other than CODE_SUCCESS leaves the
                        // earlier data and views as they were.
                        if (info != null && info.result.code == Constant.CODE_SUCCESS) {

                            try {
                                profitInfoBean = info.data;

                                bindDataView();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }
    /**
     * Copies seven string fields of profitInfoBean into their text views, tvWallet excepted; with
     * no data yet it does nothing.
     */
    private void bindDataView() {
        if (profitInfoBean != null) {
            tvProfitAmount.setText(profitInfoBean.total_qr_makemoney_income);//直属收益
            tvSubprofitAmount.setText(profitInfoBean.total_qr_income);//拓展收益
            tvCoinAmount.setText(profitInfoBean.total_group_income);//见点收益
            tvMoneymakeAmount.setText(profitInfoBean.total_makemoney_income);//收益
            tvAccountBalance.setText(profitInfoBean.unsettled_trade);  //冻结金额

            tvWithdrawableCashAmount.setText(profitInfoBean.usable_amount); //可提现金额

            tvCashWithdrawableAmount.setText(profitInfoBean.total_cash); //提现累计金额


        }
    }

    /**
     * Callback through which a new summary object can be handed to this activity.
     */
    public interface OnDataChangeListener {
        void onDataChanged(Object object);
    }

    public OnDataChangeListener onDataChangeListener = new OnDataChangeListener() {
        @Override
        public void onDataChanged(Object object) {
            // Null is ignored; any non-null object is cast to ProfitInfo.DataKL, so an object of
            // another type throws ClassCastException.
            if (object != null) {
                profitInfoBean = (ProfitInfo.DataKL) object;
                bindDataView();
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getData();
    }
}
