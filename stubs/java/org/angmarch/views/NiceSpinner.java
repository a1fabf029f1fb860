// Stand-in for NiceSpinner 1.4.x (not served): a text view showing the selected item of a list; a tap
// opens the list in a drop-down, and picking an entry selects it and reports it to the item-selected
// listener.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike NiceSpinner, this stub draws no arrow and reads no custom XML attributes such as the
 * arrow tint.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private SpinnerTextFormatter mItemFormatter;
    private SpinnerTextFormatter mSelectedFormatter;
    private AdapterView.OnItemSelectedListener mListener;
    private ListPopupWindow mPopup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter formatter) {
        mItemFormatter = formatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter formatter) {
        mSelectedFormatter = formatter;
        showSelected();
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        mSelectedIndex = 0;
        showSelected();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** An index outside the list is ignored. */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            showSelected();
        }
    }

    @SuppressWarnings("unchecked")
    private CharSequence format(SpinnerTextFormatter formatter, Object item) {
        return formatter != null ? formatter.format(item) : new SpannableString(String.valueOf(item));
    }

    private void showSelected() {
        setText(mItems.isEmpty() ? "" : format(mSelectedFormatter, mItems.get(mSelectedIndex)));
    }

    private void showDropDown() {
        if (mItems.isEmpty()) {
            return;
        }
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // This list holds every item, the selected one included, whereas NiceSpinner leaves the
        // selected item out of its drop-down and shifts a clicked position past it before
        // reporting.
        mPopup.setAdapter(new BaseAdapter() {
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
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setTextColor(Color.parseColor("#333333"));
                row.setText(format(mItemFormatter, mItems.get(position)));
                return row;
            }
        });
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedIndex = position;
            showSelected();
            mPopup.dismiss();
            if (mListener != null) {
                mListener.onItemSelected(parent, view, position, id);
            }
        });
        mPopup.show();
    }
}
