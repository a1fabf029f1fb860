/*
 * Lists bound cashier devices: serial number, bind time and print type, a switch that makes a
 * device the default, and a delete action behind a confirmation dialog. Both actions send the
 * device id to the server through KLApi with the activity's tag and token. Each toasts the
 * server's message and, on success, calls the registered OnItemClickListener. The adapter never
 * edits its own list, so a change shows only once the host passes new data to setData.
 */
package com.gs.koalalife.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.CashierDeviceRes;
import com.gs.koalalife.net.DeviceDefaultReq;
import com.gs.koalalife.net.DeviceDefaultRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;
import com.gs.koalalife.config.Constant;

public class Devicedapter extends BaseAdapter {
    private List<CashierDeviceRes.Data> data;
    /**
     * Typed as BaseActivity rather than Context because both requests need its getTag and
     * getToken.
     */
    private BaseActivity context;
    /**
     * Optional: while it is null, successful requests only show the toast.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setData(List<CashierDeviceRes.Data> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public Devicedapter(List<CashierDeviceRes.Data> data, BaseActivity context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // data must be non-null; the constructor and setData take it as given.
        return data.size();
    }

    @Override
    public CashierDeviceRes.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated per call and convertView is ignored, so no old listeners carry
        // over to another device.
        View view = View.inflate(context, R.layout.item_device, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        // Final so the anonymous listeners below act on this row's device.
        final CashierDeviceRes.Data bean = data.get(position);
        holder.tvSerialNoValue.setText(bean.sn);
        holder.tvBindTimeValue.setText(bean.addtime);
        holder.tvPrintTypeValue.setText(bean.type);
        // isDefault must be non-null, and only the exact string "1" turns the switch on.
        if (bean.isDefault.equals("1")){
            holder.swPrintItem.setChecked(true);
        }else {
            holder.swPrintItem.setChecked(false);
        }
        // The listener is attached after setChecked, so drawing the initial state sends no
        // request. Only the user turning the switch on calls defaultDevice; turning it off sends
        // nothing.
        holder.swPrintItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    defaultDevice(bean.id);
                }
            }
        });
        holder.tvDeviceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only from the positive button; the negative button gets no
                // listener.
                new CircleDialog.Builder(context)
                        .setText("是否删除该设备？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDevice(bean.id);
                            }
                        })
                        .setNegative("取消", null)
                        .show();
            }
        });
        return view;
    }
    static class ViewHolder {
        @BindView(R.id.tv_serial_no_name)
        TextView tvSerialNoName;
        @BindView(R.id.tv_serial_no_value)
        TextView tvSerialNoValue;
        @BindView(R.id.tv_bind_time_name)
        TextView tvBindTimeName;
        @BindView(R.id.tv_bind_time_value)
        TextView tvBindTimeValue;
        @BindView(R.id.tv_device_delete)
        TextView tvDeviceDelete;
        @BindView(R.id.iv_print_divider)
        View ivPrintDivider;
        @BindView(R.id.tv_print_type_name)
        TextView tvPrintTypeName;
        @BindView(R.id.tv_print_type_value)
        TextView tvPrintTypeValue;
        @BindView(R.id.sw_print_item)
        Switch swPrintItem;
        @BindView(R.id.rl_print_item)
        RelativeLayout rlPrintItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
    /**
     * Sends the delete request asynchronously via enqueue, so the result handler runs later in
     * HandleCallBack's callback, not within this call.
     */
    private void deleteDevice(String id){
        DeviceDefaultReq req=new DeviceDefaultReq();
        req.id=id;
        KLApi.getInstance().getSerrvice().devicedel(context.getTag(),context.getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<DeviceDefaultRes>() {
                    @Override
                    public void handleResponse(DeviceDefaultRes resObject) {
                        // The server message is toasted for any result code; only
                        // Constant.CODE_SUCCESS goes on to the listener.
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code==Constant.CODE_SUCCESS){
                            if (mOnItemClickListener!=null){
                                mOnItemClickListener.onItemClick();
                            }
                        }
                    }

                });
    }
    /**
     * Same flow as deleteDevice, sent to devicedefault to mark this device as the default.
     */
    private void defaultDevice(String id){
        DeviceDefaultReq req=new DeviceDefaultReq();
        req.id=id;
        KLApi.getInstance().getSerrvice().devicedefault(context.getTag(),context.getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<DeviceDefaultRes>() {
                    @Override
                    public void handleResponse(DeviceDefaultRes resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        if (resObject.result.code==Constant.CODE_SUCCESS){
                            if (mOnItemClickListener!=null){
                                mOnItemClickListener.onItemClick();
                            }
                        }
                    }

                });
    }
    /**
     * Called after a successful delete or set-default request, not on row clicks.
     */
    public interface OnItemClickListener{
        void onItemClick();
    }
}
