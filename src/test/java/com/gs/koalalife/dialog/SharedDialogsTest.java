/*
 * Exercises the shared dialogs as the app's screens use them. These are the delete confirmation on
 * the message list, the double date picker, the date-time wheel, the bottom and item sheets, and
 * the photo sheet. The message test goes through login and navigation against a scripted alerts
 * backend. The others build each dialog over the login screen and record the dialog's callbacks
 * into a list. clickText finds a label in the newest window, because dialogs open their own
 * windows that AppDriver.find does not reach. deleteRow binds a row by hand so its delete button
 * can be clicked without the row being laid out.
 */
package com.gs.koalalife.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import cn.quabevo.lmb.third.picture.PhotoUtilsKt;

import com.gs.koalalife.activity.LoginActivity;
import com.gs.koalalife.activity2.EasyCaptureActivity;
import com.gs.koalalife.widget.wheel.dialog.DateTimeWheelDialog;

/** The shared dialogs as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Two alerts with ids 31 and 32. Row 1 is the alert whose id the confirmed delete must
        // send.
        backend = new TestBackend().merchant().reply("/api.php/user/useralerts", "{\"data\": ["
                + "{\"id\": \"31\", \"title\": \"系统通知\", \"remark\": \"您的门店已通过审核\", \"addtime\": \"1700000000\"},"
                + "{\"id\": \"32\", \"title\": \"活动提醒\", \"remark\": \"新的团购活动已上线\", \"addtime\": \"1700003600\"}]}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Taps the delete button of a message row (the row as the list binds it). */
    @SuppressWarnings("unchecked")
    private static void deleteRow(RecyclerView list, int position) {
        // The raw cast lets a holder be created and bound off-screen. This runs the list's own
        // binding, which wires the delete button.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(R.id.user_alert_delete).performClick();
    }

    @Test
    public void confirmDialogAsksBeforeAMessageIsDeleted() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(2).performClick();
        app.settle().tap("per_tongzhi");
        assertTrue(app.screen(), app.current() instanceof EasyCaptureActivity);
        RecyclerView list = (RecyclerView) app.find("chat_slide_recycler_view");
        assertEquals(2, list.getAdapter().getItemCount());

        // The first delete is cancelled, so the dialog closes and useralertsDel is never sent.
        deleteRow(list, 1);
        app.settle();
        assertEquals("确认删除消息？", ((TextView) app.find("common_content")).getText().toString());
        app.tap("common_cancel");
        assertTrue(backend.requests("/api.php/user/useralertsDel").isEmpty());

        deleteRow(list, 1);
        // The confirmed delete sends row 1's id, "32", and the adapter drops to one item.
        app.settle().tap("common_confirm");
        assertEquals("32", backend.requests("/api.php/user/useralertsDel").get(0).fields.get("id"));
        assertEquals("删除消息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void datePickersReportTheChoiceOrNothing() throws Exception {
        AppDriver app = new AppDriver().start(LoginActivity.class);
        List<String> picked = new ArrayList<>();
        // The listener adds 1 to each zero-based month, so updateDate with month index 2 reads
        // back as month 3.
        DoubleDatePickerDialog range = new DoubleDatePickerDialog(app.current(), 0,
                (v, y, m, d, v2, y2, m2, d2, longTerm) -> picked.add(y + "-" + (m + 1) + "-" + d + "/" + y2 + "-" + (m2 + 1) + "-" + d2 + "/" + longTerm),
                Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, true);
        range.show();
        app.settle();
        range.getDatePickerStart().updateDate(2024, 2, 5);
        assertEquals("2024-3-5", ((TextView) app.find("ks")).getText().toString());
        // Tapping js switches to the end date and hides the start picker.
        app.tap("js");
        assertEquals(View.GONE, range.getDatePickerStart().getVisibility());
        range.getDatePickerEnd().updateDate(2044, 2, 4);
        // The neutral button reports both dates with longTerm true.
        range.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        app.settle();
        assertEquals("2024-3-5/2044-3-4/true", picked.get(0));
        range.show();
        app.settle();
        // The negative button reports nothing, so the list still holds one entry.
        range.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle();
        assertEquals(1, picked.size());

        DateTimeWheelDialog wheel = new DateTimeWheelDialog(app.current());
        wheel.configShowUI(1);
        Calendar may = Calendar.getInstance();
        may.set(2024, 4, 20);
        wheel.updateSelectedDate(may.getTime());
        // A one-element array lets the lambda read a flag that is changed after it was created.
        boolean[] keepOpen = {true};
        // While the listener returns true the wheel stays open, and with false it closes. Each OK
        // tap adds an entry either way.
        wheel.setOKButton("确定", (v, date) -> {
            picked.add(new java.text.SimpleDateFormat("yyyy-MM").format(date));
            return keepOpen[0];
        });
        wheel.show();
        app.settle();
        clickText(app, "确定");
        assertTrue(wheel.isShowing());
        keepOpen[0] = false;
        clickText(app, "确定");
        assertFalse(wheel.isShowing());
        // The range entry is at index 0 and the first OK at index 1, so the second OK's entry is
        // at index 2.
        assertEquals("2024-05", picked.get(2));
    }

    /** Taps the view showing the text in the topmost window. */
    private static void clickText(AppDriver app, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        List<View> roots = AppDriver.roots();
        // roots() lists window roots with the newest last. get(0) throws if no view there holds
        // the text.
        roots.get(roots.size() - 1).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        app.settle();
    }

    @Test
    public void sheetsCloseOnEveryChoice() throws Exception {
        AppDriver app = new AppDriver().start(LoginActivity.class);
        List<String> chosen = new ArrayList<>();
        // Each override records which entry ran, so the list shows which taps reached code.
        BottomDialog photo = new BottomDialog(app.current(), "拍照", "从相册选择") {
            public void clickBtn1() { chosen.add("camera"); }
            public void clickBtn2() { chosen.add("album"); }
            public void clickBtnDelete() { chosen.add("delete"); }
        };
        photo.show();
        app.settle().tap("dialog_btn2");
        assertFalse(photo.isShowing());
        photo.show();
        app.settle().tap("dialog_cancel");
        assertFalse(photo.isShowing());
        // Choosing an entry and cancelling both close the sheet. Cancel runs none of the
        // overrides, so only "album" is recorded.
        assertEquals(Arrays.asList("album"), chosen);

        ArrayList<SheetDialog.SheetData> types = new ArrayList<>();
        for (String name : new String[] {"单品团购", "套餐团购"}) {
            SheetDialog.SheetData d = new SheetDialog.SheetData();
            d.name = name;
            types.add(d);
        }
        SheetDialog sheet = new SheetDialog(app.current(), types);
        // The listener gets the index in the list and the entry, so the second entry reports as 1.
        sheet.setOnItemClickListen((position, data) -> chosen.add(position + ":" + data.name));
        sheet.show();
        app.settle();
        clickText(app, "套餐团购");
        assertFalse(sheet.isShowing());
        assertEquals("1:套餐团购", chosen.get(1));

        // The photo sheet of the invoice and goods screens: back does not close it, its cancel does.
        boolean[] cancelled = {false};
        // The Kotlin callback must return Unit. It runs on the sheet's cancel and sets the flag.
        PhotoUtilsKt.showPhotoDialog(app.current(), 0, 1, () -> { cancelled[0] = true; return kotlin.Unit.INSTANCE; });
        app.settle().back();
        // After back there are still two roots: the activity and the open sheet.
        assertEquals(2, AppDriver.roots().size());
        clickText(app, "取消");
        assertTrue(cancelled[0]);
        // The cancel both ran the callback and removed the sheet's window.
        assertEquals(1, AppDriver.roots().size());
    }
}
