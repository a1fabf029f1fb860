/*
 * Shows a city picker: it displays the city passed in the launching Intent, fetches a grouped city
 * list and a set of hot cities from the server, and lets the user jump through the list by initial
 * letter. Choosing a city from the list or from a hot-city label sets RESULT_OK with the name in a
 * "city" extra and finishes. The caller receives that name in its activity result. The list field
 * starts empty and the adapter is built on it in initView; the server response later replaces both
 * the field and the adapter's data.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quabevo.lmb.base.BaseActivity;

import com.aliyun.svideo.editor.R;
import com.google.gson.Gson;
import com.gs.koalalife.adapter.CityListAdapter;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.CityReq;
import com.gs.koalalife.net.CityRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.List;
import com.gs.koalalife.config.Constant;

public class CityActivity extends BaseActivity {


    /**
     * This bare R is the imported resource class, not the cn.quabevo.lmb.R that the other ids
     * spell out in full.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(cn.quabevo.lmb.R.id.title_tv)
    TextView titleTv;
    @BindView(cn.quabevo.lmb.R.id.cy_dq)
    TextView cyDq;
    @BindView(cn.quabevo.lmb.R.id.cy_cx)
    TextView cyCx;
    @BindView(cn.quabevo.lmb.R.id.cy_line)
    LinearLayout cyLine;
    @BindView(cn.quabevo.lmb.R.id.cy_listview)
    ListView cyListview;
    @BindView(cn.quabevo.lmb.R.id.cy_bar)
    SideLetterBar cyBar;
    @BindView(cn.quabevo.lmb.R.id.cy_overlay)
    TextView cyOverlay;

    /**
     * Holds the rows the adapter shows and the letter bar searches. It is replaced, not filled,
     * when the response arrives, so code must read the field rather than keep an old reference.
     */
    private List<CityRes.DataKL.ListKL> list = new ArrayList<>();
    private CityListAdapter mCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setRootView() {
        setContentView(cn.quabevo.lmb.R.layout.activity_city);
    }

    @Override
    protected void initView() {
        // A missing "city" extra gives null, which setText shows as empty text.
        String city = getIntent().getStringExtra("city");
        // getData only enqueues the request and returns at once, so the adapter below is created
        // on the still-empty list and the response fills it later.
        getData();
        cyDq.setText(city);
        cyBar.setOverlay(cyOverlay);
        cyBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // This reads the field, so it sees the list swapped in by the response; before
                // that the list is empty and nothing scrolls. The loop stops at the first
                // matching row, so the first row with that letter is the one selected.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getLetter().equals(letter)) {
                        // Example: with rows lettered A, A, B, B, choosing B on the bar selects
                        // row 2.
                        cyListview.setSelection(i);
                        break;
                    }
                }
            }
        });

        mCityAdapter = new CityListAdapter(mContext,list);
        cyListview.setAdapter(mCityAdapter);

        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                Intent intent = new Intent();
                intent.putExtra("city",name);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void getData(){
        startLoading("");
        // The request has no fields set here; GsonUtil.parseMap turns it into a map, which is sent
        // with the tag and token from the base activity.
        CityReq req = new CityReq();
        Log.d("fuck", "getData: " + new Gson().toJson(req));
        KLApi2.getInstance().getSerrvice()
                .groupcity(getTag(),getToken(), GsonUtil.parseMap(req))
                .enqueue(new HandleCallBack<CityRes>() {
                    @Override
                    public void handleResponse( final CityRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS){
                            if (resObject.getData()!=null){
                                // Both the field and the adapter are pointed at the server's list,
                                // so the letter bar searches exactly the rows the ListView shows.
                                list = resObject.getData().getList();
                                mCityAdapter.setData(list);
                                //设置热门城市
                                final List<String> hot = resObject.getData().getHot();
                                // Each hot city becomes one TextView appended to cyLine in server
                                // order. finalI copies the loop index because the anonymous
                                // listener can only capture an effectively final variable. With
                                // hot = [X, Y], the second label returns hot.get(1), which is Y.
                                for (int i=0;i<hot.size();i++){
                                    TextView textView = new TextView(mContext);
                                    textView.setText(hot.get(i));
                                    textView.setTextSize(15);
                                    // Size 15 is in sp, the default unit of setTextSize(float),
                                    // while the padding of 15 on each side is in pixels.
                                    textView.setTextColor(mContext.getResources().getColor(cn.quabevo.lmb.R.color.white));
                                    textView.setPadding(15,15,15,15);
                                    textView.setBackgroundResource(cn.quabevo.lmb.R.drawable.bg_daodian);
                                    final int finalI = i;
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (resObject.result.code == Constant.CODE_SUCCESS){
                                                Intent intent = new Intent();
                                                intent.putExtra("city",hot.get(finalI));
                                                setResult(RESULT_OK,intent);
                                                finish();
                                            }
                                        }
                                    });
                                    cyLine.addView(textView);
                                }

                            }
                        }
                    }
                });
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "切换城市";
    }

    @OnClick({R.id.back, cn.quabevo.lmb.R.id.cy_cx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
