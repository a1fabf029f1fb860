/*
 * Shows a merchant's group-buy page: store header, package list, user comments and a paged video
 * list, loaded by the omid passed in the intent. initView builds the request from the omid, the
 * stored location and page 1, starts getdata, creates the list adapters and installs a
 * keyboard-padding layout listener. getdata's callback fills the header and lists. Page 1 replaces
 * content and later pages append videos. onClick handles navigation, dialing, expanding lists,
 * posting a comment and loading more videos. The video "more" button shares pageIndex and
 * groupMerchantReq with getdata, so each tap requests the next page with the same omid and
 * location.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.GroupbuycommentAdapter;
import com.gs.koalalife.adapter.GroupbuyinfooldAdapter;
import com.gs.koalalife.adapter.GroupvoideAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.GroupCommentReq;
import com.gs.koalalife.net.GroupCommentRes;
import com.gs.koalalife.net.GroupMerchantReq;
import com.gs.koalalife.net.GroupMerchantoldRes;
import com.gs.koalalife.util.DateUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.util.SystemUtil;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

/**
 * 团购套餐界面
 */

public class Grouppurchasepackagectivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.sif_img)
    ImageView sifImg;
    @BindView(cn.quabevo.lmb.R.id.sif_yysj)
    TextView sifYysj;
    @BindView(cn.quabevo.lmb.R.id.sif_dm)
    TextView sifDm;
    @BindView(cn.quabevo.lmb.R.id.sif_wz)
    TextView sifWz;
    @BindView(cn.quabevo.lmb.R.id.sif_jl)
    TextView sifJl;
    @BindView(cn.quabevo.lmb.R.id.sif_dh)
    ImageView sifDh;
    @BindView(cn.quabevo.lmb.R.id.sif_ddh)
    ImageView sifDdh;
    @BindView(cn.quabevo.lmb.R.id.sif_list_tg)
    ListView sifListTg;
    @BindView(cn.quabevo.lmb.R.id.sif_list_tg_more)
    TextView sifListTgMore;
    @BindView(cn.quabevo.lmb.R.id.sif_list_pl)
    ListView sifListPl;
    @BindView(cn.quabevo.lmb.R.id.sif_recylerview)
    RecyclerView sifRecylerview;
    @BindView(cn.quabevo.lmb.R.id.sif_pl_edt)
    EditText sifPlEdt;
    @BindView(cn.quabevo.lmb.R.id.sif_fs)
    TextView sifs;
    @BindView(cn.quabevo.lmb.R.id.sif_pl_num)
    TextView sifPlNum;
    @BindView(cn.quabevo.lmb.R.id.sif_list_pl_more)
    TextView sifListPlMore;
    @BindView(cn.quabevo.lmb.R.id.sif_list_voide_more)
    TextView sifListvoideMore;
    @BindView(cn.quabevo.lmb.R.id.sif_sc)
    TextView sifSc;
    /**
     * Current video page, starting at 1; only the video "more" click increments it.
     */
    int pageIndex = 1;

    private GroupbuyinfooldAdapter groupbuyinfoAdapter;
    private GroupbuycommentAdapter groupbuycommentAdapter;
    private GroupvoideAdapter groupvoideAdapter;
    /**
     * Merchant id from the intent, sent both when loading the page and when posting a comment.
     */
    private String omid;

    //  定义空的集合用来接收数据；groupbuy_info：团购套餐信息
    private List<GroupMerchantoldRes.DataKL.GroupbuyInfoKL> groupbuy_info = new ArrayList<>();
    //    定义空的集合用来接收数据；groupbuy_comment：用户评论信息
    private List<GroupMerchantoldRes.DataKL.GroupbuyCommentKL> groupbuy_comment = new ArrayList<>();
    //    定义空的集合用来接收数据；video_list：视频列表信息
    private List<GroupMerchantoldRes.DataKL.VideoListKL> video_list = new ArrayList<>();
    /**
     * Latest response data; it stays null until the first successful load, which is why the
     * navigate and dial clicks check it.
     */
    private GroupMerchantoldRes.DataKL data;
    /**
     * Kept so later pages reuse the same omid and location, with only p changing.
     */
    private GroupMerchantReq groupMerchantReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_grouppurchasepackagectivity);
    }

    @Override
    protected void initView() {
//        receiving omid
        omid = getIntent().getStringExtra("omid");
        groupMerchantReq = new GroupMerchantReq();
//        set req omid
        groupMerchantReq.omid = omid;
        // Coordinates are read as stored strings and passed through to the server for the distance
        // text.
        groupMerchantReq.latitude = SPUtils.getString("latitude");
        groupMerchantReq.longitude = SPUtils.getString("longitude");
//        set req page
        groupMerchantReq.p = String.valueOf(pageIndex);
//        send data
        getdata(groupMerchantReq);
//       set adapter
        groupbuyinfoAdapter = new GroupbuyinfooldAdapter(groupbuy_info, mContext);
        groupbuycommentAdapter = new GroupbuycommentAdapter(groupbuy_comment, mContext);
        sifListTg.setAdapter(groupbuyinfoAdapter);
        sifListPl.setAdapter(groupbuycommentAdapter);
//        set RecyclerView
        sifRecylerview.setVerticalScrollBarEnabled(false);
        sifRecylerview.setHasFixedSize(true);
//        show the send button only while a comment is typed
        sifPlEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    sifs.setVisibility(View.VISIBLE);
                } else {
                    sifs.setVisibility(View.GONE);
                }
            }
        });

        // The listener compares the visible window frame with the screen height and pads the
        // content so the comment box stays above the keyboard.
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                getGlobalLayoutListener(decorView, contentView));
    }

    private void getdata(GroupMerchantReq groupMerchantReq) {
        // The loading indicator is stopped when the response arrives in handleResponse.
        startLoading("");
        KLApi2.getInstance().getSerrvice().groupMerchantold(getTag(), getToken(), GsonUtil.parseMap(groupMerchantReq))
                .enqueue(new HandleCallBack<GroupMerchantoldRes>() {
                    @Override
                    public void handleResponse(GroupMerchantoldRes resObject) {
                        stopLoading();
                        Log.d("fuck", "handleResponse: " + new Gson().toJson(resObject));
                        // Only a success code fills the page; any other code leaves the current
                        // content unchanged.
                        if (resObject.result.code == Constant.CODE_SUCCESS) {
//                         get data
                            if (resObject.getData() != null) {
//                        receiving data
//                               获取data
                                data = resObject.getData();
                                resObject.getData();
//                        获取data下面的子集合
                                groupbuy_info = resObject.getData().getGroupbuy_info();
                                groupbuy_comment = resObject.getData().getGroupbuy_comment();
                                video_list = resObject.getData().getVideo_list();
//                        set商家照片
                                Glide.with(mContext).load(resObject.getData().getStore_img()).into(sifImg);
//                        set商家名称
                                sifDm.setText(resObject.getData().getStore_name());
//                        set营业时间
                                sifYysj.setText("营业时间：" + resObject.getData().getBusinessTime());
//                        set商家位置
                                sifWz.setText(resObject.getData().getAddress());
//                        set距离当前位置
                                sifJl.setText("距离您当前位置" + resObject.getData().getDistance());

//                        set用户评论的数量
                                sifPlNum.setText("用户评论(" + data.getComment_num() + ")");

                                // An empty video page sets the "no more" text, and the video
                                // "more" click checks that text to stop requesting further pages.
                                if (video_list.size() == 0) {
                                    sifListvoideMore.setText("没有更多了");
                                }
//                             set团购信息
                                if (groupbuyinfoAdapter != null && pageIndex == 1) {
                                    groupbuyinfoAdapter.setData(groupbuy_info, false);
                                }
                                // The expand button for packages appears only with more than two
                                // packages; for example, three packages show it.
                                if (groupbuy_info.size() > 2) {
                                    sifListTgMore.setVisibility(View.VISIBLE);
                                }
//                                set评论
                                if (groupbuycommentAdapter != null && pageIndex == 1) {
                                    groupbuycommentAdapter.setData(groupbuy_comment, false);
                                }
//                                set评论
                                if (groupbuy_comment.size() > 1) {
                                    sifListPlMore.setVisibility(View.VISIBLE);
                                }
//                    Listview根据图片和文字自适应高度
                                setListViewHeightBasedOnChildren(sifListTg);
                                setListViewHeightBasedOnChildren(sifListPl);
//                     set voide
                                if (pageIndex == 1 || groupvoideAdapter == null) {
                                    groupvoideAdapter = new GroupvoideAdapter(mContext);
                                    groupvoideAdapter.addData(video_list);
                                    sifRecylerview.setAdapter(groupvoideAdapter);
                                } else {
                                    groupvoideAdapter.addData(video_list);
                                    groupvoideAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.back, cn.quabevo.lmb.R.id.sif_sc, cn.quabevo.lmb.R.id.sif_dh, cn.quabevo.lmb.R.id.sif_ddh, cn.quabevo.lmb.R.id.sif_list_tg_more, cn.quabevo.lmb.R.id.sif_list_pl_more, cn.quabevo.lmb.R.id.sif_list_voide_more, cn.quabevo.lmb.R.id.sif_fs})
    public void onClick(View view) {
        // The back id comes from the editor library's R class, while the other ids use the app's R
        // class.
        switch (view.getId()) {
//            返回
            case R.id.back:
                finish();
                break;
            case cn.quabevo.lmb.R.id.sif_dh:
//                call导航
                if (data != null) {
                    SystemUtil.openmap(mContext, data.getStore_name(), data.getLatitude(), data.getLongitude());
                }
                break;
            case cn.quabevo.lmb.R.id.sif_ddh:
//                call订单联系商家
                if (data != null && data.getMobile() != null && !TextUtils.isEmpty(data.getMobile())) {
                    callPhone(data.getMobile());
                }
                break;
//            展开全部团购信息
            case cn.quabevo.lmb.R.id.sif_list_tg_more:
                // Shows every package, re-measures the list so the added rows are visible, and
                // hides the button because nothing more remains to expand.
                groupbuyinfoAdapter.setData(groupbuy_info, true);
                setListViewHeightBasedOnChildren(sifListTg);
                sifListTgMore.setVisibility(View.GONE);
                break;
//            展开全部留言
            case cn.quabevo.lmb.R.id.sif_list_pl_more:
                groupbuycommentAdapter.setData(groupbuy_comment, true);
                setListViewHeightBasedOnChildren(sifListPl);
                sifListPlMore.setVisibility(View.GONE);
                break;

//            上传评论
            case cn.quabevo.lmb.R.id.sif_fs:
                GroupCommentReq groupCommentReq = new GroupCommentReq();
                // The send button is only visible while the box has text, so this normally sends a
                // non-empty comment.
                groupCommentReq.comment = sifPlEdt.getText().toString();
                groupCommentReq.omid = omid;
//                get请求
                KLApi2.getInstance().getSerrvice().groupComment(getTag(), getToken(), GsonUtil.parseMap(groupCommentReq))
                        .enqueue(new HandleCallBack<GroupCommentRes>() {
                            @Override
                            public void handleResponse(GroupCommentRes resObject) {
                                ToastUtil.showToast(resObject.result.msg);
                                if (resObject.result.code == Constant.CODE_SUCCESS) {
                                    GroupMerchantoldRes.DataKL.GroupbuyCommentKL newComment = new GroupMerchantoldRes.DataKL.GroupbuyCommentKL();
                                    // The timestamp is stored in seconds, dividing the millisecond
                                    // time by 1000.
                                    newComment.setAddtime(String.valueOf(DateUtils.getCurrentTimeLong() / 1000));
                                    // The text is read again from the box, which has not been
                                    // cleared yet at this point.
                                    newComment.setComment(sifPlEdt.getText().toString());
                                    newComment.setHeadimgurl(KLApplication.getInstance().getUserBean().avatar_url);
                                    newComment.setUser_name(KLApplication.getInstance().getUserBean().user_nick);
                                    // Inserting at index 0 puts the new comment first without
                                    // reloading from the server.
                                    groupbuy_comment.add(0, newComment);
                                    groupbuycommentAdapter.setData(groupbuy_comment, false);
                                    // Clearing the box makes the text watcher hide the send button
                                    // again.
                                    sifPlEdt.setText("");
                                }
                            }
                        });
                break;
//            加载更多voide
            case cn.quabevo.lmb.R.id.sif_list_voide_more:
                // Once a page came back empty, further taps do nothing and pageIndex stays
                // unchanged.
                if (sifListvoideMore.getText().equals("没有更多了")) {
                    return;
                }
                pageIndex++;
                groupMerchantReq.p = String.valueOf(pageIndex);
                getdata(groupMerchantReq);
                break;
        }
    }

    /**
     * Asks for confirmation first. ACTION_DIAL then opens the dialer with the number filled in,
     * and the user still has to place the call there.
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
     * Each row is built by the adapter and measured with unspecified size (spec 0), and the
     * heights are summed with one divider between each pair of rows. For example, three rows of
     * 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * The returned listener runs on every layout pass of the window.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                // diff is the part of the screen below the visible frame, taken as the keyboard
                // height. With a 2000 px screen and a frame bottom of 1200, the content gets 800
                // px of bottom padding.
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = height - r.bottom;

                //这里做个说明，当我获取到，当屏幕底部减去布局高度正好等于键盘高度。
                //所以可以根据这个值来设置间距。
                if (diff != 0) {
                    // Padding is set only when it changes, because setPadding triggers another
                    // layout and so another call of this listener. Without the check each pass
                    // would set the padding again.
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                        //设置界面内容的底部间距为键盘的高度
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Tapping the store image also closes the screen.
     */
    @OnClick(cn.quabevo.lmb.R.id.sif_img)
    public void onClick() {
        finish();
    }
}
