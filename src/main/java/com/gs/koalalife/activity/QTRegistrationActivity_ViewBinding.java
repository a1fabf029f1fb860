/*
 * Binds the views of QTRegistrationActivity's layout to the activity's fields and routes their
 * clicks to the activity's handler methods, then undoes both on request. The constructor looks up
 * each id once under a single source view and casts it to the declared widget type before writing
 * it into the activity. For each clickable view it keeps the view in a private field and attaches
 * a debouncing listener that calls back into the activity. Those private view fields exist only so
 * that unbind() can later detach the listeners. unbind() may run once; afterwards the activity's
 * bound fields are null and no bound view calls into it.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.editor.R;

/**
 * Implements Unbinder, so whoever receives this object can release every binding with one unbind()
 * call. Until then it holds a strong reference to the activity.
 */
public class QTRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled at the start of unbind(), and
   * that null is what makes a second unbind() throw.
   */
  private QTRegistrationActivity target;

  /**
   * Each view that gets a click listener in the constructor is also kept in one of these fields.
   * They are read only in unbind(), to detach the listeners, and the activity never sees them.
   */
  private View backView;

  private View imgZsView;

  private View imgZmView;

  private View textYyzzyxqView;

  private View textSsdqView;

  private View imgJysfzzmView;

  private View imgJysfzfmView;

  private View textFryxqView;

  private View rbFrdsView;

  private View rbFfrdsView;

  private View rbDgView;

  private View imgFrdsyhkView;

  private View textFrdskhhView;

  private View textFrdskhzhView;

  private View imgFfrdssfzzmView;

  private View imgFfrdssfzfmView;

  private View textFfrdsyxqView;

  private View imgFfrdsyhkView;

  private View imgFfrdsscyhkView;

  private View textFfrdskhhView;

  private View textFfrdskhzhView;

  private View textFfrdshqyzmView;

  private View imgDgxkzView;

  private View textDgkhhView;

  private View textDgkhzhView;

  private View imgMtzView;

  private View imgCszView;

  private View imgSytView;

  private View imgBcclView;

  private View btnView;

  private View textFrdshqyzmView;

  private View textLxyzmView;

  private View textXgView;

  private View teamWorkFirstIvView;

  private View teamWorkThreeIvView;

  private View teamWorkTwoIvView;

  private View jointOperation1IvView;

  private View jointOperation2IvView;

  private View memJointOperation1IvView;

  private View relationIvView;

  /**
   * The three dialog views have no matching field in the activity. These references are the
   * binding's only handle on them, and without them unbind() could not clear their listeners.
   */
  private View dialog1View;

  private View dialog2View;

  private View dialog3View;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's content must already be set when this runs, because the first id not
   * yet present makes its lookup throw.
   */
  public QTRegistrationActivity_ViewBinding(QTRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Lookups run in the order written, and the first missing
   * id or wrong widget type throws an IllegalStateException. Fields and listeners set before that
   * point stay in place, and no Unbinder is returned to release them.
   */
  public QTRegistrationActivity_ViewBinding(final QTRegistrationActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener. Each block must copy it into
    // its own backing field before the next lookup overwrites it.
    View view;
    // The description string appears in the exception message when the id is not found in source.
    // Keep it matching the field and method names so failures point to the right place. This id is
    // resolved through the imported R class. All later ids use cn.quabevo.lmb.R, and both must name
    // views inside the same inflated hierarchy.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against ImageView. A different widget under this id fails
    // here with the description string, rather than with a ClassCastException later inside the
    // activity.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Stored so unbind() can remove the listener from exactly this view, even after target.back
    // has been nulled.
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // Its enabled flag is shared by all such listeners, so a fast tap on any other bound view
    // right after this one is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's single onClick must itself tell apart
        // every view that shares this handler.
        target.onClick(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which does the lookup and the type
    // check in one call. No listener is attached and no backing field is kept, so unbind() only
    // nulls the activity field.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    // Same four steps as back: lookup, cast, store in the backing field, attach the listener. The
    // description names both the field and onClick, so a missing id reports both bindings that
    // depend on it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_zs, "field 'imgZs' and method 'onClick'");
    target.imgZs = Utils.castView(view, cn.quabevo.lmb.R.id.img_zs, "field 'imgZs'", ImageView.class);
    imgZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textZm is only displayed, while the neighbouring imgZm is clickable. Moving a listener
    // between them means changing both the lookup call and the unbind() cleanup.
    target.textZm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.text_zm, "field 'textZm'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_zm, "field 'imgZm' and method 'onClick'");
    target.imgZm = Utils.castView(view, cn.quabevo.lmb.R.id.img_zm, "field 'imgZm'", ImageView.class);
    imgZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout, so the layout must use that class or a subclass under line_zm, or
    // the cast check fails.
    target.lineZm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_zm, "field 'lineZm'", LinearLayout.class);
    target.edtShzcmc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_shzcmc, "field 'edtShzcmc'", EditText.class);
    target.edtTyshxhdm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_tyshxhdm, "field 'edtTyshxhdm'", EditText.class);
    // Some TextViews, such as textYyzzyxq, are clickable as well as displayed. Their clicks reach
    // the same onClick as the image views.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_yyzzyxq, "field 'textYyzzyxq' and method 'onClick'");
    target.textYyzzyxq = Utils.castView(view, cn.quabevo.lmb.R.id.text_yyzzyxq, "field 'textYyzzyxq'", TextView.class);
    textYyzzyxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtYhjc = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_yhjc, "field 'edtYhjc'", EditText.class);
    // textSsdq follows the clickable TextView pattern. Its backing field textSsdqView must be
    // added to unbind() whenever a view like this gains a listener here.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_ssdq, "field 'textSsdq' and method 'onClick'");
    target.textSsdq = Utils.castView(view, cn.quabevo.lmb.R.id.text_ssdq, "field 'textSsdq'", TextView.class);
    textSsdqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtXxdz = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_xxdz, "field 'edtXxdz'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_jysfzzm, "field 'imgJysfzzm' and method 'onClick'");
    target.imgJysfzzm = Utils.castView(view, cn.quabevo.lmb.R.id.img_jysfzzm, "field 'imgJysfzzm'", ImageView.class);
    imgJysfzzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_jysfzfm, "field 'imgJysfzfm' and method 'onClick'");
    target.imgJysfzfm = Utils.castView(view, cn.quabevo.lmb.R.id.img_jysfzfm, "field 'imgJysfzfm'", ImageView.class);
    imgJysfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain EditText bindings give the activity access to the entered text only. Nothing here
    // watches for input changes.
    target.edtFrxm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_frxm, "field 'edtFrxm'", EditText.class);
    target.edtFrsfzhm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_frsfzhm, "field 'edtFrsfzhm'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_fryxq, "field 'textFryxq' and method 'onClick'");
    target.textFryxq = Utils.castView(view, cn.quabevo.lmb.R.id.text_fryxq, "field 'textFryxq'", TextView.class);
    textFryxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbFrds, rbFfrds and rbDg each get their own click listener. The radioGroup bound below gets
    // only a field, so from this binding, choices among these buttons reach the activity only
    // through these clicks.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rb_frds, "field 'rbFrds' and method 'onClick'");
    target.rbFrds = Utils.castView(view, cn.quabevo.lmb.R.id.rb_frds, "field 'rbFrds'", RadioButton.class);
    rbFrdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rb_ffrds, "field 'rbFfrds' and method 'onClick'");
    target.rbFfrds = Utils.castView(view, cn.quabevo.lmb.R.id.rb_ffrds, "field 'rbFfrds'", RadioButton.class);
    rbFfrdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rb_dg, "field 'rbDg' and method 'onClick'");
    target.rbDg = Utils.castView(view, cn.quabevo.lmb.R.id.rb_dg, "field 'rbDg'", RadioButton.class);
    rbDgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is set on the group, so a checked change made without a click, for example from
    // code, does not reach onClick through this binding.
    target.radioGroup = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Each clickable view below repeats the same pattern, and each has a matching pair of lines in
    // unbind() to clear its listener.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_frdsyhk, "field 'imgFrdsyhk' and method 'onClick'");
    target.imgFrdsyhk = Utils.castView(view, cn.quabevo.lmb.R.id.img_frdsyhk, "field 'imgFrdsyhk'", ImageView.class);
    imgFrdsyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtFrdsyhkh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_frdsyhkh, "field 'edtFrdsyhkh'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_frdskhh, "field 'textFrdskhh' and method 'onClick'");
    target.textFrdskhh = Utils.castView(view, cn.quabevo.lmb.R.id.text_frdskhh, "field 'textFrdskhh'", TextView.class);
    textFrdskhhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textFrdskhzh is a TextView that takes clicks rather than typed input. Its value can only
    // change when the activity sets it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_frdskhzh, "field 'textFrdskhzh' and method 'onClick'");
    target.textFrdskhzh = Utils.castView(view, cn.quabevo.lmb.R.id.text_frdskhzh, "field 'textFrdskhzh'", TextView.class);
    textFrdskhzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineFrds is bound only as a container, with no listener, so the activity can change the
    // whole group at once.
    target.lineFrds = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_frds, "field 'lineFrds'", LinearLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_ffrdssfzzm, "field 'imgFfrdssfzzm' and method 'onClick'");
    target.imgFfrdssfzzm = Utils.castView(view, cn.quabevo.lmb.R.id.img_ffrdssfzzm, "field 'imgFfrdssfzzm'", ImageView.class);
    imgFfrdssfzzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_ffrdssfzfm, "field 'imgFfrdssfzfm' and method 'onClick'");
    target.imgFfrdssfzfm = Utils.castView(view, cn.quabevo.lmb.R.id.img_ffrdssfzfm, "field 'imgFfrdssfzfm'", ImageView.class);
    imgFfrdssfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtFfrdsxm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_ffrdsxm, "field 'edtFfrdsxm'", EditText.class);
    target.edtFfrdssfzhm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_ffrdssfzhm, "field 'edtFfrdssfzhm'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_ffrdsyxq, "field 'textFfrdsyxq' and method 'onClick'");
    target.textFfrdsyxq = Utils.castView(view, cn.quabevo.lmb.R.id.text_ffrdsyxq, "field 'textFfrdsyxq'", TextView.class);
    textFfrdsyxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_ffrdsyhk, "field 'imgFfrdsyhk' and method 'onClick'");
    target.imgFfrdsyhk = Utils.castView(view, cn.quabevo.lmb.R.id.img_ffrdsyhk, "field 'imgFfrdsyhk'", ImageView.class);
    imgFfrdsyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgFfrdsscyhk follows the same pattern as imgFfrdsyhk just above, with its own backing field
    // and listener.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_ffrdsscyhk, "field 'imgFfrdsscyhk' and method 'onClick'");
    target.imgFfrdsscyhk = Utils.castView(view, cn.quabevo.lmb.R.id.img_ffrdsscyhk, "field 'imgFfrdsscyhk'", ImageView.class);
    imgFfrdsscyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtFfrdsyhkh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_ffrdsyhkh, "field 'edtFfrdsyhkh'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_ffrdskhh, "field 'textFfrdskhh' and method 'onClick'");
    target.textFfrdskhh = Utils.castView(view, cn.quabevo.lmb.R.id.text_ffrdskhh, "field 'textFfrdskhh'", TextView.class);
    textFfrdskhhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_ffrdskhzh, "field 'textFfrdskhzh' and method 'onClick'");
    target.textFfrdskhzh = Utils.castView(view, cn.quabevo.lmb.R.id.text_ffrdskhzh, "field 'textFfrdskhzh'", TextView.class);
    textFfrdskhzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtFfrdssjh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_ffrdssjh, "field 'edtFfrdssjh'", EditText.class);
    target.edtFfrdsyzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_ffrdsyzm, "field 'edtFfrdsyzm'", EditText.class);
    // textFfrdshqyzm takes clicks like the other TextViews here, and unbind() clears its listener
    // through textFfrdshqyzmView.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_ffrdshqyzm, "field 'textFfrdshqyzm' and method 'onClick'");
    target.textFfrdshqyzm = Utils.castView(view, cn.quabevo.lmb.R.id.text_ffrdshqyzm, "field 'textFfrdshqyzm'", TextView.class);
    textFfrdshqyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with lineFrds and lineZm, this LinearLayout gets a field but no listener.
    target.lineFfrds = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_ffrds, "field 'lineFfrds'", LinearLayout.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_dgxkz, "field 'imgDgxkz' and method 'onClick'");
    target.imgDgxkz = Utils.castView(view, cn.quabevo.lmb.R.id.img_dgxkz, "field 'imgDgxkz'", ImageView.class);
    imgDgxkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtDgjshm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_dgjshm, "field 'edtDgjshm'", EditText.class);
    target.edtDgjszh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_dgjszh, "field 'edtDgjszh'", EditText.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_dgkhh, "field 'textDgkhh' and method 'onClick'");
    target.textDgkhh = Utils.castView(view, cn.quabevo.lmb.R.id.text_dgkhh, "field 'textDgkhh'", TextView.class);
    textDgkhhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_dgkhzh, "field 'textDgkhzh' and method 'onClick'");
    target.textDgkhzh = Utils.castView(view, cn.quabevo.lmb.R.id.text_dgkhzh, "field 'textDgkhzh'", TextView.class);
    textDgkhzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineDg closes the third group of views, in the same way lineFrds and lineFfrds close theirs.
    target.lineDg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_dg, "field 'lineDg'", LinearLayout.class);
    // The four image views from imgMtz to imgBccl all go to the shared onClick and are told apart
    // only inside it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_mtz, "field 'imgMtz' and method 'onClick'");
    target.imgMtz = Utils.castView(view, cn.quabevo.lmb.R.id.img_mtz, "field 'imgMtz'", ImageView.class);
    imgMtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_csz, "field 'imgCsz' and method 'onClick'");
    target.imgCsz = Utils.castView(view, cn.quabevo.lmb.R.id.img_csz, "field 'imgCsz'", ImageView.class);
    imgCszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_syt, "field 'imgSyt' and method 'onClick'");
    target.imgSyt = Utils.castView(view, cn.quabevo.lmb.R.id.img_syt, "field 'imgSyt'", ImageView.class);
    imgSytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_bccl, "field 'imgBccl' and method 'onClick'");
    target.imgBccl = Utils.castView(view, cn.quabevo.lmb.R.id.img_bccl, "field 'imgBccl'", ImageView.class);
    imgBcclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn is checked against Button rather than ImageView or TextView, so a layout that puts
    // another widget type under this id fails at this cast.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after btn. Position in this constructor affects only which lookup fails first when
    // several ids are missing.
    target.edtFrdsyzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_frdsyzm, "field 'edtFrdsyzm'", EditText.class);
    target.edtFrdssjh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_frdssjh, "field 'edtFrdssjh'", EditText.class);
    // textFrdshqyzm is bound here, away from the other views with similar names. Its listener is
    // still cleared in unbind() through textFrdshqyzmView.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_frdshqyzm, "field 'textFrdshqyzm' and method 'onClick'");
    target.textFrdshqyzm = Utils.castView(view, cn.quabevo.lmb.R.id.text_frdshqyzm, "field 'textFrdshqyzm'", TextView.class);
    textFrdshqyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These assignments compile only if the activity declares fields with exactly these names and
    // types that accept the cast result. Renaming such a field means changing this line and its
    // line in unbind().
    target.texttyshxydm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.texttyshxydm, "field 'texttyshxydm'", TextView.class);
    target.textshyxq = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.textshyxq, "field 'textshyxq'", TextView.class);
    target.line_title = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_title, "field 'line_title'", LinearLayout.class);
    target.edtLxhm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_lxhm, "field 'edtLxhm'", EditText.class);
    target.line_lxhm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_lxhm, "field 'line_lxhm'", LinearLayout.class);
    target.line_lxyzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_lxyzm, "field 'line_lxyzm'", LinearLayout.class);
    target.line_ffryzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_ffryzm, "field 'line_ffryzm'", LinearLayout.class);
    target.line_fryzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_fryzm, "field 'line_fryzm'", LinearLayout.class);
    target.edt_lxyzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_lxyzm, "field 'edt_lxyzm'", EditText.class);
    // The activity field text_lxyzm and its backing field textLxyzmView have different names.
    // Search for both when renaming either one.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_lxyzm, "field 'text_lxyzm' and method 'onClick'");
    target.text_lxyzm = Utils.castView(view, cn.quabevo.lmb.R.id.text_lxyzm, "field 'text_lxyzm'", TextView.class);
    textLxyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_lx has no listener, unlike text_xg right after it, so only text_xg has a backing field.
    target.text_lx = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.text_lx, "field 'text_lx'", TextView.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_xg, "field 'text_xg' and method 'onClick'");
    target.text_xg = Utils.castView(view, cn.quabevo.lmb.R.id.text_xg, "field 'text_xg'", TextView.class);
    textXgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // agreeTv is display-only here. Any click handling on it has to be set up by the activity
    // itself.
    target.agreeTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.agreeTv, "field 'agreeTv'", TextView.class);
    // From here on, handlers take no argument. Each view calls its own method on the activity and
    // p0 is discarded, so that method cannot tell which view fired it.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.teamWorkFirstIv, "field 'teamWorkFirstIv' and method 'onTeamWork'");
    target.teamWorkFirstIv = Utils.castView(view, cn.quabevo.lmb.R.id.teamWorkFirstIv, "field 'teamWorkFirstIv'", ImageView.class);
    teamWorkFirstIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamWork();
      }
    });
    // teamWorkThreeIv is wired to onTeamWork2 and teamWorkTwoIv to onTeamWork1, as the
    // descriptions state. Keep each pairing when changing either the layout ids or the handler
    // names.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.teamWorkThreeIv, "field 'teamWorkThreeIv' and method 'onTeamWork2'");
    target.teamWorkThreeIv = Utils.castView(view, cn.quabevo.lmb.R.id.teamWorkThreeIv, "field 'teamWorkThreeIv'", ImageView.class);
    teamWorkThreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamWork2();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.teamWorkTwoIv, "field 'teamWorkTwoIv' and method 'onTeamWork1'");
    target.teamWorkTwoIv = Utils.castView(view, cn.quabevo.lmb.R.id.teamWorkTwoIv, "field 'teamWorkTwoIv'", ImageView.class);
    teamWorkTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamWork1();
      }
    });
    // The four images from jointOperation1Iv to relationIv map one to one onto onUnite, onUnite2,
    // onUnite3 and onUnite4.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.jointOperation1Iv, "field 'jointOperation1Iv' and method 'onUnite'");
    target.jointOperation1Iv = Utils.castView(view, cn.quabevo.lmb.R.id.jointOperation1Iv, "field 'jointOperation1Iv'", ImageView.class);
    jointOperation1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.jointOperation2Iv, "field 'jointOperation2Iv' and method 'onUnite2'");
    target.jointOperation2Iv = Utils.castView(view, cn.quabevo.lmb.R.id.jointOperation2Iv, "field 'jointOperation2Iv'", ImageView.class);
    jointOperation2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite2();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.memJointOperation1Iv, "field 'memJointOperation1Iv' and method 'onUnite3'");
    target.memJointOperation1Iv = Utils.castView(view, cn.quabevo.lmb.R.id.memJointOperation1Iv, "field 'memJointOperation1Iv'", ImageView.class);
    memJointOperation1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite3();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relationIv, "field 'relationIv' and method 'onUnite4'");
    target.relationIv = Utils.castView(view, cn.quabevo.lmb.R.id.relationIv, "field 'relationIv'", ImageView.class);
    relationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite4();
      }
    });
    // bcTv and bcIl are found without a type argument, so no cast check runs. The activity
    // receives them as plain View references, whatever widget the layout uses.
    target.bcTv = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.bcTv, "field 'bcTv'");
    target.bcIl = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.bcIl, "field 'bcIl'");
    // checkbox gets no listener from this binding, so the activity has to read or watch its
    // checked state itself.
    target.checkbox = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Bound for its click only: the description names just the method, and the view is stored in
    // dialog1View and in no activity field.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.dialog1, "method 'onDialog1'");
    dialog1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialog1();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.dialog2, "method 'onDialog2'");
    dialog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialog2();
      }
    });
    // Last lookup. If it succeeds, every id above was present and had the expected type.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.dialog3, "method 'onDialog3'");
    dialog3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialog3();
      }
    });
  }

  /**
   * Runs once. target is nulled before any other step, so a second call throws even if this call
   * stops part way through.
   */
  @Override
  public void unbind() {
    QTRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of a layout that may be gone.
    // The activity must not use these fields after unbind().
    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.imgZs = null;
    target.textZm = null;
    target.imgZm = null;
    target.lineZm = null;
    target.edtShzcmc = null;
    target.edtTyshxhdm = null;
    target.textYyzzyxq = null;
    target.edtYhjc = null;
    target.textSsdq = null;
    target.edtXxdz = null;
    target.imgJysfzzm = null;
    target.imgJysfzfm = null;
    target.edtFrxm = null;
    target.edtFrsfzhm = null;
    target.textFryxq = null;
    target.rbFrds = null;
    target.rbFfrds = null;
    target.rbDg = null;
    target.radioGroup = null;
    target.imgFrdsyhk = null;
    target.edtFrdsyhkh = null;
    target.textFrdskhh = null;
    target.textFrdskhzh = null;
    target.lineFrds = null;
    target.imgFfrdssfzzm = null;
    target.imgFfrdssfzfm = null;
    target.edtFfrdsxm = null;
    target.edtFfrdssfzhm = null;
    target.textFfrdsyxq = null;
    target.imgFfrdsyhk = null;
    target.imgFfrdsscyhk = null;
    target.edtFfrdsyhkh = null;
    target.textFfrdskhh = null;
    target.textFfrdskhzh = null;
    target.edtFfrdssjh = null;
    target.edtFfrdsyzm = null;
    target.textFfrdshqyzm = null;
    target.lineFfrds = null;
    target.imgDgxkz = null;
    target.edtDgjshm = null;
    target.edtDgjszh = null;
    target.textDgkhh = null;
    target.textDgkhzh = null;
    target.lineDg = null;
    target.imgMtz = null;
    target.imgCsz = null;
    target.imgSyt = null;
    target.imgBccl = null;
    // Only fields that were assigned in the constructor are nulled here. The three dialog views
    // never had one.
    target.btn = null;
    target.edtFrdsyzm = null;
    target.edtFrdssjh = null;
    target.textFrdshqyzm = null;
    target.texttyshxydm = null;
    target.textshyxq = null;
    target.line_title = null;
    target.edtLxhm = null;
    target.line_lxhm = null;
    target.line_lxyzm = null;
    target.line_ffryzm = null;
    target.line_fryzm = null;
    target.edt_lxyzm = null;
    target.text_lxyzm = null;
    target.text_lx = null;
    target.text_xg = null;
    target.agreeTv = null;
    target.teamWorkFirstIv = null;
    target.teamWorkThreeIv = null;
    target.teamWorkTwoIv = null;
    target.jointOperation1Iv = null;
    target.jointOperation2Iv = null;
    target.memJointOperation1Iv = null;
    target.relationIv = null;
    // bcTv and bcIl were assigned without a cast but are cleared the same way as the typed fields.
    target.bcTv = null;
    target.bcIl = null;
    target.checkbox = null;

    // Each listener captures the activity. It is removed before the backing field is dropped;
    // otherwise a view that outlives the activity would still call into it and keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    imgZsView.setOnClickListener(null);
    imgZsView = null;
    imgZmView.setOnClickListener(null);
    imgZmView = null;
    textYyzzyxqView.setOnClickListener(null);
    textYyzzyxqView = null;
    textSsdqView.setOnClickListener(null);
    textSsdqView = null;
    imgJysfzzmView.setOnClickListener(null);
    imgJysfzzmView = null;
    imgJysfzfmView.setOnClickListener(null);
    imgJysfzfmView = null;
    textFryxqView.setOnClickListener(null);
    textFryxqView = null;
    rbFrdsView.setOnClickListener(null);
    rbFrdsView = null;
    rbFfrdsView.setOnClickListener(null);
    rbFfrdsView = null;
    rbDgView.setOnClickListener(null);
    rbDgView = null;
    imgFrdsyhkView.setOnClickListener(null);
    imgFrdsyhkView = null;
    textFrdskhhView.setOnClickListener(null);
    textFrdskhhView = null;
    textFrdskhzhView.setOnClickListener(null);
    textFrdskhzhView = null;
    imgFfrdssfzzmView.setOnClickListener(null);
    imgFfrdssfzzmView = null;
    imgFfrdssfzfmView.setOnClickListener(null);
    imgFfrdssfzfmView = null;
    textFfrdsyxqView.setOnClickListener(null);
    textFfrdsyxqView = null;
    imgFfrdsyhkView.setOnClickListener(null);
    imgFfrdsyhkView = null;
    imgFfrdsscyhkView.setOnClickListener(null);
    imgFfrdsscyhkView = null;
    textFfrdskhhView.setOnClickListener(null);
    textFfrdskhhView = null;
    textFfrdskhzhView.setOnClickListener(null);
    textFfrdskhzhView = null;
    textFfrdshqyzmView.setOnClickListener(null);
    textFfrdshqyzmView = null;
    imgDgxkzView.setOnClickListener(null);
    imgDgxkzView = null;
    textDgkhhView.setOnClickListener(null);
    textDgkhhView = null;
    textDgkhzhView.setOnClickListener(null);
    textDgkhzhView = null;
    imgMtzView.setOnClickListener(null);
    imgMtzView = null;
    imgCszView.setOnClickListener(null);
    imgCszView = null;
    imgSytView.setOnClickListener(null);
    imgSytView = null;
    imgBcclView.setOnClickListener(null);
    imgBcclView = null;
    // btn loses its listener here, so after unbind() a tap on it no longer reaches onClick.
    btnView.setOnClickListener(null);
    btnView = null;
    textFrdshqyzmView.setOnClickListener(null);
    textFrdshqyzmView = null;
    textLxyzmView.setOnClickListener(null);
    textLxyzmView = null;
    textXgView.setOnClickListener(null);
    textXgView = null;
    // The listeners that call argument-free handlers are detached the same way. The handler's
    // signature makes no difference to cleanup.
    teamWorkFirstIvView.setOnClickListener(null);
    teamWorkFirstIvView = null;
    teamWorkThreeIvView.setOnClickListener(null);
    teamWorkThreeIvView = null;
    teamWorkTwoIvView.setOnClickListener(null);
    teamWorkTwoIvView = null;
    jointOperation1IvView.setOnClickListener(null);
    jointOperation1IvView = null;
    jointOperation2IvView.setOnClickListener(null);
    jointOperation2IvView = null;
    memJointOperation1IvView.setOnClickListener(null);
    memJointOperation1IvView = null;
    relationIvView.setOnClickListener(null);
    relationIvView = null;
    // The dialog views had no activity field to null above, so clearing them here is their only
    // cleanup.
    dialog1View.setOnClickListener(null);
    dialog1View = null;
    dialog2View.setOnClickListener(null);
    dialog2View = null;
    dialog3View.setOnClickListener(null);
    dialog3View = null;
  }
}
