/*
 * Shows one merchant's store page. initView reads the "omid" extra, builds a page-1 request with
 * the saved latitude and longitude, and starts getdata. When a successful response arrives, the
 * header views are filled and the favourite button is painted. On the first load only, four
 * fragments, their titled tabs and the pager adapter are created. A page-change listener then
 * keeps exactly one fragment visible in the fragment container. Button clicks are ignored until
 * that response has set data, apart from back. Most feature buttons first check a per-feature
 * flag. Toggling the favourite posts to the server and then refetches the page so the button
 * reflects the new state.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.gs.koalalife.activity.ShopDetailActivity;
import com.gs.koalalife.adapter.CommPagerAdapter;
import com.gs.koalalife.fragment.WorkFragment;
import com.gs.koalalife.fragment2.StorTGFragment;
import com.gs.koalalife.fragment2.StorYHJFragment;
import com.gs.koalalife.fragment2.StoreZupFragment;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.net.GroupMerchantReq;
import com.gs.koalalife.net.GroupMerchantRes;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.SystemUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CustomViewPager;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class StoreinformationActivity extends BaseActivity {
    @BindView(cn.quabevo.lmb.R.id.sif_img)
    ImageView sifImg;
    @BindView(cn.quabevo.lmb.R.id.sif_dm)
    TextView sifDm;
    @BindView(cn.quabevo.lmb.R.id.sif_yysj)
    TextView sifYysj;
    @BindView(cn.quabevo.lmb.R.id.sif_wz)
    TextView sifWz;
    @BindView(cn.quabevo.lmb.R.id.sif_jl)
    TextView sifJl;
    @BindView(cn.quabevo.lmb.R.id.sif_sc)
    TextView sifSc;
    @BindView(cn.quabevo.lmb.R.id.sif_dh)
    ImageView sifDh;
    @BindView(cn.quabevo.lmb.R.id.sif_ddh)
    ImageView sifDdh;
    @BindView(cn.quabevo.lmb.R.id.sif_fs)
    TextView sif_fs;
    @BindView(cn.quabevo.lmb.R.id.sif_gz)
    TextView sif_gz;
    @BindView(cn.quabevo.lmb.R.id.store_syt)
    TextView storeSyt;
    @BindView(cn.quabevo.lmb.R.id.store_dcxt)
    TextView storeDcxt;
    @BindView(cn.quabevo.lmb.R.id.store_tgtc)
    TextView storeTgtc;
    @BindView(cn.quabevo.lmb.R.id.store_pdqh)
    TextView storePdqh;
    @BindView(cn.quabevo.lmb.R.id.store_zzgw)
    TextView storeZzgw;
    @BindView(cn.quabevo.lmb.R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(cn.quabevo.lmb.R.id.viewpager)
    CustomViewPager viewPager;
    /**
     * Built once in initView and reused unchanged, so the refetch after a favourite toggle sends
     * the same omid, coordinates and page.
     */
    private GroupMerchantReq groupMerchantReq;
    @BindView(R.id.back)
    ImageView back;
    private String omid;
    /**
     * Sent as the request's p value. Together with an empty fragments list, it gates the one-time
     * creation of tabs and fragments in getdata.
     */
    int pageIndex = 1;
    /**
     * Replaced by data.list on every successful response. Only the list from the first response
     * reaches the group-buy fragment, because that fragment is constructed once.
     */
    private List<GroupMerchantRes.DataKL.ListKL> groupbuy_info=new ArrayList<>();
    private StorTGFragment storTGFragment;
    private StorYHJFragment storYHJFragment;
    private StoreZupFragment myZupFragment;
    private WorkFragment workFragment;
    /**
     * The order here must match the title array given to the adapter and the case numbers in
     * onPageSelected: group-buy, StoreZup, Work, then YHJ at positions 0 to 3.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until the first successful response. onClick treats null as "not loaded yet" and
     * ignores every button except back.
     */
    private GroupMerchantRes.DataKL data;
    @BindView(cn.quabevo.lmb.R.id.tv_message)
    TextView tvMessage;
    /**
     * One shared map that every favourite click refills. Each key is overwritten, so values from
     * an earlier click never linger.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_storeinformation);
    }

    @Override
    protected void initView() {
        // If the extra is absent this is null and is sent in the request as is.
        omid = getIntent().getStringExtra("omid");
        groupMerchantReq = new GroupMerchantReq();
        groupMerchantReq.omid = omid;
        groupMerchantReq.latitude = SPUtils.getString("latitude");
        groupMerchantReq.longitude = SPUtils.getString("longitude");
        groupMerchantReq.p=String.valueOf(pageIndex);
        getdata(groupMerchantReq);
        // The listener is registered before the pager has an adapter. Pages can only be selected
        // after getdata sets one, and by then all four fragment fields are assigned.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case hides all four fragments in one transaction, then shows the chosen
                // one. It is added to the container first if it is not there yet, because adding
                // the same fragment twice would fail. The hide transaction is committed before the
                // show, so it is applied first.
                switch (position) {
                    case 0:
                        hideAllFragement();
                        if (storTGFragment.isAdded()) {
                            getSupportFragmentManager().beginTransaction().show(storTGFragment).commit();
                        } else {
                            getSupportFragmentManager().beginTransaction().add(cn.quabevo.lmb.R.id.fragment_container, storTGFragment).show(storTGFragment).commit();
                        }
                        break;
                    case 1:
                        hideAllFragement();
                        if (myZupFragment.isAdded()) {
                            getSupportFragmentManager().beginTransaction().show(myZupFragment).commit();
                        } else {
                            getSupportFragmentManager().beginTransaction().add(cn.quabevo.lmb.R.id.fragment_container, myZupFragment).show(myZupFragment).commit();
                        }
                        break;
                    case 2:
                        hideAllFragement();
                        if (workFragment.isAdded()) {
                            getSupportFragmentManager().beginTransaction().show(workFragment).commit();
                        } else {
                            getSupportFragmentManager().beginTransaction().add(cn.quabevo.lmb.R.id.fragment_container, workFragment).show(workFragment).commit();
                        }
                        break;
                    case 3:
                        hideAllFragement();
                        if (storYHJFragment.isAdded()) {
                            getSupportFragmentManager().beginTransaction().show(storYHJFragment).commit();
                        } else {
                            getSupportFragmentManager().beginTransaction().add(cn.quabevo.lmb.R.id.fragment_container, storYHJFragment).show(storYHJFragment).commit();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hides every fragment that exists in a single transaction. The null checks let this run even
     * before getdata has created the fragments.
     */
    public void hideAllFragement() {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        if (storTGFragment != null) fragmentTransaction.hide(storTGFragment);
        if (myZupFragment != null) fragmentTransaction.hide(myZupFragment);
        if (workFragment != null) fragmentTransaction.hide(workFragment);
        if (storYHJFragment != null) fragmentTransaction.hide(storYHJFragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows a loading indicator and calls groupMerchant with the tag, the token and the request
     * flattened to a map by GsonUtil. The loading indicator is stopped for any response that
     * reaches handleResponse. The views are updated only when the result code equals
     * Constant.CODE_SUCCESS and data is non-null; other codes leave the screen as it was.
     */
    private void getdata(GroupMerchantReq groupMerchantReq) {
        startLoading("");
        KLApi2.getInstance().getSerrvice().groupMerchant(getTag(), getToken(),GsonUtil.parseMap(groupMerchantReq)).enqueue(new HandleCallBack<GroupMerchantRes>() {
            @Override
            public void handleResponse(GroupMerchantRes resObject) {
                stopLoading();
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if(resObject.data!=null){
                    data = resObject.data;
                    Glide.with(mContext).load(resObject.data.store_img).into(sifImg);
                    sifDm.setText(resObject.data.store_name);
                    sifYysj.setText("营业时间："+resObject.data.businessTime);
                    sifWz.setText(resObject.data.address);
                    sifJl.setText("距离您当前位置"+resObject.data.distance);
                        // Fan and follow counts are shown as the number, a space and the label;
                        // for example, fan_num 12 shows "12 粉丝".
                        sif_fs.setText(data.fan_num+ " 粉丝");
                        sif_gz.setText(data.focus_num + " 关注");
                        // When the store's uid matches the logged-in user's uid, both the
                        // favourite and private-message buttons are hidden. The check is skipped
                        // when uid is null.
                        if(data.uid!=null&&data.uid.equals(KLApplication.getInstance().getUid())){
                            sifSc.setVisibility(View.GONE);
                            tvMessage.setVisibility(View.GONE);
                        }
                    groupbuy_info = data.list;
                    // An is_focus value of "1" means already favourited and gives the gray
                    // "collected" state. Any other value gives the red "collect" state. This
                    // repaints on every refetch, so after a toggle the button follows the server's
                    // answer.
                    if(data.is_focus.equals("1")){
                        sifSc.setText("已收藏");
                        sifSc.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.gray));
                    }else{
                        sifSc.setText("收藏");
                        sifSc.setBackgroundColor(getResources().getColor(cn.quabevo.lmb.R.color.red));
                    }
                    // Tabs and pages are built only on the first load
                    if(pageIndex ==1 && fragments.isEmpty()){
                        // A refetch after a favourite toggle finds the list non-empty, so it only
                        // refreshes the header views and leaves the tabs and fragments as they
                        // are.
                        storTGFragment = new StorTGFragment(groupbuy_info);
                        fragments.add(storTGFragment);
                        myZupFragment=new StoreZupFragment(data.omid);
                        fragments.add(myZupFragment);
                        // WorkFragment gets its settings as arguments: the store owner's uid,
                        // isFavor -1 and type "shop".
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", data.uid);
                        bundle.putInt("isFavor", -1);
                        bundle.putString("type", "shop");
                        workFragment = new WorkFragment();
                        workFragment.setArguments(bundle);
                        fragments.add(workFragment);
                        storYHJFragment=new StorYHJFragment(data.omid);
                        fragments.add(storYHJFragment);
                        // Each tab title is a label followed by a count from the response; for
                        // example, group_num 5 gives "团购5".
                        tabTitle.addTab(tabTitle.newTab().setText("团购"+data.group_num));
                        tabTitle.addTab(tabTitle.newTab().setText("视频" + data.video_num));
                        tabTitle.addTab(tabTitle.newTab().setText("商品" + data.shop_num));
                        tabTitle.addTab(tabTitle.newTab().setText("领券" + data.coupons_num));
                        // The adapter receives the same four titles in the same order as the
                        // fragments list, so positions line up with onPageSelected.
                        CommPagerAdapter adapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"团购" + data.group_num, "视频" + data.video_num,"商品" + data.shop_num, "领券" + data.coupons_num});
                        viewPager.setAdapter(adapter);
                        tabTitle.setupWithViewPager(viewPager);
                        // onPageSelected does not fire for the initial page 0, so the group-buy
                        // fragment is added to the container here to make it visible straight
                        // away.
                        getSupportFragmentManager().beginTransaction().add(cn.quabevo.lmb.R.id.fragment_container, storTGFragment).commit();
                    }
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.sif_ddh, cn.quabevo.lmb.R.id.sif_sc, cn.quabevo.lmb.R.id.sif_dh,cn.quabevo.lmb.R.id.store_syt, cn.quabevo.lmb.R.id.store_dcxt, cn.quabevo.lmb.R.id.store_tgtc,cn.quabevo.lmb.R.id.store_zzgw,
            cn.quabevo.lmb.R.id.store_pdqh, cn.quabevo.lmb.R.id.tv_message, cn.quabevo.lmb.R.id.store_gxdp, cn.quabevo.lmb.R.id.store_lqhy})
    public void onClick(View view) {
        // Until getdata has succeeded, only back responds. This guard keeps every later case from
        // reading fields of a null data.
        if (data == null && view.getId() != R.id.back) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.sif_ddh:
                // The confirm dialog opens only for a non-empty mobile number; otherwise the tap
                // does nothing.
                if(data.mobile!=null&&!TextUtils.isEmpty(data.mobile)){
                    callPhone(data.mobile);
                }
                break;
            case cn.quabevo.lmb.R.id.sif_sc:
                params.put("access_token", KLApplication.getInstance().getAccessToken());
                params.put("uid", KLApplication.getInstance().getUid());
                // The type is "2" when the store is already favourited and "1" otherwise, so the
                // same button sends opposite requests depending on the last loaded is_focus.
                if (data.is_focus.equals("1")) {
                    params.put("type", "2");
                } else {
                    params.put("type", "1");
                }
                // from_uid is the store owner's uid, taken from the loaded data.
                params.put("from_uid", data.uid);
                OkHttpUtils.post().url("https://api.example/api.php/user/focus").params(params).build().
                        execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast("网络异常");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Only a success code shows the server's message and refetches the
                                // page. Other codes end silently, and the button keeps its old
                                // state.
                                Result result = FastJsonUtil.parseObject(response, Result.class);
                                if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                    ToastUtil.showToast(result.getResult().getMsg());
                                    getdata(groupMerchantReq);
                                }
                            }
                        });
                break;
            case cn.quabevo.lmb.R.id.store_lqhy:
                // A flag value of "2" means the merchant has not enabled this feature: a toast is
                // shown and the method returns. Any other value opens the feature. The same rule
                // applies to each flag checked below.
                if(data.is_receive.equals("2")){
                    ToastUtil.showToast("商家未开通该功能");
                    return;
                }
                Intent intent = new Intent(mContext,ReceivememberActivity.class);
                intent.putExtra("omid",data.omid);
                mContext.startActivity(intent);
                break;
            case cn.quabevo.lmb.R.id.store_gxdp:
                if(data.is_shared.equals("2")){
                    ToastUtil.showToast("商家未开通该功能");
                    return;
                }
                Intent shareholderIntent = new Intent(mContext,ShareholderActivity.class);
                shareholderIntent.putExtra("omid",data.omid);
                mContext.startActivity(shareholderIntent);
                break;
            case cn.quabevo.lmb.R.id.store_syt:
                if(data.is_cashier.equals("2")){
                    ToastUtil.showToast("商家未开通该功能");
                    return;
                }
                Intent paymentIntent = new Intent(mContext,PaymentActivity.class);
                paymentIntent.putExtra("name",data.store_name);
                paymentIntent.putExtra("omid",data.omid);
                // The pay extra is always an empty string from this screen. The store name and
                // omid identify the payee.
                paymentIntent.putExtra("pay","");
                mContext.startActivity(paymentIntent);
                break;
            case cn.quabevo.lmb.R.id.store_dcxt:
                if(data.is_food.equals("2")){
                    ToastUtil.showToast("商家未开通该功能");
                    return;
                }
                // Ordering is delegated to ShareUtils.WM with the store's omid and name, not to an
                // activity started here.
                ShareUtils.WM(data.omid,data.store_name);
                break;
            case cn.quabevo.lmb.R.id.store_pdqh:
                if(data.is_takenum.equals("2")){
                    ToastUtil.showToast("商家未开通该功能");
                    return;
                }
                Intent takeNumberIntent = new Intent(mContext,TakenumberActivity.class);
                takeNumberIntent.putExtra("omid",data.omid);
                mContext.startActivity(takeNumberIntent);
                break;
            case cn.quabevo.lmb.R.id.store_tgtc:
                if(data.is_group.equals("2")){
                    ToastUtil.showToast("商家未开通该功能");
                    return;
                }
                Intent groupBuyIntent = new Intent(mContext,Grouppurchasepackagectivity.class);
                groupBuyIntent.putExtra("omid",data.omid);
                mContext.startActivity(groupBuyIntent);
                break;
            case cn.quabevo.lmb.R.id.sif_dh:
                // Opens the map helper with the store name and the coordinates from the response,
                // not the user's saved ones.
                SystemUtil.openmap(mContext,data.store_name,data.latitude,data.longitude);
                break;
            case cn.quabevo.lmb.R.id.store_zzgw:
                if(data.is_shop.equals("2")){
                    ToastUtil.showToast("商家未开通该功能");
                    return;
                }
                // The goods page is keyed by the owner's uid rather than omid. It is started from
                // the activity itself, not through mContext.
                Intent shopDetailIntent = new Intent(mContext, ShopDetailActivity.class);
                shopDetailIntent.putExtra("uid",data.uid);
                startActivity(shopDetailIntent);
                break;
            case cn.quabevo.lmb.R.id.tv_message://私信
                if(data!=null){
                    Intent chatIntent = new Intent(mContext, MessageDetailActivity.class);
                    chatIntent.putExtra("receive_uid",data.uid);
                    chatIntent.putExtra("receive_name",data.store_name);
                    mContext.startActivity(chatIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation first, then uses ACTION_DIAL. That opens the dialer with "tel:" plus
     * the number filled in but does not place the call, so no call permission is involved.
     */
    private void callPhone(final String phoneNum) {
        new CircleDialog.Builder(this)
                .setTitle("你确定要拨打电话")
                .setText(phoneNum)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .setNegative("取消", null)
                .show();
    }

    /**
     * Sets a ListView's height so all its items fit without scrolling. The height is the sum of
     * each item's measured height plus one divider between each pair of items. For example, 3
     * items of 100px with a 2px divider give 300 + 2×2 = 304. A null adapter leaves the view
     * untouched.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A fresh view is requested for each position with no recycled view, so every item is
            // inflated just for measuring.
            View listItem = listAdapter.getView(i, null, listView);
            // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED, so each item reports the
            // height it wants with no parent limit.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    /**
     * Builds a layout listener that treats the strip between the visible window bottom and the
     * full screen height as the keyboard. It pads contentView's bottom by that amount. For
     * example, heightPixels 1920 and rect.bottom 1200 give a padding of 720. A difference of 0
     * resets the padding to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
                //若不可视区域高度不为0，则键盘显示
                if (rootInvisibleHeight!= 0) {
                    // Padding is set only when it differs from the current value. setPadding
                    // requests a new layout, which calls this listener again, and an unchanged
                    // value ends that cycle. The left, top and right padding are also forced to 0.
                    if (contentView.getPaddingBottom() != rootInvisibleHeight) {
                        //键盘显示,设置contentView的下边距为键盘的高度
                        contentView.setPadding(0, 0, 0, rootInvisibleHeight);
                    }
                } else if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

}
