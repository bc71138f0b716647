package com.jh.precisecontrolcom.reformmanger;

import static org.junit.Assert.assertEquals;

import com.jh.precisecontrolcom.reformmanger.utils.ChineseChangeToNumber;
import com.jh.precisecontrolcom.reformmanger.utils.NumberChangeToChinese;

import org.junit.Test;

/** A reform's round shows as Chinese numerals ("三次整改"), and reads back as a number. */
public class ReformRoundNumeralsTest {

    @Test
    public void roundsBecomeChineseNumeralsAndBack() {
        NumberChangeToChinese toChinese = NumberChangeToChinese.getInstance();
        assertEquals("三", toChinese.numberToChinese(3));
        // A skipped tens place reads as 零: 105 gives 一百零五.
        assertEquals("一百零五", toChinese.numberToChinese(105));
        // Thousands use 二千, and every place is written out: 2345 gives 二千三百四十五.
        assertEquals("二千三百四十五", toChinese.numberToChinese(2345));
        ChineseChangeToNumber toNumber = ChineseChangeToNumber.getInstance();
        // Reads back the same strings that numberToChinese produces.
        assertEquals(105, toNumber.ChineseToNumber("一百零五"));
        assertEquals(2345, toNumber.ChineseToNumber("二千三百四十五"));
    }
}
