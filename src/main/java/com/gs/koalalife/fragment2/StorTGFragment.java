/*
 * Shows one tab of a store page: a list of group-buy offers that the page passes in when it
 * creates the fragment. initView only hands that list to a GroupbuyinfoAdapter, with no request of
 * its own.
 */
package com.gs.koalalife.fragment2;

import android.widget.ListView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;

import com.gs.koalalife.adapter.GroupbuyinfoAdapter;
import com.gs.koalalife.net.GroupMerchantRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buy tab of a store page: lists the store's offers that the page already loaded. Each
 * row opens the offer's detail.
 */
public class StorTGFragment extends BaseFragment {

    @BindView(R.id.sif_list_tg)
    ListView sifListTg;

    private List<GroupMerchantRes.DataKL.ListKL> list;

    public StorTGFragment() {
        // Android recreates fragments through the no-argument constructor, so a recreated tab
        // starts with an empty list.
        this(null);
    }

    /**
     * A null list shows an empty tab.
     */
    public StorTGFragment(List<GroupMerchantRes.DataKL.ListKL> list) {
        // A null list becomes an empty one, so the adapter is never handed null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stor_tg;
    }

    @Override
    protected void initView() {
        GroupbuyinfoAdapter adapter = new GroupbuyinfoAdapter(list, mContext);
        sifListTg.setAdapter(adapter);
        // The tab shows every offer, not the first two.
        adapter.setData(list, true);
    }
}
