/*
 * Lists merchant level entries from MerLevelList in a vertical RecyclerView and lets the user
 * request level authorization with one button. initView sets up the layout manager before its
 * fetch, onResume fetches again, and a successful authorization request fetches once more, so the
 * list is rebuilt each time. Each successful response creates a new ShareholdercardAdapter and
 * swaps it in instead of updating the old one.
 */
package com.gs.koalalife.fragment;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.ShareholdercardAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AuditSubmitRes;
import com.gs.koalalife.net.MerLevelAuthReq;
import com.gs.koalalife.net.MerLevelListReq;
import com.gs.koalalife.net.MerLevelListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

public class ShareholdercardFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn)
    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shareholdercard;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    /**
     * Sends an empty MerLevelListReq turned into a map, along with the fragment tag and token; the
     * adapter is replaced only on a success code with non-null data, otherwise the current list
     * stays.
     */
    private void getdata() {

        MerLevelListReq req = new MerLevelListReq();

        KLApi.getInstance().getSerrvice().MerLevelList(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<MerLevelListRes>() {
                    @Override
                    public void handleResponse(MerLevelListRes resObject) {
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            ShareholdercardAdapter adapter = new ShareholdercardAdapter(mContext);
                            adapter.addData(resObject.data);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    /**
     * Requests authorization with type "1"; the server message is toasted whatever the outcome,
     * and the list is reloaded only on success so a changed level shows up.
     */
    @OnClick(R.id.btn)
    public void onClick() {

        MerLevelAuthReq req = new MerLevelAuthReq();
        req.type = "1";

        KLApi.getInstance().getSerrvice().MerLevelAuth(getTag(), getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<AuditSubmitRes>() {
                    @Override
                    public void handleResponse(AuditSubmitRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code == Constant.CODE_SUCCESS)
                            getdata();
                    }
                });

    }
}
