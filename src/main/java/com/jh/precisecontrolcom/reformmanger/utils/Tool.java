package com.jh.precisecontrolcom.reformmanger.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The Chinese numerals of the reform rounds ("第三次整改"): digits, units within a section and
 * section units, and each character's value.
 */
public class Tool {
    public static final String[] chnNumChar = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * The unit at index i is 10 to the power i, and the ones place has none. So 三十 is 3 at index
     * 1, which is 30.
     */
    public static final String[] chnUnitChar = {"", "十", "百", "千"};
    public static final String[] chnUnitSection = {"", "万", "亿", "万亿"};
    /**
     * Holds each digit character and the units 十, 百 and 千. It does not hold the section units.
     */
    public static final Map<Character, Integer> intList = new HashMap<>();

    static {
        for (int i = 0; i < chnNumChar.length; i++) {
            intList.put(chnNumChar[i].charAt(0), i);
        }
        intList.put('十', 10);
        intList.put('百', 100);
        intList.put('千', 1000);
    }
}
