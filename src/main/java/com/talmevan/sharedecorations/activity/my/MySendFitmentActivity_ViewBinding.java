/*
 * Fills a MySendFitmentActivity's fields. The constructor finds three TextViews and three plain
 * underline Views by id. It gives the three tab rows debounced click listeners that all call
 * onViewClicked. The tab rows are held in fields here only so that unbind can detach their
 * listeners. When built from the activity alone, lookups run against the decor view, so the
 * content view must be set first, as onCreate does.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MySendFitmentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the bindings are already cleared.
     */
    private MySendFitmentActivity target;

    private View view2131296769;
    private View view2131296795;
    private View view2131296794;

    public MySendFitmentActivity_ViewBinding(MySendFitmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySendFitmentActivity_ViewBinding(final MySendFitmentActivity target, View source) {
        this.target = target;

        View view;
        target.tvChecking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tvChecking'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        // The underlines are bound as plain Views, since only their visibility is changed.
        target.mLine1V = Utils.findRequiredView(source, R.id.m_line1_v, "field 'mLine1V'");
        target.mLine2V = Utils.findRequiredView(source, R.id.m_line2_v, "field 'mLine2V'");
        target.mLine3V = Utils.findRequiredView(source, R.id.m_line3_v, "field 'mLine3V'");
        // All three tab rows share one handler, and the activity switches on the view id.
        view = Utils.findRequiredView(source, R.id.ll_checking, "method 'onViewClicked'");
        view2131296769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onViewClicked'");
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_no, "method 'onViewClicked'");
        view2131296794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MySendFitmentActivity target = this.target;
        // The first unbind nulls target, so a repeated call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChecking = null;
        target.tvOk = null;
        target.tvNo = null;
        target.mLine1V = null;
        target.mLine2V = null;
        target.mLine3V = null;

        // Removing the listeners drops the activity reference that the anonymous listeners
        // capture.
        view2131296769.setOnClickListener(null);
        view2131296769 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
    }
}
