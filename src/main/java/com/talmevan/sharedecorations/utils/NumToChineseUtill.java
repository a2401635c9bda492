package com.talmevan.sharedecorations.utils;

/**
 * Writes a whole number in Chinese numerals, for labels such as "案例一", "案例十二".
 */
public class NumToChineseUtill {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    private NumToChineseUtill() {
    }

    /**
     * 1 gives "一", 10 gives "十", 12 gives "十二", 105 gives "一百零五", 20010 gives "二万零一十".
     */
    public static String numberToChinese(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            // The value is widened to long before negation, so Integer.MIN_VALUE becomes
            // 2147483648 instead of overflowing back to itself.
            return "负" + numberToChinese(-(long) num);
        }
        return numberToChinese((long) num);
    }

    private static String numberToChinese(long num) {
        StringBuilder result = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (num > 0) {
            // The number is split into groups of four digits from the low end. 123456789 gives 1,
            // 2345 and 6789, read as 一亿二千三百四十五万六千七百八十九.
            int part = (int) (num % 10000);
            if (needZero) {
                result.insert(0, DIGITS[0]);
            }
            // An all-zero group writes nothing, not even 万. The 零 from the group below stands in
            // for it: 100000005 gives 一亿零五.
            if (part != 0) {
                result.insert(0, sectionToChinese(part) + SECTIONS[section]);
            }
            // A zero is written between sections when the lower section is below a thousand,
            // for example 10005 -> 一万零五.
            needZero = part > 0 && part < 1000;
            num /= 10000;
            section++;
        }
        String text = result.toString();
        // 10..19 are read without the leading "一": 十, 十一 ... 十九.
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionToChinese(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int unit = 0; part > 0; unit++) {
            int digit = part % 10;
            if (digit == 0) {
                // Trailing zeros write nothing, and a run of zeros writes one 零. 1000 gives 一千;
                // 1001 gives 一千零一.
                if (sb.length() > 0 && !zero) {
                    sb.insert(0, DIGITS[0]);
                    zero = true;
                }
            } else {
                sb.insert(0, DIGITS[digit] + UNITS[unit]);
                zero = false;
            }
            part /= 10;
        }
        return sb.toString();
    }
}
