/*
 * A loading dialog using the R.style.dialog theme. showLoadDialog inflates display_load_view,
 * fills or hides its message, sets cancelability, centres the window with a light dim and shows
 * it; closeLoadDialog dismisses it.
 */
package com.talmevan.baselib.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talmevan.baselib.R;

public class ProgressDiglogUtils extends Dialog {

    public ProgressDiglogUtils(Context context) {
        super(context, R.style.dialog);
    }

    public void showLoadDialog(String message, boolean cancelable) {
        setTitle("");
        setContentView(R.layout.display_load_view);
        // A null or empty message hides the text view rather than leaving a blank line.
        if (message != null && message.length() != 0) {
            TextView textView = findViewById(R.id.message);
            textView.setText(message);
        } else {
            findViewById(R.id.message).setVisibility(View.GONE);
        }
        this.setCancelable(cancelable);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        // These are the same attributes that just got the gravity, so passing them back through
        // setAttributes applies the centring and the 0.2 dim together.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        this.getWindow().setAttributes(lp);
        this.show();
    }

    public void closeLoadDialog() {
        this.dismiss();
    }

}
