/*
 * Shows the shop's collected-payment performance in three tabbed pages, with a total amount above
 * them. initView builds three ScancodePayFragment pages, numbered 1 to 3 and all given the same
 * Duid. It attaches one shared listener to each page, wires the pages into the ViewPager and tab
 * bar, then calls getData. The amount shown comes from meritInfoBean, which both the liteMerits
 * response and that listener overwrite before calling bindDataView, so whichever arrives last is
 * what is displayed.
 */
package com.gs.koalalife.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.ScancodePayFragment;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.MeritsInfo;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

//收钱收款记录
public class ShopScancodePayActivity extends BaseActivity {

    /**
     * Static, so it is shared by all instances and outlives this activity. onPageSelected
     * overwrites it with the ViewPager's zero-based position, so before any swipe it keeps its
     * last value, initially 1.
     */
    public static int curPage = 1;

    /**
     * 顶部标题
     */
    @BindView(R.id.tab_team_perform)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_agent_deal_amount)
    TextView tvAgentDealAmount;

    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ScancodePayFragment scancodePayFragment1;
    private ScancodePayFragment scancodePayFragment2;
    private ScancodePayFragment scancodePayFragment3;
    public MeritsInfo.MeritInfoBean meritInfoBean;
    /**
     * Stays empty unless the launching intent carries a non-null "Duid" extra, and is passed
     * unchanged to all three fragments.
     */
    private String Duid = "";

    /**
     * Shared callback handed to every fragment. A null payload is ignored; any other payload is
     * cast to MeritInfoBean, so an object of another type makes the cast throw ClassCastException.
     */
    public ProfitActivity.OnDataChangeListener onDataChangeListener = new ProfitActivity.OnDataChangeListener() {

        @Override
        public void onDataChanged(Object t) {
            if (t != null) {
                meritInfoBean = (MeritsInfo.MeritInfoBean) t;
                bindDataView();
            }
        }

    };

    @OnClick(R.id.back)
    public void back() {
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_scancode_pay);
    }

    @Override
    protected void initView() {
        String uid = getIntent().getStringExtra("Duid");
        if (uid != null) {
            Duid = uid;
        }
        scancodePayFragment1 = new ScancodePayFragment(1,Duid);
        scancodePayFragment2 = new ScancodePayFragment(2,Duid);
        scancodePayFragment3 = new ScancodePayFragment(3,Duid);
        scancodePayFragment1.setCallBack(onDataChangeListener);
        scancodePayFragment2.setCallBack(onDataChangeListener);
        scancodePayFragment3.setCallBack(onDataChangeListener);
        fragments.add(scancodePayFragment1);
        fragments.add(scancodePayFragment2);
        fragments.add(scancodePayFragment3);

        tabTitle.addTab(tabTitle.newTab().setText("业绩总览"));
        tabTitle.addTab(tabTitle.newTab().setText("当日业绩"));
        tabTitle.addTab(tabTitle.newTab().setText("当月业绩"));
        // The titles array must stay in the same order as the fragments list, since index i of
        // each describes the same page.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"业绩总览", "当日业绩", "当月业绩"});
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

        // Requested once per initView; after that the amount changes only through
        // onDataChangeListener.
        getData();
    }

    /**
     * 获取业绩数据
     */
    public void getData() {

        //请求参数
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        PostFormBuilder builder = OkHttpUtils.post();
        //设置请求地址
        RequestCall call = builder.url("https://pay.example/api.php/Lite/liteMerits").params(params).build();

        //发起请求
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("perform", response.toString());
                MeritsInfo applyMerits = FastJsonUtil.parseObject(response, MeritsInfo.class);
                // Data is bound only when parsing gives an object whose result code equals
                // Constant.CODE_SUCCESS. Any other response leaves the previous amount on screen
                // without a message.
                if (applyMerits != null && (applyMerits.getResult().getCode() == Constant.CODE_SUCCESS)) {
                    try {
                        meritInfoBean = applyMerits.getData();
                        bindDataView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Writes the amount field as-is into the text view; with no data yet the view is left
     * unchanged.
     */
    public void bindDataView() {
        if (meritInfoBean != null) {
            tvAgentDealAmount.setText(meritInfoBean.amount);
        }
    }

}
