/*
 * Connects a BankCardActivity to the views of its inflated layout. The constructor looks up each
 * required id, checks the view's type and stores it in a field of the activity, and for clickable
 * ids it also installs a debouncing click listener that forwards to an activity method. Most
 * clickable views (21 of 31) forward to the activity's single onClick(View), which receives the
 * tapped view. The rest call handlers that take no argument. The binding keeps its own reference
 * to every view that got a listener, so that unbind can detach those listeners later. The
 * constructor must run after the layout is in place, and unbind may run at most once afterwards.
 */
package com.gs.koalalife.activity;

import android.view.View;
import android.widget.Button;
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

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set once in the constructor and cleared by
   * unbind, and a null value is how unbind detects that it has already run.
   */
  private BankCardActivity target;

  /**
   * This and the other private View fields below exist only so that unbind can remove the click
   * listeners. The activity's own fields are cleared separately, and dialog1View to dialog3View
   * have no matching activity field at all.
   */
  private View backView;

  private View rbFrdsView;

  private View rbFfrdsView;

  private View rbDgView;

  private View imgFrdsyhkView;

  private View imgScyhkView;

  private View textFrdskhhView;

  private View textFrdskhzhView;

  private View textFrdshqyzmView;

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

  private View btnView;

  private View teamWorkFirstIvView;

  private View teamWorkThreeIvView;

  private View teamWorkTwoIvView;

  private View jointOperation1IvView;

  private View jointOperation2IvView;

  private View memJointOperation1IvView;

  private View relationIvView;

  private View dialog1View;

  private View dialog2View;

  private View dialog3View;

  /**
   * Uses the window's decor view as the root for every lookup. The activity's content must
   * therefore already be set when this runs; otherwise the ids are not in the tree and the first
   * required lookup throws.
   */
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view in a fixed order: the back/title bar, then the three radio buttons, then
   * the rows sharing the frds, ffrds and dg prefixes, then the submit button and the remaining
   * image and dialog triggers. The first missing id or wrong view type throws, so nothing after it
   * gets bound.
   */
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // The only lookup that uses the imported R class. Every other id comes from cn.quabevo.lmb.R.
    // Whichever class supplies it, the id must be present in the inflated layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the given description if
    // the layout uses a different class. Changing the view class in the layout therefore requires
    // changing the field type as well.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The raw view is kept as well as the typed field. unbind clears the activity field first, so
    // this copy is what lets it still reach the view to remove the listener.
    backView = view;
    // The anonymous listener captures the final constructor parameter target, not this.target.
    // Nulling this.target in unbind therefore does not release the activity; only removing the
    // listener from the view does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so BankCardActivity.onClick must branch on the view (for
        // example its id) to tell the 21 views that share this handler apart.
        target.onClick(p0);
      }
    });
    // These three header views are bound as typed fields only and get no listener here, so taps on
    // them are not routed to the activity by this class.
    target.titleTv = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.righttext, "field 'righttext'", TextView.class);
    target.rightimg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.rightimg, "field 'rightimg'", ImageView.class);
    // Each radio button gets a click listener that goes to the shared onClick(View). Any handling
    // of checked state through radioGroup would have to be set up by the activity itself, because
    // only the field is bound below.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.rb_frds, "field 'rbFrds' and method 'onClick'");
    target.rbFrds = Utils.castView(view, cn.quabevo.lmb.R.id.rb_frds, "field 'rbFrds'", RadioButton.class);
    rbFrdsView = view;
    // The debouncing base class ignores a click that arrives before its re-enable step, which is
    // posted to the main thread after each accepted click, has run. The enabled flag is shared by
    // all DebouncingOnClickListener instances, so a quick second tap on a different view can be
    // dropped as well.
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
    // Bound for field access only; no listener is registered on the group itself.
    target.radioGroup = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_frdsyhk, "field 'imgFrdsyhk' and method 'onClick'");
    target.imgFrdsyhk = Utils.castView(view, cn.quabevo.lmb.R.id.img_frdsyhk, "field 'imgFrdsyhk'", ImageView.class);
    imgFrdsyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.img_scyhk, "field 'imgScyhk' and method 'onClick'");
    target.imgScyhk = Utils.castView(view, cn.quabevo.lmb.R.id.img_scyhk, "field 'imgScyhk'", ImageView.class);
    imgScyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // EditText fields are bound without listeners. The activity reads their text itself, and
    // nothing here watches for edits.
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
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_frdskhzh, "field 'textFrdskhzh' and method 'onClick'");
    target.textFrdskhzh = Utils.castView(view, cn.quabevo.lmb.R.id.text_frdskhzh, "field 'textFrdskhzh'", TextView.class);
    textFrdskhzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtFrdssjh = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_frdssjh, "field 'edtFrdssjh'", EditText.class);
    target.edtFrdsyzm = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.edt_frdsyzm, "field 'edtFrdsyzm'", EditText.class);
    // Like the other text views in this block, it is clickable and routed to onClick(View), unlike
    // the EditTexts around it, which are only stored.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_frdshqyzm, "field 'textFrdshqyzm' and method 'onClick'");
    target.textFrdshqyzm = Utils.castView(view, cn.quabevo.lmb.R.id.text_frdshqyzm, "field 'textFrdshqyzm'", TextView.class);
    textFrdshqyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout container whose id suffix frds matches rb_frds. The ffrds and dg blocks below
    // pair the same way with rb_ffrds and rb_dg.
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
    // A TextView used as a clickable field, routed to the shared onClick(View) like the image
    // pickers around it.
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
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.text_ffrdshqyzm, "field 'textFfrdshqyzm' and method 'onClick'");
    target.textFfrdshqyzm = Utils.castView(view, cn.quabevo.lmb.R.id.text_ffrdshqyzm, "field 'textFfrdshqyzm'", TextView.class);
    textFfrdshqyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container for the ffrds rows. Like lineFrds and lineDg, it is held only as a field, and
    // any showing or hiding is done by the activity.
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
    target.lineDg = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_dg, "field 'lineDg'", LinearLayout.class);
    // The Button is bound through the same shared onClick(View), so its id is one more case that
    // handler must recognise.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, cn.quabevo.lmb.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name keeps the underscore form of its id, line_scyhk, and unbind clears it under
    // that exact name.
    target.line_scyhk = Utils.findRequiredViewAsType(source, cn.quabevo.lmb.R.id.line_scyhk, "field 'line_scyhk'", LinearLayout.class);
    // Uses findRequiredView without castView, so the id must exist but no type check is done.
    // These three activity fields accept a plain View.
    target.xkzLl = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.xkzLl, "field 'xkzLl'");
    target.bcTv = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.bcTv, "field 'bcTv'");
    target.bcIl = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.bcIl, "field 'bcIl'");
    // From here on each view calls its own argument-less handler instead of onClick(View). The
    // clicked view is not passed on, so those handlers cannot tell the source apart and rely on
    // there being one view per method.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.team_work_first_iv, "field 'teamWorkFirstIv' and method 'onTeamWork'");
    target.teamWorkFirstIv = Utils.castView(view, cn.quabevo.lmb.R.id.team_work_first_iv, "field 'teamWorkFirstIv'", ImageView.class);
    teamWorkFirstIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamWork();
      }
    });
    // The id team_work_three_iv is wired to onTeamWork2, and team_work_two_iv below is wired to
    // onTeamWork1. Renaming either handler or id must keep this exact pairing.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.team_work_three_iv, "field 'teamWorkThreeIv' and method 'onTeamWork2'");
    target.teamWorkThreeIv = Utils.castView(view, cn.quabevo.lmb.R.id.team_work_three_iv, "field 'teamWorkThreeIv'", ImageView.class);
    teamWorkThreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamWork2();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.team_work_two_iv, "field 'teamWorkTwoIv' and method 'onTeamWork1'");
    target.teamWorkTwoIv = Utils.castView(view, cn.quabevo.lmb.R.id.team_work_two_iv, "field 'teamWorkTwoIv'", ImageView.class);
    teamWorkTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamWork1();
      }
    });
    // The four joint_operation and relation images map one-to-one to onUnite, onUnite2, onUnite3
    // and onUnite4 in the order shown.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.joint_operation_1_iv, "field 'jointOperation1Iv' and method 'onUnite'");
    target.jointOperation1Iv = Utils.castView(view, cn.quabevo.lmb.R.id.joint_operation_1_iv, "field 'jointOperation1Iv'", ImageView.class);
    jointOperation1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.joint_operation_2_iv, "field 'jointOperation2Iv' and method 'onUnite2'");
    target.jointOperation2Iv = Utils.castView(view, cn.quabevo.lmb.R.id.joint_operation_2_iv, "field 'jointOperation2Iv'", ImageView.class);
    jointOperation2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite2();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.mem_joint_operation_1_iv, "field 'memJointOperation1Iv' and method 'onUnite3'");
    target.memJointOperation1Iv = Utils.castView(view, cn.quabevo.lmb.R.id.mem_joint_operation_1_iv, "field 'memJointOperation1Iv'", ImageView.class);
    memJointOperation1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite3();
      }
    });
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.relation_iv, "field 'relationIv' and method 'onUnite4'");
    target.relationIv = Utils.castView(view, cn.quabevo.lmb.R.id.relation_iv, "field 'relationIv'", ImageView.class);
    relationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnite4();
      }
    });
    // Binds a method only: the activity has no field for this view. It is stored in dialog1View
    // solely so that unbind can detach the listener, and the description string names just the
    // method for the error message.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.wlwVdTv, "method 'onDialog1'");
    dialog1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialog1();
      }
    });
    // Same method-only pattern as above, for the wlwVdTv_01 id; its handler is onDialog2.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.wlwVdTv_01, "method 'onDialog2'");
    dialog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialog2();
      }
    });
    // Same method-only pattern for memWlwVdTv, whose handler is onDialog3.
    view = Utils.findRequiredView(source, cn.quabevo.lmb.R.id.memWlwVdTv, "method 'onDialog3'");
    dialog3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialog3();
      }
    });
  }

  /**
   * Releases everything the constructor set up. It first claims the target, then clears the
   * activity's view fields, then detaches each stored listener.
   */
  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second call finds this.target already null and throws, so callers must pair each binding
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call fails at the check above, even if
    // something below were to throw.
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, 48 in all. When adding a
    // binding, add the matching line here, or the activity keeps a reference to the old view.
    target.back = null;
    target.titleTv = null;
    target.righttext = null;
    target.rightimg = null;
    target.rbFrds = null;
    target.rbFfrds = null;
    target.rbDg = null;
    target.radioGroup = null;
    target.imgFrdsyhk = null;
    target.imgScyhk = null;
    target.edtFrdsyhkh = null;
    target.textFrdskhh = null;
    target.textFrdskhzh = null;
    target.edtFrdssjh = null;
    target.edtFrdsyzm = null;
    target.textFrdshqyzm = null;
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
    target.btn = null;
    target.line_scyhk = null;
    target.xkzLl = null;
    target.bcTv = null;
    target.bcIl = null;
    target.teamWorkFirstIv = null;
    target.teamWorkThreeIv = null;
    target.teamWorkTwoIv = null;
    target.jointOperation1Iv = null;
    target.jointOperation2Iv = null;
    target.memJointOperation1Iv = null;
    target.relationIv = null;

    // Removing each listener drops the anonymous class that captured the activity. Without it, the
    // view tree would keep the activity reachable for as long as the views live. Each stored View
    // is then nulled so this binding holds no views.
    backView.setOnClickListener(null);
    backView = null;
    rbFrdsView.setOnClickListener(null);
    rbFrdsView = null;
    rbFfrdsView.setOnClickListener(null);
    rbFfrdsView = null;
    rbDgView.setOnClickListener(null);
    rbDgView = null;
    imgFrdsyhkView.setOnClickListener(null);
    imgFrdsyhkView = null;
    imgScyhkView.setOnClickListener(null);
    imgScyhkView = null;
    textFrdskhhView.setOnClickListener(null);
    textFrdskhhView = null;
    textFrdskhzhView.setOnClickListener(null);
    textFrdskhzhView = null;
    textFrdshqyzmView.setOnClickListener(null);
    textFrdshqyzmView = null;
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
    btnView.setOnClickListener(null);
    btnView = null;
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
    // The dialog views have no activity field to clear, so this listener removal is the only
    // cleanup they need.
    dialog1View.setOnClickListener(null);
    dialog1View = null;
    dialog2View.setOnClickListener(null);
    dialog2View = null;
    dialog3View.setOnClickListener(null);
    dialog3View = null;
  }
}
