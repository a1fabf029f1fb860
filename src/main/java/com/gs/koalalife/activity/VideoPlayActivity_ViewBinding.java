/*
 * Connects VideoPlayActivity's three view fields to views found in a source hierarchy. Back-button
 * clicks go to the activity's onClick through a listener that ignores rapid repeat clicks. unbind
 * clears all of this and may run only once.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    /**
     * Keeps the back view so that unbind can remove its click listener.
     */
    private View view7f090145;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.video_play_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_play_recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.back = null;

        view7f090145.setOnClickListener(null);
        view7f090145 = null;
    }
}
