/*
 * Supplies ViewPager pages, one per PaylistRes.DataKL.ListKL entry, each inflated from
 * item_gdpager and filled with the entry's name, status, desc and background image, plus the no
 * string. instantiateItem adds each page to the container and returns it as its own key.
 * isViewFromObject therefore compares by identity, and destroyItem removes that same view.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.quabevo.lmb.R;

import com.gs.koalalife.net.PaylistRes;
import com.gs.koalalife.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GDPagerAdapter extends PagerAdapter {

    private Context mContext;
    List<PaylistRes.DataKL.ListKL> list = new ArrayList<>();
    private String no;

    public GDPagerAdapter(Context mContext, List<PaylistRes.DataKL.ListKL> list, String no) {
        this.list = list;
        this.mContext = mContext;
        this.no = no;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PaylistRes.DataKL.ListKL dataKL = list.get(position);
        View inflate = View.inflate(mContext, R.layout.item_gdpager, null);
        TextView dj = inflate.findViewById(R.id.gd_dj);
        TextView zt = inflate.findViewById(R.id.gd_zt);
        TextView jg = inflate.findViewById(R.id.gd_jg);
        TextView gd_no = inflate.findViewById(R.id.gd_no);
        ImageView bg = inflate.findViewById(R.id.bg);
        dj.setText(dataKL.name);
        // Any is_up other than "1", including an empty string, shows the second status text.
        if (dataKL.is_up.equals("1")) {
            zt.setText("待升级");
        } else {
            zt.setText("已升级");
        }

        jg.setText(dataKL.desc);
        // Every page shows the same no passed to the constructor.
        gd_no.setText(no);
        GlideUtils.loadImage(dataKL.bg_image, bg);
        container.addView(inflate);


        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
