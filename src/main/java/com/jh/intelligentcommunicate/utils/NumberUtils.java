package com.jh.intelligentcommunicate.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts as the notice screens show them: below ten thousand as they are, from there in 万
 * with one decimal ("12345" gives "1.2万"); a text that is no number stays as it is, none gives "0".
 */
public class NumberUtils {

    public static String formatNumber(String number) {
        // Null, empty or blank input gives "0".
        if (number == null || number.trim().length() == 0) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim());
            if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
                // Smaller values come back trimmed but otherwise as written, so "0012" stays
                // "0012" and negatives pass through.
                return number.trim();
            }
            // Truncates to one decimal: 19999 gives "1.9万", and 10000 gives "1万" once the trailing
            // zero is stripped.
            return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            // Text that is not a number is returned untrimmed.
            return number;
        }
    }
}
