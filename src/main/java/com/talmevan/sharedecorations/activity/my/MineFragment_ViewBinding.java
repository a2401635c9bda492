/*
 * Connects MineFragment to its inflated layout for ButterKnife. The constructor looks up ten views
 * by id into the fragment's fields and attaches debounced click listeners to fifteen entries, each
 * forwarding to MineFragment.onViewClicked. The fragment holds this object as its Unbinder, and
 * unbind reverses the work by nulling the fragment's view fields, detaching every listener and
 * dropping the held views. The constructor needs a view that contains every id, and unbind may run
 * only once.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmevan.sharedecorations.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * Each clickable entry is held so that unbind can remove the listener from that same view.
     */
    private View view83b;
    private View viewefd;
    private View viewf06;
    private View view3af;
    private View viewe04;
    private View view635;
    private View view2ad;
    private View view10c;
    private View view6ef;
    private View view831;
    private View view62b;
    private View view05d;
    private View view3dd;
    private View view6bb;
    private View view157;

    /**
     * source is the inflated root. The target's fields are assigned directly from here, which
     * requires them to be non-private in MineFragment.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type, so a layout change shows up at bind time rather than as a
        // later null.
        target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
        target.mVerTv = Utils.findRequiredViewAsType(source, R.id.m_ver_tv, "field 'mVerTv'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tv_sign_name = Utils.findRequiredViewAsType(source, R.id.tv_sign_name, "field 'tv_sign_name'", TextView.class);
        target.img_tx = Utils.findRequiredViewAsType(source, R.id.img_tx, "field 'img_tx'", ImageView.class);
        target.txt_zdq_num = Utils.findRequiredViewAsType(source, R.id.txt_zdq_num, "field 'txt_zdq_num'", TextView.class);
        target.txt_score_num = Utils.findRequiredViewAsType(source, R.id.txt_score_num, "field 'txt_score_num'", TextView.class);
        target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
        target.mMemoryUseTv = Utils.findRequiredViewAsType(source, R.id.m_memory_use_tv, "field 'mMemoryUseTv'", TextView.class);
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open a
        // screen twice; the same pattern repeats for each of the fifteen ids.
        view83b = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
        view83b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, and onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        viewefd = Utils.findRequiredView(source, R.id.m_my_dt_ll, "method 'onViewClicked'");
        viewefd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewf06 = Utils.findRequiredView(source, R.id.ll_gywm, "method 'onViewClicked'");
        viewf06.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3af = Utils.findRequiredView(source, R.id.m_my_zdq_ll, "method 'onViewClicked'");
        view3af.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewe04 = Utils.findRequiredView(source, R.id.m_my_jf_ll, "method 'onViewClicked'");
        viewe04.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view635 = Utils.findRequiredView(source, R.id.ll_mz, "method 'onViewClicked'");
        view635.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2ad = Utils.findRequiredView(source, R.id.ll_qh, "method 'onViewClicked'");
        view2ad.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view10c = Utils.findRequiredView(source, R.id.ll_sz, "method 'onViewClicked'");
        view10c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view6ef = Utils.findRequiredView(source, R.id.ll_wdzdq, "method 'onViewClicked'");
        view6ef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view831 = Utils.findRequiredView(source, R.id.ll_wdjf, "method 'onViewClicked'");
        view831.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view62b = Utils.findRequiredView(source, R.id.ll_sjfw, "method 'onViewClicked'");
        view62b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view05d = Utils.findRequiredView(source, R.id.ll_fbxq, "method 'onViewClicked'");
        view05d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3dd = Utils.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
        view3dd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view6bb = Utils.findRequiredView(source, R.id.ll_yssm, "method 'onViewClicked'");
        view6bb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the fifteen click targets, matching the id list in MineFragment's @OnClick.
        view157 = Utils.findRequiredView(source, R.id.ll_kfrx, "method 'onViewClicked'");
        view157.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be nulled right away, so any later call reaches
        // the exception below.
        MineFragment target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields keeps it from referencing views of the destroyed
        // layout.
        target.tvJs = null;
        target.mVerTv = null;
        target.tvName = null;
        target.tvCount = null;
        target.tv_sign_name = null;
        target.img_tx = null;
        target.txt_zdq_num = null;
        target.txt_score_num = null;
        target.img_sex = null;
        target.mMemoryUseTv = null;

        // Removing each listener drops that listener's hold on the fragment, and then the view
        // reference itself is cleared.
        view83b.setOnClickListener(null);
        view83b = null;
        viewefd.setOnClickListener(null);
        viewefd = null;
        viewf06.setOnClickListener(null);
        viewf06 = null;
        view3af.setOnClickListener(null);
        view3af = null;
        viewe04.setOnClickListener(null);
        viewe04 = null;
        view635.setOnClickListener(null);
        view635 = null;
        view2ad.setOnClickListener(null);
        view2ad = null;
        view10c.setOnClickListener(null);
        view10c = null;
        view6ef.setOnClickListener(null);
        view6ef = null;
        view831.setOnClickListener(null);
        view831 = null;
        view62b.setOnClickListener(null);
        view62b = null;
        view05d.setOnClickListener(null);
        view05d = null;
        view3dd.setOnClickListener(null);
        view3dd = null;
        view6bb.setOnClickListener(null);
        view6bb = null;
        view157.setOnClickListener(null);
        view157 = null;
    }
}
