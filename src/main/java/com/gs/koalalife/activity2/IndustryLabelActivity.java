/*
 * Lets the user pick industry labels and submits the choice. initView creates the static adapter
 * and then fetches the label list. The response callback rebuilds the adapter's selected-id set
 * against the ids in the new list and adds the groups to the adapter. Tapping finish joins the
 * adapter's selected ids into a comma-separated string and posts it with the token and uid, then
 * returns result 0 and closes on success. Back returns the same result and empty intent without
 * posting, and both requests do nothing when they fail.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.LabelListAdapter;
import com.gs.koalalife.model.Label;
import com.gs.koalalife.model.LabelNew;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class IndustryLabelActivity extends BaseActivity {

    @BindView(R.id.industry_label_recycler)
    RecyclerView recyclerView;

    /**
     * Initial, empty backing list for the adapter. Fetched groups are added through the adapter's
     * addData.
     */
    private List<LabelNew.DataBean> mList = new ArrayList<>();

    /**
     * Request parameter map shared by both requests, and each request clears it first so no keys
     * carry over from the other.
     */
    private HashMap<String, String> params = new HashMap<>();
    private List<Label.DataBean> uidLabelBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_industry_label);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getdata();
    }

    /**
     * A failed request is ignored, and a response with a null or empty data list leaves the
     * adapter and its selection unchanged.
     */
    private void getdata() {
        params.clear();
        params.put("access_token", getToken());
        OkHttpUtils.post()
                .url("https://api.example/api.php/industry/labelListNew")
                .params(params).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final LabelNew labelNew = FastJsonUtil.parseObject(response, LabelNew.class);
                        List<LabelNew.DataBean> data = labelNew.getData();
                        if (data != null && data.size() > 0) {
                            // keep only the selected ids that still exist in the new label list
                            Set<Integer> referenceSet = labelListAdapter.positionSet;
                            Set<Integer> newUidSet = new HashSet<>();
                            if (uidLabelBeanList != null) {
                                for (LabelNew.DataBean dataBean : data) {
                                    for (LabelNew.LabelBean label : dataBean.child) {
                                        if (referenceSet.contains(label.id)) {
                                            newUidSet.add(label.id);
                                        }
                                    }
                                }
                            }
                            labelListAdapter.positionSet.clear();
                            labelListAdapter.positionSet = newUidSet;

                            Log.e("industry", "uid set:" + newUidSet.toString());
                            Log.e("industry", "uid label:" + labelListAdapter.positionSet.toString());
                            // New groups are appended to the adapter, and the list is then redrawn
                            // with the rebuilt selection.
                            labelListAdapter.addData(data);
                            labelListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Static, so the adapter and its positionSet outlive this instance and can be reached without
     * a reference to the activity. initRecyclerView must assign it before getdata's callback runs.
     */
    public static LabelListAdapter labelListAdapter;

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        labelListAdapter = new LabelListAdapter(this, this, mList);
        recyclerView.setAdapter(labelListAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Static, rebuilt on each finish tap, and it holds the last submitted id string.
     */
    public static StringBuilder selectedIndustryIds;

    @OnClick(R.id.title_finish)
    public void Oncklick(View view) {

        // Ids are joined in the set's iteration order, with a comma between items and none after
        // the last one. For example, {2, 9} gives "2,9", and an empty set gives "", which is still
        // posted.
        Set<Integer> selectedIds = labelListAdapter.positionSet;
        selectedIndustryIds = new StringBuilder();
        Iterator<Integer> iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            if (!iterator.hasNext()) {
                selectedIndustryIds.append(next);
            } else {
                selectedIndustryIds.append(next).append(",");
            }
        }

        Log.e("industry", "selected data:" + selectedIndustryIds.toString());
        params.clear();
        params.put("access_token", getToken());
        params.put("uid", KLApplication.getInstance().getUid());
        params.put("industry_id", selectedIndustryIds + "");
        OkHttpUtils.post()
                .url("https://api.example/api.php/industry/choiceLabel")
                .params(params).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Result bean = FastJsonUtil.parseObject(response, Result.class);
                        int code = bean.getResult().getCode();
                        // The screen closes only on the success code. Any other code leaves the
                        // user on the page without a message.
                        if (code == Constant.CODE_SUCCESS) {
                            ToastUtil.showToast("行业设置成功");
                            IndustryLabelActivity.this.getIntent().getStringExtra("code");
                            Intent intent = new Intent();
                            // Result code 0 with an empty intent, the same as the back path, so
                            // the caller gets no result code that tells a saved choice apart from
                            // a cancel.
                            setResult(0, intent);
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.title_back)
    public void btnFinish() {
        // Closes without posting anything, and the adapter's selection stays in the static
        // adapter.
        IndustryLabelActivity.this.getIntent().getStringExtra("code");
        Intent intent = new Intent();
        setResult(0, intent);
        finish();
    }


}
