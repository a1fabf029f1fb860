/*
 * Loads one page of rate groups and, when a Duid is given, lets them be edited and saved. initView
 * sets up the list and the adapter, then loads through loadRates, which a subclass may override to
 * use another endpoint. save walks the groups in the adapter, checks every entry with inRange, and
 * puts each rate into the request under its keyVal. A successful save reloads the page. type and
 * duid are fixed at construction and sent with every request.
 */
package com.gs.koalalife.fragment3;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.SDSettlementAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AgentCostReq;
import com.gs.koalalife.net.AgentCostRes;
import com.gs.koalalife.net.AuthRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;

import java.util.Map;

import retrofit2.Call;
import com.gs.koalalife.config.Constant;

/**
 * One page of a merchant's terminal rates (CollectSingle/MerRateInfo): the rate groups of the
 * given type ("1" scan, "2" MPOS) for the user "Duid", in SDSettlementAdapter. With a Duid the
 * editable rates can be changed and saved (Team/agentSet, each entry under its KeyVal name); every
 * rate must be a number inside its entry's range. Without a Duid the page only shows the rates.
 */
public class SDSettlementFragment extends BaseFragment {

    private String type;
    private String duid;
    private RecyclerView recyclerView;
    private SDSettlementAdapter adapter;

    public SDSettlementFragment(String type, String duid) {
        this.type = type;
        this.duid = duid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sdsettlement;
    }

    @Override
    protected void initView() {
        recyclerView = mView.findViewById(R.id.recyclerView);
        Button btn = mView.findViewById(R.id.btn);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter is given duid as well, so the list is built knowing which user's rates it
        // shows.
        adapter = new SDSettlementAdapter(mContext, duid);
        recyclerView.setAdapter(adapter);
        // With no Duid the button is hidden and gets no listener, so save can never run for that
        // page.
        if (duid == null) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setOnClickListener(v -> save());
        }
        getData();
    }

    /**
     * The rate groups of this page.
     */
    protected Call<AgentCostRes> loadRates(Map<String, String> params) {
        // The default source. The parameters are the Duid and type from getData, so an override
        // must accept the same map.
        return KLApi.getInstance().getSerrvice().MerRateInfo(getReqTag(), getToken(), params);
    }

    private void getData() {
        AgentCostReq req = new AgentCostReq();
        req.Duid = duid;
        req.type = type;
        loadRates(GsonUtil.parseMap(req)).enqueue(new HandleCallBack<AgentCostRes>() {
            @Override
            public void handleResponse(AgentCostRes resObject) {
                // On a failure code only the message is shown, and the list keeps whatever it
                // held.
                if (resObject.result.code != Constant.CODE_SUCCESS) {
                    ToastUtil.showToast(resObject.result.msg);
                    return;
                }
                if (resObject.data != null && resObject.data.ratedata != null) {
                    adapter.addData(resObject.data.ratedata);
                }
            }
        });
    }

    private void save() {
        AgentCostReq req = new AgentCostReq();
        req.Duid = duid;
        req.type = type;
        Map<String, String> params = GsonUtil.parseMap(req);
        // The groups are read back from the adapter, so the values sent are the ones currently
        // held in its list. A group with a null list is skipped.
        for (AgentCostRes.DataKL.RatedataKL group : adapter.getData()) {
            if (group.list == null) {
                continue;
            }
            for (AgentCostRes.DataKL.RatedataKL.ListKL entry : group.list) {
                // The first entry out of range stops the save, and nothing is sent. For example,
                // rate "0.7" with min "0.3" and max "0.6" shows the entry's remark with "0.3~0.6"
                // and returns.
                if (!inRange(entry)) {
                    ToastUtil.showToast(entry.remark + "需在区间" + entry.min + "~" + entry.max);
                    return;
                }
                // Rates go into the same map as Duid and type. Two entries with the same keyVal
                // leave only the later rate.
                params.put(entry.keyVal, entry.rate);
            }
        }
        KLApi.getInstance().getSerrvice().agentSet(getReqTag(), getToken(), params).enqueue(new HandleCallBack<AuthRes>() {
            @Override
            public void handleResponse(AuthRes resObject) {
                ToastUtil.showToast(resObject.result.msg);
                // The server's message is shown either way. Only a success reloads the rates from
                // the server.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    getData();
                }
            }
        });
    }

    /**
     * The bounds and the rate are text, so they are compared as numbers: "9" lies inside "0"~"10".
     */
    static boolean inRange(AgentCostRes.DataKL.RatedataKL.ListKL entry) {
        // An empty or null rate is out of range, so a blank field blocks saving.
        if (TextUtils.isEmpty(entry.rate)) {
            return false;
        }
        try {
            double rate = Double.parseDouble(entry.rate);
            // Both bounds are inclusive: "0.6" with max "0.6" passes. A rate like "abc" throws
            // NumberFormatException, and a null min or max makes parseDouble throw
            // NullPointerException. Either way the result is false.
            return rate >= Double.parseDouble(entry.min) && rate <= Double.parseDouble(entry.max);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
