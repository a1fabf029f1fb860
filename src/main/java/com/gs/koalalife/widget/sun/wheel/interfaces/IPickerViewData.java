/*
 * Contract for list items that supply their own text to the picker wheels.
 */
package com.gs.koalalife.widget.sun.wheel.interfaces;

/**
 * An item that a picker wheel can show: the wheel draws getPickerViewText(). Items that are not
 * IPickerViewData are shown with toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
