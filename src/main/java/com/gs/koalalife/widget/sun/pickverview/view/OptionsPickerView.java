/*
 * Shows up to three side-by-side wheels whose contents are linked. setPicker stores the item lists
 * and fills the first wheel, then fillSecond and fillThird derive each later wheel from the
 * current rows of the earlier ones. The wheel listeners re-run that chain, so a pick in wheel 1
 * refills wheels 2 and 3, and a pick in wheel 2 refills wheel 3. The three stored lists are read
 * again on every refill, and onSubmit reads only the wheels' current indexes.
 */
package com.gs.koalalife.widget.sun.pickverview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gs.koalalife.widget.sun.pickverview.configure.PickerOptions;
import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;
import com.gs.koalalife.widget.sun.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of one to three linked columns: the second column lists options2Items.get(first choice),
 * the third options3Items.get(first choice).get(second choice). Changing a column sends the
 * columns after it back to their first row. Confirm reports the three indexes; with no items at
 * all it only closes.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = newWheel(options);
        wheel2 = newWheel(options);
        wheel3 = newWheel(options);
        for (WheelView wheel : new WheelView[]{wheel1, wheel2, wheel3}) {
            // Width 0 with weight 1 gives each wheel an equal share of the row, and a wheel set to
            // GONE hands its share to the others.
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel1.setOnItemSelectedListener((wheel, index) -> fillSecond());
        wheel2.setOnItemSelectedListener((wheel, index) -> fillThird());
        // Starts with three empty wheels, with wheels 2 and 3 hidden, so the view is usable before
        // any setPicker call.
        setPicker(null, null, null);
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setItems(texts(options1Items));
        wheel1.setCurrentItem(0);
        // A null list hides its column, while an empty list keeps the column visible but blank.
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        // The lower columns are rebuilt here directly because setCurrentItem does not call the
        // wheel listeners.
        fillSecond();
    }

    private void fillSecond() {
        wheel2.setItems(texts(child(options2Items, wheel1.getCurrentItem())));
        wheel2.setCurrentItem(0);
        fillThird();
    }

    private void fillThird() {
        // When options3Items or the entry for the first choice is missing, child returns null and
        // the third wheel is emptied.
        List<? extends List<? extends T>> third = child(options3Items, wheel1.getCurrentItem());
        wheel3.setItems(texts(child(third, wheel2.getCurrentItem())));
        wheel3.setCurrentItem(0);
    }

    private static <E> E child(List<? extends E> list, int index) {
        // A null list or an out-of-range index both give null. An empty wheel reports index 0,
        // child of an empty list is then null, and texts yields an empty column.
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                // IPickerViewData items show their own picker text, and anything else goes through
                // String.valueOf, so a null item shows as "null".
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        dismiss();
        // The picker closes in every case. An empty first wheel means there were no items, so
        // nothing is reported. A hidden wheel reports index 0.
        if (wheel1.getItemsCount() == 0 || mPickerOptions.optionsSelectListener == null) {
            return;
        }
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                wheel2.getCurrentItem(), wheel3.getCurrentItem(), v);
    }
}
