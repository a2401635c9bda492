package com.talmevan.sharedecorations.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the views shared by the builder dialogs of this package: a white rounded card with a
 * caption, a body and a row of buttons along the bottom edge.
 */
final class DialogViews {

    static final int TEXT_DARK = Color.parseColor("#333333");
    static final int TEXT_GREY = Color.parseColor("#666666");
    private static final int LINE = Color.parseColor("#E5E5E5");
    private static final int CORNER_DP = 8;

    private DialogViews() {
    }

    static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The card: caption on top (left out when empty), then the body views.
     */
    static LinearLayout card(Context context, String caption) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, CORNER_DP));
        card.setBackground(background);
        if (!TextUtils.isEmpty(caption)) {
            TextView title = new TextView(context);
            title.setText(caption);
            title.setTextColor(TEXT_DARK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(context, 16), dp(context, 20), dp(context, 16), 0);
            card.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return card;
    }

    /**
     * A centred message; long texts (rules) scroll inside at most 12 lines.
     */
    static TextView message(Context context, String text) {
        TextView message = new TextView(context);
        message.setText(text == null ? "" : text);
        message.setTextColor(TEXT_GREY);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        message.setLineSpacing(dp(context, 3), 1f);
        message.setMaxLines(12);
        message.setVerticalScrollBarEnabled(true);
        message.setMovementMethod(new ScrollingMovementMethod());
        return message;
    }

    /**
     * Lays a body view out with the card's inner padding.
     */
    static void addBody(LinearLayout card, View body) {
        Context context = card.getContext();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(context, 20), dp(context, 16), dp(context, 20), dp(context, 20));
        card.addView(body, params);
    }

    /**
     * The bottom button row under a thin line; the buttons share the width equally.
     */
    static LinearLayout buttonRow(LinearLayout card) {
        Context context = card.getContext();
        View line = new View(context);
        line.setBackgroundColor(LINE);
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        return row;
    }

    /**
     * A button of the bottom row. The corners that touch the card's bottom corners are rounded:
     * roundLeft / roundRight say which.
     */
    static TextView button(LinearLayout row, String text, int textColor, int bgColor,
                           boolean roundLeft, boolean roundRight) {
        Context context = row.getContext();
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        float r = dp(context, CORNER_DP);
        float left = roundLeft ? r : 0;
        float right = roundRight ? r : 0;
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadii(new float[]{0, 0, 0, 0, right, right, left, left});
        button.setBackground(background);
        button.setClickable(true);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return button;
    }

    /**
     * Resolves a color resource id handed in by a caller.
     */
    static int color(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Shows card in a dialog without a title bar, 80% of the screen width, on a transparent
     * window so the rounded corners show.
     */
    static void show(Dialog dialog, LinearLayout card) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        if (window != null) {
            int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
