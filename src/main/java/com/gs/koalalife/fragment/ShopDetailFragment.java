package com.gs.koalalife.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;

import com.alibaba.fastjson.JSONException;
import com.gs.koalalife.adapter.GoodsDetailAdapter;
import com.gs.koalalife.model.Goods;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Shows the goods of one uid in a three-column grid, page by page, with an optional type filter.
 */
public class ShopDetailFragment extends BaseFragment {

  GoodsDetailAdapter goodsDetailAdapter;
  GridLayoutManager gridLayoutManager;

  private List<Goods.GoodsBean> goodsList = new ArrayList<>();
  private HashMap<String, String> params = new HashMap<>();
  private int page = 1;

  private String mUid;
  /**
   * -1 means no filter. Only a value above 0 is sent as "type".
   */
  private int mType = -1;

    @BindView(R.id.recyclerview_goods_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_goods_detail)
    SmartRefreshLayout refreshLayout;

  public ShopDetailFragment() {
  }

  /**
   * The uid is fixed here. The type can change later through setType and applies on the next
   * getData. Both are kept in the arguments too, so a fragment that the system recreates reads
   * them back in initView.
   */
  public ShopDetailFragment(String uid, int type) {
    mUid = uid;
    mType = type;
    Bundle args = new Bundle();
    args.putString("uid", uid);
    args.putInt("type", type);
    setArguments(args);
  }

  protected void initData() {

    initRecyclerView();
    getData();
  }

  public void getData() {

    params.clear();
    params.put("access_token", KLApplication.getInstance().getAccessToken());
    params.put("uid", mUid);
    params.put("p", "" + page);
    // For 0 or any negative type the field is left out.
    if (mType > 0) {
      params.put("type", String.valueOf(mType));
    }
    OkHttpUtils.post().url("https://shop-api.example/api.php/good/goodList").params(params).build().execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

        // On a network error the animations stop and a failed load-more asks for the same page
        // again next time. The loaded goods stay.
        if (page > 1) {
          page--;
        }
        if (refreshLayout != null) {
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
        }

        ToastUtil.showToast("网络异常");
      }

      @Override
      public void onResponse(String response, int id) {
        Goods goods = FastJsonUtil.parseObject(response, Goods.class);
        // Success needs a parsed response with code 10000. Anything else only stops the animations,
        // and a refused load-more asks for the same page again next time.
        if (goods != null && goods.getResult().getCode() == Constant.CODE_SUCCESS) {
          try {
            List<Goods.GoodsBean> data = goods.getData();
            if (data == null || data.size() == 0) {
              Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
            }
            // Page 1 replaces the goods. Later pages are added after them.
            if (page == 1) {
              goodsList.clear();
            }
            if (refreshLayout != null) {
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
            }
            if (data != null) {
              goodsList.addAll(data);
            }
            if (goodsDetailAdapter != null) {
              goodsDetailAdapter.addData(goodsList);
              // Setting the adapter again makes the grid redraw the whole list from the top, so it is
              // done for a first page only; a later page keeps the grid where it is scrolled to. The
              // view bindings are cleared once the page has gone, so recyclerView can be null here.
              if (recyclerView != null && page == 1) {
                recyclerView.setAdapter(goodsDetailAdapter);
              }
            }else {
              initRecyclerView();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          if (page > 1) {
            page--;
          }
          if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
          }
        }
      }
    });
  }

  private void initRecyclerView() {
    gridLayoutManager = new GridLayoutManager(mContext, 3);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setVerticalScrollBarEnabled(false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);

    goodsDetailAdapter = new GoodsDetailAdapter(getContext(), mUid);
    goodsDetailAdapter.addData(goodsList);

    recyclerView.setAdapter(goodsDetailAdapter);

    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
    refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
      }
    });
  }

  @Override
  protected void initView() {
    // A fragment that the system recreates gets the empty constructor and its arguments.
    mUid = getArguments().getString("uid");
    mType = getArguments().getInt("type");
    initData();
  }


  public void setType(int type){
    mType = type;
    getArguments().putInt("type", type);
  }

  public int getType() {
  return mType;
  }

  /**
   * Takes effect on the next getData. Setting 1 makes that response replace the list.
   */
  public void setCurPage(int page) {
    this.page = page;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_goods_detail;
  }

}
