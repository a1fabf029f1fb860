/*
 * Shows a bottom sheet for creating, viewing, downloading and deleting one table seat QR code
 * within a room. On creation it lays out the views, fetches the room list to fill the spinner and
 * preselects the room passed to the constructor. roomBeanList and the spinner share indexes, so
 * the selected index picks the room whose id or name goes into each later request. Generating a
 * code stores the returned image URL in mQRcodeUrl, which the download button needs. Deleting asks
 * for confirmation, posts the seat id given through setSeatId, notifies the list listener and
 * closes the sheet; setEditMode must be called before the dialog is first shown to take effect.
 */
package com.gs.koalalife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.alibaba.fastjson.JSONException;
import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.activity.TableCodeDownActivity;
import com.gs.koalalife.config.Constant;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.model.TableRoom;
import com.gs.koalalife.model.TableSeat;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.SpinnerTextFormatter;

public class TableDialog extends Dialog implements View.OnClickListener {

    /**
     * Room records from the last successful room-list response. The list is replaced whole and may
     * become null if the response carries no data, which is why the download and generate paths
     * check for null.
     */
    private List<TableRoom.RoomBean> roomBeanList = new ArrayList<>();
    /**
     * Room names in the same order as roomBeanList, fed to the spinner so that spinner index i
     * names roomBeanList.get(i).
     */
    private List<String> roomList = new LinkedList<>();
    private Button btnDelete, btnDown, btnCodeGen;
    private ImageView ivCloseDialog;
    private TextView tvGenTableCode;
    private EditText etEnterSeatName;
    private Dialog dialog;
    private NiceSpinner niceSpinner;

    /**
     * Read once in initView, so a later setEditMode call does not change the delete button's
     * visibility after the dialog is created.
     */
    private int editMode = 1; //1.add 2.edit
    private Context mContext;
    /**
     * Sent as ram_id by deleteRoomSeat; stays 0 unless setSeatId is called.
     */
    private int mSeatId = 0; // 座位id
    private String mRoomName = ""; // 房间名
    private String mSeatName = ""; // 座位名
    /**
     * Empty until a code exists; the download button does nothing while it is empty.
     */
    private String mQRcodeUrl = ""; // 二维码
    private ImageView ivTableCodeUrl;
    private static final String TAG = "TableDialog";
    private TableSeat.DataBean tableSeatBean;
    private OnListChangeListener mOnListChangeListener;

    /**
     * For a new seat: no seat name or QR image is shown, so the user types a name and generates a
     * code.
     */
    public TableDialog(Context context,
                       String roomName) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mRoomName = roomName;
    }

    /**
     * For an existing seat: the name fills the text field, and a non-empty qrCodeUrl is loaded
     * into the image at once.
     */
    public TableDialog(Context context,
                       String roomName, String seatName, String qrCodeUrl) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mSeatName = seatName;
        mRoomName = roomName;
        mQRcodeUrl = qrCodeUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_add);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Pins the sheet to the bottom edge at full width, with its height following the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run after setContentView, because initView looks up views in that layout.
        initView();
    }

    private void initView() {
        btnDelete = findViewById(R.id.btn_table_code_delete);
        btnDown = findViewById(R.id.btn_table_code_down);
        btnCodeGen = findViewById(R.id.btn_table_code_gen);
        ivCloseDialog = findViewById(R.id.img_table_close); // 关闭dialog
        ivTableCodeUrl = findViewById(R.id.img_table_code); // 桌牌二维码url
        tvGenTableCode = findViewById(R.id.tv_table_code_gen); // 生成二维码

        etEnterSeatName = findViewById(R.id.et_enter_seat_name); // 输入的座位信息
        niceSpinner = findViewById(R.id.nice_spinner); // 选择的房间信息
        btnDelete.setOnClickListener(this);
        btnDown.setOnClickListener(this);
        btnCodeGen.setOnClickListener(this);
        ivCloseDialog.setOnClickListener(this);
        etEnterSeatName.setText(mSeatName);
        // An existing code hides the generate prompt and shows the image instead.
        if (mQRcodeUrl != null && !TextUtils.isEmpty(mQRcodeUrl)) {
            tvGenTableCode.setVisibility(View.GONE);
            GlideUtils.loadImage(mQRcodeUrl, ivTableCodeUrl);
        }
        // Starts the asynchronous room fetch; the spinner is filled later in the response
        // callback, so until then roomBeanList is empty and generate and download do nothing.
        getRoomList();
        // Both formatters render every list item, and the selected item, at 13 dip through
        // AbsoluteSizeSpan with dip set to true, so the open list and the closed spinner match.
        niceSpinner.setSpinnerTextFormatter(new SpinnerTextFormatter() {
            public Spannable format(String item) {
                SpannableString spannableString = new SpannableString(item);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }

            @Override
            public Spannable format(Object item) {
                SpannableString spannableString = new SpannableString(item.toString());
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, item.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        });
        //切换之后展示形式是否相同
        niceSpinner.setSelectedTextFormatter(new SpinnerTextFormatter() {
            public Spannable format(String item) {
                SpannableString spannableString = new SpannableString(item);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }

            @Override
            public Spannable format(Object item) {
                SpannableString spannableString = new SpannableString(item.toString());
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, item.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        });
        // Selection changes need no handling here because each click reads
        // niceSpinner.getSelectedIndex() directly.
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 点击编辑进入
        if (editMode == 1) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_table_code_delete:  // 删除
                delTableCode();
                break;
            case R.id.btn_table_code_down: // 下载
                // Download needs both a generated code and a loaded room list, otherwise the click
                // is ignored. The room name comes from the selected spinner index and the seat
                // name from the current text, not from the constructor arguments.
                if (mQRcodeUrl != null && !mQRcodeUrl.isEmpty() && roomBeanList != null && !roomBeanList.isEmpty()) {
                    Intent intent = new Intent(mContext, TableCodeDownActivity.class);
                    intent.putExtra("bg_qrcode", mQRcodeUrl);
                    intent.putExtra("room", roomBeanList.get(niceSpinner.getSelectedIndex()).space_name);
                    intent.putExtra("seat", etEnterSeatName.getText().toString());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.btn_table_code_gen: // 生成二维码
                genTableCode();
                break;
            case R.id.img_table_close: // 关闭弹窗
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 获取房间列表
     */
    public void getRoomList() {
        // The common request parameters are extended with the logged-in user's token and uid.
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", KLApplication.getInstance().getAccessToken());
        map.put("uid", KLApplication.getInstance().getUid());
        OkHttpUtils.post()
                .url("https://api.example/api.php/Lite/roomList")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TableRoom tableRoom = FastJsonUtil.parseObject(response, TableRoom.class);
                        if (tableRoom != null) {
                            // Only the success code fills the spinner; any other code shows the
                            // server message, and a response that parses to null is ignored.
                            if (tableRoom.getResult().getCode() == Constant.CODE_SUCCESS) {
                                try {
                                    Log.e(TAG, "room list: " + tableRoom.toString());
                                    roomBeanList = tableRoom.getData();
                                    if (roomBeanList != null) {
                                        // Rebuilt in response order so that the names line up with
                                        // roomBeanList by index.
                                        roomList = new LinkedList<>();
                                        for (int i = 0; i < roomBeanList.size(); i++) {
                                            roomList.add(roomBeanList.get(i).space_name);
                                        }
                                        if (roomList.size() > 0) {
                                            niceSpinner.attachDataSource(roomList);
                                            // Preselects the room named in the constructor; for
                                            // rooms ["A", "B"] and mRoomName "B", indexOf gives 1.
                                            niceSpinner.setSelectedIndex(roomList.indexOf(mRoomName));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtil.showToast(tableRoom.getResult().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 生成二维码
     */
    public void genTableCode() {
        // A seat needs a room, so this returns before any request while the room list is empty or
        // not yet loaded.
        if (roomBeanList == null || roomBeanList.isEmpty()) {
            return;
        }
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", KLApplication.getInstance().getAccessToken());
        map.put("uid", KLApplication.getInstance().getUid());
        // The room id comes from the record at the spinner's selected index, which relies on the
        // shared ordering with roomList.
        map.put("space_id", String.valueOf(roomBeanList.get(niceSpinner.getSelectedIndex()).space_id)); // 房间id
        map.put("name", etEnterSeatName.getText().toString()); // 座位名
        OkHttpUtils.post()
                .url("https://api.example/api.php/Lite/seatSave")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TableSeat tableSeat = FastJsonUtil.parseObject(response, TableSeat.class);
                        if (tableSeat != null) {
                            if (tableSeat.getResult().getCode() == Constant.CODE_SUCCESS) {
                                // On success the returned URL replaces the prompt with the image
                                // and is kept in mQRcodeUrl, which enables the download button.
                                tableSeatBean = tableSeat.getData();
                                Log.e("TableDialog", "table: " + tableSeatBean.url);
                                tvGenTableCode.setVisibility(View.GONE);
                                GlideUtils.loadImage(tableSeatBean.url, ivTableCodeUrl);
                                mQRcodeUrl = tableSeatBean.url;
                            } else {
                                ToastUtil.showToast(tableSeat.getResult().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 删除桌牌二维码
     */
    public void delTableCode() {
        // Builds a confirmation popup; the delete request itself runs only on confirm.
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
        builder.setView(R.layout.layout_cancel_follow_dailog)
                .showAnimation(R.style.dialog_scale_animstyle);
        CommonDialog dialog = builder.create();
        dialog.show();
        dialog.setText(R.id.content, "是否删除桌台？");
        dialog.setText(R.id.cancel, " 取消");
        dialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the request and closes only the confirmation popup; this sheet stays open
                // until the delete succeeds.
                deleteRoomSeat();
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除房间下的座位
     */
    public void deleteRoomSeat() {
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        map.put("access_token", KLApplication.getInstance().getAccessToken());
        map.put("uid", KLApplication.getInstance().getUid());
        // The seat id is sent under the key ram_id.
        map.put("ram_id", String.valueOf(mSeatId)); // 座位id
        OkHttpUtils.post()
                .url("https://api.example/api.php/Lite/seatDel")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Result result = FastJsonUtil.parseObject(response, Result.class);
                        if (result != null) {
                            if (result.getResult().getCode() == Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("桌台座位删除成功");
                                // Reports the change to the list owner with 0 before closing the
                                // sheet, so the seat list can refresh.
                                if (mOnListChangeListener != null) {
                                    mOnListChangeListener.onListChanged(0);
                                }
                                dismiss();
                            } else {
                                ToastUtil.showToast(result.getResult().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 桌台座位id
     */
    public void setSeatId(int id) {
        // Must be called before delete is confirmed; otherwise 0 is sent.
        mSeatId = id;
    }

    /**
     * 传递添加和编辑模式
     *
     * @param flag 1表示添加, 2表示编辑
     */
    public void setEditMode(int flag) {
        // Takes effect only if called before the dialog is first shown, because initView reads
        // editMode once.
        editMode = flag;
    }

    /**
     * 桌台列表刷新回调
     */
    public void setOnListChangeListener(OnListChangeListener listener) {
        // Called by deleteRoomSeat after a successful delete; when it is null, no one is notified.
        mOnListChangeListener = listener;
    }
}
