package com.gs.koalalife.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;

/** Steps the small-shop tests share: stand-in data, rows of lists, the gallery's answer, dialog inputs. */
final class P12Hands {
    private P12Hands() {
    }

    private static int id(View v, String idName) {
        return v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
    }

    /** The list of that id on the current page of the pager (each page has its own). */
    static RecyclerView listOnPage(AppDriver app, String pager, String list) {
        ViewPager vp = (ViewPager) app.find(pager);
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
        return page.findViewById(id(vp, list));
    }

    /** The view of that id in a row of the list. */
    static View inRow(RecyclerView list, int index, String idName) {
        RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, vh);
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
        return tapIn(app, (RecyclerView) app.find(list), index, idName);
    }

    /** A finger drag on the view by dy pixels (up < 0: pull to load more), then released. */
    static AppDriver drag(AppDriver app, View v, int dy) throws ClassNotFoundException {
        float x = v.getWidth() / 2f, y = dy > 0 ? 1 : v.getHeight() - 1;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        return app.settle();
    }

    /** Taps "从相册选择" on the photo sheet and lets the gallery hand back a new picture of that name. */
    static AppDriver pickFromGallery(AppDriver app, String name) throws Exception {
        app.tap("dialog_btn2");
        Intent asked = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(app.current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(OnboardingHost.picture(name)));
        return app.settle();
    }

    /** Types into the input line of the dialog on top and confirms it. */
    static AppDriver answerInput(AppDriver app, String text) throws ClassNotFoundException {
        List<View> roots = AppDriver.roots();
        firstEdit(roots.get(roots.size() - 1)).setText(text);
        return app.tapText("确定");
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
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
