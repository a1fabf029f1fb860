/*
 * Tests the table-code screen, where rooms are vertical tabs and each room's tables fill a list,
 * against canned replies for the room, table and card endpoints. setUp serves the same two rooms
 * to both room-list paths and the hall's two tables to roomSeat; seatSave refuses an empty name
 * and otherwise returns a card image. open() reaches the screen from the home store entry, tab()
 * switches rooms and waits for the screen to settle, and tables() counts the visible room's rows.
 * The tests count requests on the room list to check that it is reloaded after a room is added or
 * deleted.
 */
package com.gs.koalalife.activity;

import static cn.quabevo.lmb.launch.TestBackend.last;
import static cn.quabevo.lmb.launch.TestBackend.json;
import static cn.quabevo.lmb.launch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;
import q.rorbin.verticaltablayout.VerticalTabLayout;

/** Rooms as tabs with their tables; adding a room and a table, a table's QR cards saved, a table and a room deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TableCodeTest {
    private static final String ROOMS = "/api.php/Lite/seatList";
    /**
     * The hall's two tables; only the second has a card image URL. Later tests extend this string
     * to add a third table.
     */
    private static final String HALL = "[{'ram_id': 11, 'name': 'A1'}, {'ram_id': 12, 'name': 'A2', 'url': '/files/a2.png'}]";
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        String rooms = "[{'space_id': '1', 'space_name': '大厅', 'ramadhin': " + HALL + "}, {'space_id': '2', 'space_name': '包间', 'ramadhin': []}]";
        // seatSave answers by name: an empty name gets a refusal whose message the app shows, any
        // other name gets the new card URL.
        backend = new TestBackend().merchant().reply("/api.php/Lite/liteInfo", json(ScanOrderTest.LITE))
                .reply(ROOMS, json("{'data': " + rooms + "}"))
                .reply("/api.php/Lite/roomList", json("{'data': " + rooms + "}"))
                .reply("/api.php/Lite/roomSeat", json("{'data': " + HALL + "}"))
                .reply("/api.php/Lite/seatSave", json("[{'when': {'name': ''}, 'reply': {'result': {'code': 20001, 'msg': '请输入桌台名称'}}},"
                        + "{'reply': {'data': {'url': '/files/a3.png'}}}]"))
                .reply("/api.php/Lite/seatDownload", json("{'data': [{'url': '/files/card-bg.png'}]}"));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static AppDriver open(TestBackend backend) throws Exception {
        AppDriver app = StoreServiceHands.fromHome(backend, "store_dcxt").tap("tv_scancode_code");
        assertTrue(app.current() instanceof TableCodeActivity);
        return app;
    }

    /**
     * Clicks the tab by index and settles the screen so the newly selected room's content is in
     * place before the test reads it.
     */
    private static AppDriver tab(AppDriver app, int index) throws Exception {
        ((VerticalTabLayout) app.find("tablecode_tablayout")).getTabAt(index).performClick();
        return app.settle();
    }

    private static int tables(AppDriver app) {
        return ((RecyclerView) app.find("tablecode_recyclerview")).getAdapter().getItemCount();
    }

    @Test
    public void roomsAndTablesAreAddedAndATablesCardsSaved() throws Exception {
        AppDriver app = open(backend);
        // Two rooms give three tabs; the extra last tab, index 2, holds the form for adding a
        // room.
        assertEquals(3, ((VerticalTabLayout) app.find("tablecode_tablayout")).getTabCount());
        assertEquals("大厅", text(app, "tv_table_code_title"));
        assertEquals(2, tables(app));

        tab(app, 2);
        app.type("et_enter_room_name", "露台").tap("btn_room_type");
        assertEquals("露台", last(backend, "/api.php/Lite/roomSave").get("space_name"));
        assertEquals("添加房间成功", ShadowToast.getTextOfLatestToast());
        // Adding a room makes the app request the room list again: one request on opening, one
        // after the save.
        assertEquals(2, backend.requests(ROOMS).size());

        app.tap("rl_table_code_add");
        // The table dialog opened by the add button hides its delete button, as there is no table
        // yet to delete.
        assertEquals(View.GONE, app.find("btn_table_code_gen").getRootView().findViewById(cn.quabevo.lmb.R.id.btn_table_code_delete).getVisibility());
        // A table needs a name: the server says so.
        app.tap("btn_table_code_gen");
        assertEquals("请输入桌台名称", ShadowToast.getTextOfLatestToast());
        app.type("et_enter_seat_name", "A3").tap("btn_table_code_gen");
        Map<String, String> sent = last(backend, "/api.php/Lite/seatSave");
        // The new table goes to the selected room, the hall, whose space_id is 1.
        assertEquals("1", sent.get("space_id"));
        assertEquals("A3", sent.get("name"));
        assertTrue(!app.find("img_table_code").getRootView().findViewById(cn.quabevo.lmb.R.id.tv_table_code_gen).isShown());

        app.tap("btn_table_code_down");
        assertTrue(app.current() instanceof TableCodeDownActivity);
        // The card screen names the seat as room name followed by table name, and asks
        // seatDownload once for the card background.
        assertEquals("大厅A3", text(app, "tv_tablecode_seat_info"));
        assertEquals(1, backend.requests("/api.php/Lite/seatDownload").size());
        app.tap("btn_tablecode_down_1");
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast ends with the saved file's path; the file has to exist and be non-empty.
        assertTrue(saved, saved.startsWith("保存桌台二维码到：") && new File(saved.substring("保存桌台二维码到：".length())).length() > 0);
        app.back();

        // Back on the room, a tap on its tab again loads its tables.
        backend.reply("/api.php/Lite/roomSeat", json("{'data': " + HALL.replace("]", ", {'ram_id': 13, 'name': 'A3'}]") + "}"));
        // Closing the table dialog and clicking the hall's tab again requests roomSeat for space
        // 1, now with a third table.
        app.tap("img_table_close");
        tab(app, 0);
        assertEquals("1", last(backend, "/api.php/Lite/roomSeat").get("space_id"));
        assertEquals(3, tables(app));
    }

    @Test
    public void aTableAndARoomAreDeleted() throws Exception {
        AppDriver app = open(backend);
        // Row 1 is the table with ram_id 12; clicking it opens its dialog, which offers delete.
        StoreServiceHands.tapIn(app, "tablecode_recyclerview", 1, "rl_table_code");
        app.tap("btn_table_code_delete");
        assertEquals("是否删除桌台？", text(app, "content"));
        app.tap("confirm");
        assertEquals("12", last(backend, "/api.php/Lite/seatDel").get("ram_id"));
        assertEquals("桌台座位删除成功", ShadowToast.getTextOfLatestToast());
        // The confirmed delete sends that table's ram_id and removes its row, leaving one.
        assertEquals(1, tables(app));

        app.tap("table_room_delete");
        // Deleting the room sends its space_id and reloads the room list, giving a second request.
        assertEquals("1", last(backend, "/api.php/Lite/roomDel").get("space_id"));
        assertEquals(2, backend.requests(ROOMS).size());
    }

    @Test
    public void aRecreatedScreenKeepsItsRoom() throws Exception {
        AppDriver app = open(backend);
        app.current().recreate();
        app.settle();
        // After recreation the screen still shows the first room's title.
        assertEquals("大厅", text(app, "tv_table_code_title"));
    }
}
