/*
 * Formats numeric strings with half-up rounding and drops the fraction when rounding leaves a
 * whole number. Null, empty, "null" or unparseable input gives "0".
 */
package com.jh.placerTemplate.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 解析数字工具
 */
public class NumberUtil {
    /**
     * 数字格式化
     *
     * @param qty        数字源头
     * @param afterPoint 小数点几位
     * @return
     */
    public static String totalNumber(String qty, int afterPoint) {
        if (!"".equals(qty) && !"null".equals(qty) && qty != null) {
            BigDecimal num;
            try {
                num = new BigDecimal(qty);
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
            double dvalue = num.setScale(afterPoint, BigDecimal.ROUND_HALF_UP).doubleValue();
            int ivalue = num.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();


            // Example: 3.14159 with 2 places gives dvalue 3.14 and ivalue 3, so the pattern 0.00
            // yields 3.14. In contrast, 2.004 rounds to 2.0, equals 2 and returns 2.
            if (ivalue == dvalue) {
                return ivalue + "";
            } else {
                String ss = "0.";
                for (int i = 0; i < afterPoint; i++) {
                    ss += "0";
                }
                if (afterPoint == 0) {
                    ss = "0";
                }

                DecimalFormat decimalFormat = new DecimalFormat(ss);
                String total = decimalFormat.format(dvalue);
                return total;
            }
        } else {
            return "0";
        }
    }

    /***
     *  取整数
     * @param qty
     * @return
     */
    public static int totalNumber(String qty){
        // Rounds to whole units first, so 2.5 becomes 3 and bad input becomes 0 before parsing.
        String number = totalNumber(qty,0);
        return Integer.valueOf(number);
    }


}
