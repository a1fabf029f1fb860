// Stand-in for the dilusense CustomKeyboard (not served): an in-app keyboard panel, built in code, shown
// at the bottom of the activity in place of the system keyboard. Its keys type into the bound EditText
// at the cursor; OK hides the panel and calls the OK listener.
package com.dilusense.customkeyboard;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseKeyboard {
    protected static final String KEY_DELETE = "⌫";
    protected static final String KEY_OK = "确定";

    protected final Activity mActivity;
    private LinearLayout mPanel;
    private EditText mTarget;
    private OnOkClick mOnOkClick;

    protected BaseKeyboard(Activity activity) {
        mActivity = activity;
    }

    /** Rows of key labels; "" leaves a blank place. */
    protected abstract String[][] keyRows();

    public void setOnOkClick(OnOkClick onOkClick) {
        mOnOkClick = onOkClick;
    }

    /** Shows the panel, typing into the given field. */
    public void showKeyboard(EditText target) {
        mTarget = target;
        if (mActivity == null) {
            return;
        }
        if (mPanel == null) {
            mPanel = buildPanel();
        }
        if (mPanel.getParent() == null) {
            FrameLayout content = mActivity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            content.addView(mPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mPanel.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        if (mPanel != null) {
            mPanel.setVisibility(View.GONE);
        }
    }

    private LinearLayout buildPanel() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(mActivity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#D1D5DB"));
        panel.setClickable(true);
        int gap = (int) (3 * density);
        panel.setPadding(gap, gap, gap, gap);
        for (String[] row : keyRows()) {
            LinearLayout line = new LinearLayout(mActivity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (final String label : row) {
                TextView key = new TextView(mActivity);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                key.setTextColor(KEY_OK.equals(label) ? Color.WHITE : Color.BLACK);
                key.setBackgroundColor(label.isEmpty() ? Color.TRANSPARENT
                        : KEY_OK.equals(label) ? Color.parseColor("#FF6A00") : Color.WHITE);
                if (!label.isEmpty()) {
                    key.setOnClickListener(v -> press(label));
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1f);
                lp.setMargins(gap, gap, gap, gap);
                line.addView(key, lp);
            }
            panel.addView(line);
        }
        return panel;
    }

    private void press(String label) {
        if (KEY_OK.equals(label)) {
            hideKeyboard();
            if (mOnOkClick != null) {
                mOnOkClick.onOkClick();
            }
            return;
        }
        if (mTarget == null) {
            return;
        }
        Editable text = mTarget.getText();
        int start = Math.max(0, Math.min(mTarget.getSelectionStart(), mTarget.getSelectionEnd()));
        int end = Math.max(0, Math.max(mTarget.getSelectionStart(), mTarget.getSelectionEnd()));
        if (KEY_DELETE.equals(label)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (!".".equals(label) || text.toString().indexOf('.') < 0) {
            text.replace(start, end, label);
        }
    }

    public interface OnOkClick {
        void onOkClick();
    }
}
