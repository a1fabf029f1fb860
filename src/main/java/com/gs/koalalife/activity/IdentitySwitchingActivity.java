/*
 * Lets the user pick one of the app's three sides and restarts the app on that side's main screen.
 * initView labels the three choices and colours the one stored now. A tap saves the new choice,
 * then starts the matching main activity in a cleared task and closes this screen.
 */
package com.gs.koalalife.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.activity2.MainActivity2;
import com.gs.koalalife.activity3.MainActivity3;
import com.gs.koalalife.util.SPUtils;

/**
 * Switches the app between its three sides: merchant ("KoalaLife1", MainActivity), user
 * ("KoalaLife2", MainActivity2) and agent ("KoalaLife3", MainActivity3). The choice is stored under
 * "KoalaLife", which the splash, login and settings screens read.
 */
public class IdentitySwitchingActivity extends BaseActivity {

    @BindView(R.id.identity_merchant)
    TextView identityMerchant;
    @BindView(R.id.identity_user)
    TextView identityUser;
    @BindView(R.id.identity_agent)
    TextView identityAgent;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_identity_switching);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "切换身份";
    }

    @Override
    protected void initView() {
        identityMerchant.setText("商家端");
        identityUser.setText("用户端");
        identityAgent.setText("服务商端");
        // The side in use is marked; an unset preference counts as "KoalaLife1".
        String koalaLife = SPUtils.getString("KoalaLife", "KoalaLife1");
        mark(identityMerchant, koalaLife.equals("KoalaLife1"));
        mark(identityUser, koalaLife.equals("KoalaLife2"));
        mark(identityAgent, koalaLife.equals("KoalaLife3"));
    }

    /**
     * The current side is drawn in gt_blue and the others in black. Exactly one label is blue for
     * each of the three stored values, and none for any other value.
     */
    private void mark(TextView side, boolean current) {
        side.setTextColor(getResources().getColor(current ? R.color.gt_blue : R.color.black));
    }

    /**
     * One handler serves all three labels; the view id picks the side.
     */
    @OnClick({R.id.identity_merchant, R.id.identity_user, R.id.identity_agent})
    public void onClick(View view) {
        // Ids outside the three cases fall through and do nothing.
        switch (view.getId()) {
            case R.id.identity_merchant:
                switchTo("KoalaLife1", MainActivity.class);
                break;
            case R.id.identity_user:
                switchTo("KoalaLife2", MainActivity2.class);
                break;
            case R.id.identity_agent:
                switchTo("KoalaLife3", MainActivity3.class);
                break;
        }
    }

    /**
     * Only the chosen side's main screen remains in the task.
     */
    private void switchTo(String koalaLife, Class<? extends Activity> main) {
        // Written before the activity starts, so the new screen already finds the new value.
        SPUtils.putString("KoalaLife", koalaLife);
        Intent intent = new Intent(this, main);
        // CLEAR_TASK only works together with NEW_TASK; the pair finishes every activity in the
        // task before the new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Ends this screen at once instead of leaving it to the task clear.
        finish();
    }
}
