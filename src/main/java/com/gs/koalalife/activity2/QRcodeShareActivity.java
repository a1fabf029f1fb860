/*
 * Shows a four-tab pager of QrcodeShareFragment pages and a link to the activity rules. initView
 * reads the omid extra and builds four fragments, each given the app uid, a category number from 1
 * to 4 and omid. It feeds them through CommPagerAdapter into the ViewPager and links that pager to
 * the XTabLayout. Each page selection is written to the static curPage, so other code can read the
 * current tab without a reference to this activity. Tapping the rules text opens WebActivity at
 * one of two fixed links, chosen by whether omid was passed.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.activity.WebActivity;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment2.QrcodeShareFragment;
import com.gs.koalalife.model.MeritsInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class QRcodeShareActivity extends BaseActivity {
    public static final String TAG = "QRcodeShareActivity";
    private String omid;
    /**
     * curPage is static, so it is shared by every instance and outlives this screen, and it is
     * written only by the page listener in initView.
     */
    public static int curPage = 1; //当前页
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private HashMap<String, String> params=new HashMap<>();
    @BindView(R.id.qrcode_share_title)
    XTabLayout tabTitle;
    @BindView(R.id.qrcode_share_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_active_rule)
    TextView tv_active_rule;
    public MeritsInfo.MeritInfoBean meritInfoBean;

    private QrcodeShareFragment fragment1;
    private QrcodeShareFragment fragment2;
    private QrcodeShareFragment fragment3;
    private QrcodeShareFragment fragment4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_qrcode_share);
    }

    @Override
    protected void initView() {
        // omid is null when the extra is absent; it is handed unchanged to every fragment and
        // later picks the rules link.
        omid = getIntent().getStringExtra("omid");
        // The category numbers 1 to 4 follow the list order below, so the first page shows
        // category 1.
        fragment1 = new QrcodeShareFragment(KLApplication.getInstance().getUid(),1,omid);
        fragment2 = new QrcodeShareFragment(KLApplication.getInstance().getUid(),2,omid);
        fragment3 = new QrcodeShareFragment(KLApplication.getInstance().getUid(),3,omid);
        fragment4 = new QrcodeShareFragment(KLApplication.getInstance().getUid(),4,omid);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        tabTitle.addTab(tabTitle.newTab().setText("热门分享"));
        tabTitle.addTab(tabTitle.newTab().setText("文化海报"));
        tabTitle.addTab(tabTitle.newTab().setText("节日节气"));
        tabTitle.addTab(tabTitle.newTab().setText("励志海报"));

        // The title array must stay in the same order as the fragments list, because the adapter
        // pairs page i with title i.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments,new String[]{"热门分享","文化海报","节日节气","励志海报"});
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        // This explicitly selects the first tab after the tab layout is linked to the pager.
        tabTitle.getTabAt(0).select();

        //记录当前选中的页面
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third tab stores 2.
                curPage=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tv_active_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                // A null omid means the screen opened without the extra, and the first fixed rules
                // page is used; otherwise the second is used.
                if (omid==null){
                    intent.putExtra("WEBEXTLINK","https://app.example/api.php/makemoney/show/onlystr/b4513c7434e722f501b44f22fdf65f99");
                }else {
                    intent.putExtra("WEBEXTLINK","https://app.example/api.php/makemoney/show/onlystr/87f99cd9ed3b66f66bb76969dd952204");
                }
                // The title extra gives WebActivity the heading text "活动规则".
                intent.putExtra("title","活动规则");
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * The back id comes from the editor module's R class, and the generated binding attaches it to
     * this method.
     */
    @OnClick(com.aliyun.svideo.editor.R.id.back)
    public void back(){
        finish();
    }
}
