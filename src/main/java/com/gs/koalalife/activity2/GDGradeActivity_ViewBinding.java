/*
 * Binds GDGradeActivity's ten view fields from the given root. Clicks on img_finish and
 * kaitong_btn both go to the activity's single onClick(View), which tells them apart by view id.
 * The two clickable views are also kept here so that unbind can remove their listeners. unbind
 * nulls every bound field and throws if it is called a second time.
 */
package com.gs.koalalife.activity2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GDGradeActivity_ViewBinding implements Unbinder {
  private GDGradeActivity target;

  /**
   * Kept only for unbind, alongside target.imgFinish, which holds the same view.
   */
  private View viewImgFinish;

  private View viewKaitongBtn;

  /**
   * Searches the decor view, so the activity's layout must be set before this runs.
   */
  public GDGradeActivity_ViewBinding(GDGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDGradeActivity_ViewBinding(final GDGradeActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so no class check is made for the toolbar.
    target.toolBar = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // ImageView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    viewImgFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.darenGrade = Utils.findRequiredViewAsType(source, R.id.daren_grade, "field 'darenGrade'", TextView.class);
    target.vipContent = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'vipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kaitong_btn, "field 'kaitongBtn' and method 'onClick'");
    // Checked as a TextView because the activity changes its text and background per page.
    target.kaitongBtn = Utils.castView(view, R.id.kaitong_btn, "field 'kaitongBtn'", TextView.class);
    viewKaitongBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.localRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'localRecylerview'", RecyclerView.class);
    target.pageV = Utils.findRequiredViewAsType(source, R.id.pageV, "field 'pageV'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GDGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolBar = null;
    target.title = null;
    target.imgFinish = null;
    target.icon = null;
    target.userName = null;
    target.darenGrade = null;
    target.vipContent = null;
    target.kaitongBtn = null;
    target.localRecylerview = null;
    target.pageV = null;

    // Listeners are removed through the binding's own references, since the activity fields were
    // already nulled.
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
    viewKaitongBtn.setOnClickListener(null);
    viewKaitongBtn = null;
  }
}
