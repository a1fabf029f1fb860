/*
 * Shows a personal-centre screen: initView requests summary figures from a remote index endpoint
 * and writes them into four text views. Every tappable entry routes through one onClick that opens
 * the matching screen or action. The view fields are assigned by MyCentreFragment_ViewBinding, and
 * the network callback later writes into those same fields. Thirteen view ids share the click
 * handler, two of them with no field here.
 */
package com.gs.koalalife.fragment2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.activity.ProfitActivity;
import com.gs.koalalife.activity.ProtocolActivity;
import com.gs.koalalife.activity.SharedstoreActivity;
import com.gs.koalalife.activity.ZuoPinListActivity;
import com.gs.koalalife.activity2.CooperationActivity;
import com.gs.koalalife.activity2.CouponActivity;
import com.gs.koalalife.activity2.MyOrderActivity;
import com.gs.koalalife.activity2.MyTeamActivity;
import com.gs.koalalife.activity2.QRcodeShareActivity;
import com.gs.koalalife.activity2.SuperEmployeeActivity;
import com.gs.koalalife.activity2.UserOrderManageActivity;
import com.gs.koalalife.activity2.VideoLearnActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.IndexReq;
import com.gs.koalalife.net.IndexRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.config.Constant;

public class MyCentreFragment extends BaseFragment {

    @BindView(R.id.per_ljsy)
    TextView perLjsy;
    @BindView(R.id.per_ccdh)
    TextView perCcdh;
    @BindView(R.id.per_wdtd)
    TextView perWdtd;
    @BindView(R.id.per_qbdd)
    TextView perQbdd;
    @BindView(R.id.per_wytg)
    TextView perWytg;
    @BindView(R.id.per_wdkj)
    TextView perWdkj;
    @BindView(R.id.per_sxy)
    TextView perSxy;
    @BindView(R.id.per_zxkf)
    TextView perZxkf;
    @BindView(R.id.per_swhz)
    TextView perSwhz;
    @BindView(R.id.per_xddd)
    TextView perXddd;
    /**
     * Unlike its siblings this field is named per_gxmd, and the binding class refers to it by that
     * exact name.
     */
    @BindView(R.id.per_gxmd)
    TextView per_gxmd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycentre;
    }

    /**
     * Each call to initView issues one request; nothing else in this class reloads the figures.
     */
    @Override
    protected void initView() {
        getdata();
    }

    /**
     * Builds a default IndexReq, converts it to a map with GsonUtil, and sends it together with
     * getTag() and getToken() through the KLApi2 service.
     */
    private void getdata() {
        IndexReq req = new IndexReq();
        // enqueue runs the call asynchronously, and HandleCallBack later delivers the parsed
        // IndexRes to handleResponse.
        KLApi2.getInstance().getSerrvice().index(getTag(), getToken(), GsonUtil.parseMap(req)).enqueue(new HandleCallBack<IndexRes>() {
            @Override
            public void handleResponse(IndexRes resObject) {
                // The four text views change only when the result code equals
                // Constant.CODE_SUCCESS and data is present; any other response leaves them
                // showing what they held before.
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    perLjsy.setText(resObject.data.total_money);//累计收益
                    perCcdh.setText(resObject.data.works_count);//创作大厅
                    per_gxmd.setText(resObject.data.store_num);//共享门店
                    // spread_count is converted with String.valueOf before display, while the
                    // other three values are passed to setText as they arrive.
                    perWdtd.setText(String.valueOf(resObject.data.spread_count));

                }
            }
        });
    }

    @OnClick({R.id.per_ljsy, R.id.per_ccdh, R.id.per_wdtd, R.id.per_qbdd, R.id.per_wytg, R.id.per_wdkj, R.id.per_sxy, R.id.per_zxkf, R.id.per_swhz, R.id.per_xddd, R.id.per_gxmd, R.id.per_dcdd, R.id.per_cjyg})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.per_cjyg: //超级员工
                startActivity(new Intent(mContext, SuperEmployeeActivity.class));
                break;
            // Calls ShareUtils.WMmain() directly instead of starting an activity.
            case R.id.per_dcdd:
                ShareUtils.WMmain();
                break;
            case R.id.per_ljsy: //累计收益
                startActivity(new Intent(mContext, ProfitActivity.class));
                break;
            case R.id.per_ccdh:  //创作大厅
                startActivity(new Intent(mContext, ZuoPinListActivity.class));
                break;
            case R.id.per_wdtd:  //我的团队
                startActivity(new Intent(mContext, MyTeamActivity.class));
                break;
            // Opens the order list with an empty "type" extra, whereas per_xddd below opens
            // UserOrderManageActivity with "type" set to "YH" and ORDER_TYPE set to
            // ORDER_TYPE_ALL.
            case R.id.per_qbdd:
                intent = new Intent(mContext, MyOrderActivity.class);
                intent.putExtra("type", "");
                startActivity(intent);
                break;
            case R.id.per_wytg:   //我要推广
                startActivity(new Intent(mContext, QRcodeShareActivity.class));
                break;
            case R.id.per_wdkj: //我的卡券
                startActivity(new Intent(mContext, CouponActivity.class));
                break;
            case R.id.per_sxy:  //视学苑
                startActivity(new Intent(mContext, VideoLearnActivity.class));
                break;
            // Packs a title and a web URL into a ProtocolActivity.ProtocolData and passes it under
            // the "protocol_data" extra.
            case R.id.per_zxkf: //在线客服
                ProtocolActivity.ProtocolData data = new ProtocolActivity.ProtocolData();
                data.titleName = "客服";
                data.webUrlStr = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";
                intent = new Intent(mContext, ProtocolActivity.class);
                intent.putExtra("protocol_data", data);
                startActivity(intent);
                break;
            case R.id.per_swhz: //商务合作
                startActivity(new Intent(mContext, CooperationActivity.class));
                break;
            case R.id.per_xddd: //消费订单
                intent = new Intent(mContext, UserOrderManageActivity.class);
                intent.putExtra("ORDER_TYPE", "ORDER_TYPE_ALL");
                intent.putExtra("type", "YH");
                startActivity(intent);
                break;
            case R.id.per_gxmd: //共享门店
                startActivity(new Intent(mContext, SharedstoreActivity.class));
                break;
            // Ids that match no case above do nothing.
            default:
                break;
        }
    }
}
