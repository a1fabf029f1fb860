/*
 * Shows a paged, pull-to-refresh list of group listings for a city, filtered by a two-level
 * category bar and a scene type. initView reads pid, category_id and city from the intent, builds
 * one GroupindexReq and requests page 1. Refresh, load-more, category clicks and the filter dialog
 * all change and resend that same request object. The first successful response posts message 1 to
 * mHandler, which builds the category rows once from the shared data field, and message 2 rebuilds
 * the sub-category row for the selected index.
 */
package com.gs.koalalife.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.adapter.LocalAdapter2;
import com.gs.koalalife.dialog.CenterDialog;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.GroupindexReq;
import com.gs.koalalife.net.GroupindexRes;
import com.gs.koalalife.net.GrouprecommendRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.SPUtils;
import com.gs.koalalife.widget.MyRadioButton;
import com.gs.koalalife.widget.MyRadioButton2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import com.gs.koalalife.config.Constant;

public class MoreActivity extends BaseActivity {


    @BindView(R.id.local_city)
    TextView localCity;
    @BindView(R.id.local_ss)
    Button localSs;
    @BindView(R.id.local_edt)
    EditText localEdt;
    @BindView(R.id.local_line1)
    RadioGroup localLine1;
    @BindView(R.id.local_line2)
    RadioGroup localLine2;
    @BindView(R.id.local_shaixuan)
    TextView localShaixuan;
    @BindView(R.id.local_recylerview)
    RecyclerView localRecylerview;
    @BindView(R.id.local_refreshLayout)
    SmartRefreshLayout localRefreshLayout;
    @BindView(R.id.header)
    RelativeLayout header;
    private LocalAdapter2 localAdapter;
    private GroupindexReq groupindexReq;
    /**
     * Category pid from the intent; message 1 compares each top-level category against it and
     * clears it after a match.
     */
    private String pid;
    /**
     * Sub-category id from the latest selection, copied into the request before it is sent.
     */
    private String category_id;
    /**
     * Sub-category id from the intent; message 2 selects and requests it when it appears in the
     * current sub-row, then clears it.
     */
    private String categoryid;
    /**
     * Scene type picked in the filter dialog; it stays 0 until a scene is tapped, and confirm
     * always sends String.valueOf(type).
     */
    private int type;
    /**
     * Page number starting at 1; getData replaces the adapter when it is 1 and appends otherwise.
     */
    int p = 1;
    private String locality;
    LinearLayoutManager linearLayoutManager;

    /**
     * Position of the selected top-level category; message 2 and the sub-category listeners read
     * the list at this position when they run.
     */
    int index = 0;
    /**
     * Stays true until message 1 has run, so later successful responses don't post message 1
     * again.
     */
    boolean isfirst = true;
    /**
     * Set when a request is resent after code 601 or 101, and cleared by the next successful
     * response.
     */
    private boolean retried = false;
    /**
     * Latest successful payload, read by LocalDialog for scenes and by mHandler for categories; it
     * starts as an empty object, so the dialog can open before any response.
     */
    private GroupindexRes.DataKL data = new GroupindexRes.DataKL();
    private GrouprecommendRes.DataKL data1 = new GrouprecommendRes.DataKL();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Lets go of the rows, which stops their countdowns.
        localRecylerview.setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_more);
    }

    @Override
    protected void initView() {
        // pid and category_id are read once here and only used to preselect the matching buttons
        // when the rows are built.
        pid = getIntent().getStringExtra("pid");
        categoryid = getIntent().getStringExtra("category_id");
        localCity.setText(getIntent().getStringExtra("city"));
        // Both fields take the same extra: the label can later change through CityActivity, while
        // locality keeps the value that is passed back to CityActivity.
        locality = getIntent().getStringExtra("city");
        initRecyclerView();
        groupindexReq = new GroupindexReq();
        groupindexReq.p = p + "";
        // The request city comes from the label now; a city picked later reaches the request only
        // when a sub-category click or a message 2 match sets it again.
        groupindexReq.city = localCity.getText().toString();
        groupindexReq.latitude = SPUtils.getString("latitude");
        groupindexReq.longitude = SPUtils.getString("longitude");
        getData(groupindexReq);
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        //设置布局管理器
        localRecylerview.setLayoutManager(linearLayoutManager);
        //设置为垂直布局，这也是默认的
        localRecylerview.setVerticalScrollBarEnabled(false);
        localRecylerview.setHasFixedSize(true);


        localRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        localRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        localRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more increments p and reuses every other request field, so the current
                // filters still apply.
                p++;
                groupindexReq.p = String.valueOf(p);
                getData(groupindexReq);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1, which makes getData build a fresh adapter.
                p = 1;
                groupindexReq.p = String.valueOf(p);
                getData(groupindexReq);
            }
        });

    }

    private void getData(GroupindexReq groupindexReq) {
        // The loading indicator is shown on every call and hidden at the start of handleResponse,
        // whatever the result code.
        startLoading("");
        KLApi2.getInstance().getSerrvice().groupindex(getTag(), getToken(), GsonUtil.parseMap(groupindexReq)).enqueue(new HandleCallBack<GroupindexRes>() {
            @Override
            public void handleResponse(GroupindexRes resObject) {

                stopLoading();
                if (localRefreshLayout != null) {
                    localRefreshLayout.finishRefresh();
                    // Both finish calls run for either kind of request, so whichever animation is
                    // active stops.
                    localRefreshLayout.finishLoadMore();
                }
                // Codes other than success, 601 and 101 only stop the loaders and change nothing
                // else.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    retried = false;
                    if (resObject.getData() != null) {
                        data = resObject.getData();
                        // Page 1 swaps in a new LocalAdapter2, which drops rows from earlier pages
                        // or filters; later pages append to the existing adapter.
                        if (p == 1) {
                            localAdapter = new LocalAdapter2(mContext);
                            localAdapter.addData(resObject.getData().getList());
                            localRecylerview.setAdapter(localAdapter);
                        } else {
                            // countBefore is the count before appending. With 10 rows and 10 new ones, the
                            // call is notifyItemRangeChanged(9, 20).
                            int countBefore = localAdapter.getItemCount();
                            localAdapter.addData(resObject.getData().getList());
                            localAdapter.notifyItemRangeChanged(countBefore - 1, localAdapter.getItemCount());
                        }

                        // Posting through the handler builds the category rows on a later pass of
                        // the message loop, after this response has been handled.
                        if (isfirst)
                            mHandler.sendEmptyMessage(1);
                    }
                }
                else if(resObject.result.code==601||resObject.result.code==101){
                    // Codes 601 and 101 resend the same request once after 100 ms. A retried call
                    // that hits this branch again is not resent until a successful response.
                    if (!retried) {
                        retried = true;
                        final Handler handler = new Handler();
                        // The resent call uses the same request object, so any change made to it
                        // during the 100 ms delay goes out with it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData(groupindexReq);
                            }
                        }, 100);
                    }
                }
            }
        });
    }

    @OnClick({R.id.local_city, R.id.local_shaixuan, R.id.local_ss})
    public void onClick(View view) {
        Intent intent;
        // Only the three ids bound by @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.local_city:
                intent = new Intent(mContext, CityActivity.class);
                intent.putExtra("city", locality);
                // Request code 0 links the CityActivity result to the check in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.local_shaixuan:
                // A new dialog is built on every tap, so its scene buttons reflect the latest
                // data.
                new LocalDialog(mContext).show();

                break;
            case R.id.local_ss:
                // Only the trimmed search text and the label's city are passed on; this screen's
                // list and request stay as they are.
                String search = localEdt.getText().toString().trim();
                String city = localCity.getText().toString();
                intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("search", search);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the label is updated; the list is not reloaded, and the request city changes only
        // when a later selection copies the label into it.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (null != data) {
                String city = data.getStringExtra("city");
                localCity.setText(city);
            }
        }
    }

    /**
     * Filter dialog that lists the scene types from data as radio buttons; tapping one records it
     * in the outer type, and confirm reloads page 1 with it.
     */
    public class LocalDialog extends CenterDialog {
        private Button qr_localdialog;
        private Button qx_localdialog;
        private RadioGroup radio_localdialog;
        /**
         * The field is named like its type, so Context used as a value inside this class means
         * this field.
         */
        private Context Context;

        public LocalDialog(Context context) {
            super(context, R.layout.localdialog);
            Context = context;
            // initView comes first because initEvent attaches listeners to the buttons that
            // initView looks up.
            initView();
            initEvent();

        }

        private void initView() {
            radio_localdialog = findViewById(R.id.radio_localdialog);
            qx_localdialog = findViewById(R.id.qx_localdialog);
            qr_localdialog = findViewById(R.id.qr_localdialog);
            final List<GroupindexRes.DataKL.SceneKL> scene = data.getScene();
            if (scene != null && scene.size() > 0) {
                MyRadioButton2 myRadioButton2;
                for (int i = 0; i < scene.size(); i++) {
                    myRadioButton2 = new MyRadioButton2(Context);
                    myRadioButton2.setText(scene.get(i).getName());
                    myRadioButton2.setPadding(20, 15, 20, 15);

                    // A TextView holding two spaces is added after each button to act as a spacer.
                    final TextView textView = new TextView(mContext);
                    textView.setText("  ");
                    final int finalI = i;
                    myRadioButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap only records the type; nothing is sent until confirm is
                            // pressed.
                            type = scene.get(finalI).getType();
                        }
                    });
                    radio_localdialog.addView(myRadioButton2);
                    radio_localdialog.addView(textView);
                }
            }
        }

        private void initEvent() {

            qx_localdialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            qr_localdialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirm resets to page 1 and adds the type, keeping the category and city
                    // already set in the request.
                    p = 1;
                    groupindexReq.p = "" + p;
                    groupindexReq.type = String.valueOf(type);
                    getData(groupindexReq);
                    dismiss();
                }
            });
        }

        @Override
        public void close() {

        }
    }

    /**
     * What 1 builds both category rows once, guarded by isfirst; what 2 rebuilds the sub-category
     * row for index. The no-argument Handler constructor ties it to the looper of the thread that
     * creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any exception thrown while the rows are built is caught at the end and ignored,
            // which leaves the rows as far as they got.
            try {
                if (msg.what == 1 && isfirst) {

                    final List<GroupindexRes.DataKL.CategoryKL> category = data.getCategory();
                    if (category != null && category.size() > 0) {


                        MyRadioButton myRadioButton1;
                        for (int i = 0; i < category.size(); i++) {
                            myRadioButton1 = new MyRadioButton(mContext);

                            myRadioButton1.setText(category.get(i).getPname());
                            myRadioButton1.setPadding(20, 0, 0, 0);
                            localLine1.addView(myRadioButton1);
                            // The first button starts checked. A button whose pid matches the
                            // intent's is checked as well; if that is the third category, index
                            // becomes 2 and message 2 is queued.
                            if (i == 0) {
                                myRadioButton1.setChecked(true);
                            }

                            if (category.get(i).getPid().equals(pid)) {
                                myRadioButton1.setChecked(true);
                                index = i;
                                // Message 2 is only queued, so it runs after this pass has
                                // finished, including the default sub-row below, and then replaces
                                // that row with the matched category's.
                                mHandler.sendEmptyMessage(2);
                                pid = "";
                            }

                            final int finalp3 = i;
                            myRadioButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    index = finalp3;
                                    mHandler.sendEmptyMessage(2);
                                    List<GroupindexRes.DataKL.CategoryKL> category = data.getCategory();

                                    // A top-level click loads page 1 of that category's first
                                    // sub-category and sets pid in the request; sub-category
                                    // clicks leave pid unchanged.
                                    category_id = category.get(index).getList().get(0).getCategory_id();
                                    p = 1;
                                    groupindexReq.p = p + "";
                                    groupindexReq.category_id = category_id;
                                    groupindexReq.pid = data.getCategory().get(index).getPid();
                                    getData(groupindexReq);
                                }
                            });

                        }

                        MyRadioButton2 myRadioButton2;
                        TextView textView;
                        // The first sub-row is always built from category 0; a pid match replaces
                        // it through message 2.
                        for (int i = 0; i < category.get(0).getList().size(); i++) {
                            myRadioButton2 = new MyRadioButton2(mContext);
                            myRadioButton2.setText(category.get(0).getList().get(i).getName());
                            myRadioButton2.setPadding(20, 15, 20, 15);
                            textView = new TextView(mContext);
                            textView.setText("  ");
                            localLine2.addView(myRadioButton2);
                            localLine2.addView(textView);
                            if (i == 0) {
                                myRadioButton2.setChecked(true);
                            }
                            final int finalp1 = i;
                            myRadioButton2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // index is read when the click happens, not when the button
                                    // was made, so the lookup follows the top-level category
                                    // selected at that moment.
                                    category_id = category.get(index).getList().get(finalp1).getCategory_id();
                                    p = 1;
                                    groupindexReq.p = p + "";
                                    groupindexReq.category_id = category_id;
                                    groupindexReq.city = localCity.getText().toString();
                                    getData(groupindexReq);
                                }
                            });

                        }
                        // Records the first sub-category as the current choice without sending a
                        // request.
                        category_id = category.get(0).getList().get(0).getCategory_id();

                    }

                    // Cleared even when there are no categories, so message 1 builds nothing
                    // afterwards.
                    isfirst = false;
                } else if (msg.what == 2) {
                    // Removes the old buttons and spacers before adding the ones for the category
                    // at index.
                    localLine2.removeAllViews();
                    final List<GroupindexRes.DataKL.CategoryKL> category = data.getCategory();
                    if (category != null && category.size() > 0) {
                        MyRadioButton2 myRadioButton2;
                        TextView textView;
                        for (int i = 0; i < category.get(index).getList().size(); i++) {
                            myRadioButton2 = new MyRadioButton2(mContext);
                            myRadioButton2.setText(category.get(index).getList().get(i).getName());
                            myRadioButton2.setPadding(20, 15, 20, 15);
                            textView = new TextView(mContext);
                            textView.setText("  ");
                            localLine2.addView(myRadioButton2);
                            localLine2.addView(textView);
                            if (i == 0) {
                                myRadioButton2.setChecked(true);
                            }


                            // For sub-ids A, B, C with an intent category_id of B, the first
                            // button is checked, then B is checked and page 1 for B is requested;
                            // categoryid is then cleared.
                            if (category.get(index).getList().get(i).getCategory_id().equals(categoryid)) {
                                myRadioButton2.setChecked(true);

                                p = 1;
                                groupindexReq.p = p + "";
                                groupindexReq.category_id = categoryid;
                                groupindexReq.city = localCity.getText().toString();
                                getData(groupindexReq);
                                categoryid = "";
                            }

                            final int finalp2 = i;
                            // Each listener captures its own position in finalp2 but reads index
                            // when clicked.
                            myRadioButton2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    category_id = category.get(index).getList().get(finalp2).getCategory_id();
                                    p = 1;
                                    groupindexReq.p = p + "";
                                    groupindexReq.category_id = category_id;
                                    groupindexReq.city = localCity.getText().toString();
                                    getData(groupindexReq);
                                }
                            });

                        }


                    }
                }

            } catch (Exception e) {

            }

        }
    };

}
