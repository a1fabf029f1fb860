// Stand-in for android-pickers 2.x (not served): a wheel of text items, five rows high, whose middle
// row (between two lines) is the selection. It snaps to a row when scrolling stops; tapping a row
// selects it too. Each selection is reported to the wheel-change listener, the first one (the starting
// item) once the wheel is laid out.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;

public class WheelListView extends ListView {
    private static final int OFFSET = 2;
    private static final int NORMAL_COLOR = 0xFFBBBBBB;

    private final List<String> mItems = new ArrayList<>();
    private final int mItemHeight;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private int mSelected;
    private int mSelectedColor = Color.BLACK;
    private LineConfig mLineConfig = new LineConfig();
    private OnWheelChangeListener mListener;
    private boolean mUserScroll;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.isEmpty() ? 0 : mItems.size() + 2 * OFFSET;
        }

        @Override
        public Object getItem(int position) {
            int index = position - OFFSET;
            return index >= 0 && index < mItems.size() ? mItems.get(index) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText((String) getItem(position));
            row.setTextColor(position - OFFSET == mSelected ? mSelectedColor : NORMAL_COLOR);
            return row;
        }
    };

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        setAdapter(mAdapter);
        setOnItemClickListener((parent, view, position, id) -> {
            int index = position - OFFSET;
            if (index >= 0 && index < mItems.size()) {
                select(index, true);
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    mUserScroll = true;
                } else if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    int first = getFirstVisiblePosition();
                    View top = getChildAt(0);
                    if (top.getBottom() < mItemHeight / 2) {
                        first++;
                    }
                    boolean user = mUserScroll;
                    mUserScroll = false;
                    select(Math.max(0, Math.min(mItems.size() - 1, first)), user);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setItems(String[] items, int selectedIndex) {
        setItems(Arrays.asList(items), selectedIndex);
    }

    public void setItems(List<String> items) {
        setItems(items, 0);
    }

    private void setItems(List<String> items, int selectedIndex) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelected = Math.max(0, Math.min(selectedIndex, mItems.size() - 1));
        mAdapter.notifyDataSetChanged();
        setSelectionFromTop(mSelected, 0);
        // The starting item is reported once laid out, to a listener set after the items too.
        post(() -> report(false));
    }

    public void setSelectedTextColor(int color) {
        mSelectedColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setLineConfig(LineConfig config) {
        if (config != null) {
            mLineConfig = config;
            invalidate();
        }
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mListener = listener;
    }

    private void select(int index, boolean userScroll) {
        if (mItems.isEmpty()) {
            return;
        }
        mSelected = index;
        mAdapter.notifyDataSetChanged();
        setSelectionFromTop(index, 0);
        report(userScroll);
    }

    private void report(boolean userScroll) {
        if (mListener != null && !mItems.isEmpty()) {
            mListener.onItemSelected(userScroll, mSelected, mItems.get(mSelected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mItemHeight * (2 * OFFSET + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        float inset = w * mLineConfig.getRatio();
        float top = OFFSET * mItemHeight, bottom = (OFFSET + 1) * mItemHeight;
        if (mLineConfig.isShadowVisible()) {
            mShadePaint.setColor(0x22000000);
            canvas.drawRect(0, 0, w, top, mShadePaint);
            canvas.drawRect(0, bottom, w, getHeight(), mShadePaint);
        }
        mLinePaint.setColor(mLineConfig.getColor());
        mLinePaint.setAlpha(mLineConfig.getAlpha());
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        canvas.drawLine(inset, top, w - inset, top, mLinePaint);
        canvas.drawLine(inset, bottom, w - inset, bottom, mLinePaint);
    }

    public interface OnWheelChangeListener {
        void onItemSelected(boolean isUserScroll, int position, String item);
    }
}
