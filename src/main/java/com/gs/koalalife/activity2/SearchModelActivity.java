/*
 * Shows a search screen with a search box and a tab strip over a ViewPager of VideoSearchFragment
 * pages. initView first builds a single recommended tab. getULabel then posts the user's token and
 * uid to a label endpoint. On a successful reply the labels go into labelList, and refreshData
 * adds one fragment and one tab per label and rebuilds the pager adapter. Submitting a query opens
 * SearchDetailActivity with the text, and the back area closes the screen.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.google.android.material.tabs.TabLayout;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment2.VideoSearchFragment;
import com.gs.koalalife.model.Label;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.SearchView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class SearchModelActivity extends BaseActivity {
    public static final String TAG = "SearchModelActivity";

    @BindView(R.id.video_search_view)
    SearchView searchView;
    @BindView(R.id.viewpager_video_search)
    ViewPager viewPager;
    @BindView(R.id.tab_video_search)
    TabLayout tabCategoryLayout;


    /**
     * Request form reused by getULabel; it is cleared before each fill so no earlier keys are
     * posted.
     */
    private HashMap<String, String> params = new HashMap<>();
    private List<Label.DataBean> labelList = new ArrayList<>();
    /**
     * Never changed in this class, so it stays 1 and every label response clears labelList before
     * adding.
     */
    private int page = 1;
    private int curPlayPos = -1;
    private CommPagerAdapter pagerAdapter;
    /**
     * Set to the selected tab's title text, not to a label id.
     */
    private String selectedTabId = "";
    /**
     * Pages handed to the pager adapter; index 0 is the recommended page from initRecycler, and
     * refreshData appends label pages after it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_search_model);
    }

    @Override
    protected void initView() {

        // initRecycler runs first so the recommended page and tab are in place before the label
        // response makes refreshData append to them.
        initRecycler();
        getULabel();

    }

    private void getULabel() {
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        String labelURl = "https://service.example/api.php/industry/uidLabel";
        OkHttpUtils
                .post()
                .url(labelURl)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("searchmodel", "response " + response);
                        Label label = FastJsonUtil.parseObject(response, Label.class);
                        // A reply that does not parse, or whose result code is not CODE_SUCCESS,
                        // is dropped with no message; only a transport error in onError shows the
                        // toast.
                        if (label == null) {
                            return;
                        }
                        if (label.getResult().getCode() != Constant.CODE_SUCCESS) {
                            return;
                        }
                        try {
                            List<Label.DataBean> listArr = label.getData();
                            // An empty or missing list is only logged; a null list still lets
                            // labelList be cleared below but skips refreshData.
                            if (listArr == null || listArr.size() == 0) {
                                Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                            }

                            if (page == 1) {
                                labelList.clear();
                            }
                            if (listArr != null) {
                                SearchModelActivity.this.labelList.addAll(listArr);
                                refreshData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    private void initRecycler() {

        // The recommended page's fragment is built without a label id, while label pages in
        // refreshData get String.valueOf of their id.
        VideoSearchFragment fragment0 = new VideoSearchFragment("");
        fragments.add(fragment0);
        tabCategoryLayout.addTab(tabCategoryLayout.newTab().setText("视频推荐"));

        // Starts with one page and one title so the screen has content before labels arrive.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"视频推荐"});
        viewPager.setAdapter(pagerAdapter);
        tabCategoryLayout.setupWithViewPager(viewPager);
        tabCategoryLayout.getTabAt(0).select();
        tabCategoryLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabId = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String name) {
                // The query travels in the "title" extra, and the activity is started from the
                // application context.
                Intent intent = new Intent(getApplicationContext(), SearchDetailActivity.class);
                intent.putExtra("title", name);
                startActivity(intent);
            }

            @Override
            public void onCloseHintView() {

            }
        });

    }

    @OnClick(R.id.video_search_back_layout)
    public void back() {
        finish();
    }

    /**
     * Builds a titles array one longer than labelList: slot 0 is "视频推荐" and slot i+1 is label i's
     * name, while each label also gets a new VideoSearchFragment and tab. Starting from the single
     * recommended page, two labels A and B give titles [视频推荐, A, B] and three fragments.
     */
    public void refreshData() {
        if (!labelList.isEmpty()) {
            String[] indicatorArr = new String[labelList.size() + 1];
            indicatorArr[0] = "视频推荐";
            for (int i = 0; i < labelList.size(); i++) {
                Label.DataBean label = labelList.get(i);
                VideoSearchFragment fragment1 = new VideoSearchFragment(String.valueOf(label.getId()));
                fragments.add(fragment1);
                tabCategoryLayout.addTab(tabCategoryLayout.newTab().setText(label.getName()));
                indicatorArr[i + 1] = label.getName();
            }
            pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, indicatorArr);
        }
        // Setting the adapter makes the ViewPager take the new page set; with no labels the
        // adapter from initRecycler is set again unchanged.
        viewPager.setAdapter(pagerAdapter);
    }
}
