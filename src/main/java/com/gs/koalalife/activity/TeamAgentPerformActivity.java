/*
 * Shows an agent's total deal amount, name and mobile above three PerformFragment tabs: overview,
 * today and this month. initView reads the optional Duid extra and builds the fragments with
 * indexes 1 to 3 and that Duid. It then wires the tab layout and ViewPager and calls getData.
 * getData's callback stores MyResults.data in meritInfoBean and fills the header through
 * bindDataView. The static curPage follows the selected pager position, and every fragment reports
 * changes to onDataChangeListener.
 */
package com.gs.koalalife.activity;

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
import com.gs.koalalife.fragment.PerformFragment;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.MyResults;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * 代理商业绩
 */
public class TeamAgentPerformActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_agent_deal_amount)
    TextView tvAgentDealAmount;
    @BindView(R.id.tv_agent_deal_name)
    TextView tvAgentDealName;
    @BindView(R.id.tab_team_perform)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Static, so the value is shared across instances and outlives this screen. It starts at 1,
     * but onPageSelected writes 0-based pager positions: selecting the third tab stores 2.
     */
    public static int curPage=1;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PerformFragment performFragment1;
    private PerformFragment performFragment2;
    private PerformFragment performFragment3;
    /**
     * Stays an empty string unless the extra is present, so the fragments and the request get ""
     * rather than null when no id is passed.
     */
    private String Duid="";

    public MyResults.DataKL meritInfoBean;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_team_agent_perform);
    }
    @Override
    protected void initView() {
        String duid=getIntent().getStringExtra("Duid");
        if (duid!=null){
            Duid=duid;
            // The title changes only when an id arrives; otherwise the layout's own title stays.
            title.setText("代理业绩");
        }
        // Indexes 1, 2 and 3 pair in order with the three tab titles below, and all three
        // fragments share one listener.
        performFragment1 = new PerformFragment(1,Duid);
        performFragment2 = new PerformFragment(2,Duid);
        performFragment3 = new PerformFragment(3,Duid);
        performFragment1.setCallBack(onDataChangeListener);
        performFragment2.setCallBack(onDataChangeListener);
        performFragment3.setCallBack(onDataChangeListener);
        fragments.add(performFragment1);
        fragments.add(performFragment2);
        fragments.add(performFragment3);
        tabTitle.addTab(tabTitle.newTab().setText("业绩总览"));
        tabTitle.addTab(tabTitle.newTab().setText("当日业绩"));
        tabTitle.addTab(tabTitle.newTab().setText("当月业绩"));
        // The titles array must match the fragments list in length and order, because the adapter
        // pairs them by position.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"业绩总览","当日业绩","当月业绩"});
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        // Explicitly selects the first tab, which shows the overview fragment.
        tabTitle.getTabAt(0).select();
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
        getData();
    }
    /** binding点击事件 */
    @OnClick({R.id.back})
    public void back(){finish();}

    public void getData(){
        Map<String, String> params = HttpRequestUtils.getRequestStr();
        // Duid is never null here, so "Duid" is always sent, as an empty string when no extra was
        // given.
        if (Duid != null) {
            params.put("Duid",Duid);
        }
        OkHttpUtils
                .post()
                .url("https://lifeapp.example/api.php/CollectSingle/MyResults")
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("perform",response.toString());
                        // Parse failures and non-success codes are silent here, with no toast, and
                        // the header keeps its layout text.
                        MyResults meritInfo = FastJsonUtil.parseObject(response, MyResults.class);
                        if (meritInfo!=null){
                            if (meritInfo.result.code==Constant.CODE_SUCCESS){
                                try {
                                    meritInfoBean =meritInfo.data;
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
     * Does nothing until a success response has set meritInfoBean. payTotal is shown as given, and
     * name and mobile are joined by one space: name "A" and mobile "123" give "A 123".
     */
    public void bindDataView(){
        if (meritInfoBean !=null){
            tvAgentDealAmount.setText(meritInfoBean.payTotal);
            tvAgentDealName.setText(meritInfoBean.name+" "+meritInfoBean.mobile);
        }
    }

    /**
     * All three fragments receive this listener, but its body is empty, so their change reports
     * have no effect on this screen.
     */
    public ProfitActivity.OnDataChangeListener onDataChangeListener = new ProfitActivity.OnDataChangeListener() {
        @Override
        public void onDataChanged(Object object) {
            //业绩数据变化

        }
    };
}
