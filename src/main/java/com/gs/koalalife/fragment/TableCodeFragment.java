/*
 * Fragment listing the table codes of one room, identified by a space id and shown by its room
 * name. initView reads both values from the arguments, titles the screen and wires a RecyclerView
 * to TableCodeAdapter over mList. getData posts the token, uid and space id to the roomSeat
 * endpoint and refills mList in place, delRoom posts the same fields to roomDel and reports
 * success through the OnListChangeListener, and the add button opens a TableDialog whose change
 * callback calls getData again. initView must run before getData, because the adapter that getData
 * updates is created there.
 */
package com.gs.koalalife.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.adapter.TableCodeAdapter;
import com.gs.koalalife.dialog.TableDialog;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.RoomSeat;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class TableCodeFragment extends BaseFragment {
    @BindView(R.id.rl_table_code_add)
    RelativeLayout rlTableCodeAdd;
    @BindView(R.id.tablecode_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_table_code_title)
    TextView tvTitle;
    @BindView(R.id.table_room_delete)
    TextView tvTableRoomDelete;
    /**
     * Handed to the adapter in initView and refilled in place by getData.
     */
    private List<RoomSeat.RamBean> mList = new ArrayList<>();
    /**
     * Shared by getData and delRoom; getData clears it before filling it, delRoom overwrites the
     * same three keys.
     */
    private HashMap<String, String> params = new HashMap<>();
    public int page = 1;
    TableCodeAdapter tableCodeAdapter;
    private OnListChangeListener mOnListChangeListener;
    private int mIndex = -1;
    private String mSpaceId = "";
    private String mRoomName = "";

    public TableCodeFragment() {
    }

    /**
     * The values go both into fields and into the arguments bundle under "space_id" and
     * "room_name", which initView reads back.
     */
    public TableCodeFragment(String spaceId, String roomName) {
        this.mRoomName = roomName;
        this.mSpaceId = spaceId;
        Bundle bundle = new Bundle();
        bundle.putString("space_id", spaceId);
        bundle.putString("room_name", roomName);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table_code;
    }

    @Override
    protected void initView() {
        // A fragment that the system recreates gets the empty constructor and its arguments.
        this.mSpaceId = getArguments().getString("space_id");
        this.mRoomName = getArguments().getString("room_name");
        // The room name doubles as the screen title and is also given to the adapter and the add
        // dialog.
        this.tvTitle.setText(this.mRoomName);
        // Tapping the delete text sends the delete request straight away, with no confirmation
        // step.
        this.tvTableRoomDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TableCodeFragment.this.delRoom();
            }
        });
        // The layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.tableCodeAdapter = new TableCodeAdapter(getContext(), this.mRoomName);
        this.tableCodeAdapter.addData(this.mList);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.tableCodeAdapter);
        this.recyclerView.setHasFixedSize(true);
        // A cache size of 0 sends off-screen rows straight to the recycled pool, so rows scrolled
        // back into view are bound again.
        this.recyclerView.setItemViewCacheSize(0);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setDataList(List<RoomSeat.RamBean> list) {
        this.mList = list;
    }

    public void setCallback(OnListChangeListener onListChangeListener) {
        this.mOnListChangeListener = onListChangeListener;
    }

    /**
     * Shows a loading indicator before the request; both the error and response callbacks stop it
     * before doing anything else.
     */
    public void getData() {
        this.params.clear();
        this.params.put("access_token", getToken());
        this.params.put("uid", KLApplication.getInstance().getUid());
        this.params.put("space_id", this.mSpaceId);
        startLoading("");
        OkHttpUtils.post().url("https://backend.example/api.php/Lite/roomSeat").params(this.params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                TableCodeFragment.this.stopLoading();
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                TableCodeFragment.this.stopLoading();
                // A null parse result means the body could not be read as a RoomSeat, and the
                // response is then ignored without any message.
                RoomSeat roomSeat = FastJsonUtil.parseObject(response, RoomSeat.class);
                if (roomSeat != null) {
                    if (roomSeat.getResult().getCode() == Constant.CODE_SUCCESS) {
                        try {
                            List<RoomSeat.RamBean> data = roomSeat.getData();
                            // The list is cleared before the null check, so a successful reply
                            // with null data leaves mList empty without any adapter call.
                            TableCodeFragment.this.mList.clear();
                            if (data != null) {
                                TableCodeFragment.this.mList.addAll(data);
                                TableCodeFragment.this.tableCodeAdapter.addData(TableCodeFragment.this.mList);
                                TableCodeFragment.this.tableCodeAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For a non-success code the server's own message is shown to the user.
                        ToastUtil.showToast(roomSeat.getResult().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Unlike getData, no loading indicator is shown and params is not cleared first.
     */
    public void delRoom() {
        this.params.put("access_token", getToken());
        this.params.put("uid", KLApplication.getInstance().getUid());
        this.params.put("space_id", this.mSpaceId);
        OkHttpUtils.post().url("https://backend.example/api.php/Lite/roomDel").params(this.params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = FastJsonUtil.parseObject(response, Result.class);
                if (result != null) {
                    if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                        if (TableCodeFragment.this.mOnListChangeListener != null) {
                            // The listener always receives 0 here; what it does with the value is
                            // decided by whoever registered it through setCallback.
                            TableCodeFragment.this.mOnListChangeListener.onListChanged(0);
                        }
                    } else {
                        ToastUtil.showToast(result.getResult().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Wired by the generated binding, which forwards debounced clicks on the add layout to this
     * method.
     */
    @OnClick({R.id.rl_table_code_add})
    public void tableCodeAdd() {
        TableDialog tableDialog = new TableDialog(getContext(), this.mRoomName);
        tableDialog.setEditMode(1);
        tableDialog.setOnListChangeListener(new OnListChangeListener() {
            @Override
            public void onListChanged(int size) {
                // The size argument is ignored; any change reported by the dialog triggers a full
                // reload from the server.
                TableCodeFragment.this.getData();
            }
        });
        tableDialog.show();
    }
}
