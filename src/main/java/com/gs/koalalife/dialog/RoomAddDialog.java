/*
 * Centered dialog for naming a room and posting that name to the server. When the reply parses, it
 * shows a toast, notifies the list listener and closes. An empty space id means a new room. A
 * non-empty one changes the title to 编辑房间 and sends space_id, so the same request edits that room.
 * The space id has to be given at construction, because initView reads it only once.
 */
package com.gs.koalalife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quabevo.lmb.R;

import com.aliyun.svideo.music.music.FastJsonUtil;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class RoomAddDialog extends CenterDialog{
    private Context mContext;

    private ImageView ivCloseDialog;
    private RelativeLayout roomLayout;
    private EditText etRoomName;
    private Button btnRoomAdd;
    private OnListChangeListener mOnListChangeListener;

    /**
     * Stays empty with the one-argument constructor, which means add mode.
     */
    private String mSpaceId = "";

    private TextView tvRoomTitle;

    public RoomAddDialog(Context context) {
        super(context,R.layout.dialog_room_add);
        mContext = context;
        initView();
        initEvent();
    }

    public RoomAddDialog(Context context,String space_id) {
        super(context,R.layout.dialog_room_add);
        mContext = context;
        mSpaceId = space_id;
        initView();
        initEvent();
    }

    private void initView(){
        tvRoomTitle = findViewById(R.id.tv_room_title);
        btnRoomAdd = findViewById(R.id.btn_room_type);
        ivCloseDialog = findViewById(R.id.img_redbag_dialog_close);
        etRoomName = findViewById(R.id.et_enter_room_name);
        if(!mSpaceId.isEmpty()){
            tvRoomTitle.setText("编辑房间");
        }
    }

    private void initEvent(){
        btnRoomAdd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                addRoom();
            }
        });
        // The close icon dismisses the dialog without sending anything.
        ivCloseDialog.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void close() {
        dismiss();
    }
    public void setOnListChangeListener(OnListChangeListener onListChangeListener){
        this.mOnListChangeListener = onListChangeListener;
    }

    public void addRoom(){
        // Starts from the shared request parameters from HttpRequestUtils. It then adds space_id
        // only in edit mode, and always adds the current text, which may be empty.
        Map<String, String> map = HttpRequestUtils.getRequestStr();
        if(!mSpaceId.isEmpty()){
            map.put("space_id",mSpaceId);
        }
        map.put("space_name",etRoomName.getText().toString());
        OkHttpUtils.post().url("https://service.example/api.php/Lite/roomSave").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only a toast is shown, and the dialog stays open for
                // another try.
                ToastUtil.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Result result = FastJsonUtil.parseObject(response,Result.class);
                // Success is judged only by the response parsing into a non-null Result. A null
                // parse leaves the dialog open with no message.
                if(result!=null){
                    ToastUtil.showToast("添加房间成功");
                    // Called on every successful response, so setOnListChangeListener must be
                    // called before the request completes.
                    mOnListChangeListener.onListChanged(0);
                    dismiss();
                }
            }
        });
    }


}
