/*
 * Collects the dialog's caption, button texts, colour resource ids and listeners through chained
 * setters that each return the same instance, and builds nothing until show(). show() creates a
 * fresh Dialog and EditText on every call and lays them out through DialogViews. The caller reads
 * the typed text with getEditText(), normally from inside the positive listener. A button with no
 * listener just dismisses the dialog; a button with a listener receives the Dialog and must
 * dismiss it itself.
 */
package com.talmevan.sharedecorations.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for one line of text (a designer tag), built as a chain:
 * {@code new TagDialog(ctx).setCaption(..).setNegativeButton(..).setPositiveButton(..).show()}.
 * The positive listener reads {@link #getEditText()} and dismisses the dialog.
 */
public class TagDialog {

    public interface OnStatusListener {
        void OnStatus(Dialog dialog);
    }

    private final Context context;
    private String caption;
    private String negativeText;
    private OnStatusListener negativeListener;
    private String positiveText;
    /**
     * These hold colour resource ids, not colour values; show() turns them into colours through
     * DialogViews.color. They stay 0 when setPositiveButton was never called, but then no positive
     * button is built.
     */
    private int positiveTextColorRes;
    private int positiveBgColorRes;
    private OnStatusListener positiveListener;
    /**
     * Stays null until show() runs, and is replaced on each show() call, so getEditText() reads
     * the box from the latest show().
     */
    private EditText editText;

    public TagDialog(Context context) {
        this.context = context;
    }

    public TagDialog setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public TagDialog setNegativeButton(String text, OnStatusListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public TagDialog setPositiveButton(String text, int textColorRes, int bgColorRes, OnStatusListener listener) {
        this.positiveText = text;
        this.positiveTextColorRes = textColorRes;
        this.positiveBgColorRes = bgColorRes;
        this.positiveListener = listener;
        return this;
    }

    /**
     * The entered text without surrounding blanks; "" before show() or when nothing was typed.
     */
    public String getEditText() {
        // Surrounding spaces are trimmed, so "  kitchen  " gives "kitchen" and input of only
        // spaces gives "".
        return editText == null ? "" : editText.getText().toString().trim();
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        LinearLayout card = DialogViews.card(context, caption);
        // The box is stored in the field before any button exists, so a listener calling
        // getEditText() always reads this box.
        editText = new EditText(context);
        editText.setHint("请输入标签");
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(DialogViews.TEXT_DARK);
        editText.setHintTextColor(Color.parseColor("#999999"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = DialogViews.dp(context, 10);
        editText.setPadding(padding, padding, padding, padding);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setStroke(1, Color.parseColor("#DDDDDD"));
        box.setCornerRadius(DialogViews.dp(context, 4));
        editText.setBackground(box);
        DialogViews.addBody(card, editText);
        LinearLayout row = DialogViews.buttonRow(card);
        // A button is added only when its text was set; with neither text set, the row gets no
        // buttons.
        boolean hasPositive = positiveText != null;
        if (negativeText != null) {
            // The negative button passes true and !hasPositive as its last two flags, so when it
            // stands alone both flags are true.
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
            // The colour ids are resolved against the context only now. The positive button passes
            // negativeText == null and true as its flags, mirroring the negative button's case.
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
