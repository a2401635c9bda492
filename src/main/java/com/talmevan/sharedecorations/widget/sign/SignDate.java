/*
 * Draws a calendar of the month current at construction: a title, a week-day row, and a grid of
 * day cells. The grid is rebuilt by showDays from two pieces of shared state, month and
 * signedDays. The constructor builds the fixed views and then draws once. setSignList replaces
 * signedDays and draws again.
 */
package com.talmevan.sharedecorations.widget.sign;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sign-in calendar of the current month: a "yyyy年M月" header, the week days, and one cell per
 * day. Days in {@link #setSignList(List)} are drawn as filled green circles, today with a green
 * ring.
 */
public class SignDate extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int GREEN = Color.parseColor("#12B37D");
    private static final int TEXT_DARK = Color.parseColor("#333333");
    private static final int TEXT_GREY = Color.parseColor("#999999");
    /**
     * yyyy-MM-dd with any single separator, optionally followed by a time.
     */
    private static final Pattern FULL_DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");
    private static final Pattern DAY_ONLY = Pattern.compile("\\d{1,2}");

    /**
     * Stays at the first day of its month, so DAY_OF_WEEK gives the weekday the month starts on.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Day numbers within the shown month to draw as signed.
     */
    private final Set<Integer> signedDays = new HashSet<>();
    private TextView titleView;
    private LinearLayout daysLayout;

    public SignDate(Context context) {
        this(context, null);
    }

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        buildViews();
        // Must come after buildViews, because showDays writes into titleView and daysLayout.
        showDays();
    }

    /**
     * Marks the signed days. Dates are "yyyy-MM-dd" (a time after it is ignored) or a plain day
     * number of the current month; dates of other months are left out.
     */
    public void setSignList(List<String> dates) {
        // Each call replaces the previous set rather than adding to it.
        signedDays.clear();
        if (dates != null) {
            int year = month.get(Calendar.YEAR);
            int monthNo = month.get(Calendar.MONTH) + 1;
            for (String date : dates) {
                if (date == null) {
                    continue;
                }
                String text = date.trim();
                Matcher full = FULL_DATE.matcher(text);
                // find() rather than matches(), so text after the day, such as a time, does not
                // stop the match.
                if (full.find()) {
                    // Calendar.MONTH is 0-based, so it is compared with monthNo, which has 1
                    // added.
                    if (Integer.parseInt(full.group(1)) == year && Integer.parseInt(full.group(2)) == monthNo) {
                        signedDays.add(Integer.parseInt(full.group(3)));
                    }
                } else if (DAY_ONLY.matcher(text).matches()) {
                    // Neither this number nor the one above is range-checked. A value outside 1 to
                    // the month's length matches no drawn cell.
                    signedDays.add(Integer.parseInt(text));
                }
            }
        }
        showDays();
    }

    private void buildViews() {
        Context context = getContext();
        titleView = new TextView(context);
        titleView.setTextColor(TEXT_DARK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(10), 0, dp(10));
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = newRow();
        for (String day : WEEK) {
            TextView cell = newCell();
            cell.setText(day);
            cell.setTextColor(TEXT_GREY);
            // Width 0 with weight 1 splits the row into seven equal parts, the same as the day
            // slots, so labels line up with columns.
            weekRow.addView(cell, new LinearLayout.LayoutParams(0, dp(32), 1f));
        }
        addView(weekRow);

        daysLayout = new LinearLayout(context);
        daysLayout.setOrientation(VERTICAL);
        addView(daysLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void showDays() {
        titleView.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        // Clears the old rows so that a redraw does not stack a second grid.
        daysLayout.removeAllViews();
        Calendar now = Calendar.getInstance();
        // now is read at draw time while month is fixed. If the view is redrawn after the month
        // has turned, there is no today ring.
        boolean thisMonth = now.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        int today = now.get(Calendar.DAY_OF_MONTH);
        // Number of blank cells before day 1. A month starting on Wednesday gives 4 - 1 = 3.
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds up to whole weeks. With offset 3 and 31 days: (3 + 31 + 6) / 7 = 5, so 35 cells
        // in five rows.
        int cells = ((offset + days + 6) / 7) * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            // i starts at 0, so a row exists before the first cell is added.
            if (i % 7 == 0) {
                row = newRow();
                daysLayout.addView(row);
            }
            TextView cell = newCell();
            // Cells before the offset or after the last day give a day outside 1 to days and stay
            // blank.
            int day = i - offset + 1;
            if (day >= 1 && day <= days) {
                cell.setText(String.valueOf(day));
                // A signed day is drawn filled even when it is today, so the ring only shows on
                // unsigned days.
                if (signedDays.contains(day)) {
                    cell.setTextColor(Color.WHITE);
                    cell.setBackground(circle(true));
                } else {
                    cell.setTextColor(TEXT_DARK);
                    if (thisMonth && day == today) {
                        cell.setBackground(circle(false));
                    }
                }
            }
            // The number sits in a square inside an equal-width slot, so its circle stays round.
            FrameLayout slot = new FrameLayout(getContext());
            // The cell is a 32dp square centred in a slot 40dp high.
            slot.addView(cell, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.CENTER));
            row.addView(slot, new LinearLayout.LayoutParams(0, dp(40), 1f));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    /**
     * true gives a solid green disc for signed days. false gives a transparent disc with a 1dp
     * green ring for today.
     */
    private GradientDrawable circle(boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        if (filled) {
            drawable.setColor(GREEN);
        } else {
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(dp(1), GREEN);
        }
        return drawable;
    }

    /**
     * Converts dp to whole pixels for this screen's density, rounded to the nearest pixel.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
