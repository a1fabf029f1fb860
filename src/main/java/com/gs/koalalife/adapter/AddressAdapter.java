/*
 * Lists the user's shipping addresses in a RecyclerView and lets each row be picked, made the
 * default, edited or deleted. Binding fills a row from an Address.DataBean and records in
 * lastAddressHolder the holder whose radio button shows the default address. The default-button
 * and delete handlers post form requests carrying the app's access token and uid; on success they
 * move that marker or shrink the list. Picking a row hands the address back to the hosting
 * activity as its result and closes it, and editing opens ShopAddressAddActivity for a result.
 */
package com.gs.koalalife.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.activity2.ShopAddressAddActivity;
import com.gs.koalalife.activity2.ShopOrderRequestActivity;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.dialog.CommonDialog;
import com.gs.koalalife.model.Address;
import com.gs.koalalife.model.Result;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CheckRadioButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Request parameters shared by both the set-default and delete requests; each handler clears
     * it before filling it, so keys from an earlier request (such as site_id) do not leak into the
     * next one.
     */
    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();

    /**
     * Holder whose button currently shows the default address, or null; a successful set-default
     * unchecks this holder before pointing the field at the new one, so only one button stays
     * checked.
     */
    private AddressHolder lastAddressHolder;

    /**
     * Backing list, replaced wholesale by addData and shrunk by a successful delete.
     */
    private List<Address.DataBean> mAddressList = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    /**
     * The activity serves both as the inflation context and as the target for setResult, finish
     * and startActivityForResult.
     */
    public AddressAdapter(Activity activity) {
        mContext = activity;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        AddressHolder holder = new AddressHolder(view);
        return holder;
    }

    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // dataBean and addressHolder are final so the click listeners and network callbacks below
        // capture this row's own item and views.
        final Address.DataBean dataBean = mAddressList.get(position);
        final AddressHolder addressHolder = (AddressHolder) holder;
        addressHolder.tvAddressName.setText(dataBean.name);
        addressHolder.tvAddressPhone.setText(dataBean.mobile);
        // Region and street part are joined with no separator, e.g. "A" and "B" show as "AB".
        addressHolder.tvAddress.setText(dataBean.region + dataBean.address_name);
        // The server marks the default address with the string "1"; any other value leaves the
        // button unchecked.
        if (dataBean.is_default.equals("1")) {
            addressHolder.rbDefaultAddress.setChecked(true);
            lastAddressHolder = addressHolder;
        } else {
            addressHolder.rbDefaultAddress.setChecked(false);
            // A reused holder that no longer shows the default must stop being the marker, or a
            // later successful set-default would uncheck a row that is not the default.
            if (lastAddressHolder == addressHolder) {
                lastAddressHolder = null;
            }
        }
        addressHolder.rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a row returns the whole address under the "address" extra with
                // RESULT_OK and closes the list, so the caller receives it in onActivityResult.
                Intent intent = new Intent(mActivity, ShopOrderRequestActivity.class);
                intent.putExtra("address", dataBean);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
        addressHolder.rbDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server identifies the address by site_id; the result code from the response
                // decides whether the button state is kept.
                params.clear();
                params.put("access_token", KLApplication.getInstance().getAccessToken());
                params.put("uid", KLApplication.getInstance().getUid());
                params.put("site_id", dataBean.site_id);
                //网络请求
                OkHttpUtils.post().url("https://api.shop.example/api.php/user/addressDefault").params(params).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int id) {
                        Result res = FastJsonUtil.parseObject(json, Result.class);
                        if (res != null) {
                            if (res.getResult().getCode() == Constant.CODE_SUCCESS) {
                                ToastUtil.showToast("设置默认地址成功");
                                //取消之前标记
                                if (lastAddressHolder != null) {
                                    lastAddressHolder.rbDefaultAddress.setChecked(false);
                                }
                                lastAddressHolder = addressHolder;
                            } else {
                                // On a non-success code this button is forced back to unchecked
                                // and the server's message is shown.
                                addressHolder.rbDefaultAddress.setChecked(false);
                                ToastUtil.showToast(res.getResult().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the button is unchecked unless this row is already
                        // the recorded default, so a failed retry on the current default keeps its
                        // check.
                        if (lastAddressHolder != addressHolder) {
                            addressHolder.rbDefaultAddress.setChecked(false);
                        }
                        ToastUtil.showToast("设置默认地址失败");
                    }
                });
            }
        });
        addressHolder.tvAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopAddressAddActivity.class);
                intent.putExtra(Constants.KEY.SITE, dataBean);
                // The caller must handle request code 1018 in onActivityResult to pick up the
                // edited address.
                mActivity.startActivityForResult(intent, 1018);

            }
        });
        addressHolder.tvAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through a confirmation dialog; the cancel button only dismisses
                // it.
                CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                builder.setView(R.layout.dialog_common)
                        .showAnimation(R.style.dialog_scale_animstyle);
                final CommonDialog dialog = builder.create();
                dialog.show();
                dialog.setText(R.id.common_content, "确认删除地址？");
                dialog.setText(R.id.common_cancel, " 取消");
                dialog.setOnClickListener(R.id.common_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(R.id.common_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params.clear();
                        params.put("access_token", KLApplication.getInstance().getAccessToken());
                        params.put("uid", KLApplication.getInstance().getUid());
                        // site_id is added only when present, so a null id sends the request
                        // without that key.
                        if (dataBean.site_id != null) {
                            params.put("site_id", dataBean.site_id);
                        }
                        //网络请求
                        OkHttpUtils.post().url("https://api.shop.example/api.php/user/addressDel").params(params).build().execute(new StringCallback() {
                            @Override
                            public void onResponse(String json, int id) {
                                Result res = FastJsonUtil.parseObject(json, Result.class);
                                if (res != null) {
                                    if (res.getResult().getCode() == Constant.CODE_SUCCESS) {
                                        ToastUtil.showToast("删除地址成功");
                                        // Removal is by object, so only this exact item leaves the
                                        // list; notifyDataSetChanged then rebinds every row, which
                                        // also refreshes the default marker.
                                        mAddressList.remove(dataBean);
                                        AddressAdapter.this.notifyDataSetChanged();
                                    } else {
                                        ToastUtil.showToast(res.getResult().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
                        // The dialog closes as soon as the request is queued, without waiting for
                        // its response.
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Replaces the current list with the given one; the argument must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void addData(List<Address.DataBean> newDataList) {
        mAddressList.clear();
        mAddressList.addAll(newDataList);
        AddressAdapter.this.notifyDataSetChanged();
    }

    public Address.DataBean getDataByPosition(int position) {
        return mAddressList.get(position);
    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's views once at creation so binding does not search the layout each time.
     */
    public class AddressHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlAddress;
        public TextView tvAddressName;
        public TextView tvAddressPhone;
        public TextView tvAddress;
        public CheckRadioButton rbDefaultAddress;
        public TextView tvAddressEdit;
        public TextView tvAddressDelete;

        public AddressHolder(View itemView) {
            super(itemView);
            rlAddress = (RelativeLayout) itemView.findViewById(R.id.rl_address_item_info);
            tvAddressName = (TextView) itemView.findViewById(R.id.tv_address_name);
            tvAddressPhone = (TextView) itemView.findViewById(R.id.tv_address_phone);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address_address);
            rbDefaultAddress = (CheckRadioButton) itemView.findViewById(R.id.rb_default_address);
            tvAddressEdit = (TextView) itemView.findViewById(R.id.tv_address_edit);
            tvAddressDelete = (TextView) itemView.findViewById(R.id.tv_address_delete);
        }
    }
}
