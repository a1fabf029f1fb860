/*
 * Loads the store's member cards once, when the view is set up, and lists them vertically.
 * initView finds the list itself and sends a single BaseRequest through KLApi. On a success code
 * with data it builds an adapter over the reply, and each row loads the card background with Glide
 * and fills in name, level and discount. Any other reply shows the server's message in a toast and
 * leaves the list with no adapter. Nothing here reloads it.
 */
package com.gs.koalalife.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.BaseRequest;
import com.gs.koalalife.net.MerMembersListRes;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.config.Constant;

/**
 * The store's ordinary member cards (KaoLaMerLite/MerMembersList), the second tab of card
 * management beside the shareholder cards: each card's background, name, level and discount.
 */
public class MembercardFragment extends BaseFragment {

    /**
     * Found by hand in initView rather than bound by annotation, so it is null until initView
     * runs.
     */
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_membercard;
    }

    @Override
    protected void initView() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        KLApi.getInstance().getSerrvice().MerMembersList(getReqTag(), getToken(), GsonUtil.parseMap(new BaseRequest()))
                .enqueue(new HandleCallBack<MerMembersListRes>() {
                    @Override
                    public void handleResponse(MerMembersListRes resObject) {
                        // A failing code and a success code with a null list both end here, with
                        // the toast and no list.
                        if (resObject.result.code != Constant.CODE_SUCCESS || resObject.data == null) {
                            ToastUtil.showToast(resObject.result.msg);
                            return;
                        }
                        // A new adapter is built for each reply and holds the reply's list as its
                        // data.
                        recyclerView.setAdapter(new BaseQuickAdapter<MerMembersListRes.DataKL, BaseViewHolder>(R.layout.item_membercard, resObject.data) {
                            @Override
                            protected void convert(BaseViewHolder holder, MerMembersListRes.DataKL item) {
                                GlideUtils.loadImage(item.bg_image, (ImageView) holder.getView(R.id.bg));
                                holder.setText(R.id.name, item.name);
                                holder.setText(R.id.level, item.level);
                                // The discount value is shown with "折" after it, so a discount of
                                // 8.5 shows as "8.5折".
                                holder.setText(R.id.discount, item.discount + "折");
                            }
                        });
                    }
                });
    }
}
