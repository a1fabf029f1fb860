/*
 * Runs two tasks through ThreadPoolUtils.executeByIo, one returning a value and one throwing, and
 * checks that each outcome callback runs on the main looper's thread. Both Recorders write into
 * the shared seen and threads lists. The work runs on real background threads while Robolectric's
 * main looper stays paused, so the test polls: it sleeps briefly, then advances the looper so
 * posted callbacks can run, for up to five seconds.
 */
package com.gs.koalalife.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Work started off the main thread (the SDK setup at launch) reports back on the main thread:
 * its result to onSuccess, an exception to onFail.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    @Test
    public void outcomesArriveOnTheMainThread() throws Exception {
        final List<String> seen = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        ThreadPoolUtils.executeByIo(new Recorder(seen, threads) {
            @Override
            public String doInBackground() {
                // Returns "on main" if it is wrongly run on the main thread, so seeing "success
                // done" also proves doInBackground ran off it.
                return Looper.myLooper() == Looper.getMainLooper() ? "on main" : "done";
            }
        });
        ThreadPoolUtils.executeByIo(new Recorder(seen, threads) {
            @Override
            public String doInBackground() {
                // onFail records the exception's message, which gives the entry "fail no network".
                throw new IllegalStateException("no network");
            }
        });
        // The five-second deadline makes a callback that never arrives fail the size check instead
        // of hanging the test.
        long end = System.currentTimeMillis() + 5000;
        while (seen.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // The paused main looper runs posted callbacks only when it is advanced, so without
            // this call the loop would never see them.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, seen.size());
        assertEquals(true, seen.contains("success done"));
        assertEquals(true, seen.contains("fail no network"));
        // Every thread recorded by onSuccess or onFail must be the main looper's thread.
        for (Thread thread : threads) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
    }

    private abstract static class Recorder extends ThreadPoolUtils.Task<String> {
        private final List<String> seen;
        private final List<Thread> threads;

        Recorder(List<String> seen, List<Thread> threads) {
            this.seen = seen;
            this.threads = threads;
        }

        @Override
        public void onSuccess(String result) {
            threads.add(Thread.currentThread());
            seen.add("success " + result);
        }

        @Override
        public void onCancel() {
            // onCancel records no thread. A "cancel" entry could still bring the size to 2, but
            // then one of the contains checks fails.
            seen.add("cancel");
        }

        @Override
        public void onFail(Throwable t) {
            threads.add(Thread.currentThread());
            seen.add("fail " + t.getMessage());
        }
    }
}
