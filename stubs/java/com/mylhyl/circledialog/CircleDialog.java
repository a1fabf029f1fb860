// Stand-in for CircleDialog 3.x (not served): a builder that shows a real dialog, built in code, with a
// title, a text, a list of items, an input line and negative/positive buttons; a tap closes the dialog
// and calls the caller's listener.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.OnInputClickListener;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CircleDialog {
    private static final int BUTTON_BLUE = 0xFF007AFF;

    private CircleDialog() {
    }

    public static class Builder {
        private final FragmentActivity mActivity;
        private final DialogParams mDialogParams = new DialogParams();
        private final ButtonParams mNegativeParams = new ButtonParams();
        private String mTitle;
        private int mTitleColor = Color.BLACK;
        private String mText;
        private List<String> mItems;
        private AdapterView.OnItemClickListener mItemListener;
        private String mInputHint;
        private int mInputHeight;
        private String mPositiveText;
        private View.OnClickListener mPositiveListener;
        private OnInputClickListener mInputListener;
        private String mNegativeText;
        private View.OnClickListener mNegativeListener;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(mDialogParams);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            mTitleColor = color;
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        /** items: a String[] (any array) or a collection; each entry shows its toString(). */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            List<String> list = new ArrayList<>();
            if (items instanceof Object[]) {
                for (Object o : (Object[]) items) {
                    list.add(String.valueOf(o));
                }
            } else if (items instanceof Collection) {
                for (Object o : (Collection<?>) items) {
                    list.add(String.valueOf(o));
                }
            }
            mItems = list;
            mItemListener = listener;
            return this;
        }

        public Builder setInputHint(String hint) {
            mInputHint = hint;
            return this;
        }

        public Builder setInputHeight(int heightPx) {
            mInputHeight = heightPx;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            mPositiveText = text;
            mInputListener = listener;
            if (mInputHint == null) {
                mInputHint = "";
            }
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(mNegativeParams);
            return this;
        }

        /**
         * Builds a plain Dialog with views made in code and shows it at once; the library shows
         * its dialogs as a DialogFragment instead.
         */
        public Dialog show() {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(mActivity);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(12));
            root.setBackground(bg);

            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = text(mTitle, 18, mTitleColor);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(dp(16), dp(18), dp(16), dp(8));
                root.addView(title, matchWrap());
            }
            if (!TextUtils.isEmpty(mText)) {
                TextView body = text(mText, 15, Color.parseColor("#333333"));
                body.setPadding(dp(20), dp(16), dp(20), dp(16));
                body.setMinHeight(dp(64));
                root.addView(body, matchWrap());
            }
            if (mItems != null && !mItems.isEmpty()) {
                root.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                root.addView(itemList(dialog), matchWrap());
            }
            EditText input = null;
            if (mInputHint != null) {
                input = new EditText(mActivity);
                input.setHint(mInputHint);
                input.setGravity(Gravity.TOP | Gravity.START);
                GradientDrawable box = new GradientDrawable();
                box.setStroke(1, Color.parseColor("#CCCCCC"));
                box.setCornerRadius(dp(4));
                input.setBackground(box);
                input.setPadding(dp(8), dp(8), dp(8), dp(8));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mInputHeight > 0 ? mInputHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dp(16), dp(16), dp(16), dp(16));
                root.addView(input, lp);
            }
            if (mNegativeText != null || mPositiveText != null) {
                root.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                LinearLayout buttons = new LinearLayout(mActivity);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (mNegativeText != null) {
                    TextView negative = button(mNegativeText, mNegativeParams.textColor);
                    negative.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (mNegativeListener != null) {
                            mNegativeListener.onClick(v);
                        }
                    });
                    buttons.addView(negative, weighted());
                }
                if (mPositiveText != null) {
                    if (mNegativeText != null) {
                        buttons.addView(divider(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    TextView positive = button(mPositiveText, BUTTON_BLUE);
                    final EditText field = input;
                    positive.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (mInputListener != null) {
                            mInputListener.onClick(field == null ? "" : field.getText().toString(), field);
                        } else if (mPositiveListener != null) {
                            mPositiveListener.onClick(v);
                        }
                    });
                    buttons.addView(positive, weighted());
                }
                root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout((int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (mDialogParams.animStyle != 0) {
                    window.setWindowAnimations(mDialogParams.animStyle);
                }
            }
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
            return dialog;
        }

        private ListView itemList(final Dialog dialog) {
            ListView list = new ListView(mActivity);
            list.setDivider(new ColorDrawable(Color.parseColor("#E5E5E5")));
            list.setDividerHeight(1);
            list.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return mItems.size();
                }

                @Override
                public Object getItem(int position) {
                    return mItems.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView row = convertView instanceof TextView ? (TextView) convertView
                            : text("", 16, BUTTON_BLUE);
                    row.setText(mItems.get(position));
                    row.setMinHeight(dp(48));
                    row.setGravity(Gravity.CENTER);
                    return row;
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                if (mItemListener != null) {
                    mItemListener.onItemClick(parent, view, position, id);
                }
            });
            return list;
        }

        private TextView text(String s, int sp, int color) {
            TextView t = new TextView(mActivity);
            t.setText(s);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(color);
            t.setGravity(Gravity.CENTER);
            return t;
        }

        private TextView button(String s, int color) {
            TextView b = text(s, 16, color);
            b.setClickable(true);
            return b;
        }

        private View divider() {
            View v = new View(mActivity);
            v.setBackgroundColor(Color.parseColor("#E5E5E5"));
            return v;
        }

        private static LinearLayout.LayoutParams matchWrap() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private static LinearLayout.LayoutParams weighted() {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }

        private int dp(float dp) {
            return (int) (dp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
