/*
 * Shows one group-buy order. initData reads the order id from the intent and queryData fetches the
 * detail with a loading indicator. On success, setViewData fills the header and price texts with
 * sized and coloured spans, and adds rows for each goods category and its goods to one container
 * and for the order fields to another. The remark is loaded as HTML into a WebView, and initView
 * stops that WebView from scrolling by consuming move events.
 */
package com.gs.koalalife.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupOrderDetailReq;
import com.gs.koalalife.net.GroupOrderDetailRes;
import com.gs.koalalife.util.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupOrderDetailActivity  extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.group_icon)
    RoundedImageView mGroupIconIv;
    @BindView(R.id.group_name)
    TextView mGroupNameTv;
    @BindView(R.id.group_total)
    TextView mGroupTotalTv;
    @BindView(R.id.group_fen)
    TextView mGroupFenTv;
    @BindView(R.id.money)
    TextView mGroupMoneyTv;
    @BindView(R.id.group_detail)
    LinearLayout mGroupDetailLy;
    @BindView(R.id.expire_time)
    TextView mExpireTimeTv;
    @BindView(R.id.use_time)
    TextView mUseTimeTv;
    @BindView(R.id.limit)
    TextView mLimitTv;
    @BindView(R.id.group_remark)
    WebView mGroupRemarkTv;
    @BindView(R.id.order_info_main)
    LinearLayout mOrderInfoLy;



    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_group_order_detail);
    }

    @Override
    protected void initView() {
        mGroupRemarkTv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mGroupRemarkTv.getSettings().setSupportZoom(false);
        // Returning true for ACTION_MOVE consumes move events so the WebView does not scroll
        // itself; all other actions go on to the WebView.
        mGroupRemarkTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // If the extra is absent, orderId is null and is sent as such.
        orderId = getIntent().getStringExtra("kaolalif_data");
        queryData();
    }

    @OnClick(R.id.right_icon)
    void onClick(View v){

    }

    void queryData(){
        // The loading indicator stays up until a reply arrives; stopLoading runs first in the
        // callback, whether or not the reply succeeded.
        startLoading("正在获取订单详情");
        GroupOrderDetailReq req = new GroupOrderDetailReq();
        req.orderid = orderId;
        KLApi.getInstance().getSerrvice().getGroupOrderDetail(getTag(),getToken(),GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<GroupOrderDetailRes>() {
                    @Override
                    public void handleResponse(GroupOrderDetailRes resObject) {
                        stopLoading();
                        if(BaseResponse.isSuccess(resObject)){
                            setViewData(resObject);
                        }else {
                            BaseResponse.showErrorMessage(resObject,GroupOrderDetailActivity.class);
                        }

                    }
                });
    }

    /**
     * Every field is read from res.data, so the reply must carry data. The container rows are
     * appended without clearing, so each call adds another full set.
     */
    void setViewData(GroupOrderDetailRes res){
        if(!TextUtils.isEmpty(res.data.status_name)) {
            SpannableString spannableString = new SpannableString("订单详情\n" + res.data.status_name);
            // The span starts after the five characters "订单详情\n" (four characters plus the
            // newline), so only the status name is drawn at 12 dip.
            spannableString.setSpan(new AbsoluteSizeSpan(12,true), "订单详情\n".length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTitleTv.setText(spannableString);

        }else{
            mTitleTv.setText("订单详情");
        }
        Glide.with(this).load(res.data.group_image).into(mGroupIconIv);
        mGroupNameTv.setText(res.data.group_name);
        // Numbers and strings are joined with +, so a null field shows as the text null.
        mGroupTotalTv.setText("共计：" + res.data.num + " 剩余可用：" + res.data.useful_num);
        mGroupFenTv.setText("￥" + res.data.group_price + "/份");
        // When payamount is empty, the money view keeps the text it already has.
        if(!TextUtils.isEmpty(res.data.payamount)) {
            SpannableString spannableString = new SpannableString("订单总额 ￥" + res.data.payamount);
            // "订单总额 " is 5 characters long and "订单总额 ￥" is 6. The ￥ at index 5 gets the colour
            // #FC3E5A at 14 dip, and the amount from index 6 to the end gets the same colour at 18
            // dip. For example, "25.00" makes a string of length 11 and a span from 6 to 11.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3E5A")), "订单总额 ".length(), "订单总额 ￥".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14,true), "订单总额 ".length(), "订单总额 ￥".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3E5A")), "订单总额 ￥".length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(18,true), "订单总额 ￥".length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mGroupMoneyTv.setText(spannableString);
        }




        //商品详情
        if(res.data.group_content != null && !res.data.group_content.isEmpty()){
            // Each category adds one heading TextView with goods_genre, followed by one row per
            // good, all into the same container in order.
            for(int i = 0;i < res.data.group_content.size();i++){
                GroupOrderDetailRes.GroupContent groupContent = res.data.group_content.get(i);
                // Inflating against the container without attaching it gives the row that
                // container's layout params; addView then attaches it.
                TextView tv =  (TextView) LayoutInflater.from(this).inflate(R.layout.item_group_shop,mGroupDetailLy,false);
                tv.setText(groupContent.goods_genre);
                mGroupDetailLy.addView(tv);
                if(groupContent.goods_content != null && groupContent.goods_content.size() > 0){

                    for(int j = 0;j < groupContent.goods_content.size();j++){
                        GroupOrderDetailRes.GoodContent goodContent = groupContent.goods_content.get(j);
                        View rootView = LayoutInflater.from(this).inflate(R.layout.item_group_sub_shop,mGroupDetailLy,false);
                        TextView shopName = rootView.findViewById(R.id.shop_name);
                        TextView shopPrice = (TextView) rootView.findViewById(R.id.shop_price);
                        // Each good's name is followed by its count in full-width parentheses, and
                        // its price is prefixed with ￥.
                        shopName.setText(goodContent.goods_name + "（" + goodContent.goods_num + "份）");
                        shopPrice.setText("￥" + goodContent.goods_price);
                        mGroupDetailLy.addView(rootView);
                    }
                }
            }
        }
        mExpireTimeTv.setText(res.data.expireTime);
        mUseTimeTv.setText(res.data.useTime);
        mLimitTv.setText(res.data.limit);


        // A null base URL and the text/html type with UTF-8 render group_remark as an HTML
        // fragment.
        mGroupRemarkTv.loadDataWithBaseURL(null, res.data.group_remark, "text/html",  "UTF-8", null); // 显示的文本

        //订单明细列表
        addOrderInfos("订单号",res.data.orderid);
        addOrderInfos("下单时间",res.data.addtime);
        addOrderInfos("手机号",res.data.mobile);
        addOrderInfos("购买份数",res.data.num + "份");
        addOrderInfos("订单金额","￥" + res.data.amount);
        addOrderInfos("优惠金额","￥" + res.data.discount);
        addOrderInfos("实付金额","￥" + res.data.payamount);


    }

    /**
     * Set in initData and read by queryData for the request.
     */
    String orderId;


    /**
     * Inflates one item_order_info row, puts the label and value into its name and value views,
     * and appends it to mOrderInfoLy.
     */
    void addOrderInfos(String name, String valus){
        View rootView = LayoutInflater.from(this).inflate(R.layout.item_order_info,mOrderInfoLy,false);
        TextView mName = rootView.findViewById(R.id.name);
        TextView mValus = rootView.findViewById(R.id.value);
        mName.setText(name);
        mValus.setText(valus);
        mOrderInfoLy.addView(rootView);
    }


}
