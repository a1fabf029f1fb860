/*
 * Shows rooms as vertical tabs, each backed by a TableCodeFragment holding that room's entries,
 * with a trailing tab for adding a room. getData posts for the seat list, rebuilds the title and
 * fragment lists from the reply, reattaches them to the tab layout and reselects
 * selectedTabPosition. Selecting the last tab opens RoomAddDialog, selecting any other tab makes
 * its fragment reload, and a long press on a room tab opens the dialog with that room's id. Each
 * dialog and fragment change callback calls getData, so the whole tab set is rebuilt after every
 * change. The two onItemClick methods hand a picked case or coupon back through setResult and
 * finish.
 */
package com.gs.koalalife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.TableCodeTabAdapter;
import com.gs.koalalife.adapter.WindowContentAdapter;
import com.gs.koalalife.adapter.WindowCouponAdapter;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.RoomAddDialog;
import com.gs.koalalife.fragment.TableCodeFragment;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.Coupon;
import com.gs.koalalife.model.TableRoom;
import com.gs.koalalife.model.VideoCase;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;
import com.gs.koalalife.config.Constant;

public class TableCodeActivity extends BaseActivity implements WindowContentAdapter.OnRecyclerViewClickListener, WindowCouponAdapter.OnRecyclerViewClickListener {
    @BindView(R.id.tablecode_tablayout)
    VerticalTabLayout mTabLayout;

    /**
     * The tab to select after each reload. It starts from the tabIndex extra and is updated on
     * long press, so the room being edited stays selected after the refresh.
     */
    private int selectedTabPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_table_code);
    }


    @OnClick({R.id.back})
    public void back() {
        finish();
    }

    /**
     * The lists run in parallel: fragment i belongs to title i. The titles list has one extra
     * trailing entry for the add tab, so after a load it is one longer than the fragments list.
     */
    private ArrayList<Fragment> mFragmentsList=new ArrayList<>();
    private ArrayList<String> mTitlesList;

    @Override
    protected void initView() {
        selectedTabPosition = getIntent().getIntExtra("tabIndex",0);

        // The adapter is given this list before any data arrives. getData refills it and then
        // passes it back through setTitlesList.
        mTitlesList=new ArrayList<>();

        tableTabAdapter = new TableCodeTabAdapter(this, mTitlesList);
        mTabLayout.setTabAdapter(tableTabAdapter);
        mTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The last title is the add tab, which has no fragment. For example, with two
                // rooms, positions 0 and 1 reload fragments and position 2 opens the dialog.
                if (position==mTitlesList.size()-1){
                    RoomAddDialog addDialog = new RoomAddDialog(mContext);
                    addDialog.setOnListChangeListener(new OnListChangeListener() {
                        @Override
                        public void onListChanged(int position) {
                            // Once the dialog changes the rooms, the tabs are rebuilt from the
                            // server.
                            getData();
                        }
                    });
                    addDialog.show();
                }else {
                    TableCodeFragment fragment = (TableCodeFragment) mFragmentsList.get(position);
                    if (fragment != null){
                        fragment.getData();
                    }
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                // Reselecting behaves like selecting, so tapping the current tab again reloads it
                // or reopens the add dialog.
                if (position==mTitlesList.size()-1){
                    RoomAddDialog addDialog = new RoomAddDialog(mContext);
                    addDialog.setOnListChangeListener(new OnListChangeListener() {
                        @Override
                        public void onListChanged(int position) {
                            getData();
                        }
                    });
                    addDialog.show();
                }else {
                    TableCodeFragment fragment = (TableCodeFragment) mFragmentsList.get(position);
                    if (fragment != null){
                        fragment.getData();
                    }
                }
            }
        });

        // First load; until it returns, the tab layout shows no tabs.
        getData();

    }

    TableCodeTabAdapter tableTabAdapter;

    public void getData(){
        // Only the shared request params from HttpRequestUtils are sent; no fields are added here.
        Map<String, String> requestStr = HttpRequestUtils.getRequestStr();
        OkHttpUtils.post()
                .url("https://server.example/api.php/Lite/seatList")
                .params(requestStr)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure only shows a toast, and the existing tabs stay in place.
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("table",response.toString());
                TableRoom room = FastJsonUtil.parseObject(response, TableRoom.class);
                // A null parse result is ignored without any message.
                if (room != null){
                    if (room.getResult().getCode() == Constant.CODE_SUCCESS) {
                        try {
                            Log.e("table","返回房间列表");
                            final List<TableRoom.RoomBean> dataBeanList = room.getData();
                            if (dataBeanList != null) {
                                // Both lists are cleared and refilled together so that their
                                // indices stay aligned.
                                mTitlesList.clear();
                                mFragmentsList.clear();
                                for (TableRoom.RoomBean bean : dataBeanList){
                                    mTitlesList.add(bean.space_name);
                                    Log.e("table","房间名称:"+bean.space_name);
                                    // Each fragment gets the room id as a string, the room name
                                    // and its ramadhin list. Its change callback reloads
                                    // everything.
                                    TableCodeFragment codeFragment = new TableCodeFragment(String.valueOf(bean.space_id),bean.space_name);
                                    codeFragment.setDataList(bean.ramadhin);
                                    codeFragment.setCallback(new OnListChangeListener() {
                                        @Override
                                        public void onListChanged(int position) {
                                            getData();
                                        }
                                    });
                                    mFragmentsList.add(codeFragment);
                                }
                                // Appended after the rooms, which makes the add tab the last index
                                // that the tab listeners test for.
                                mTitlesList.add("+添加房间");
                                tableTabAdapter.setTitlesList(mTitlesList);
                                mTabLayout.setTabAdapter(tableTabAdapter);
                                mTabLayout.setupWithFragment(getSupportFragmentManager(),R.id.tablecode_framelayout ,mFragmentsList,tableTabAdapter);
                                // Reselects the remembered position, which is either the tabIndex
                                // extra or the last long-pressed room.
                                mTabLayout.setTabSelected(selectedTabPosition);
                                for (int i = 0;i<mTabLayout.getTabCount();i++){
                                    TabView tabAt = mTabLayout.getTabAt(i);
                                    // the trailing "add room" tab has no room behind it
                                    if (tabAt != null && i < dataBeanList.size()){
                                        // A final copy of the loop index for the listener to
                                        // capture; dataBeanList is final for the same reason.
                                        final int position = i;
                                        tabAt.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                // Remembering the index keeps this room selected
                                                // once the dialog triggers getData.
                                                selectedTabPosition = position;
                                                // Unlike the add tab's dialog, this one is built
                                                // with the room's space_id.
                                                RoomAddDialog addDialog = new RoomAddDialog(mContext,String.valueOf(dataBeanList.get(position).space_id));
                                                addDialog.setOnListChangeListener(new OnListChangeListener() {
                                                    @Override
                                                    public void onListChanged(int position) {
                                                        getData();
                                                    }
                                                });
                                                addDialog.show();
                                                return false;
                                            }
                                        });
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            // A JSONException while building the tabs is printed and otherwise
                            // ignored.
                            e.printStackTrace();
                        }
                    } else {
                        // A non-success code shows the server's message as a toast.
                        ToastUtil.showToast(room.getResult().getMsg());
                    }

            }
            }
        });
    }

    @Override
    public void onItemClick(VideoCase.DataBean dataBean) {
        if (dataBean != null){
            Intent intent = new Intent();
            intent.putExtra(Constants.KEY.SHOW_CASE_ID,dataBean.case_id);
            intent.putExtra(Constants.KEY.SHOWCASE_NAME,dataBean.showcase_name);
            intent.putExtra(Constants.KEY.CASE_NAME,dataBean.case_name);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onItemClick(Coupon.DataBean dataBean) {
        if (dataBean != null){
            Intent intent = new Intent();
            intent.putExtra(Constants.KEY.SHOW_CASE_ID,dataBean.cou_id);
            intent.putExtra(Constants.KEY.SHOWCASE_NAME,dataBean.coupon_name);
            intent.putExtra(Constants.KEY.CASE_NAME,"优惠券");
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
