/*
 * A search box built from an inflated layout that holds an EditText and a delete icon. Pressing
 * the keyboard's search action passes the current text to the registered SearchChangeListener
 * through notifyStartSearch, then toggles the soft keyboard. The delete icon empties the field and
 * hides itself. The other public methods set or read the text, hint and look of the input.
 */
package com.gs.koalalife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quabevo.lmb.R;

public class SearchView extends LinearLayout implements View.OnClickListener {
    private ImageView ivDelete;
    private EditText etInput;
    private  Context mContext;

    private SearchChangeListener mListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        // Inflating attaches the layout to this view, so initView can find the input and the icon
        // only after this call.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        initView();
    }
    private ArrayAdapter<String> mAutoCompleteAdapter;
    private ArrayAdapter<String> mHintAdapter;

    private void initView() {
        etInput = (EditText) findViewById(R.id.search_et_input);
        ivDelete = (ImageView) findViewById(R.id.search_iv_delete);
        ivDelete.setOnClickListener(this);
        etInput.setOnClickListener(this);

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    notifyStartSearch(etInput.getText().toString());
                }
                // Returning true consumes every editor action, not just search, so other IME
                // actions get no default handling.
                return true;
            }
        });

    }

    public void hideSearchIcon() {
        // Removes all four compound drawables from the input, not only one.
        this.etInput.setCompoundDrawables(null, null, null, null);
    }

    public void setHint(String hint) {
        this.etInput.setHint(hint);
    }

    public void setSearchChangeListener(SearchChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置自定义风格
     *
     * @param width
     * @param height
     * @param backgroundId
     * @param hintText
     * @param hintColorId
     */
    public void setCustomStyle(int width, int height, int backgroundId, String hintText, int hintColorId) {
        // Applies the height, a fixed background drawable, the hint text and the hint colour
        // resource.
        this.etInput.setHeight(height);
        etInput.setBackground(getResources().getDrawable(R.drawable.bg_searchview));
        this.etInput.setHint(hintText);
        this.etInput.setHintTextColor(getResources().getColor(hintColorId));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv_delete:
                // Clearing the text does not notify the listener; only the search action does.
                this.etInput.setText("");
                ivDelete.setVisibility(GONE);
                break;


        }
    }


    /**
     * 通知外部已开始搜索
     *
     * @param keyword
     */
    private void notifyStartSearch(String keyword) {
        // The listener is optional, and the keyboard is toggled even when none is set.
        if (this.mListener != null) {
            this.mListener.onSearch(keyword);
        }

        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public void setTitle(String val) {
        this.etInput.setText(val);
    }

    public String getSearchText() {

        return this.etInput.getText().toString();

    }

    /**
     * 清除搜索框文本
     */
    public void clearSearchText() {
        this.etInput.setText("");

    }

    public interface SearchChangeListener {

        /**
         * 刷新自动填充数据
         *
         * @param keyword
         */
        void onRefreshAutoComplete(String keyword);

        /**
         * 隐藏提示界面
         */
        void onCloseHintView();

        /**
         * 开始搜索
         *
         * @param keyword
         */
        void onSearch(String keyword);

    }

}
