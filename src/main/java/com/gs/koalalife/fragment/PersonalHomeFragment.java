/*
 * Shows one user's profile page: a header with avatar, name, company and shop details, fan and
 * follow counts, and a three-tab pager of child fragments for the same uid. initView sets the
 * titles, builds the tabs, reads "uid" from the arguments and starts an asynchronous profile
 * request. A successful response stores mUserInfoBean, and bindData fills the views from it. The
 * follow button posts to a focus endpoint with type "1" or "2", depending on its checked state.
 * Phone, map and message actions act only once the profile has loaded. Both requests share one
 * params map and clear it before filling it.
 */
package com.gs.koalalife.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.activity.ShopDetailActivity;
import com.gs.koalalife.activity.ZuoPinListActivity;
import com.gs.koalalife.activity2.MessageDetailActivity;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.adapter.ExamplePagerAdapter;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.User;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.SystemUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.HXLinePagerIndicator;
import com.liaoinstan.springview.utils.DensityUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class PersonalHomeFragment extends BaseFragment {
    @BindView(R.id.tv_enter_shop)
    TextView tvEnterShop;
    @BindView(R.id.tv_pub_author)
    TextView tvAuthor;
    @BindView(R.id.tv_pub_property)
    TextView tvProperty;
    @BindView(R.id.tv_company_name)
    TextView mCompanyName;
    @BindView(R.id.tv_company_contact)
    TextView mCompanyContact;
    @BindView(R.id.tv_company_address)
    TextView mCompanyAddress;
    @BindView(R.id.tv_company_profile)
    TextView mCompanyProfile;
    @BindView(R.id.pub_header)
    CircleImageView mAvatar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_user_fans)
    TextView mUserFans;
    @BindView(R.id.tv_user_focus)
    TextView mUserFocus;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_follow)
    CheckedTextView tvFollow;
    @BindView(R.id.rl_shop_info)
    RelativeLayout rlShopInfo;
    private CommPagerAdapter pagerAdapter;
    private boolean Confirm;

    /**
     * Stays null until the profile request succeeds; the message, phone and map handlers check it,
     * so taps before loading do nothing.
     */
    private User.DataBean mUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_home;
    }

    @Override
    protected void initView() {
        TextView title = (TextView) mView.findViewById(R.id.title_tv);
        TextView righttext = (TextView) mView.findViewById(R.id.righttext);
        // Sets the page title to "personal homepage" and the right-hand action to "showcase
        // management".
        title.setText("个人主页");
        righttext.setText("橱窗管理");
        // setTabLayout reads "uid" from the arguments itself, so it does not depend on mUid being
        // assigned first.
        setTabLayout();
        // The arguments must exist and hold a non-null "uid", because the ownership check below
        // calls equals on it.
        mUid = getArguments().getString("uid");
        // Returns at once; the views are filled later, in the response callback.
        getUserInfo();

        // The enter-shop button starts visible only on the user's own profile; bindData hides it
        // again when the profile has no shop.
        if (mUid.equals(KLApplication.getInstance().getUid())) {
            tvEnterShop.setVisibility(View.VISIBLE);
        } else {
            tvEnterShop.setVisibility(View.GONE);
        }
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver's name comes from the loaded profile, so the message screen opens
                // only after loading.
                if (mUserInfoBean != null) {
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("receive_uid", mUid);
                    intent.putExtra("receive_name", mUserInfoBean.user_name);
                    mContext.startActivity(intent);
                }
            }
        });
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ZuoPinListActivity.class));
            }
        });
    }

    @OnClick(R.id.imgLeftBtn)
    void back() {
        getActivity().finish();
    }

    private ExamplePagerAdapter mExamplePagerAdapter;
    /**
     * Tab titles (works, goods, favourites), in the same order as the fragments added in
     * setTabLayout.
     */
    String[] titles = new String[]{
            "作品",
            "商品",
            "收藏",
    };
    /**
     * A fixed-size list backed by titles; it supplies the tab count and labels.
     */
    private List<String> mDataList = Arrays.asList(titles);
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void setTabLayout() {
        // Clearing first stops a repeated call from appending a second set of three fragments.
        fragments.clear();
        Bundle bundle0 = new Bundle();
        bundle0.putString("uid", getArguments().getString("uid"));
        // isFavor falls back to -1 when the caller did not pass it; each tab gets the same value.
        bundle0.putInt("isFavor", getArguments().getInt("isFavor", -1));
        MyZupFragment zuopinFragment = new MyZupFragment();
        zuopinFragment.setArguments(bundle0);
        fragments.add(zuopinFragment);

        Bundle bundle = new Bundle();
        bundle.putString("uid", getArguments().getString("uid"));
        bundle.putInt("isFavor", getArguments().getInt("isFavor", -1));
        // The second and third tabs use the same WorkFragment class and differ only by "type":
        // "shop" for goods and "video" for the favourites tab.
        bundle.putString("type", "shop");
        WorkFragment workFragment = new WorkFragment();
        workFragment.setArguments(bundle);
        fragments.add(workFragment);
        Bundle bundle1 = new Bundle();
        bundle1.putString("uid", getArguments().getString("uid"));
        bundle1.putInt("isFavor", getArguments().getInt("isFavor", -1));
        bundle1.putString("type", "video");
        WorkFragment favoriteFragment = new WorkFragment();
        favoriteFragment.setArguments(bundle1);
        fragments.add(favoriteFragment);
        mExamplePagerAdapter = new ExamplePagerAdapter(getChildFragmentManager(), fragments, mDataList);

        mViewPager.setAdapter(mExamplePagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mDataList, giving 0 if the list is null.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(android.R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so tapping the second title moves the
                        // pager to page 1.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator linePagerIndicator = new HXLinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setPadding(0, 2, 0, 0);
                // The underline is 2dp tall and 22dp wide, with 3dp rounded corners; its start and
                // end edges use different interpolators while the pages scroll.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator so both stay in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Shared by getUserInfo and followUser; each clears it before adding its own keys.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Empty until initView copies the "uid" argument into it.
     */
    private String mUid = "";

    //获取用户信息
    private void getUserInfo() {
        // Both callbacks call stopLoading, so the spinner ends whether the request fails or
        // succeeds.
        startLoading("加载中...");
        params.clear();
        params.put("access_token", KLApplication.getInstance().getAccessToken());
        params.put("uid", mUid);
        OkHttpUtils.post()
                .url("https://api.app.example/api.php/Video/userInfo")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopLoading();
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopLoading();
                        User user = FastJsonUtil.parseObject(response, User.class);
                        // Only a success code binds data; any other code leaves the views
                        // unchanged, with no message.
                        if (user != null && user.getResult().getCode() == Constant.CODE_SUCCESS) {
                            try {
                                mUserInfoBean = user.getData();
                                bindData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    private void bindData() {
        if (mUserInfoBean != null) {
            GlideUtils.loadImage(mUserInfoBean.user_headimg, mAvatar);
            // Names longer than 9 characters are cut. For example, a 12-character name shows its
            // first 9 characters plus "...".
            if (mUserInfoBean.user_name.length() > 9) {
                String newName = mUserInfoBean.user_name.substring(0, 9) + "...";
                tvAuthor.setText(newName);
            } else {
                tvAuthor.setText(mUserInfoBean.user_name);
            }
            // A null or empty brand shows "no company info" instead.
            mCompanyName.setText(TextUtils.isEmpty(mUserInfoBean.company_brand) ? "暂无公司信息" : mUserInfoBean.company_brand);
            mCompanyProfile.setText(mUserInfoBean.brief_introduction);
            SpannableString spanFans = new SpannableString(mUserInfoBean.fan_num + " 粉丝");
            // Only the number is coloured. For example, fan_num 120 gives "120 粉丝", with
            // characters 0 to 3 black.
            spanFans.setSpan(new ForegroundColorSpan(Color.BLACK), 0, String.valueOf(mUserInfoBean.fan_num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mUserFans.setText(spanFans);

            SpannableString spanFocus = new SpannableString(mUserInfoBean.focus_num + " 关注");
            spanFocus.setSpan(new ForegroundColorSpan(Color.BLACK), 0, String.valueOf(mUserInfoBean.focus_num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mUserFocus.setText(spanFocus);

            // On the user's own profile the follow and message buttons are hidden and the
            // enter-shop button is moved. It becomes 70x20dp, aligned right, with a 38dp top
            // margin and a right margin of 38 passed as raw pixels.
            if (mUid != null && mUid.equals(KLApplication.getInstance().getUid())) {
                tvFollow.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(mContext, 70), DensityUtil.dip2px(mContext, 20));
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.setMargins(0, DensityUtil.dip2px(mContext, 38), 38, 0);
                tvEnterShop.setLayoutParams(params);
            }
            // is_focus 1 means already followed. The checked state set here decides which branch
            // followUser takes on the next tap.
            if (mUserInfoBean.is_focus == 1) {
                tvFollow.setChecked(true);
                tvFollow.setText("已关注");
                tvFollow.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvFollow.setChecked(false);
                tvFollow.setText("关注");
            }

            // With a shop, the info block shows the type, phone and address. Without one, the
            // labels stay blank and the enter-shop button is hidden, overriding the visibility set
            // in initView.
            if (mUserInfoBean.shop != null) {
                rlShopInfo.setVisibility(View.VISIBLE);
                tvProperty.setText(mUserInfoBean.shop.merType);
                mCompanyContact.setText("联系电话: " + mUserInfoBean.shop.mobile);
                mCompanyAddress.setText("实体地址: " + mUserInfoBean.shop.address);
                tvEnterShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopDetailActivity.class);
                        intent.putExtra("uid", mUid);
                        startActivity(intent);
                    }
                });
            } else {
                mCompanyContact.setText("联系电话: ");
                mCompanyAddress.setText("实体地址: ");
                tvEnterShop.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_follow)
    public void follow() {
        followUser();
    }

    @OnClick(R.id.rl_phone)
    public void phone() {
        // The phone dialog opens only when the loaded profile has a shop with a non-empty mobile
        // number.
        if (mUserInfoBean != null && mUserInfoBean.shop != null
                && mUserInfoBean.shop.mobile != null && !TextUtils.isEmpty(mUserInfoBean.shop.mobile)) {
            callPhone(mUserInfoBean.shop.mobile);
        }
    }

    @OnClick(R.id.rl_map)
    public void navi() {
        if (mUserInfoBean != null && mUserInfoBean.shop != null) {
            // Hands the shop's address and coordinates to the map helper; nothing happens before
            // the profile loads.
            SystemUtil.openmap(mContext, mUserInfoBean.shop.address, mUserInfoBean.shop.latitude, mUserInfoBean.shop.longitude);
        }
    }

    @OnClick(R.id.tv_enter_shop)
    public void shop() {
        // Opens the shop page for the viewed uid even if the profile has not loaded yet.
        Intent intent = new Intent(mContext, ShopDetailActivity.class);
        intent.putExtra("uid", mUid);
        startActivity(intent);
    }

    /**
     * 关注
     */
    private void followUser() {
        // Unchecked sends type "1" (follow) and checked sends type "2" (unfollow). In both cases
        // uid is the signed-in user and from_uid is the profile being viewed.
        if (!tvFollow.isChecked()) {
            //未关注
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("type", "1");
            params.put("from_uid", mUid);
            OkHttpUtils.post().url("https://api.app.example/api.php/user/focus")
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    Result result = FastJsonUtil.parseObject(response, Result.class);
                    // The button is updated only on a success code; the fan count on screen is not
                    // refreshed.
                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                        ToastUtil.showToast("关注成功!");
                        tvFollow.setChecked(true);
                        tvFollow.setText("已关注");
                        tvFollow.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
        } else {
            //已关注
            params.clear();
            params.put("access_token", getToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("type", "2");
            params.put("from_uid", mUid);
            OkHttpUtils.post().url("https://api.app.example/api.php/user/focus")
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    // Mirrors the follow branch: only a success code unchecks the button and
                    // restores the "follow" label.
                    if (FastJsonUtil.parseObject(response, Result.class).getResult().getCode() == Constant.CODE_SUCCESS) {
                        ToastUtil.showToast("取消关注成功!");
                        tvFollow.setChecked(false);
                        tvFollow.setText("关注");
                        tvFollow.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
        }
    }

    private void callPhone(String phoneNum) {
        // Asks for confirmation first. The positive button opens the dialer with a tel: URI, and
        // ACTION_DIAL only pre-fills the number rather than placing the call. The negative button
        // has no listener.
        new CircleDialog.Builder(getActivity())
                .setText("你确定要拨打电话")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();

    }
}
