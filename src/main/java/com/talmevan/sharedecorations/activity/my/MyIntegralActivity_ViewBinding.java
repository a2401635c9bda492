/*
 * Connects a MyIntegralActivity to its views. The constructor finds five TextViews by id and
 * stores them in the activity's fields. Four views get debounced click listeners that all call
 * onViewClicked, and the activity tells them apart by id. Each clickable view is also kept in a
 * field here so that unbind can remove its listener. Unbind nulls the activity's fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private MyIntegralActivity target;

    private View view2131296631;
    private View view2131296772;
    private View view2131296847;
    private View view2131296786;

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // Looks views up from the window's decor view, so the layout must be set on the activity
        // first; a missing id makes the required lookup throw an exception that names the field or
        // method.
        this(target, target.getWindow().getDecorView());
    }

    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;

        View view;
        target.txt_integral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txt_integral'", TextView.class);
        target.txt_jfmx = Utils.findRequiredViewAsType(source, R.id.txt_jfmx, "field 'txt_jfmx'", TextView.class);
        // The underline views are also typed as TextView, although the activity only toggles their
        // visibility.
        target.line_jfmx = Utils.findRequiredViewAsType(source, R.id.line_jfmx, "field 'line_jfmx'", TextView.class);
        target.txt_dhjl = Utils.findRequiredViewAsType(source, R.id.txt_dhjl, "field 'txt_dhjl'", TextView.class);
        target.line_dhjl = Utils.findRequiredViewAsType(source, R.id.line_dhjl, "field 'line_dhjl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_integral_exchange, "method 'onViewClicked'");
        view2131296631 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished being handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        view2131296847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jfmx, "method 'onViewClicked'");
        view2131296786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dhjl, "method 'onViewClicked'");
        view2131296772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyIntegralActivity target = this.target;
        // Copying to a local first lets this.target be cleared before the activity's fields are
        // nulled through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_integral = null;
        target.txt_jfmx = null;
        target.line_jfmx = null;
        target.txt_dhjl = null;
        target.line_dhjl = null;

        // Removing each listener before dropping the reference stops the views from keeping the
        // anonymous listeners, which hold the activity.
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296847.setOnClickListener(null);
        view2131296847 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
        view2131296772.setOnClickListener(null);
        view2131296772 = null;
    }
}
