package com.talmevan.sharedecorations.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One-button notice (for example the coupon rules with 我知道了), built as a chain:
 * {@code new ConfirmDialog(ctx).setCaption(..).setMessage(..).setPositiveButton(..).show()}.
 * The button only calls its listener; the listener dismisses the dialog.
 */
public class ConfirmDialog {

    public interface OnStatusListener {
        void OnStatus(Dialog dialog);
    }

    private final Context context;
    private String caption;
    private String message;
    private String positiveText;
    private int positiveTextColorRes;
    private int positiveBgColorRes;
    private OnStatusListener positiveListener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The single button, with the given text and background color resources.
     */
    public ConfirmDialog setPositiveButton(String text, int textColorRes, int bgColorRes, OnStatusListener listener) {
        this.positiveText = text;
        this.positiveTextColorRes = textColorRes;
        this.positiveBgColorRes = bgColorRes;
        this.positiveListener = listener;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        LinearLayout card = DialogViews.card(context, caption);
        DialogViews.addBody(card, DialogViews.message(context, message));
        if (positiveText != null) {
            LinearLayout row = DialogViews.buttonRow(card);
            TextView positive = DialogViews.button(row, positiveText,
                    DialogViews.color(context, positiveTextColorRes),
                    DialogViews.color(context, positiveBgColorRes), true, true);
            positive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.OnStatus(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }
        DialogViews.show(dialog, card);
    }
}
