package com.gs.koalalife.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paged lists and the prize wheel: when more pages load, and which prize the wheel lands on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListsTest {

    @Test
    public void listLoadsOnePageAtATimeAndStopsWhenThereAreNoMore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XListView list = new XListView(activity);
        list.setPullLoadEnable(true);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        int[] loads = new int[1];
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        // The view for the last position is taken as the load-more footer, a TextView that sits
        // after the two rows.
        TextView footer = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
        footer.performClick();
        // The second tap comes while the first load is still running, because stopLoadMore has not
        // been called yet.
        footer.performClick();
        assertEquals("a load still running is not started again", 1, loads[0]);

        // setNoMoreData followed by stopLoadMore ends the running load. After that the footer
        // shows the no-more text and taps start no further load.
        list.setNoMoreData();
        list.stopLoadMore();
        footer.performClick();
        assertEquals(1, loads[0]);
        assertEquals("没有更多数据了", footer.getText().toString());
    }

    @Test
    public void wheelStopsOnTheGivenPrize() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TurntableView wheel = new TurntableView(activity);
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The titles and icons lists are index-aligned, so position 2 is "book".
        wheel.setDatas(3, new ArrayList<>(Arrays.asList("cup", "pen", "book")), new ArrayList<>(Arrays.asList(icon, icon, icon)));
        List<String> ends = new ArrayList<>();
        TurntableView.ITurntableListener listener = new TurntableView.ITurntableListener() {
            @Override
            public void onStart() {
                ends.add("start");
            }

            @Override
            public void onEnd(int position, String title) {
                ends.add(position + title);
            }
        };
        wheel.startRotate(2, listener);
        // This second startRotate comes while the first spin is still running and is ignored,
        // which leaves one start and an end at the first target.
        wheel.startRotate(0, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // onEnd receives the index and the title, which are joined here.
        assertEquals(Arrays.asList("start", "2book"), ends);
    }
}
