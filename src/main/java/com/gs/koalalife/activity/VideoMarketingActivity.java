/*
 * Menu screen with four image buttons, all handled by one onClick that switches on the view id.
 * back finishes, scsp opens a video recorder activity named by a class string, spjx opens
 * LoadVideoActivity, and dysq asks the Douyin open SDK to authorize a list of scopes.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class VideoMarketingActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(cn.quabevo.lmb.R.id.scsp)
    ImageView scsp;// 上传视频
    @BindView(cn.quabevo.lmb.R.id.spjx)
    ImageView spjx;//视频剪辑
    @BindView(cn.quabevo.lmb.R.id.dysq)
    ImageView dysq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {setContentView(cn.quabevo.lmb.R.layout.activityvideomarketing);}
    @Override
    protected void initView() {

    }

    /**
     * One method serves all four ids, and the switch tells them apart by getId.
     */
    @OnClick({R.id.back, cn.quabevo.lmb.R.id.scsp, cn.quabevo.lmb.R.id.spjx, cn.quabevo.lmb.R.id.dysq})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:finish();
            break;
            // The target is named by string, so there is no compile-time check; if no such
            // activity is declared, startActivity throws ActivityNotFoundException.
            case cn.quabevo.lmb.R.id.scsp: Intent intent = new Intent();
                intent.setClassName(mContext, "com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity");
                startActivity(intent);
            break;
            case cn.quabevo.lmb.R.id.spjx:startActivity(new Intent(mContext,LoadVideoActivity.class));
            break;
            case cn.quabevo.lmb.R.id.dysq:
                //拉起应用前，先构造数据
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(VideoMarketingActivity.this);
                // scope is one comma-separated string of the permissions requested in a single
                // authorization.
                Authorization.Request request = new Authorization.Request();
                request.scope = "user_info,im.share,video.search,video.search.comment,aweme.share,aweme.capture,video.create,video.delete,video.data,video.list";
                // authorize hands the request to the SDK, which launches the Douyin app for the
                // user to approve.
                douYinOpenApi.authorize(request);
                break;
            default:
                break;
        }
    }

}
