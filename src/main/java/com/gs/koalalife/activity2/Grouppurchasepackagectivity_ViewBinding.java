/*
 * Binds the views of the group-purchase package screen into fields of Grouppurchasepackagectivity
 * and attaches click handling to nine of them. The constructor looks up each view by id in the
 * source view, casts it to the field's type and assigns it. For each clickable view it also keeps
 * a private reference and sets a debounced listener that calls back into the activity's onClick.
 * unbind() later nulls every field and removes those listeners, and it can run only once per
 * binding because a second call throws.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

/**
 * Each View field below holds the view that received a click listener, so that unbind() can detach
 * that listener after the activity's own fields have been nulled.
 */
public class Grouppurchasepackagectivity_ViewBinding implements Unbinder {
  private Grouppurchasepackagectivity target;

  private View viewSifImg;

  private View viewBack;

  private View viewSifSc;

  private View viewSifDh;

  private View viewSifDdh;

  private View viewSifListTgMore;

  private View viewSifListPlMore;

  private View viewSifListvoideMore;

  private View viewSifs;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs or the required lookups throw.
   */
  public Grouppurchasepackagectivity_ViewBinding(Grouppurchasepackagectivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw if an id is missing from source or the view has the wrong type, so a
   * layout change that drops one of these ids fails here rather than later. Clicks are debounced,
   * so a rapid second tap is dropped instead of reaching onClick.
   */
  public Grouppurchasepackagectivity_ViewBinding(final Grouppurchasepackagectivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sif_img, "field 'sifImg' and method 'onClick'");
    target.sifImg = Utils.castView(view, R.id.sif_img, "field 'sifImg'", ImageView.class);
    viewSifImg = view;
    // This listener calls the no-argument onClick() overload, while every other clickable view
    // here passes the clicked view to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The back id comes from the com.aliyun.svideo.editor R class and not the app's own R, so the
    // layout must use that package's id for this view.
    view = Utils.findRequiredView(source, com.aliyun.svideo.editor.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.aliyun.svideo.editor.R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only found and cast, and no private reference is kept
    // because unbind has no listener to remove from them.
    target.sifDm = Utils.findRequiredViewAsType(source, R.id.sif_dm, "field 'sifDm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sif_sc, "field 'sifSc' and method 'onClick'");
    target.sifSc = Utils.castView(view, R.id.sif_sc, "field 'sifSc'", TextView.class);
    viewSifSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sifYysj = Utils.findRequiredViewAsType(source, R.id.sif_yysj, "field 'sifYysj'", TextView.class);
    target.sifWz = Utils.findRequiredViewAsType(source, R.id.sif_wz, "field 'sifWz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sif_dh, "field 'sifDh' and method 'onClick'");
    target.sifDh = Utils.castView(view, R.id.sif_dh, "field 'sifDh'", ImageView.class);
    viewSifDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sif_ddh, "field 'sifDdh' and method 'onClick'");
    target.sifDdh = Utils.castView(view, R.id.sif_ddh, "field 'sifDdh'", ImageView.class);
    viewSifDdh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sifJl = Utils.findRequiredViewAsType(source, R.id.sif_jl, "field 'sifJl'", TextView.class);
    target.sifListTg = Utils.findRequiredViewAsType(source, R.id.sif_list_tg, "field 'sifListTg'", ListView.class);
    target.sifPlNum = Utils.findRequiredViewAsType(source, R.id.sif_pl_num, "field 'sifPlNum'", TextView.class);
    target.sifPlEdt = Utils.findRequiredViewAsType(source, R.id.sif_pl_edt, "field 'sifPlEdt'", EditText.class);
    target.sifListPl = Utils.findRequiredViewAsType(source, R.id.sif_list_pl, "field 'sifListPl'", ListView.class);
    target.sifRecylerview = Utils.findRequiredViewAsType(source, R.id.sif_recylerview, "field 'sifRecylerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sif_list_tg_more, "field 'sifListTgMore' and method 'onClick'");
    target.sifListTgMore = Utils.castView(view, R.id.sif_list_tg_more, "field 'sifListTgMore'", TextView.class);
    viewSifListTgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sif_list_pl_more, "field 'sifListPlMore' and method 'onClick'");
    target.sifListPlMore = Utils.castView(view, R.id.sif_list_pl_more, "field 'sifListPlMore'", TextView.class);
    viewSifListPlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sif_list_voide_more, "field 'sifListvoideMore' and method 'onClick'");
    target.sifListvoideMore = Utils.castView(view, R.id.sif_list_voide_more, "field 'sifListvoideMore'", TextView.class);
    viewSifListvoideMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id sif_fs is stored in the activity's sifs field.
    view = Utils.findRequiredView(source, R.id.sif_fs, "field 'sifs' and method 'onClick'");
    target.sifs = Utils.castView(view, R.id.sif_fs, "field 'sifs'", TextView.class);
    viewSifs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Grouppurchasepackagectivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sifImg = null;
    target.back = null;
    target.sifDm = null;
    target.sifSc = null;
    target.sifYysj = null;
    target.sifWz = null;
    target.sifDh = null;
    target.sifDdh = null;
    target.sifJl = null;
    target.sifListTg = null;
    target.sifPlNum = null;
    target.sifPlEdt = null;
    target.sifListPl = null;
    target.sifRecylerview = null;
    target.sifListTgMore = null;
    target.sifListPlMore = null;
    target.sifListvoideMore = null;
    target.sifs = null;

    // Removing each listener drops the anonymous callback, which holds a reference to the
    // activity, so the view no longer refers back to it.
    viewSifImg.setOnClickListener(null);
    viewSifImg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSifSc.setOnClickListener(null);
    viewSifSc = null;
    viewSifDh.setOnClickListener(null);
    viewSifDh = null;
    viewSifDdh.setOnClickListener(null);
    viewSifDdh = null;
    viewSifListTgMore.setOnClickListener(null);
    viewSifListTgMore = null;
    viewSifListPlMore.setOnClickListener(null);
    viewSifListPlMore = null;
    viewSifListvoideMore.setOnClickListener(null);
    viewSifListvoideMore = null;
    viewSifs.setOnClickListener(null);
    viewSifs = null;
  }
}
