/*
 * Holds the steps and backend answers that the onboarding tests share. onboardingData registers
 * every answer the forms read. The helpers do the rest: cashierSettlement navigates to the form,
 * pickPhoto answers a gallery pick, pick turns the wheels of the topmost dialog and confirms, and
 * bankAndBranch combines a wheel pick with a branch tap. shown lets tests ask about views that may
 * be absent.
 */
package com.gs.koalalife.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

import com.gs.koalalife.widget.sun.wheel.view.WheelView;

/**
 * Steps the onboarding tests share: photos picked from the gallery, turns of the picker wheels; and
 * the backend data the onboarding screens read.
 */
public final class OnboardingHost {
    private OnboardingHost() {
    }

    /**
     * What the backend answers the onboarding screens: two banks, two provinces, two branches of
     * a bank, and the recognition of a licence, both sides of an ID card, a bank card and an
     * account licence.
     */
    public static void onboardingData(TestBackend backend) throws IOException {
        // Bank codes 102 and 105 are the values the forms send as bankcode.
        backend.reply("/api.php/bank/getinfo", "{\"data\": [{\"baf_name\": \"工商银行\", \"bankcode\": \"102\"}, {\"baf_name\": \"建设银行\", \"bankcode\": \"105\"}]}");
        // Regions nest province, then citylist, then dislist. District codes such as 330108 for
        // 滨江区 are what the saved forms send as district_code.
        backend.reply("/api.php/allinpayaddress/AddList", "{\"data\": ["
                + "{\"province\": \"浙江省\", \"provincecode\": \"33\", \"citylist\": [{\"cityname\": \"杭州市\", \"citycode\": \"3301\", \"dislist\": ["
                + "{\"district_name\": \"西湖区\", \"district_code\": \"330106\"}, {\"district_name\": \"滨江区\", \"district_code\": \"330108\"}]}]},"
                + "{\"province\": \"江苏省\", \"provincecode\": \"32\", \"citylist\": [{\"cityname\": \"南京市\", \"citycode\": \"3201\", \"dislist\": ["
                + "{\"district_name\": \"玄武区\", \"district_code\": \"320102\"}]}]}]}");
        // The same two branches are answered whatever bank is asked for. Each net_bank_code
        // becomes the saved cnapsno.
        backend.reply("/api.php/bank/getsubinfo", "{\"data\": [{\"bank_name\": \"工商银行杭州文三路支行\", \"net_bank_code\": \"102331000011\"},"
                + " {\"bank_name\": \"工商银行杭州西湖支行\", \"net_bank_code\": \"102331000022\"}]}");
        backend.reply("/api.php/Ocr/businesslicense_android", "{\"data\": {\"company\": \"杭州一号加油站有限公司\", \"order_no\": \"91330100MA0000001X\","
                + " \"legal_person\": \"张三\", \"establish_date\": \"2018-03-01\", \"valid_date\": \"2038-02-28\", \"address\": \"杭州市西湖区文三路1号\"}}");
        // A list of answers chosen by request fields: a face-side request gets the name and ID
        // number, and any other request gets the validity dates.
        backend.reply("/api.php/Ocr/idcard", "[{\"when\": {\"side\": \"face\"}, \"reply\": {\"data\": {\"name\": \"张三\", \"num\": \"330106199001011234\"}}},"
                + " {\"reply\": {\"data\": {\"start_date\": \"2015-01-01\", \"end_date\": \"2035-01-01\"}}}]");
        backend.reply("/api.php/Ocr/bank", "{\"data\": {\"card_num\": \"6222021234567890\"}}");
        backend.reply("/api.php/Ocr/blisence", "{\"data\": {\"ENTERPRISE_NAME_CH\": \"杭州一号加油站有限公司\", \"ENTERPRISE_BANK_ID\": \"1202020209000012345\"}}");
    }

    /** Whether the view of this id on the screen on top shows. */
    public static boolean shown(AppDriver app, String idName) {
        // getIdentifier resolves the id name at run time. An unknown name yields 0, which finds no
        // view, so it reads as not shown instead of failing.
        View v = app.current().findViewById(app.current().getResources().getIdentifier(idName, "id",
                app.current().getPackageName()));
        // isShown also requires every ancestor to be visible, so a view inside a hidden block
        // counts as not shown.
        return v != null && v.isShown();
    }

    /** Opens the merchant's 收银 tab and taps its settlement entry, as a user does. */
    public static AppDriver cashierSettlement(AppDriver app) throws Exception {
        ((ViewGroup) app.find("main_rg")).getChildAt(1).performClick();
        // Settling before the tap lets the switched tab lay out its entry.
        app.settle();
        return app.tap("ll_clearance");
    }

    /** Picks a bank on the picker of the bank row, then the branch of that name on the branch screen. */
    public static void bankAndBranch(AppDriver app, String bankRow, String bank, String branchRow, String branch) throws Exception {
        // The order matters: the branch screen only opens once a bank is picked, and the form
        // otherwise answers with a toast.
        app.tap(bankRow);
        pick(app, bank);
        app.tap(branchRow);
        app.tapText(branch);
    }

    /**
     * Taps the image slot, takes "从相册选取" and picks a new picture named as given: the gallery
     * answers the screen's pick request.
     */
    public static void pickPhoto(AppDriver app, String slot, String name) throws Exception {
        // gallery(name) answers the pick request with a picture under that name. Uploads and
        // recognition requests carry it.
        app.tap(slot).tapText("从相册选取").gallery(name);
    }

    /** Turns the wheels of the picker on top to these entries (first wheel first), then confirms. */
    public static void pick(AppDriver app, String... entries) throws Exception {
        // The last root is the topmost window, so wheels are searched only in the picker on top.
        List<View> roots = AppDriver.roots();
        List<WheelView> wheels = new ArrayList<>();
        wheels(roots.get(roots.size() - 1), wheels);
        for (int i = 0; i < entries.length; i++) {
            // An entry that is not found gives -1, and the assertion then lists the wheel's real
            // items.
            int index = wheels.get(i).getItems().indexOf(entries[i]);
            assertTrue(entries[i] + " not in " + wheels.get(i).getItems(), index >= 0);
            wheels.get(i).select(index);
        }
        app.tapText("确定");
    }

    private static void wheels(View v, List<WheelView> out) {
        // Only visible wheels are collected, depth first in child order, so a hidden wheel never
        // shifts which entry turns which wheel. The search does not look inside a WheelView.
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
