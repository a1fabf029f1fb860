/*
 * Holds the merchant side's tabs and refreshes the operator's data when the screen starts.
 * initView builds the bottom bar once. initData asks for the base user and for the role rights,
 * and stores the rights as JSON for other screens. A failed rights call is ignored, so rights
 * stored earlier stay in force.
 */
package com.gs.koalalife.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.manager.CommonUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.JurisdictionModel;
import cn.quabevo.lmb.utils.JsonUtils;

import com.gs.koalalife.fragment.CashierFragment;
import com.gs.koalalife.fragment.HomePageFragment;
import com.gs.koalalife.fragment.MarketingFragment;
import com.gs.koalalife.fragment.MyFragment;
import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.widget.BottomBar;

import java.util.List;

/**
 * Main screen of the merchant side ("KoalaLife1"). The bottom bar swaps the home, cashier,
 * marketing and my tabs inside main_content.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab fragments are placed in this container; the bottom bar is given its id, not this field.
     */
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.main_rg)
    BottomBar mainRg;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        // Tabs appear in the order added; the two colours are the title before and after selection.
        mainRg.setContainer(R.id.main_content)
                .setTitleBeforeAndAfterColor("#999999", "#858aff")
                .addItem(HomePageFragment.class, "首页", R.mipmap.sd_home, R.mipmap.sd_homeselect)
                .addItem(CashierFragment.class, "收银", R.mipmap.sd_sy, R.mipmap.sd_syselect)
                .addItem(MarketingFragment.class, "营销", R.mipmap.kaola, R.mipmap.kaola_slect)
                .addItem(MyFragment.class, "我的", R.mipmap.me_original, R.mipmap.me_select)
                .build();
    }

    /**
     * Loads the operator's base info (invoice, child card and public switches) and the page rights
     * that JurisdictionPageUtils reads from "SUN_JURISDICTION_DICT".
     */
    @Override
    protected void initData() {
        // Nothing here uses a result from this call; the rights request follows straight after it.
        CommonUtils.INSTANCE.getBaseUser();
        // The body is the shared request string from HttpRequestUtils. The reply goes through the
        // callback type with separate onSuccess and onFail, not handleResponse.
        KLApi.getInstance().getSerrvice().getRolePower(getTag(), getToken(), HttpRequestUtils.getRequestStr())
                .enqueue(new HandleCallBackNew<List<JurisdictionModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<List<JurisdictionModel>> resObject) {
                        // A reply without data keeps the dictionary stored last time.
                        if (resObject.data != null) {
                            SPUtils.putString("SUN_JURISDICTION_DICT", JsonUtils.INSTANCE.toJson(resObject.data));
                        }
                    }

                    // A failure is ignored: no message and no retry, and the stored dictionary is
                    // left as it was.
                    @Override
                    public void onFail(BaseResponseNew resObject) {
                    }
                });
    }
}
