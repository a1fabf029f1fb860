// Stand-in for the BRVAH 2.x BaseViewHolder (2.x is not served): the served BRVAH 3.x holder under its
// 2.x name.
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
