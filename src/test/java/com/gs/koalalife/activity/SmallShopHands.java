/*
 * Helpers the small-shop tests share: resolving views by resource name, finding the list on a
 * pager's current page, tapping inside list rows and switching the bottom tab, plus the JSON
 * replies for the seller's video, goods 32 and user info. Each tapping helper clicks a view and
 * then returns app.settle(), so calls can be chained with further taps.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.quabevo.lmb.launch.AppDriver;

/** Steps the small-shop tests share: stand-in data, rows of lists. */
final class SmallShopHands {
    private SmallShopHands() {
    }

    private static int id(View v, String idName) {
        // Resolves an id name in the app's own package; getIdentifier returns 0 for an unknown
        // name, which then matches no view.
        return v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
    }

    /** The list of that id on the current page of the pager (each page has its own). */
    static RecyclerView listOnPage(AppDriver app, String pager, String list) {
        ViewPager vp = (ViewPager) app.find(pager);
        // Each page's fragment holds its own list with the same id, so the search starts from the
        // current page's view; this needs getItem to return the fragment already on screen, whose
        // view is built.
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
        return page.findViewById(id(vp, list));
    }

    /** The view of that id in a row of the list. */
    static View inRow(RecyclerView list, int index, String idName) {
        // The holder is null for a row not laid out, which the assertion turns into a clear
        // failure.
        RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, vh);
        // The id may sit on the row's root as well as on a child, so the root is checked first.
        View v = vh.itemView.getId() == id(list, idName) ? vh.itemView : vh.itemView.findViewById(id(list, idName));
        assertNotNull("no " + idName + " in row " + index, v);
        return v;
    }

    /** A tap on a view inside a row of the list. */
    static AppDriver tapIn(AppDriver app, RecyclerView list, int index, String idName) throws ClassNotFoundException {
        inRow(list, index, idName).performClick();
        return app.settle();
    }

    static AppDriver tapIn(AppDriver app, String list, int index, String idName) throws ClassNotFoundException {
        // Same tap, with the list found by its id name on the current screen.
        return tapIn(app, (RecyclerView) app.find(list), index, idName);
    }

    /** Taps a tab of the user side's bottom bar (0 生活视频, 1 涞米吧, 2 个人中心). */
    static AppDriver userTab(AppDriver app, int index) throws ClassNotFoundException {
        ((ViewGroup) app.find("main_rg")).getChildAt(index).performClick();
        return app.settle();
    }

    /** A video of the seller 12 (二号店, with a shop) whose goods card shows goods 32. */
    static final String VIDEO = "{'data': [{'video_id': '801', 'video_url': 'https://v.example/801.mp4', 'pic_url': '',"
            + " 'title': '新品上架', 'remark': '', 'addtime': '1717100000', 'uid': '12', 'user_name': '二号店', 'user_headimg': '',"
            + " 'is_food': '2', 'is_cashier': '2', 'is_coupons': '2', 'is_holder': '2', 'is_shop': '1', 'is_spread': '2',"
            + " 'is_talent': '2', 'showcase': {'showcase_type': 7, 'showcase_name': '玻璃水', 'showcase_content': '冬季防冻',"
            + " 'showcase_pic': '', 'goods_id': '32'}}]}";

    /** Goods 32 with three in stock. */
    static final String GOODS_32 = "{'data': {'good_name': '玻璃水', 'good_remark': '冬季防冻', 'price': '12.00', 'inventory': '3',"
            + " 'share_good_url': 'https://h5.example/g/32', 'shop_image': ['https://img.example/b1.png'],"
            + " 'shop_details': ['https://img.example/d1.png']}}";

    /** The seller 12 and its shop; anyone else has no shop. */
    static final String USER_INFO = "[{'when': {'uid': '12'}, 'reply': {'data': {'user_name': '王老板', 'user_headimg': '',"
            + " 'shop': {'shortname': '二号店', 'shortmsg': '营业执照 91330100MA0000002Y', 'pic_url': 'https://img.example/lic.png'}}}},"
            + " {'reply': {'data': {'user_name': '我'}}}]";
}
