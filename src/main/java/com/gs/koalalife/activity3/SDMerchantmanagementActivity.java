/*
 * Shows merchant-management summary figures and opens SDMerchantListActivity with a filter.
 * initView styles the search box and requests the figures once from the merchants endpoint, and a
 * successful response fills five text fields. Tapping one of the three summary rows opens the list
 * with type "1", "2" or "3" and an empty search. Submitting a search opens the list with type "1"
 * and the entered text.
 */
package com.gs.koalalife.activity3;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.CityReq;
import com.gs.koalalife.net.MerchantsRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.SearchView;
import com.gs.koalalife.config.Constant;

public class SDMerchantmanagementActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.righttext)
    TextView righttext;
    @BindView(cn.quabevo.lmb.R.id.dyjyze)
    TextView dyjyze;
    @BindView(cn.quabevo.lmb.R.id.dyjhzd)
    TextView dyjhzd;
    @BindView(cn.quabevo.lmb.R.id.shuliang1)
    TextView shuliang1;
    @BindView(cn.quabevo.lmb.R.id.relat_qbsh)
    RelativeLayout relatQbsh;
    @BindView(cn.quabevo.lmb.R.id.shuliang2)
    TextView shuliang2;
    @BindView(cn.quabevo.lmb.R.id.relat_ybsb)
    RelativeLayout relatYbsb;
    @BindView(cn.quabevo.lmb.R.id.shuliang3)
    TextView shuliang3;
    @BindView(cn.quabevo.lmb.R.id.relat_wbsb)
    RelativeLayout relatWbsb;
    @BindView(cn.quabevo.lmb.R.id.merchant_bind_search_view)
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_sdmerchantmanagement);
    }

    @Override
    protected void initView() {
        // Uses the same style and hint as the list screen's search box.
        searchView.setCustomStyle(Color.WHITE, 110,
                cn.quabevo.lmb.R.drawable.bg_group_buy_tip, "可通过SN、商户手机查询", cn.quabevo.lmb.R.color.gray);
        //  设置搜索监听,当内部值改变时回调
        searchView.setSearchChangeListener(new SearchView.SearchChangeListener() {
            @Override
            public void onRefreshAutoComplete(String text) {
            }
            // The search is not run here. The text is passed to the list screen, which adopts it
            // as its keyword in its own initView.
            @Override
            public void onSearch(String text) {
                Intent intent = new Intent(mContext, SDMerchantListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("search", text);
                startActivity(intent);
            }
            @Override
            public void onCloseHintView() {
            }
        });
        // Called only from initView, so the figures are not reloaded when the user returns from
        // the list screen.
        getdata();
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "商户管理";
    }


    private void getdata() {
        // No fields of CityReq are set here before it is converted to the request map.
        CityReq user=new CityReq();
        KLApi.getInstance().getSerrvice()
                .merchants(getTag(),getToken(), GsonUtil.parseMap(user)).enqueue(new HandleCallBack<MerchantsRes>() {
            @Override
            public void handleResponse(MerchantsRes resObject) {
                // On a non-success code or null data, the five fields keep whatever text they
                // already had, and nothing else is shown.
                if (resObject.result.code == Constant.CODE_SUCCESS&&resObject.data!=null){
                        dyjyze.setText(resObject.data.mothTrade);
                        dyjhzd.setText(resObject.data.terminalNum);
                        shuliang1.setText(resObject.data.merNumAll);
                        shuliang2.setText(resObject.data.bindMerNum);
                        shuliang3.setText(resObject.data.notBindMerNum);
                }
            }
        });
    }

    /**
     * back and the three summary rows are handled. righttext is registered but matches no case.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.righttext, cn.quabevo.lmb.R.id.relat_qbsh, cn.quabevo.lmb.R.id.relat_ybsb, cn.quabevo.lmb.R.id.relat_wbsb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each row passes an empty search string, which the list screen's isEmpty check skips,
            // so the list starts with its keyword empty.
            case cn.quabevo.lmb.R.id.relat_qbsh:
                Intent intent =new Intent(mContext, SDMerchantListActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("search","");
                startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.relat_ybsb:
                Intent intent1 =new Intent(mContext, SDMerchantListActivity.class);
                intent1.putExtra("type","2");
                intent1.putExtra("search","");
                startActivity(intent1);
                break;
            case cn.quabevo.lmb.R.id.relat_wbsb:
                Intent intent2 =new Intent(mContext, SDMerchantListActivity.class);
                intent2.putExtra("type","3");
                intent2.putExtra("search","");
                startActivity(intent2);
                break;
        }
    }


}
