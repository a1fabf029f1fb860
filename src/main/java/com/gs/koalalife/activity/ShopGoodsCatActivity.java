/*
 * Loads the goods category list from the server and shows it as a vertical tab strip, with one
 * ShopCatFragment per category. initView starts the request. A successful response with
 * CODE_SUCCESS and non-null data leads to bindDataView, which builds the titles, the tab adapter
 * and the fragments. It then hands them to the tab layout, which shows the selected fragment in
 * framelayout_cat_detail. A network error shows a toast. An unparsable reply or a non-success code
 * leaves the screen empty without a message.
 */
package com.gs.koalalife.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.WindowTabAdapter;
import com.gs.koalalife.fragment.ShopCatFragment;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.GoodsCategory;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;
import com.gs.koalalife.config.Constant;

/**
 * @Description: 商品分类
 */
public class ShopGoodsCatActivity extends BaseActivity {
    public static final String TAG = "ShopGoodsCatActivity";
    @BindView(R.id.vertical_tablayout_goods_cat)
    VerticalTabLayout mTabLayout;
    private ArrayList<Fragment> mFragmentsList;
    WindowTabAdapter windowTabAdapter;
    private ArrayList<String> mTitlesList;
    private List<GoodsCategory.DataBean> dataBeanList;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shop_goods_cat);
    }

    @Override
    protected void initView() {
        getData();
    }

    private void getData() {
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        // The loading indicator is stopped first in both callbacks, so it ends on success and on
        // failure.
        startLoading("");
        // Only the common parameters from getRequestStr are posted; no token or uid is added.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://shop.example/api.php/good/categoryList").params(requestStr);
        postFormBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                stopLoading();
                GoodsCategory goodsCategory = FastJsonUtil.parseObject(response, GoodsCategory.class);
                if (goodsCategory != null) {
                    // getResult() is dereferenced without a check, so the reply is expected to
                    // always include a result object.
                    if (goodsCategory.getResult().getCode() == Constant.CODE_SUCCESS) {
                        try {
                            dataBeanList = goodsCategory.getData();
                            if (dataBeanList != null) {
                                bindDataView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void bindDataView() {
        // The titles follow the server's order; that order also sets the tab positions.
        mTitlesList = new ArrayList<>();
        for (GoodsCategory.DataBean dataBean : dataBeanList) {
            mTitlesList.add(dataBean.name);
        }
        windowTabAdapter = new WindowTabAdapter(this, mTitlesList);
        mTabLayout.setTabAdapter(windowTabAdapter);
        mTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {

            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        mFragmentsList = new ArrayList<>();
        // Fragment i gets dataBeanList.get(i), the same entry that supplied title i, so tab i
        // shows category i. An empty list produces no tabs and no fragments.
        for (int i = 0; i < mTitlesList.size(); i++) {
            ShopCatFragment fragment = new ShopCatFragment();
            fragment.setData(dataBeanList.get(i));
            mFragmentsList.add(fragment);
        }
        // This is called after both lists are filled, because the layout pairs each tab with the
        // fragment at the same index.
        mTabLayout.setupWithFragment(getSupportFragmentManager(), R.id.framelayout_cat_detail, mFragmentsList, windowTabAdapter);
    }
}
