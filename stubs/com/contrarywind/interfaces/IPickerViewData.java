/* Stand-in for Android-PickerView / WheelView (com.contrarywind, not served for the support library): only the members this app calls. */
package com.contrarywind.interfaces;

/**
 * An item that gives the text a wheel shows for it (other items show their toString()).
 */
public interface IPickerViewData {

    String getPickerViewText();
}
