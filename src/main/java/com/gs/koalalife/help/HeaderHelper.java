/*
 * Looks up the three title-bar views once, when init is called with an activity, and keeps them
 * for the screen's lifetime. setTitle writes the title, while callers take the back and right-hand
 * views to wire up clicks or text themselves.
 */
package com.gs.koalalife.help;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;

/**
 * Title bar of a BaseActivity screen: the back button (id back), the title (id title_tv) and the
 * right-hand text (id righttext). Each is looked up in the activity's content and may be absent.
 */
public class HeaderHelper {

    private View backImg;
    private TextView titleTv;
    private TextView rightTv;

    /**
     * Any view not found leaves its field null, so getRightTv and getBackImg can return null and
     * callers must check.
     */
    private HeaderHelper(BaseActivity activity) {
        backImg = activity.findViewById(R.id.back);
        titleTv = activity.findViewById(R.id.title_tv);
        rightTv = activity.findViewById(R.id.righttext);
    }

    public static HeaderHelper init(BaseActivity activity) {
        return new HeaderHelper(activity);
    }

    /**
     * An empty title leaves the text alone, so a screen that set its own title in initView keeps
     * it.
     */
    public void setTitle(CharSequence title) {
        if (titleTv != null && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public View getBackImg() {
        return backImg;
    }
}
