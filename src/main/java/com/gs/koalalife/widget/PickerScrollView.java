package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gs.koalalife.model.GetConfigReq;
import com.gs.koalalife.widget.sun.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of choices showing each item's category name; the listener gets the item the wheel
 * settles on.
 */
public class PickerScrollView extends WheelView {

    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean pickers);
    }

    private final List<GetConfigReq.DatasBean> data = new ArrayList<>();
    private onSelectListener selectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener((wheel, index) -> {
            if (selectListener != null && index < data.size()) {
                selectListener.onSelect(data.get(index));
            }
        });
    }

    public void setData(List<GetConfigReq.DatasBean> list) {
        data.clear();
        List<String> names = new ArrayList<>();
        if (list != null) {
            data.addAll(list);
            for (GetConfigReq.DatasBean bean : list) {
                names.add(bean.getCategoryName());
            }
        }
        setItems(names);
    }

    /** Shows the item at index as the selected one. */
    public void setSelected(int index) {
        setCurrentItem(index);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }
}
