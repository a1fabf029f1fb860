/*
 * Binds MerFormActivity's views to its fields and sends clicks from six of them to its onClick, in
 * the ButterKnife binding pattern. The two-argument constructor looks up each view by id under the
 * given root and assigns it to the matching activity field. For clickable views it also keeps the
 * View in a private field, so unbind can still reach it to remove the listener after the
 * activity's fields are nulled. unbind clears every field and listener, and it can run only once
 * per binding.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

public class MerFormActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private MerFormActivity target;

    /**
     * Clickable views are held here as well as in the target's fields, because unbind nulls the
     * target's fields first and still needs these to detach the listeners.
     */
    private View probeImg1Click;

    private View probeImg2Click;
    private View probeImg3Click;
    private View probeTjClick;
    private View probeBdClick;
    private View backClick;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public MerFormActivity_ViewBinding(MerFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerFormActivity_ViewBinding(final MerFormActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view has another
        // type, with the quoted field name in the message.
        target.probeEd1 = Utils.findRequiredViewAsType(source, R.id.probe_ed1, "field 'probeEd1'", EditText.class);
        target.probeEd2 = Utils.findRequiredViewAsType(source, R.id.probe_ed2, "field 'probeEd2'", EditText.class);
        target.probeEd3 = Utils.findRequiredViewAsType(source, R.id.probe_ed3, "field 'probeEd3'", EditText.class);
        target.probeEd4 = Utils.findRequiredViewAsType(source, R.id.probe_ed4, "field 'probeEd4'", EditText.class);
        target.probeEd5 = Utils.findRequiredViewAsType(source, R.id.probe_ed5, "field 'probeEd5'", EditText.class);
        target.probeEd6 = Utils.findRequiredViewAsType(source, R.id.probe_ed6, "field 'probeEd6'", EditText.class);
        // Looked up as a plain View first, so the same instance gets both the typed field below
        // and the click listener.
        probeImg1Click = Utils.findRequiredView(source, R.id.probe_img1, "field 'probeImg1' and method 'onClick'");
        target.probeImg1 = Utils.castView(probeImg1Click, R.id.probe_img1, "field 'probeImg1'", ImageView.class);
        // ButterKnife's debouncing listener ignores further clicks on any such listener until the
        // main thread has run once after the first, so a quick double tap calls onClick once.
        probeImg1Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views forward to the same target.onClick, passing the clicked
                // view.
                target.onClick(p0);
            }
        });
        probeImg2Click = Utils.findRequiredView(source, R.id.probe_img2, "field 'probeImg2' and method 'onClick'");
        target.probeImg2 = Utils.castView(probeImg2Click, R.id.probe_img2, "field 'probeImg2'", ImageView.class);
        probeImg2Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        probeImg3Click = Utils.findRequiredView(source, R.id.probe_img3, "field 'probeImg3' and method 'onClick'");
        target.probeImg3 = Utils.castView(probeImg3Click, R.id.probe_img3, "field 'probeImg3'", ImageView.class);
        probeImg3Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        probeTjClick = Utils.findRequiredView(source, R.id.probe_tj, "field 'probeTj' and method 'onClick'");
        target.probeTj = Utils.castView(probeTjClick, R.id.probe_tj, "field 'probeTj'", Button.class);
        probeTjClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // line is bound as a field only, with no click handler.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        probeBdClick = Utils.findRequiredView(source, R.id.probe_bd, "field 'probeBd' and method 'onClick'");
        target.probeBd = Utils.castView(probeBdClick, R.id.probe_bd, "field 'probeBd'", TextView.class);
        probeBdClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back id comes from the editor library's R class, not cn.quabevo.lmb.R, and must
        // still exist in the inflated layout.
        backClick = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(backClick, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the rest of the method can use it after the binding already counts as
        // cleared.
        MerFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.probeEd1 = null;
        target.probeEd2 = null;
        target.probeEd3 = null;
        target.probeEd4 = null;
        target.probeEd5 = null;
        target.probeEd6 = null;
        target.probeImg1 = null;

        target.probeImg2 = null;
        target.probeImg3 = null;
        target.probeTj = null;
        target.line = null;
        target.probeBd = null;
        target.back = null;

        // Setting each listener to null drops the anonymous listener objects, which hold a
        // reference to the activity.
        probeImg1Click.setOnClickListener(null);
        probeImg1Click = null;

        probeImg2Click.setOnClickListener(null);
        probeImg2Click = null;
        probeImg3Click.setOnClickListener(null);
        probeImg3Click = null;
        probeTjClick.setOnClickListener(null);
        probeTjClick = null;
        probeBdClick.setOnClickListener(null);
        probeBdClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
    }
}
