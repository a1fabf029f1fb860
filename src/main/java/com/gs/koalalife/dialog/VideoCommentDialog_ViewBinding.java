/*
 * Connects VideoCommentDialog's annotated view fields and its close-button handler to views found
 * under the dialog window's decor view, and clears them again in unbind. Binding must happen after
 * the dialog has its content view, because every lookup is required and fails for a missing view.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.gs.koalalife.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quabevo.lmb.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCommentDialog_ViewBinding implements Unbinder {
  private VideoCommentDialog target;

  private View commentCloseView;

  @UiThread
  public VideoCommentDialog_ViewBinding(VideoCommentDialog target) {
    // Looks the views up under the decor view, so the dialog's window must exist at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'tvTitle'", TextView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'xListView'", XRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'editText'", EditText.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.pub_header, "field 'headerIcon'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comment_close, "method 'onCloseClick'");
    commentCloseView = view;
    // The debouncing listener drops taps that come right after another one before forwarding to
    // onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the check above.
    this.target = null;

    target.tvTitle = null;
    target.xListView = null;
    target.editText = null;
    target.headerIcon = null;

    commentCloseView.setOnClickListener(null);
    commentCloseView = null;
  }
}
