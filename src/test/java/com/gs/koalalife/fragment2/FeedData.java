/*
 * Builds JSON replies for the video lists and opens the video tab. video() fills one item from id,
 * uid and name, with fixed counts and every is_ flag set to "1". It pastes more in just before the
 * closing brace, so more must be empty or begin with a comma. page() wraps items in a data array.
 * videoTab() logs in as KoalaLife2 and clicks the first child of main_rg. playing() checks a feed
 * row's player.
 */
package com.gs.koalalife.fragment2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.launch.AppDriver;

import com.gs.koalalife.adapter.VideoAdapter;

/** Stand-in data of the user side's video lists, and the way to the video tab. */
public final class FeedData {
    private FeedData() {
    }

    /** One video as the video lists carry it (id, author), with the side-button flags the feed row needs; more is extra JSON members. */
    public static String video(String id, String uid, String name, String more) {
        // URLs are built from the id, so id 11 gives v11.mp4 and s11, and distinct ids never share
        // a URL.
        return "{\"video_id\": \"" + id + "\", \"video_url\": \"http://127.0.0.1/v" + id + ".mp4\", \"uid\": \"" + uid + "\","
                + "\"user_name\": \"" + name + "\", \"title\": \"" + name + "的标题\", \"remark\": \"" + name + "的视频\","
                + "\"comment_num\": 3, \"like_num\": 5, \"share_num\": 1, \"share_video_url\": \"http://127.0.0.1/s" + id + "\","
                + "\"is_holder\": \"1\", \"is_talent\": \"1\", \"is_coupons\": \"1\", \"is_spread\": \"1\", \"is_shop\": \"1\","
                + "\"is_food\": \"1\", \"is_cashier\": \"1\"" + more + "}";
    }

    public static String page(String... videos) {
        return "{\"data\": [" + String.join(",", videos) + "]}";
    }

    /** Two videos of two other users (21 and 22). */
    public static String twoVideos() {
        return page(video("11", "21", "用户A", ""), video("12", "22", "用户B", ""));
    }

    /** Logs in as a user and opens the video tab, which shows the recommended feed. */
    public static AppDriver videoTab() throws Exception {
        AppDriver app = new AppDriver().login("KoalaLife2");
        ((ViewGroup) app.find("main_rg")).getChildAt(0).performClick();
        // settle lets the click's tab switch finish before the driver is returned.
        return app.settle();
    }

    public static boolean playing(RecyclerView feed, int position) {
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) feed.findViewHolderForAdapterPosition(position);
        // A position with no bound holder, for example one not laid out, counts as not playing.
        return holder != null && holder.simpleExoPlayer.isPlaying();
    }
}
