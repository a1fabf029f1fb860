/*
 * Shows a shareholder summary screen for the store whose "omid" arrives in the launching Intent.
 * initView fills the avatar and nickname from the application's user bean, then getdata asks
 * KLApi2's MyHolderStoresInfo for that omid and, on success, writes the store name, amounts and
 * level into the bound views. onClick sends each tappable view to its own activity, and all but
 * one forward the same omid. The views are wired up in ShareholderActivity_ViewBinding, so
 * initView and the response callback rely on those fields already being set.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.activity.WithdrawalrecordActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.MyHolderStoresInfoReq;
import com.gs.koalalife.net.MyHolderStoresInfoRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;
import com.gs.koalalife.config.Constant;

public class ShareholderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.daren_grade)
    TextView darenGrade;
    @BindView(R.id.gd_qrcode)
    TextView gdQrcode;
    @BindView(R.id.per_cwdr)
    ImageView perCwdr;
    @BindView(R.id.wdgb)
    TextView wdgb;
    @BindView(R.id.wdfh)
    TextView wdfh;
    @BindView(R.id.ytxje)
    TextView ytxje;
    @BindView(R.id.qfxzfh)
    ImageView qfxzfh;
    @BindView(R.id.ckwdky)
    ImageView ckwdky;
    /**
     * Set from the response's code_img once data arrives, and null until then.
     */
    private String code_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_shareholder);
    }

    @Override
    protected void initView() {
        // Avatar and nickname come from the application's user bean rather than the response, so
        // they appear before the request finishes and need getUserBean to return a non-null bean.
        GlideUtils.loadImage(KLApplication.getInstance().getUserBean().avatar_url, icon);
        userName.setText(KLApplication.getInstance().getUserBean().user_nick);
        MyHolderStoresInfoReq myHolderStoresInfoReq = new MyHolderStoresInfoReq();
        // The same "omid" extra is read again in onClick and passed on, so this screen and the
        // ones it opens all work on the store the launcher chose.
        myHolderStoresInfoReq.omid = getIntent().getStringExtra("omid");
        getdata(myHolderStoresInfoReq);
    }

    private void getdata(MyHolderStoresInfoReq myHolderStoresInfoReq) {
        // Sends the base activity's tag and token with the request fields converted by
        // GsonUtil.parseMap, and handles the reply asynchronously through HandleCallBack.
        KLApi2.getInstance().getSerrvice().MyHolderStoresInfo(getTag(), getToken(),
                GsonUtil.parseMap(GsonUtil.parseMap(myHolderStoresInfoReq))).enqueue(new HandleCallBack<MyHolderStoresInfoRes>() {
            @Override
            public void handleResponse(MyHolderStoresInfoRes resObject) {
                // Views change only when the code equals Constant.CODE_SUCCESS and data is
                // non-null; any other reply leaves the layout's default text and shows nothing to
                // the user.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        title.setText(resObject.data.merchantname);
                        wdgb.setText(resObject.data.equity_amount);
                        wdfh.setText(resObject.data.balance_income);
                        ytxje.setText(resObject.data.total_cash);
                        code_img = resObject.data.code_img;
                        // Appends a fixed Chinese label after the level name, with four spaces
                        // between them, so the level row also reads as the link that onClick opens
                        // for daren_grade.
                        darenGrade.setText(resObject.data.levelname + "    开通记录>");
                    }

                }
            }
        });
    }

    /**
     * Covers ten ids; a new clickable view needs its id added both here and in the switch below,
     * and the binding class wires listeners only for ids listed in this annotation.
     */
    @OnClick({R.id.img_finish, R.id.daren_grade, R.id.gd_qrcode, R.id.per_cwdr, R.id.wdgb, R.id.wdfh,
            R.id.ytxje, R.id.qfxzfh, R.id.ckwdky, R.id.icon})
    public void onClick(View v) {
        Intent intent;
        // Ids with no case here, such as title and user_name, are not wired, so this switch only
        // sees the ten ids listed above.
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.icon:
                intent = new Intent(mContext, MymemberActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                mContext.startActivity(intent);
                break;
            case R.id.per_cwdr:
                intent = new Intent(mContext, GDGradeActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                intent.putExtra("name", KLApplication.getInstance().getUserBean().user_nick);
                mContext.startActivity(intent);
                break;
            case R.id.qfxzfh:
                intent = new Intent(mContext, ShareholdercouponActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                startActivity(intent);
                break;
            // wdgb and wdfh both open GDbalanceActivity for the same omid and differ only in the
            // "type" extra, "3,5" here and "1,2" for wdfh.
            case R.id.wdgb:
                intent = new Intent(mContext, GDbalanceActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                intent.putExtra("type", "3,5");
                mContext.startActivity(intent);
                break;
            case R.id.wdfh:
                intent = new Intent(mContext, GDbalanceActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                intent.putExtra("type", "1,2");
                mContext.startActivity(intent);
                break;
            // Unlike the other cases, this one passes no omid, only "type" "1", so
            // WithdrawalrecordActivity gets nothing that ties it to this store.
            case R.id.ytxje:
                intent = new Intent(mContext, WithdrawalrecordActivity.class);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
                break;
            case R.id.gd_qrcode:
                intent = new Intent(mContext, QRcodeShareActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                startActivity(intent);
                break;
            case R.id.daren_grade:
                intent = new Intent(mContext, RechargeListActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                mContext.startActivity(intent);
                break;
            case R.id.ckwdky:
                intent = new Intent(mContext, GDTeamActivity.class);
                intent.putExtra("omid", getIntent().getStringExtra("omid"));
                mContext.startActivity(intent);
                break;
        }
    }

}
