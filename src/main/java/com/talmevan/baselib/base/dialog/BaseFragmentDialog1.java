package com.talmevan.baselib.base.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom dialog fragment without a title: full screen width, as tall as its layout, sliding up
 * from the bottom edge (pickers and sheets). Subclasses give the layout in setLayout() and find
 * their views in initView().
 */
public abstract class BaseFragmentDialog1 extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so no title bar takes space. Theme 0 lets
        // DialogFragment pick its default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog, so its window exists here. When the fragment shows
        // no dialog, or the dialog has no window, nothing is changed.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without side insets the content can span the full width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The input-method animation slides the window up from the bottom edge on show and back
        // down on hide.
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Full width needs both MATCH_PARENT and the zero decor padding above. Either one alone
        // leaves gaps at the sides.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Half dimming behind the sheet. It only takes effect with FLAG_DIM_BEHIND, added below.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * @return 布局id
     */
    public abstract int setLayout();

    /**
     * 初始化控件，view为setLayout()加载出来的布局
     */
    public abstract void initView(View view);
}
