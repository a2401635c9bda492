/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served for the support library): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * The chosen position of each wheel (0 for a wheel not in use).
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
