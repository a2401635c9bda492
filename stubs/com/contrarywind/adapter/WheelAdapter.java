/* Stand-in for Android-PickerView / WheelView (com.contrarywind, not served for the support library): only the members this app calls. */
package com.contrarywind.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
