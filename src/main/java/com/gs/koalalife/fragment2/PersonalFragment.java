/*
 * Shows the user's profile header and a two-tab pager holding MyCentreFragment and
 * MyVideoFragment. getdata runs in initView and again on every onResume. It enqueues an index
 * request, and on a success code fills the avatar, name, counts and level badge, and stores the
 * response in data. The click handler opens settings, capture or switching screens directly. The
 * talent and profile screens get their extras from data, so those clicks do nothing until a
 * response has arrived.
 */
package com.gs.koalalife.fragment2;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.androidkun.xtablayout.XTabLayout;
import com.gs.koalalife.activity.IdentitySwitchingActivity;
import com.gs.koalalife.activity.SetActivity;
import com.gs.koalalife.activity2.EasyCaptureActivity;
import com.gs.koalalife.activity2.PersionalInformationActivity;
import com.gs.koalalife.activity2.TalentActivity;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.IndexReq;
import com.gs.koalalife.net.IndexRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import com.gs.koalalife.config.Constant;

public class PersonalFragment extends BaseFragment {
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.per_img)
    RoundedImageView perImg;
    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.per_state)
    ImageView perState;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.fenshi)
    TextView fenshi;
    @BindView(R.id.shoucang)
    TextView shoucang;
    /**
     * Page 0 is MyCentreFragment and page 1 is MyVideoFragment; the titles passed to
     * CommPagerAdapter follow the same order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.per_set)
    ImageView perSet;
    @BindView(R.id.per_tongzhi)
    ImageView perTongzhi;
    @BindView(R.id.per_cwdr)
    ImageView perCwdr;
    /**
     * Stays null until the first successful response; the per_cwdr, per_img, per_name and
     * per_state clicks check it before reading fields.
     */
    private IndexRes.DataKL data;

    @Override
    protected void initView() {
        // getdata runs here and also in onResume, so the header is fetched again each time the
        // fragment resumes.
        getdata();
        MyCentreFragment centre = new MyCentreFragment();
        MyVideoFragment video = new MyVideoFragment();
        fragments.add(centre);
        fragments.add(video);
        tabTitle.addTab(tabTitle.newTab().setText("个人中心"));
        tabTitle.addTab(tabTitle.newTab().setText("我的视频"));
        CommPagerAdapter pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, new String[]{"个人中心", "我的视频"});
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager links tab selection to the pager, so swiping and tapping stay in
        // step.
        tabTitle.setupWithViewPager(viewPager);


    }

    private void getdata() {
        Log.d("fuckuid", "getdata: " + KLApplication.getInstance().getUid());
        // The request body is an empty IndexReq converted to a map by GsonUtil, and the call is
        // enqueued asynchronously with the fragment's tag and access token.
        KLApi2.getInstance().getSerrvice().index(getTag(), getToken(), GsonUtil.parseMap(new IndexReq())).enqueue(new HandleCallBack<IndexRes>() {
            @Override
            public void handleResponse(IndexRes resObject) {
                // Responses with any other code are ignored, so the header keeps its previous
                // values.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        data = resObject.data;
                        GlideUtils.loadImage(resObject.data.user_img, perImg);
                        perName.setText(resObject.data.user_name);
                        // Each count is appended to its label; for example, a focus_num of 12
                        // shows as the label followed by 12.
                        guanzhu.setText("关注：" + data.focus_num);
                        fenshi.setText("粉丝：" + data.fan_num);
                        shoucang.setText("收藏：" + data.like_num);
                        // Switching on a null String throws NullPointerException, hence the check.
                        // Values other than "1" to "3" leave the badge image as it was.
                        if (resObject.data.level_id != null) {
                            switch (resObject.data.level_id) {
                                case "1":
                                    perState.setImageResource(R.mipmap.daren_1);
                                    break;
                                case "2":
                                    perState.setImageResource(R.mipmap.daren_2);
                                    break;
                                case "3":
                                    perState.setImageResource(R.mipmap.daren_3);
                                    break;
                            }
                        }


                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    /**
     * One handler serves all seven ids; qiehuan is bound for clicks only and has no view field.
     */
    @OnClick({R.id.per_set, R.id.per_tongzhi, R.id.qiehuan, R.id.per_cwdr, R.id.per_img, R.id.per_name, R.id.per_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.per_set:
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.per_tongzhi:
                startActivity(new Intent(mContext, EasyCaptureActivity.class));
                break;
            case R.id.qiehuan:
                startActivity(new Intent(mContext, IdentitySwitchingActivity.class));
                break;
            case R.id.per_cwdr:
                if (data == null) {
                    break;
                }
                // The talent screen receives the image, name, level name and level id from the
                // last response.
                Intent talentIntent = new Intent(mContext, TalentActivity.class);
                talentIntent.putExtra("img", data.user_img);
                talentIntent.putExtra("name", data.user_name);
                talentIntent.putExtra("daren", data.level_name);
                talentIntent.putExtra("level", data.level_id);
                startActivity(talentIntent);
                break;
            case R.id.per_img:
            // The avatar, name and badge all open the same profile screen, which receives the name
            // and headimgurl.
            case R.id.per_name:
            case R.id.per_state:
                if (data == null) {
                    break;
                }
                Intent profileIntent = new Intent(mContext, PersionalInformationActivity.class);
                profileIntent.putExtra("name", data.user_name);
                profileIntent.putExtra("headimgurl",data.headimgurl);
                mContext.startActivity(profileIntent);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        // The layout must provide every id used in the BindView fields and in the OnClick list
        // above.
        return R.layout.fragment_personal;
    }
}
