/*
 * Shows a bottom-anchored dialog that lists the comments of one video, loaded from the server page
 * by page, and lets the user post a new comment. onCreate binds the views, stretches the window to
 * the display width, builds the list and requests page 1; scrolling to the end of the list raises
 * pageIndex and requests the next page. getData and sendComment share pageIndex and commentList: a
 * successful post sets pageIndex back to 1 and reloads, so the first-page branch of getData
 * replaces the contents of the list the adapter draws from. After each loaded page, the number of
 * comments loaded so far goes to the title and to the optional listener given through setCallBack.
 */
package com.gs.koalalife.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.bumptech.glide.Glide;
import com.google.gson.JsonIOException;
import com.gs.koalalife.adapter.CommentAdapter;
import com.gs.koalalife.config.Constant;
import com.gs.koalalife.listener.OnListChangeListener;
import com.gs.koalalife.model.CommentEvent;
import com.gs.koalalife.model.VIDEO_REPORT;
import com.gs.koalalife.model.VideoComment;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentDialog extends Dialog {
    @BindView(R.id.comment_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    XRecyclerView xListView;
    @BindView(R.id.comment_edit)
    EditText editText;
    @BindView(R.id.pub_header)
    CircleImageView headerIcon;

    /**
     * One-based page number sent as the "p" parameter; only onLoadMore moves it past 1, a
     * successful post resets it to 1, and failures step it back by one but never below 1.
     */
    private int pageIndex = 1;
    CommentAdapter adapter;
    /**
     * The same instance is handed to CommentAdapter, so it is only changed in place and never
     * reassigned; assigning a new list would leave the adapter drawing the old one.
     */
    private List<VideoComment.DataKL.Data> commentList = new ArrayList<>();
    private String videoid;
    private Context context;
    /**
     * Trimmed text of the last send, kept so it can be written back into the field when the post
     * fails or is refused.
     */
    private String inputStr;
    private OnListChangeListener mOnListChangeListener;

    /**
     * The context is cast to Activity in onCreate for ImmersionBar, so passing any other kind of
     * Context throws ClassCastException there.
     */
    public VideoCommentDialog(Context context,String videoid) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.videoid = videoid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = window.getWindowManager().getDefaultDisplay().getWidth();//宽度充满父容器
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // initListView must run before getData, because getData's callback notifies the adapter
        // that initListView creates.
        initListView();
        getData();
        Glide.with(context).load(KLApplication.getInstance().getUserBean().avatar_url).into(headerIcon);
        // The send listener is attached only when the field gains focus; each later focus gain
        // sets a new listener, which replaces the previous one.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_SEND){
                                inputStr = editText.getText().toString().trim();
                                sendComment();
                            }
                            // Every editor action is consumed by returning true, but only the send
                            // action posts a comment.
                            return true;
                        }
                    });
                }
            }
        });
        // Colors the navigation bar of the host activity, not of the dialog window.
        ImmersionBar.with((Activity) context).navigationBarColor(R.color.navigation_bar).init();
    }

    private void sendComment() {
        // The field is cleared as soon as sending starts; a failed or refused send puts the text
        // from inputStr back.
        editText.setText("");
        OkHttpUtils.post().url("https://app.example/api.php/Video/videoReport")
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("video_id", "" + videoid)
                .addParams("comment", inputStr)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                VIDEO_REPORT video_report = FastJsonUtil.parseObject(response, VIDEO_REPORT.class);
                // If parsing yields null, neither branch runs, so the field stays empty and no
                // message is shown.
                if (video_report != null && video_report.getResult().getCode() == Constant.CODE_SUCCESS) {
                    ToastUtil.showToast("评论成功");
                    if (video_report.getData() != null)
                        EventBus.getDefault().post(new CommentEvent(video_report.getData().getComment_num()));//评论成功后修改视频中的评论数量
                    // Reloads the list from the first page.
                    pageIndex = 1;
                    // Re-enables load-more, which an earlier empty page may have switched off with
                    // setNoMore(true).
                    xListView.setNoMore(false);
                    getData();
                    adapter.notifyDataSetChanged();
                } else if (video_report != null) {
                    ToastUtil.showToast(video_report.getResult().getMsg());
                    editText.setText(inputStr);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                editText.setText(inputStr);
            }
        });
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        xListView.setLayoutManager(manager);
        xListView.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off, so onRefresh below is never triggered; new data comes only from
        // load-more and from a successful post.
        xListView.setPullRefreshEnabled(false);
        xListView.setNestedScrollingEnabled(false);
        xListView.setVerticalScrollBarEnabled(false);
        xListView.setHorizontalScrollBarEnabled(false);
        xListView.setHasFixedSize(true);
        xListView.setLoadingMoreProgressStyle(2);
        xListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The index is raised before the request; a failed or refused load steps it back.
                pageIndex++;
                getData();
            }
        });
        // The adapter receives commentList itself, which is why getData fills it in place.
        adapter = new CommentAdapter(context,commentList);
        xListView.setAdapter(adapter);
    }

    private void getData() {
        Log.d("fuck", "getData: "+this.videoid);
        OkHttpUtils.post().url("https://app.example/api.php/Video/videoComment")
                .addParams("access_token", KLApplication.getInstance().getAccessToken())
                .addParams("uid", KLApplication.getInstance().getUid())
                .addParams("video_id", "" + videoid)
                .addParams("p", "" + pageIndex)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常");
                // A failed load-more asks for the same page again next time.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Ends the footer's loading state so that the next scroll to the bottom can start
                // another load.
                xListView.loadMoreComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ee", response);
                VideoComment commentData = FastJsonUtil.parseObject(response, VideoComment.class);
                // A success code without a data object counts as refused and goes to the else
                // branch.
                if (commentData.result.code == Constant.CODE_SUCCESS && commentData.data != null) {
                    try {
                        List<VideoComment.DataKL.Data> list = commentData.data.data;
                        // An empty or missing page marks the end of the list and stops load-more
                        // until a successful post calls setNoMore(false).
                        if (list == null || list.size() == 0) {
                            xListView.setNoMore(true);
                        }
                        // The first page replaces commentList and later pages are appended to it;
                        // the adapter holds this same list object.
                        if (pageIndex == 1) {
                            if (commentList != null) {
                                commentList.clear();
                                if (list != null) {
                                    commentList.addAll(list);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (list != null) {
                            commentList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        xListView.loadMoreComplete();

                        // When list is null, the title and the listener keep the count they had
                        // before.
                        if (list != null) {
                            // The title count is the number of comments loaded so far, for example
                            // "25条评论" after pages of 20 and 5.
                            tvTitle.setText(commentList.size() + "条评论");
                            if (mOnListChangeListener != null)
                                mOnListChangeListener.onListChanged(commentList.size());
                        }
                    } catch (JsonIOException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    // A refused page is asked for again, as after a network failure.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    xListView.loadMoreComplete();
                }
            }
        });
    }

    @OnClick(R.id.comment_close)
    public void onCloseClick() {
        dismiss();
    }

    /**
     * The listener is called only after pages with a non-null list, with the total number of
     * comments loaded so far.
     */
    public void setCallBack(OnListChangeListener listener){
        mOnListChangeListener = listener;
    }
}
