/*
 * A FrameLayout overlay that inflates loadpage_layout and switches between several displays: a
 * loading view, an empty or error panel with an image and text, a jump-style empty view, a
 * caller-supplied view, or nothing at all. Every change goes through setStatus or setEmpty. Both
 * record the status for getCurrentStatus and call showEmpty, which keeps exactly one of the panel
 * loadPageLl and the swappable container loadLoadingFl visible. The container's child is rebuilt
 * for each loading, jump or self status. Construction leaves the page in the loading state.
 */
package cn.quabevo.lmb.widget.load;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.quabevo.lmb.R;

import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ScreenUtil;

public class LoadingPage extends FrameLayout {

    private Context mContext;
    /**
     * Last status passed to setStatus or setEmpty. It is assigned before the switch, so a value
     * with no case of its own, such as STATUS_LOADING_EMPTY, is still recorded while the page
     * hides.
     */
    private LoadingStatus status;

    public LoadingPage(Context context) {
        this(context, null);
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Child views of the inflated layouts. loadLoadingIv, loadJumpTv and loadClickTv are looked up
     * only when their status is applied, so they stay null until then.
     */
    ImageView loadIv;
    TextView loadTv;
    TextView loadJumpTv;
    TextView loadClickTv;
    FrameLayout loadLoadingFl;
    ImageView loadLoadingIv;
    LinearLayout loadPageLl;
    ConstraintLayout loadPageCl;

    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Attaching the layout to this view lets the findViewById calls below search its inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.loadpage_layout, this, true);
        loadIv = findViewById(R.id.loadIv);
        loadPageCl = findViewById(R.id.loadPageCl);
        loadTv = findViewById(R.id.loadTv);
        loadLoadingFl = findViewById(R.id.loadLoadingFl);
        loadPageLl = findViewById(R.id.loadPageLl);
        // The image and text arguments are not read for the loading status.
        setStatus(LoadingStatus.STATUS_LOADING, R.drawable.ic_loading_rotate, null, null);
    }

    public void setStatus(LoadingStatus loadingStatus, int resId, String tipstring, String url) {
        // Delegates with no jump text, which only STATUS_EMPTY_JUMP reads.
        setStatus(loadingStatus, resId, tipstring, url, null);
    }

    /**
     * Shows a view built by the caller inside the loading container. Only STATUS_EMPTY_SELF
     * replaces the container's contents. Any other status still shows the container and records
     * the status, but keeps whatever child the container already had.
     */
    public void setEmpty(LoadingStatus loadingStatus, View view) {
        setVisibility(VISIBLE);
        status = loadingStatus;
        showEmpty(false);
        switch (loadingStatus) {
            case STATUS_EMPTY_SELF:
                if (loadLoadingFl.getChildCount() > 0) {
                    loadLoadingFl.removeAllViews();
                }
                // The view must not already have a parent, since addView rejects a child that is
                // attached elsewhere.
                loadLoadingFl.addView(view);
                break;
            default:
                break;
        }
    }


    /**
     * Applies one status. The empty and error cases fill the image-and-text panel, the loading and
     * jump cases rebuild the container's single child, and STATUS_NONE or any other value hides
     * the whole page.
     */
    public void setStatus(LoadingStatus loadingStatus, int resId, String tipstring, String url, String jumpString) {
        status = loadingStatus;
        switch (loadingStatus) {
            case STATUS_EMPTY:
                setVisibility(VISIBLE);
                showEmpty(true);
                // A resId of 0 means no image was given, so the bundled ic_empty drawable is used.
                // For example, setStatus(STATUS_EMPTY, 0, null, null) shows ic_empty with the
                // load_empty string.
                if (resId == 0) {
                    loadIv.setImageResource(R.drawable.ic_empty);
                } else {
                    GlideUtils.loadImage(mContext, resId, loadIv);
                }
                // A null or empty tip falls back to the load_empty string resource.
                loadTv.setText(TextUtils.isEmpty(tipstring) ? getResources().getString(R.string.load_empty) : tipstring);
                break;
            case STATUS_ERROR:
                setVisibility(VISIBLE);
                showEmpty(true);
                // Unlike STATUS_EMPTY there is no fallback here, so resId is passed to GlideUtils
                // as given.
                GlideUtils.loadImage(mContext, resId, loadIv);
                // The error state reuses the same load_empty fallback text as the empty state.
                loadTv.setText(TextUtils.isEmpty(tipstring) ? getResources().getString(R.string.load_empty) : tipstring);
                break;
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                showEmpty(false);
                // Clearing first keeps exactly one child, so repeated calls do not stack loading
                // views.
                if (loadLoadingFl.getChildCount() > 0) {
                    loadLoadingFl.removeAllViews();
                }
                // Inflating with a null root drops the layout's root layout params, so the child
                // gets FrameLayout defaults when it is added.
                View loadingView = LayoutInflater.from(mContext).inflate(R.layout.loading_layout, null);
                loadLoadingFl.addView(loadingView);
                // The lookup runs on this page after the add, so it finds the icon inside the
                // newly inflated loading layout.
                loadLoadingIv = findViewById(R.id.loadLoadingIv);
                break;
            case STATUS_EMPTY_JUMP:
                setVisibility(VISIBLE);
                showEmpty(false);
                if (loadLoadingFl.getChildCount() > 0) {
                    loadLoadingFl.removeAllViews();
                }
                View emptyJumpView = LayoutInflater.from(mContext).inflate(R.layout.empty_page_one, null);
                loadLoadingFl.addView(emptyJumpView);
                loadJumpTv = findViewById(R.id.loadJumpTv);
                loadClickTv = findViewById(R.id.loadClickTv);
                // Both texts are set as given with no fallback, so a null tipstring or jumpString
                // shows as empty text.
                loadJumpTv.setText(tipstring);
                loadClickTv.setText(jumpString);
                break;
            case STATUS_NONE:
                setVisibility(GONE);
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Passing true shows loadPageLl and hides loadLoadingFl; passing false does the reverse.
     */
    private void showEmpty(Boolean isShow) {
        if (isShow) {
            loadPageLl.setVisibility(VISIBLE);
            loadLoadingFl.setVisibility(GONE);
        } else {
            loadPageLl.setVisibility(GONE);
            loadLoadingFl.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the image-and-text panel, not the loading container.
     */
    public View getView() {
        return loadPageLl;
    }

    /**
     * 设置中间内容布局 margin值
     */
    public void setContentMarginTop(int number) {
        // The cast assumes loadPageLl sits in a ConstraintLayout; any other parent type throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loadPageLl.getLayoutParams();
        // Sets the top margin from number through ScreenUtil.dip2px and resets the other three
        // margins to 0.
        layoutParams.setMargins(0, ScreenUtil.dip2px(mContext, number), 0, 0);
        loadPageLl.setLayoutParams(layoutParams);
    }

    /**
     * 设置 整体布局 margin值
     */
    public void settMarginTop(int number) {
        ViewGroup.LayoutParams layoutParams = loadPageCl.getLayoutParams();
        // Inside this FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams; if
        // loadPageCl has any other params type, the call does nothing.
        if(layoutParams instanceof LayoutParams){
            LayoutParams params=(FrameLayout.LayoutParams)layoutParams;
            params.setMargins( 0,ScreenUtil.dip2px(mContext, number), 0, 0);
            loadPageCl.setLayoutParams(params);
        }
    }

    /**
     * The argument is applied as a color value, not as a resource id.
     */
    public void setBackgroudResouce(int color) {
        if (loadPageCl != null) {
            loadPageCl.setBackgroundColor(color);
        }
    }

    /**
     * Returns null until STATUS_EMPTY_JUMP has been applied at least once.
     */
    public View getJumpView() {
        return loadClickTv;
    }

    public LoadingStatus getCurrentStatus() {
        return status;
    }


}
