/*
 * Fills MainActivity2's BottomBar and FrameLayout fields from a root view, throwing if either id
 * is missing or has the wrong type. unbind nulls both fields, and a second call throws.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.gs.koalalife.widget.BottomBar;

public class MainActivity2_ViewBinding implements Unbinder {
    private MainActivity2 target;

    public MainActivity2_ViewBinding(MainActivity2 target) {
        // The root is the window's decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity2_ViewBinding(MainActivity2 target, View source) {
        this.target = target;

        target.mainRg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mainRg'", BottomBar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity2 target = this.target;
        // The target is cleared on the first unbind, so repeating the call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainRg = null;
        target.frameLayout = null;
    }
}
