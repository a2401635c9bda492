/*
 * Connects a MyDevelopmentActivity to its views. The constructor finds three TextViews and three
 * plain Views by id and stores them in the activity's fields. It then gives two row views
 * debounced click listeners that both call the activity's onViewClicked. Those two clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * Unbind clears the activity's fields and the listeners, and it may run only once per binding.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MyDevelopmentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so null here means the bindings are already
     * gone.
     */
    private MyDevelopmentActivity target;

    private View view2131296905;
    private View view2131296883;

    /**
     * Searches the window's decor view, so the activity's content must already be set; a required
     * id that is not found makes the lookup throw instead of leaving a null field.
     */
    public MyDevelopmentActivity_ViewBinding(MyDevelopmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDevelopmentActivity_ViewBinding(final MyDevelopmentActivity target, View source) {
        this.target = target;

        View view;
        target.auth_material = Utils.findRequiredViewAsType(source, R.id.auth_material, "field 'auth_material'", TextView.class);
        target.auth_designer = Utils.findRequiredViewAsType(source, R.id.auth_designer, "field 'auth_designer'", TextView.class);
        target.auth_fitment = Utils.findRequiredViewAsType(source, R.id.auth_fitment, "field 'auth_fitment'", TextView.class);
        target.mLine1V = Utils.findRequiredView(source, R.id.m_line1_v, "field 'mLine1V'");
        target.mLine2V = Utils.findRequiredView(source, R.id.m_line2_v, "field 'mLine2V'");
        target.mLine3V = Utils.findRequiredView(source, R.id.m_line3_v, "field 'mLine3V'");
        // Both rows call the same onViewClicked, so the activity has to tell them apart by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.m_my_video_ll, "method 'onViewClicked'");
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_frieng_circle_ll, "method 'onViewClicked'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyDevelopmentActivity target = this.target;
        // The first call sets target to null, so a repeated unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auth_material = null;
        target.auth_designer = null;
        target.auth_fitment = null;
        target.mLine1V = null;
        target.mLine2V = null;
        target.mLine3V = null;

        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture the activity and would otherwise stay reachable through the views.
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
    }
}
