package com.talmevan.sharedecorations.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-button confirmation (取消 / 确定) built as a chain:
 * {@code new DeleteDialog(ctx).setCaption(..).setMessage(..).setNegativeButton(..)
 * .setPositiveButton(..).show()}. A button only calls its listener; the listener dismisses the
 * dialog it is handed.
 */
public class DeleteDialog {

    public interface OnStatusListener {
        void OnStatus(Dialog dialog);
    }

    private final Context context;
    private String caption;
    private String message;
    private String negativeText;
    private OnStatusListener negativeListener;
    private String positiveText;
    private int positiveTextColorRes;
    private int positiveBgColorRes;
    private OnStatusListener positiveListener;

    public DeleteDialog(Context context) {
        this.context = context;
    }

    public DeleteDialog setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public DeleteDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Left button, grey text on white.
     */
    public DeleteDialog setNegativeButton(String text, OnStatusListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Right button with the given text and background color resources.
     */
    public DeleteDialog setPositiveButton(String text, int textColorRes, int bgColorRes, OnStatusListener listener) {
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
        LinearLayout row = DialogViews.buttonRow(card);
        boolean hasPositive = positiveText != null;
        if (negativeText != null) {
            TextView negative = DialogViews.button(row, negativeText, DialogViews.TEXT_GREY, Color.WHITE,
                    true, !hasPositive);
            negative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.OnStatus(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }
        if (hasPositive) {
            TextView positive = DialogViews.button(row, positiveText,
                    DialogViews.color(context, positiveTextColorRes),
                    DialogViews.color(context, positiveBgColorRes), negativeText == null, true);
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
