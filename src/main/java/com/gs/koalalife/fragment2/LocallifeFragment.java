/*
 * Builds the local-life home tab, which gets a Location from LocationUtils once location
 * permission is granted, reverse-geocodes it into the city header, and sends two server requests
 * with the coordinates. The index response fills the banner, the flash-sale list, the category
 * list and the activity link. The recommendation response fills the bottom list, which pages
 * through the shared counter p and the filter value type. Pull-to-refresh resets p to 1 and
 * load-more raises it, and both reuse one RecomListReq, so fields set earlier persist between
 * calls. Click handlers open other screens with the coordinates and city, and onActivityResult
 * takes a chosen city or a scanned code.
 */
package com.gs.koalalife.fragment2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.third.QrUtils;

import com.bumptech.glide.Glide;
import com.gs.koalalife.activity.WebActivity;
import com.gs.koalalife.activity2.BillboardActivity;
import com.gs.koalalife.activity2.CityActivity;
import com.gs.koalalife.activity2.FrameActivity;
import com.gs.koalalife.activity2.GroupBuyDetailActivity;
import com.gs.koalalife.activity2.MoreActivity;
import com.gs.koalalife.activity2.SearchActivity;
import com.gs.koalalife.activity2.StoreinformationActivity;
import com.gs.koalalife.adapter.LocalbtjAdapter;
import com.gs.koalalife.adapter.LocaqttjAdapter;
import com.gs.koalalife.adapter.LocaxsbkAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.IndexListReq;
import com.gs.koalalife.net.IndexListRes;
import com.gs.koalalife.net.RecomListReq;
import com.gs.koalalife.net.RecomListRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.LocationUtils;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.SPUtils;
import com.huawei.hms.ml.scan.HmsScan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import com.gs.koalalife.config.Constant;

public class LocallifeFragment extends BaseFragment {

    @BindView(R.id.sao)
    ImageView sao;
    @BindView(R.id.loca_banner)
    Banner locaBanner;
    @BindView(R.id.loca_bdyx)
    TextView locaBdyx;
    @BindView(R.id.loca_cztc)
    TextView locaCztc;
    @BindView(R.id.loca_drtd)
    TextView locaDrtd;
    @BindView(R.id.loca_zxhd)
    TextView locaZxhd;
    @BindView(R.id.loca_xsbk_recylerview)
    RecyclerView locaXsbkRecylerview;
    @BindView(R.id.loca_xsbk_ckgd)
    TextView locaXsbkCkgd;
    @BindView(R.id.loca_lbtj_recylerview)
    RecyclerView locaLbtjRecylerview;
    @BindView(R.id.loca_qttj_sx1)
    TextView locaQttjSx1;
    @BindView(R.id.loca_qttj_sx2)
    TextView locaQttjSx2;
    @BindView(R.id.loca_qttj_recylerview)
    RecyclerView locaQttjRecylerview;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.local_ss)
    Button localSs;
    @BindView(R.id.local_edt)
    EditText localEdt;

    //定位经度
    private String longitude;
    //定位纬度
    private String latitude;
    //定位城市
    private String locality;

    LinearLayoutManager xsbkLayoutManager;
    LinearLayoutManager lbtjLayoutManager;
    LinearLayoutManager qttjLayoutManager;
    /**
     * Both request objects are created in initView and reused for every call, so the city and
     * coordinates written by initLocation carry over to every later page or filter change.
     */
    private RecomListReq recomListReq;
    private IndexListReq indexListReq;
    /**
     * Filter value, either "1" or "2", toggled by the two filter buttons and copied into
     * recomListReq.type before each reload.
     */
    private String type = "1";
    /**
     * Current page of the recommendation list; getrecomlist reads this field, not recomListReq.p,
     * to decide between replacing and appending, so callers must set both together.
     */
    private int p = 1;
    /**
     * Kept as a field so load-more responses can append to the adapter created for page 1.
     */
    private LocaqttjAdapter locaqttjAdapter;
    @BindView(R.id.bb_refresh_layout)
    SmartRefreshLayout bbRefreshLayout;
    @BindView(R.id.local_city)
    TextView localCity;

    /**
     * Set from activityUrl in the index response and null until that response arrives; the
     * activity button passes it to WebActivity as it stands.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locallife;
    }

    /**
     * The request objects must exist before initLocation runs, because it writes city, coordinates
     * and page into them.
     */
    @Override
    protected void initView() {

        //初始化recyclerview
        initRecyclerView();
        indexListReq = new IndexListReq();
        recomListReq = new RecomListReq();
        //请求定位权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            initLocation();
        }
        localEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is shown only while the field holds at least one character, so
                // an empty field cannot start a search.
                if (s.length() > 0) {
                    localSs.setVisibility(View.VISIBLE);
                } else {
                    localSs.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * All three lists use vertical linear layouts with fixed size and hidden scrollbars; only the
     * recommendation list is tied to the refresh layout below.
     */
    private void initRecyclerView() {
        xsbkLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        lbtjLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        qttjLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        locaXsbkRecylerview.setLayoutManager(xsbkLayoutManager);
        locaXsbkRecylerview.setVerticalScrollBarEnabled(false);
        locaXsbkRecylerview.setHasFixedSize(true);

        locaLbtjRecylerview.setLayoutManager(lbtjLayoutManager);
        locaLbtjRecylerview.setVerticalScrollBarEnabled(false);
        locaLbtjRecylerview.setHasFixedSize(true);

        locaQttjRecylerview.setLayoutManager(qttjLayoutManager);
        locaQttjRecylerview.setVerticalScrollBarEnabled(false);
        locaQttjRecylerview.setHasFixedSize(true);
        //设置经典样式的 Header
        bbRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //设置经典样式的 Footer
        bbRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Both refresh and load-more fetch only the recommendation list; the banner and upper
        // lists are loaded once, from initLocation.
        bbRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                p++;
                // Load-more example: after page 1, p becomes 2, the request asks for page 2, and
                // the response is appended to the current adapter.
                recomListReq.p = String.valueOf(p);
                recomListReq.p = String.valueOf(p);
                getrecomlist(recomListReq);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                p = 1;
                // Refresh sets p back to 1, so the response replaces the adapter instead of
                // appending, and the type already chosen is kept.
                recomListReq.p = String.valueOf(p);
                recomListReq.p = String.valueOf(p);
                getrecomlist(recomListReq);
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 matches the one sent from initView; if the result is empty or denied,
        // only a toast is shown and no data is loaded.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) //已授予定位权限
            {
                initLocation();
            } else {
                Toast.makeText(mContext, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Loads the screen data, with or without a Location, so both index and recommendation requests
     * are sent either way.
     */
    private void initLocation() {
        Location location = LocationUtils.getInstance(mContext).showLocation();
        if (location != null) {
            // 不为空,显示地理位置经纬度
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
            SPUtils.putString("latitude", latitude);
            SPUtils.putString("longitude", longitude);
            // getAddress runs synchronously and sets localCity before the lines below read it; if
            // geocoding fails, the requests carry whatever text the city view already shows.
            getAddress(location.getLongitude(), location.getLatitude());
            indexListReq.city = localCity.getText().toString();
            indexListReq.latitude = latitude;
            indexListReq.longitude = longitude;
            getIndexlist(indexListReq);

            recomListReq.city = localCity.getText().toString();
            recomListReq.latitude = latitude;
            recomListReq.longitude = longitude;
            recomListReq.type = type;
            recomListReq.p = p + "";
            getrecomlist(recomListReq);
        } else {
            // With no Location the requests carry no city or coordinates, only the page number set
            // here.
            getIndexlist(indexListReq);
            recomListReq.p = p + "";
            getrecomlist(recomListReq);
        }
    }

    //查询首页精选推荐
    private void getrecomlist(final RecomListReq recomListReq) {
        startLoading("");
        // Request fields are turned into a map by GsonUtil and sent with the request tag and
        // token; the loading indicator started above is stopped in the callback.
        KLApi2.getInstance().getSerrvice().recomList(getReqTag(), getToken(), GsonUtil.parseMap(recomListReq)).enqueue(new HandleCallBack<RecomListRes>() {
            @Override
            public void handleResponse(RecomListRes resObject) {
                stopLoading();
                // The refresh layout may already be null when a late response arrives, so it is
                // checked before both the refresh and the load-more animation are ended.
                if (bbRefreshLayout != null) {
                    bbRefreshLayout.finishRefresh();
                    bbRefreshLayout.finishLoadMore();
                }
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {
                        // Page 1 builds a new adapter and replaces the list, as after a refresh or
                        // a filter change; any later page appends to the existing adapter, and it
                        // is skipped if none exists yet.
                        if (p == 1) {
                            locaqttjAdapter = new LocaqttjAdapter(mContext);
                            locaqttjAdapter.addData(resObject.data);
                            if (locaQttjRecylerview != null) {
                                locaQttjRecylerview.setAdapter(locaqttjAdapter);
                            }
                        } else if (locaqttjAdapter != null) {
                            locaqttjAdapter.addData(resObject.data);
                            locaqttjAdapter.notifyDataSetChanged();
                        }


                    }
                }
            }

        });

    }

    //查询首页列表
    private void getIndexlist(IndexListReq indexListReq) {
        startLoading("");
        KLApi2.getInstance().getSerrvice().indexList(getReqTag(), getToken(), GsonUtil.parseMap(indexListReq)).enqueue(new HandleCallBack<IndexListRes>() {
            @Override
            public void handleResponse(IndexListRes resObject) {
                stopLoading();
                // Only a success code with non-null data fills the upper sections; otherwise they
                // and url keep their previous state.
                if (resObject.result.code == Constant.CODE_SUCCESS) {
                    if (resObject.data != null) {//返回数据
                        //初始化banner
                        useBanner(resObject.data.carousel);
                        //初始化限时抢购
                        initxsbk(resObject.data.list);
                        //初始化栏目推荐
                        initlbtj(resObject.data.categoryList);
                        url = resObject.data.activityUrl;

                    }

                }
            }
        });
    }

    //初始化栏目推荐
    private void initlbtj(List<IndexListRes.DataKL.CategoryListKL> categoryList) {
        // The adapter receives locality, which stays null if geocoding did not produce a city.
        LocalbtjAdapter localbtjAdapter = new LocalbtjAdapter(mContext, locality);
        localbtjAdapter.addData(categoryList);
        if (locaLbtjRecylerview != null) {
            locaLbtjRecylerview.setAdapter(localbtjAdapter);
        }
    }

    //初始化限时抢购
    private void initxsbk(List<IndexListRes.DataKL.ListKL> list) {
        // A new adapter is built on every index response, so each reload replaces the flash-sale
        // list instead of adding to it.
        LocaxsbkAdapter myAdapter = new LocaxsbkAdapter(getContext());
        myAdapter.addData(list);
        if (locaXsbkRecylerview != null) {
            locaXsbkRecylerview.setAdapter(myAdapter);
        }
    }

    //使用banner
    private void useBanner(final List<IndexListRes.DataKL.CarouselKL> carousel) {
        if (locaBanner != null) {
            // An empty carousel leaves the banner unchanged, with no adapter or indicator set.
            if (carousel.size() > 0) {
                locaBanner.setAdapter(new BannerImageAdapter<IndexListRes.DataKL.CarouselKL>(carousel) {
                    @Override
                    public void onBindView(BannerImageHolder holder, IndexListRes.DataKL.CarouselKL data, final int position, int size) {
                        //图片加载自己实现
                        Glide.with(mContext).load(carousel.get(position).img).into(holder.imageView);
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a banner with a non-empty group_id opens the group-buy
                                // detail screen; an empty one ignores the tap.
                                if (carousel.get(position).group_id.isEmpty()) {

                                } else {
                                    Intent intent = new Intent(mContext, GroupBuyDetailActivity.class);
                                    intent.putExtra("group_id", carousel.get(position).group_id);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));
            }

        }
    }

    /**
     * Parameters come as longitude then latitude, but getFromLocation takes latitude first, so
     * they are swapped when passed on; only the first address is used.
     */
    public String getAddress(double lnt, double lat) {
        Geocoder geocoder = new Geocoder(mContext);
        Geocoder.isPresent();

        StringBuilder sbAddress = new StringBuilder();
        try {
            List<Address> addressList = geocoder.getFromLocation(lat, lnt, 1);
            if (addressList.size() > 0) {
                Address address = addressList.get(0);
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    if (i == 0) {
                        sbAddress.append(address.getAddressLine(i));
                        sbAddress.append("-");
                    }
                    if (i == 1) {
                        sbAddress.append(address.getAddressLine(i));
                        break;
                    }
                }
                // Country, admin area, locality and feature name are appended with no separator
                // between them.
                sbAddress.append(address.getCountryName());
                sbAddress.append("");
                sbAddress.append(address.getAdminArea());
                sbAddress.append("");
                sbAddress.append(address.getLocality());
                sbAddress.append("");
                sbAddress.append(address.getFeatureName());
                sbAddress.append("");

                // The returned string is not used by initLocation; its real effects are setting
                // locality and showing it in the city header.
                locality = address.getLocality();
                localCity.setText(locality);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbAddress.toString();
    }


    /**
     * Each id maps to one case below; the two filter buttons share a case.
     */
    @OnClick({R.id.sao, R.id.loca_bdyx, R.id.loca_cztc, R.id.loca_drtd, R.id.loca_zxhd, R.id.loca_xsbk_ckgd, R.id.loca_qttj_sx1, R.id.loca_qttj_sx2, R.id.local_ss, R.id.local_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sao:
                //扫码
                QrUtils.INSTANCE.scanQrFr(this);
                break;
            case R.id.loca_bdyx:
                // The two billboard buttons open the same screen and differ only in type "1"
                // versus "2"; the coordinates may be null if no Location was obtained.
                Intent intent = new Intent(mContext, BillboardActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("city", localCity.getText().toString());
                startActivity(intent);
                break;
            case R.id.loca_cztc:
                Intent billboardIntent = new Intent(mContext, BillboardActivity.class);
                billboardIntent.putExtra("type", "2");
                billboardIntent.putExtra("latitude", latitude);
                billboardIntent.putExtra("longitude", longitude);
                billboardIntent.putExtra("city", localCity.getText().toString());
                startActivity(billboardIntent);
                break;
            case R.id.loca_drtd:
                Intent frameIntent = new Intent(mContext, FrameActivity.class);
                frameIntent.putExtra("type", "td");
                startActivity(frameIntent);
                break;
            case R.id.loca_zxhd:

                Intent webIntent = new Intent(mContext, WebActivity.class);
                webIntent.putExtra("WEBEXTLINK", url);
                webIntent.putExtra("title", "");
                startActivity(webIntent);

                break;
            case R.id.loca_xsbk_ckgd:
                Intent moreIntent = new Intent(mContext, MoreActivity.class);
                // This passes the geocoded locality, not the header text, so a city picked later
                // in CityActivity is not used here.
                moreIntent.putExtra("city", locality);
                moreIntent.putExtra("pid", "");
                moreIntent.putExtra("category_id", "");
                startActivity(moreIntent);
                break;
            case R.id.loca_qttj_sx1:
            case R.id.loca_qttj_sx2:
                // Either filter button flips the current type, whichever one is pressed; for
                // example with type "1", tapping either sets "2", swaps the red outline and filled
                // styles, and reloads page 1.
                if (type.equals("1")) {
                    locaQttjSx1.setBackgroundResource(R.drawable.loca_stroke_red);
                    locaQttjSx1.setTextColor(mContext.getResources().getColor(R.color.red));

                    locaQttjSx2.setBackgroundResource(R.drawable.loca_bg_red);
                    locaQttjSx2.setTextColor(mContext.getResources().getColor(R.color.white));
                    type = "2";
                    p = 1;
                    recomListReq.type = "2";
                    recomListReq.p = p + "";
                    getrecomlist(recomListReq);
                } else {
                    locaQttjSx1.setBackgroundResource(R.drawable.loca_bg_red);
                    locaQttjSx1.setTextColor(mContext.getResources().getColor(R.color.white));

                    locaQttjSx2.setBackgroundResource(R.drawable.loca_stroke_red);
                    locaQttjSx2.setTextColor(mContext.getResources().getColor(R.color.red));
                    type = "1";
                    p = 1;
                    recomListReq.type = "1";
                    recomListReq.p = p + "";
                    getrecomlist(recomListReq);
                }
                break;
            case R.id.local_city:
                Intent cityIntent = new Intent(mContext, CityActivity.class);
                cityIntent.putExtra("city", locality);
                // Request code 0 is the one onActivityResult checks to read the chosen city.
                startActivityForResult(cityIntent, 0);
                break;
            case R.id.local_ss:
                // The query is trimmed, and the header text is sent as the city, so a city picked
                // in CityActivity takes effect here.
                String text = localEdt.getText().toString().trim();
                String city = localCity.getText().toString();
                Intent searchIntent = new Intent(mContext, SearchActivity.class);
                searchIntent.putExtra("search", text);
                searchIntent.putExtra("city", city);
                startActivity(searchIntent);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled pickers and scans are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //获取返回的数据，显示到控件上
            if (requestCode == 0 && data != null) {

                String city = data.getStringExtra("city");
                // Only the header text changes; the request objects keep the city set in
                // initLocation, while the search and billboard intents read the new text.
                localCity.setText(city);
            } else if (requestCode == 99 && data != null) {
                // A result with request code 99 carries the scan as an HmsScan parcelable under
                // "SUN_SCAN_RESULT", and its raw text is logged before it is parsed.
                HmsScan scanResult = data.getParcelableExtra("SUN_SCAN_RESULT");
                LogUtils.i("扫码结果：" + scanResult.getOriginalValue());
                String originalValue = scanResult.getOriginalValue();
                // Only https values containing "omid=" open a store page; split[1] is the text
                // after the first "omid=" up to any second one, so a value ending in "omid=42"
                // passes "42", while later query parameters stay attached.
                if (originalValue.startsWith("https://")&&originalValue.contains("omid=")){
                   String[] split = originalValue.split("omid=");
                    if (split.length>1){
                        Intent intent = new Intent(mContext, StoreinformationActivity.class);
                        intent.putExtra("omid",split[1]);
                        startActivity(intent);
                    }

                }
            }
        }
    }

}
