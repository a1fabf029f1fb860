/*
 * Lists forms in a RecyclerView that supports pull-to-refresh and load-more, and lets the user
 * pick one with the use-form button. initView sets up the list, loads it with getData and wires
 * the button. If the starting intent carries the "add" extra, the button opens ToPromoteActivity
 * for a result with preset form texts. Otherwise the button returns the chosen form to the caller
 * with RESULT_OK and finishes. getFormUrl fetches a form's preview address and opens it in
 * WebActivity.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.FormListAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.model.Form;
import com.gs.koalalife.model.FormList;
import com.gs.koalalife.model.TG;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class FormListActivity extends BaseActivity {

    public static final String TAG = "FormListActivity";

    @BindView(R.id.form_list_recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.form_list_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_use_form)
    Button btnUseForm;


    /**
     * Created in initRecylerView, which must run before getData's response and the button handler
     * use it.
     */
    FormListAdapter formListAdapter;

    /**
     * The adapter receives this list when it is created; getData later reassigns the field to each
     * response's list before passing that list to addData.
     */
    private List<FormList.DataBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_form_list);
    }


    @Override
    protected void initView() {

        // The list and adapter must exist before getData, because its response calls
        // formListAdapter.
        initRecylerView();
        getData();
        btnUseForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection may be null when nothing is chosen, and the intent then carries no
                // "form" extra.
                Form.DataBean selectedForm =formListAdapter.getSelectedForm();
                // Only the exact value "add" takes the first branch; a missing extra or any other
                // value returns a result instead.
                String add = getIntent().getStringExtra("add");
                if (add != null && add.equals("add")) {
                    Intent intent = new Intent(FormListActivity.this, ToPromoteActivity.class);
                    // Seven fixed strings go to ToPromoteActivity under the TG_OR_FORMBODY key,
                    // together with showcase type "4" and the toolbar title.
                    intent.putExtra(Constants.KEY.TG_OR_FORMBODY, new TG("推广表单", "表单名称", "表单简介", "选择模板", "请输入商品名称", "请输入表单简介", "请选择类型模板"));
                    intent.putExtra(Constants.KEY.SHOWCASE_TYPE, "4");
                    intent.putExtra(Constants.KEY.TOOLBAR_TITLE, "添加表单");
                    if (selectedForm != null) {
                        intent.putExtra("form", selectedForm);
                    }
                    // Whatever ToPromoteActivity returns comes back with request code 1002.
                    startActivityForResult(intent, 1002);
                } else {
                    Intent intent = new Intent(FormListActivity.this, ToPromoteActivity.class);
                    if (selectedForm != null) {
                        intent.putExtra("form", selectedForm);
                    }
                    // The caller receives a result intent whether or not a form was chosen, so it
                    // has to check for the "form" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    /**
     * Posts the token, uid and form id. If the code is success and data is present, it opens
     * data.url in WebActivity under the "WEBEXTLINK" key. A success code with null data does
     * nothing.
     */
    public void getFormUrl(String id){
        Map<String, String> param = HttpRequestUtils.getRequestStr();
        param.put("access_token", getToken());
        param.put("uid", KLApplication.getInstance().getUid());
        param.put("id", id);

        OkHttpUtils.post()
                .url("https://api.example/api.php/VideoCase/formView")
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Form form = FastJsonUtil.parseObject(response, Form.class);
                        if (form != null) {
                            // Any code other than success shows the empty-link toast, whatever the
                            // server's reason.
                            if (form.getResult().getCode() == Constant.CODE_SUCCESS) {
                                Form.DataBean data = form.getData();
                                if (data != null) {
                                    Intent intent = new Intent(FormListActivity.this, WebActivity.class);
                                    intent.putExtra("WEBEXTLINK", data.url);
                                    intent.putExtra("title", "表单预览");
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtil.showToast("表单链接地址为空");
                            }
                        } else {
                            ToastUtil.showToast("数据解析异常");

                        }
                    }
                });
    }

    @OnClick(R.id.back)
    public void back() {
        this.finish();
    }

    private void initRecylerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        formListAdapter = new FormListAdapter(this,this,mList);
        recyclerView.setAdapter(formListAdapter);
        recyclerView.setVerticalScrollBarEnabled(false);// 隐藏垂直滚动条
        recyclerView.setHorizontalScrollBarEnabled(false);// 隐藏水平滚动条
        recyclerView.setHasFixedSize(true);// 固定大小
        recyclerView.setNestedScrollingEnabled(false);// 禁用嵌套滚动
        // A cache size of zero makes each row rebind when it scrolls back into view.
        recyclerView.setItemViewCacheSize(0);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Refresh and load-more both call getData with the same parameters, and no page number is
        // sent, so each call asks for the same list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    private void getData() {

        // Only the shared request parameters are sent, with no token, uid or page.
        Map<String, String> params = HttpRequestUtils.getRequestStr();

        OkHttpUtils.post()
                .url("https://api.example/api.php/VideoCase/formLists")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                        // Both indicators are finished because the activity does not track whether
                        // a refresh or a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        FormList formList = FastJsonUtil.parseObject(response, FormList.class);

                        if (formList != null){
                            if (formList.getResult().getCode() == Constant.CODE_SUCCESS){
                                try {
                                    // The response list replaces mList and is then handed to the
                                    // adapter.
                                    mList = formList.getData();
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();

                                    // A null or empty list leaves the adapter unchanged, but the
                                    // indicators have already stopped.
                                    if (mList != null && mList.size() > 0) {
                                        formListAdapter.addData(mList);
                                        formListAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-success code stops both indicators silently, without a
                                // toast.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


}
