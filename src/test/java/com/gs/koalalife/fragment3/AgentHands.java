/*
 * Drives the agent side of the app for the tests in this package. agentTab stubs the
 * account-status reply, logs in and switches the bottom bar. inRow and tapIn reach a view inside
 * one row of a RecyclerView. Each helper that returns the driver ends with settle, so callers can
 * assert on the new screen at once.
 */
package com.gs.koalalife.fragment3;

import static cn.quabevo.lmb.launch.TestBackend.json;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** The user's hand on the agent side: the tabs of the agent's main screen, rows of lists, replies. */
public final class AgentHands {
    private AgentHands() {
    }

    /** Logs in on the agent side and opens the tab of the bottom bar (0 home, 1 earnings, 2 my). */
    public static AppDriver agentTab(TestBackend backend, String authStatus, int tab) throws Exception {
        // Any status other than "1" gets the prompt to verify as its message, and the gates on the
        // entries show that message.
        backend.reply("/api.php/CollectSingle/OemState", json("{'data': {'auth_status': '" + authStatus + "', 'auth_msg': '"
                + ("1".equals(authStatus) ? "已认证" : "请先完成实名认证") + "', 'oem_id': 'OEM9', 'oem_name': '一号服务商',"
                + " 'headimgurl': '', 'kf_url': 'http://127.0.0.1/kf'}}"));
        AppDriver app = new AppDriver().login("KoalaLife3");
        ((ViewGroup) app.find("main_rg")).getChildAt(tab).performClick();
        return app.settle();
    }

    /** The view of this id in the row at index of the list. */
    public static View inRow(RecyclerView list, int index, String idName) {
        // This is null for a row that is not laid out, such as one scrolled off screen, hence the
        // explicit error naming the index.
        View row = list.getLayoutManager().findViewByPosition(index);
        if (row == null) {
            throw new AssertionError("row " + index + " not laid out");
        }
        // The id is resolved by name in the app's package, so callers pass the same id names they
        // use with find.
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    public static AppDriver tapIn(AppDriver app, String list, int index, String idName) throws ClassNotFoundException {
        inRow((RecyclerView) app.find(list), index, idName).performClick();
        return app.settle();
    }
}
