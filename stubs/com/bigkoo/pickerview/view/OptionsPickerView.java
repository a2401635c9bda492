/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served for the support library): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Two-level options picker: the first wheel shows the first-level items and the second wheel the
 * children of the first wheel's item (a third wheel stays hidden). It shows the caller's layout
 * at the bottom of the activity over a dimmed screen (or in a dialog); returnData() hands the
 * wheels' positions to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    private final PickerOptions options;
    private final View contentView;
    private final FrameLayout overlay;
    private final List<WheelView> wheels = new ArrayList<>();
    private Dialog dialog;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(Color.parseColor("#60000000"));
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });

        View custom = options.layoutRes != 0
                ? LayoutInflater.from(context).inflate(options.layoutRes, overlay, false) : null;
        if (custom != null) {
            // Wheels are taken from the layout in order, unlike the library, which finds them by
            // its own view ids.
            collectWheels(custom);
        }
        if (wheels.isEmpty()) {
            // The layout has no wheels of its own: a row of three goes under it.
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(Color.WHITE);
            if (custom != null) {
                column.addView(custom);
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 3; i++) {
                WheelView wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                wheels.add(wheel);
            }
            column.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView = column;
        } else {
            contentView = custom;
            if (contentView.getBackground() == null) {
                contentView.setBackgroundColor(Color.WHITE);
            }
        }
        contentView.setClickable(true);
        if (options.customListener != null && custom != null) {
            options.customListener.customLayout(custom);
        }
        if (wheels.size() > 0) {
            wheels.get(0).setOnItemSelectedListener(index -> showSecondLevel(index));
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i));
            }
        }
    }

    private WheelView wheel(int index) {
        return index < wheels.size() ? wheels.get(index) : null;
    }

    /**
     * First-level items, and for each of them (same index) its second-level items.
     */
    public void setPicker(List<T> optionsItems, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        WheelView first = wheel(0);
        if (first != null) {
            first.setAdapter(new ArrayWheelAdapter<>(optionsItems == null ? Collections.<T>emptyList() : optionsItems));
        }
        WheelView second = wheel(1);
        if (second != null) {
            second.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        }
        WheelView third = wheel(2);
        if (third != null) {
            third.setVisibility(View.GONE);
        }
        showSecondLevel(0);
    }

    private void showSecondLevel(int firstIndex) {
        WheelView second = wheel(1);
        if (second == null || options2Items == null) {
            return;
        }
        List<T> children = firstIndex >= 0 && firstIndex < options2Items.size()
                ? options2Items.get(firstIndex) : null;
        second.setAdapter(new ArrayWheelAdapter<>(children == null ? Collections.<T>emptyList() : children));
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Context context = options.context;
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            detach(contentView);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        // Added over the activity's content view and shown at once, unlike the library, which by
        // default adds the picker to the window's decor view and slides it in and out.
        ViewGroup screen = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView.getParent() != overlay) {
            detach(contentView);
            overlay.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        screen.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private boolean isShowing() {
        if (options.isDialog) {
            return dialog != null && dialog.isShowing();
        }
        return overlay.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        detach(overlay);
    }

    /**
     * Hands the wheels' current positions to the OnOptionsSelectListener.
     */
    public void returnData() {
        if (options.optionsSelectListener == null) {
            return;
        }
        options.optionsSelectListener.onOptionsSelect(position(0), position(1), position(2), null);
    }

    private int position(int index) {
        WheelView wheel = wheel(index);
        return wheel == null || wheel.getVisibility() != View.VISIBLE ? 0 : wheel.getCurrentItem();
    }
}
