/* Stand-in for Android-PickerView / WheelView (com.contrarywind, not served for the support library): only the members this app calls. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    /**
     * @param index the item now in the middle of the wheel
     */
    void onItemSelected(int index);
}
