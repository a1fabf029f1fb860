/*
 * Loads the saved pages on start, then lets each image view choose a page. pick records the page
 * and opens the photo manager. The manager's result arrives through onActivityResult and comes
 * back as an upload URL or a deletion. setAgreement stores that URL for the recorded page and
 * shows it, and commit sends both URLs only when neither is empty.
 */
package cn.quabevo.lmb.module.supplyAgreement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.model.BaseResponseNew;

import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.mananger.PhotoUploadManager;
import com.gs.koalalife.net.BankInfoEditReq;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;

import java.util.Map;

/**
 * 补充协议: the two pages of the merchant's supplementary agreement as photos. The saved ones are
 * read from merAuth/AgreementInfo; tapping a page takes or picks a photo, which is uploaded at
 * once; both pages are then submitted to merAuth/AgreementEdit as agreement1 and agreement2. A
 * successful submit closes the screen.
 */
public class SupplyAgreementActivity extends BaseActivity {

    private ImageView ivAgreement1;
    private ImageView ivAgreement2;

    /**
     * Created in initView and reused for every pick, so one upload listener serves both pages.
     */
    private PhotoUploadManager photoManager;
    /**
     * Remote URLs of the two pages; they stay empty until loaded or uploaded, and commit needs
     * both.
     */
    private String agreement1;
    private String agreement2;
    /**
     * The page the next photo is for: 1 or 2.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.supply_agreement_activity);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "补充协议";
    }

    @Override
    protected void initView() {
        ivAgreement1 = findViewById(R.id.iv_agreement1);
        ivAgreement2 = findViewById(R.id.iv_agreement2);
        // Both views share one photo manager, so the page is passed in and kept for when its
        // upload finishes.
        ivAgreement1.setOnClickListener(v -> pick(1));
        ivAgreement2.setOnClickListener(v -> pick(2));
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        photoManager = new PhotoUploadManager(this, new PhotoUploadManager.OnUploadListener() {
            @Override
            public void onUploaded(String url) {
                setAgreement(url);
            }

            @Override
            public void onDelete() {
                // A removed photo clears only the page picked last.
                setAgreement(null);
            }
        });
        // Called at the end of initView, after the views and the manager exist, since the reply
        // fills them.
        getData();
    }

    private void getData() {
        KLApi.getInstance().getSerrvice().getSupplyData(getTag(), getToken(), HttpRequestUtils.getRequest())
                .enqueue(new HandleCallBackNew<BankInfoEditReq>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BankInfoEditReq> resObject) {
                        // With no data the pages stay empty, so commit is refused until both are
                        // uploaded.
                        if (resObject.data != null) {
                            agreement1 = resObject.data.agreement1;
                            agreement2 = resObject.data.agreement2;
                            GlideUtils.loadImage(agreement1, ivAgreement1);
                            GlideUtils.loadImage(agreement2, ivAgreement2);
                        }
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                    }
                });
    }

    private void pick(int page) {
        // Recorded before the picker opens; the upload result always goes to the page of the
        // latest pick.
        this.page = page;
        photoManager.openPhoto();
    }

    private void setAgreement(String url) {
        // Page 0, before any pick, matches neither branch, and the URL is dropped.
        if (page == 1) {
            agreement1 = url;
            GlideUtils.loadImage(url, ivAgreement1);
        } else if (page == 2) {
            agreement2 = url;
            GlideUtils.loadImage(url, ivAgreement2);
        }
    }

    private void commit() {
        // Example: with page 1 uploaded and page 2 still empty, the prompt shows and nothing is
        // sent.
        if (TextUtils.isEmpty(agreement1) || TextUtils.isEmpty(agreement2)) {
            ToastUtil.showToast("请上传补充协议");
            return;
        }
        // Starts from the common request map, then adds the two page URLs.
        Map<String, Object> params = HttpRequestUtils.getRequest();
        params.put("agreement1", agreement1);
        params.put("agreement2", agreement2);
        KLApi.getInstance().getSerrvice().supplyCommit(getTag(), getToken(), params)
                .enqueue(new HandleCallBackNew() {
                    @Override
                    public void onSuccess(BaseResponseNew resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        // Closes only on success; on failure the screen stays open with its pages
                        // for another try.
                        finish();
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the photo manager gets the camera or gallery result it started; without it
        // no upload happens.
        photoManager.onActivityResult(requestCode, resultCode, data);
    }
}
