/*
 * Supplies the pages of a share screen: a poster page, a video page when the group share response
 * carries data, and a product image page. Whether url.data is null decides between the two-title
 * list and the three-title list. getItem, getCount and getPageTitle all make the same check, which
 * keeps positions and titles aligned.
 */
package com.gs.koalalife.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gs.koalalife.fragment2.ProductImageFragment;
import com.gs.koalalife.fragment2.ProductPosterFragment;
import com.gs.koalalife.fragment2.VideoShareFragment;
import com.gs.koalalife.net.GroupShareRes;

public class ShareShopAdapter extends FragmentPagerAdapter {

    /**
     * 页卡标题集合
     */
    String[] TITLES = new String[]{"产品海报", "视频分享","产品图片"};
    String[] TITLES1 = new String[]{"产品海报","产品图片"};

    private String groupId;
    private GroupShareRes url;
    public ShareShopAdapter(FragmentManager fm, int behavior, String groupId,GroupShareRes url) {
        super(fm, behavior);
        this.groupId = groupId;
        this.url=url;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                ProductPosterFragment productPosterFragment = ProductPosterFragment
                        .newInstance(TITLES[position], groupId);
                return productPosterFragment;
            case 1:
                // With no video data there are two pages, so position 1 is the image page and
                // takes its title from TITLES1, here 产品图片.
                if(url.data==null){
                    ProductImageFragment productImageFragment = ProductImageFragment
                            .newInstance(TITLES1[position], groupId);
                    return productImageFragment;
                }else{
                    VideoShareFragment videoShareFragment = VideoShareFragment
                            .newInstance(TITLES[position], groupId);
                    return videoShareFragment;
                }
            // Reached only in the three-page case, since getCount returns 2 when url.data is null.
            case 2:
                ProductImageFragment productImageFragment = ProductImageFragment
                        .newInstance(TITLES[position], groupId);
                return productImageFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        if(url.data==null){
            return TITLES1.length;
        }else{
            return TITLES.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(url.data==null){
            return TITLES1[position];
        }else{
            return TITLES[position];
        }
    }
}
