// Stand-in for ExoPlayer 2.11's SimpleExoPlayer: ExoPlayer is not served here and nothing is decoded or
// shown. Each prepared source plays as a silent clip of CLIP_MS on the main looper's clock: prepare reports
// buffering, then ready; while playWhenReady is set the clip runs, and at its end the player reports ended
// (or starts over under REPEAT_MODE_ALL). Listeners hear of each change on the main looper, as they would
// from the real player.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    /** How long every source plays, in milliseconds. */
    public static final long CLIP_MS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable clipEnd = this::onClipEnd;

    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    /** Position when the clip last stopped running, or when it began to run. */
    private long positionMs;
    /** Clock time at which the clip began to run, or -1 while it does not run. */
    private long runningSince = -1;

    private SimpleExoPlayer() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void prepare(MediaSource mediaSource) {
        halt();
        source = mediaSource;
        positionMs = 0;
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (source == mediaSource && state == STATE_BUFFERING) {
                setState(STATE_READY);
                run();
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        halt();
        this.playWhenReady = playWhenReady;
        report();
        run();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public void seekTo(long positionMs) {
        halt();
        this.positionMs = Math.max(0, Math.min(positionMs, CLIP_MS));
        if (state == STATE_ENDED && this.positionMs < CLIP_MS) {
            setState(STATE_READY);
        }
        run();
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void stop(boolean reset) {
        halt();
        if (reset) {
            source = null;
            positionMs = 0;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        halt();
        listeners.clear();
        source = null;
        state = STATE_IDLE;
    }

    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            report();
        }
    }

    private void report() {
        final boolean ready = playWhenReady;
        final int playbackState = state;
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(ready, playbackState);
            }
        });
    }

    /** Lets the clip run from positionMs when it should. */
    private void run() {
        if (isPlaying() && runningSince < 0) {
            runningSince = SystemClock.uptimeMillis();
            handler.postDelayed(clipEnd, CLIP_MS - positionMs);
        }
    }

    /** Stops the clip running, keeping the position it reached. */
    private void halt() {
        if (runningSince >= 0) {
            positionMs = Math.min(CLIP_MS, positionMs + SystemClock.uptimeMillis() - runningSince);
            runningSince = -1;
            handler.removeCallbacks(clipEnd);
        }
    }

    private void onClipEnd() {
        runningSince = -1;
        if (repeatMode == REPEAT_MODE_ALL) {
            positionMs = 0;
            run();
        } else {
            positionMs = CLIP_MS;
            setState(STATE_ENDED);
        }
    }
}
