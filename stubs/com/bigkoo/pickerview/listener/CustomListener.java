/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served for the support library): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /**
     * Called once with the picker's own layout, to wire its buttons.
     */
    void customLayout(View v);
}
