/*
 * Supplies reply data and list helpers for the local-life and store-page tests. group builds one
 * list row; store registers the store page's reply with every feature switch on unless the caller
 * turns it off. until and rows wait and count as in GroupBuyHands, except that rows reads 0 for a
 * list without an adapter. tapRow scrolls a row into place and settles before clicking a view
 * inside it.
 */
package com.gs.koalalife.activity2;

import static cn.quabevo.lmb.launch.TestBackend.json;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.launch.AppDriver;
import cn.quabevo.lmb.launch.TestBackend;

/** Stand-in data and steps the local-life and store-page tests share. */
public final class LocalLifeHands {
    private LocalLifeHands() {
    }

    /** A group-buy as the local-life lists send it. */
    public static String group(String id, String store, String name, String soldOut) {
        // soldOut fills group_sellout; status, countdown and prices are the same for every row.
        return json("{'group_id': '" + id + "', 'merchantname': '" + store + "', 'group_name': '" + name + "', 'group_image': '',"
                + " 'distance': '1.2km', 'sales': '10', 'group_amount': '99', 'group_payamount': '59', 'group_inventory': '5',"
                + " 'shareMoney': '3', 'status': '0', 'group_sellout': '" + soldOut + "', 'yun_image': '', 'video_id': '', 'countdown': '0'}");
    }

    /** The store page's reply for store 5 (owner uid 77), with the feature switches given as is_* = value pairs. */
    public static TestBackend store(TestBackend backend, String... switches) throws java.io.IOException {
        // Every flag defaults to "1". switches are read as flag, value pairs; a later pair for the
        // same flag wins, and an odd last argument is ignored. For example, store(b, "is_group",
        // "0") sends is_group '0' and the other six as '1'.
        StringBuilder flags = new StringBuilder();
        String[] all = {"is_cashier", "is_group", "is_takenum", "is_food", "is_shop", "is_receive", "is_shared"};
        for (String flag : all) {
            String value = "1";
            for (int i = 0; i + 1 < switches.length; i += 2) {
                value = switches[i].equals(flag) ? switches[i + 1] : value;
            }
            // Each flag ends with ", " because the literal after it goes straight on with
            // coupons_num.
            flags.append("'").append(flag).append("': '").append(value).append("', ");
        }
        // Two rows: 31 on sale and 32 sold out.
        String g = "{'group_id': '%s', 'group_image': '', 'group_name': '%s', 'group_amount': '99', 'group_payamount': '59', 'group_sellout': '%s'}";
        // Returns the backend so further replies can be chained.
        return backend.reply("/apiKaoLa.php/KaoLaGroup/merInfo", json("{'data': {'uid': '77', 'omid': '5', 'mobile': '02788886666',"
                + " 'store_img': '', 'store_name': '一号店', 'address': '长江路1号', 'longitude': '114.3', 'latitude': '30.5',"
                + " 'distance': '1.2km', 'businessTime': '09:00-21:00', 'is_focus': '0', 'fan_num': '12', 'focus_num': '3', "
                + flags + "'coupons_num': '2', 'group_num': '2', 'video_num': '0', 'shop_num': '0', 'list': ["
                + String.format(g, "31", "双人套餐", "0") + ", " + String.format(g, "32", "洗车", "1") + "]}}"));
    }

    /** Lets time pass until the screen is as expected (a busy machine may answer late), at most 20 rounds. */
    public static AppDriver until(AppDriver app, java.util.function.BooleanSupplier ok) throws ClassNotFoundException {
        for (int i = 0; i < 20 && !ok.getAsBoolean(); i++) {
            app.settle();
        }
        return app;
    }

    /** The rows a list shows. */
    public static int rows(AppDriver app, String idName) {
        RecyclerView list = (RecyclerView) app.find(idName);
        // A list not yet given an adapter reads as 0 rows rather than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A tap on the view idName of a list's row. */
    public static AppDriver tapRow(AppDriver app, String listId, int position, int viewId) throws ClassNotFoundException {
        RecyclerView list = (RecyclerView) app.find(listId);
        // A row only gets a view holder once it is laid out, so the list is scrolled and settled
        // first; a position past the end still leaves the holder null and throws.
        list.scrollToPosition(position);
        app.settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(viewId).performClick();
        // Settles again so whatever the click opens has appeared before the caller checks.
        return app.settle();
    }
}
