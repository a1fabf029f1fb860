/*
 * Inflates the project's layouts under the app theme and checks that views sit where the code
 * reaches for them. Layout names come from the src/main/res/layout directory and map to R.layout
 * ids by reflection. A layout whose custom view class can't be loaded is skipped by classesPresent
 * rather than counted as broken. Each test ends by asserting that something was checked, so a run
 * that skips everything fails.
 */
package cn.quabevo.lmb.res;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import cn.quabevo.lmb.R;

/** The layouts of res/: each inflates with the app theme, and the literal ids in the code name their views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    /**
     * Wrapping the application in AppTheme lets theme attributes used in the layouts resolve
     * during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** A layout naming a view class that is not in the compiled set yet can't inflate: it is left out until it is. */
    private boolean classesPresent(int layout) throws Exception {
        // try-with-resources closes the parser even on an early return false.
        try (XmlResourceParser p = context.getResources().getLayout(layout)) {
            for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                // Only tag names with a dot are looked up, since framework widgets such as
                // TextView use bare names. The contents of an include are not scanned.
                if (e == XmlPullParser.START_TAG && p.getName().contains(".")) {
                    try {
                        // With initialize set to false, the class is loaded without running its
                        // static initializers.
                        Class.forName(p.getName(), false, getClass().getClassLoader());
                    } catch (ClassNotFoundException ex) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private View inflate(int layout) {
        // A parent with attachToRoot false gives the root its layout params without attaching it.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> broken = new ArrayList<>();
        int inflated = 0;
        // the project's own layouts (R.layout also holds the libraries')
        String[] files = new File("src/main/res/layout").list();
        assertTrue("no layouts", files != null && files.length > 0);
        for (String file : files) {
            String name = file.replaceFirst("\\.xml$", "");
            // A file without a matching R.layout field throws NoSuchFieldException and fails the
            // test instead of being skipped.
            int id = R.layout.class.getField(name).getInt(null);
            if (!classesPresent(id)) {
                continue;
            }
            try {
                inflate(id);
                inflated++;
            } catch (RuntimeException | LinkageError e) {
                broken.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
        assertTrue("no layout inflated", inflated > 0);
    }

    /**
     * The code uses these ids as numbers (aapt2 --stable-ids pins them), and these activities read the title
     * bar's right text without a null check: each must find a view of its type.
     */
    @Test
    public void idsTheCodeReliesOnFindTheirViews() throws Exception {
        List<String> wrong = new ArrayList<>();
        // Each row holds a layout, a view id and the type that findViewById must return. The
        // literal ids only work while the build keeps assigning those same numbers.
        Object[][] uses = {
                {R.layout.ac_member_item_layout, 2131296902, TextView.class},
                {R.layout.ac_point_mg_item_layout, 2131296902, TextView.class},
                {R.layout.recharge_item_layout, 2131298353, TextView.class},
                {R.layout.recharge_item_layout, 2131298508, TextView.class},
                {R.layout.invoice_record_child_item_layout, 2131299402, TextView.class},
                {R.layout.deal_sk_detail_bottom_layout, 2131299639, Button.class},
                {R.layout.activity_recharge_list, 2131298685, RecyclerView.class},
                {R.layout.activity_super_employee_manage, 2131298732, View.class},
                {R.layout.activity_shop_huabei_amount, 2131296581, ImageView.class},
                {R.layout.fragment_sdls, 2131296699, Button.class},
                {R.layout.fragment_sdls, 2131296850, View.class},
                {R.layout.fragment_my, 2131298616, View.class},
                {R.layout.activity_team_mall, 2131298810, View.class},
                {R.layout.activity_easy_capture, 2131298810, View.class},
                {R.layout.activity_grouppurchasepackagectivity, 2131299292, ImageView.class},
                {R.layout.activity_grouppurchasepackagectivity, 2131299302, TextView.class},
                {R.layout.fragment_cashier, 2131300167, View.class},
                {R.layout.base_recycler_activity, R.id.righttext, TextView.class},
                {R.layout.coupon_grant_layout_activity, R.id.righttext, TextView.class},
                {R.layout.trans_coupon_layout_activity, R.id.righttext, TextView.class},
                {R.layout.activity_turn, R.id.righttext, TextView.class},
        };
        int checked = 0;
        for (Object[] u : uses) {
            int layout = (Integer) u[0];
            if (!classesPresent(layout)) {
                continue;
            }
            View v = inflate(layout).findViewById((Integer) u[1]);
            // isInstance(null) is false, so a missing id is reported the same way as a wrong type;
            // View.class rows only check that the view exists.
            if (!((Class<?>) u[2]).isInstance(v)) {
                wrong.add(context.getResources().getResourceEntryName(layout) + " " + u[1] + ": " + v);
            }
            checked++;
        }
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
        assertTrue("nothing checked", checked > 0);
    }

    /**
     * Views that the code finds through another view, or that a custom view reads by position: the stepper's own
     * buttons (no other view may take their ids), the TikTok thumb inside tiktok_View, the slide row's menu last
     * at a fixed width, the city index's overlay hidden until the bar is touched.
     */
    @Test
    public void viewsSitWhereTheirReadersLook() throws Exception {
        // Each pair is a layout and its stepper's id.
        int[][] steppers = {{R.layout.item_cart, R.id.cart_amount_view},
                {R.layout.activity_shop_scancode_pack_setting, R.id.pack_amount_view},
                {R.layout.activity_shop_scancode_seat_setting, R.id.seat_amount_view}};
        for (int[] s : steppers) {
            View root = inflate(s[0]);
            // root.findViewById returns the first match in the tree, so this fails if another
            // btnIncrease or btnDecrease comes before the stepper's own.
            assertTrue(root.findViewById(R.id.btnIncrease).getParent() == root.findViewById(s[1]));
            assertTrue(root.findViewById(R.id.btnDecrease).getParent() == root.findViewById(s[1]));
        }
        // Searching from tiktok_View limits the lookup to its subtree.
        assertTrue(inflate(R.layout.item_tik_tok).findViewById(R.id.tiktok_View).findViewById(R.id.iv_thumb)
                instanceof ImageView);
        ViewGroup row = (ViewGroup) inflate(R.layout.item_user_alerts);
        assertTrue(((LinearLayout) row).getOrientation() == LinearLayout.HORIZONTAL);
        View menu = row.getChildAt(row.getChildCount() - 1);
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so requiring width > 0 means the
        // last child has a fixed width.
        assertTrue(menu.getId() == R.id.user_alert_delete && menu.getLayoutParams().width > 0);
        assertTrue(inflate(R.layout.activity_city).findViewById(R.id.cy_overlay).getVisibility() == View.GONE);
    }
}
