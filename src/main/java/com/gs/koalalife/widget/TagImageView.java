package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that remembers a text next to its picture, e.g. the uploaded URL of the image it
 * shows (null until set).
 */
public class TagImageView extends AppCompatImageView {

    private String tempTag;

    public TagImageView(Context context) {
        super(context);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTempTag() {
        return tempTag;
    }

    public void setTempTag(String tempTag) {
        this.tempTag = tempTag;
    }
}
