/*
 * Formats an int as a Chinese numeral string from Tool's character tables. numberToChinese cuts
 * the number into four-digit sections, lowest first, and renders each with sectionTOChinese. It
 * appends the section unit from Tool.chnUnitSection and puts a zero character before any lower
 * section worth 1 to 999. Zero returns 零, while a negative number skips the loop and returns an
 * empty string.
 */
package com.jh.precisecontrolcom.reformmanger.utils;

public class NumberChangeToChinese
{
    public static NumberChangeToChinese getInstance()
    {
        return new NumberChangeToChinese();
    }
    
    public String numberToChinese(int num)
    {
        int unitPos = 0;
        String all_chinese_num = new String();
        String chinese_one_section = new String();
        String str =new String();
        boolean needZero = false;
        if (num==0)
            return "零";
        while(num > 0)
        {
            int section = num % 10000;
            if (needZero)
                all_chinese_num = Tool.chnNumChar[0] + all_chinese_num;
            chinese_one_section = sectionTOChinese(section, str);
            if (section != 0)
                chinese_one_section = chinese_one_section
                    + Tool.chnUnitSection[unitPos];
            else
                chinese_one_section = Tool.chnUnitSection[0] + chinese_one_section;
            all_chinese_num = chinese_one_section + all_chinese_num;
            // needZero is used on the next pass, before the higher section is prepended. For 10005
            // the output is 1 with chnUnitSection[1], then chnNumChar[0], then 5 with
            // chnUnitSection[0].
            needZero = (section < 1000) && (section > 0);
            num = num / 10000;
            unitPos ++;
            str = "";
        }
        return all_chinese_num;
    }
    
    
    public String sectionTOChinese(int section, String chineseNum)
    {
        String chnStr = new String();
        // Digits are read from the lowest, and zero starts true so trailing zeros add nothing. For
        // 1020, the first 0 is skipped and 2 gets chnUnitChar[1]. The next 0 adds one
        // chnNumChar[0], and 1 gets chnUnitChar[3].
        boolean zero = true;//判断中间位数是否又出现0，例：1001
        int unitPos = 0;//记录当前四位数的单位位置
        while (section > 0)
        {
            int temp = section % 10;
            if (temp == 0)
            {
                if (false==zero)
                {
                    zero = true;//解决连续出现多个零的问题。例：10203
                    chineseNum = Tool.chnNumChar[temp] + chineseNum;
                }
            }
            else
            {
                zero = false;
                chnStr = Tool.chnNumChar[temp] + Tool.chnUnitChar[unitPos];
                chineseNum = chnStr + chineseNum;
            }
            unitPos ++;
            section = section /10;
        }
        return chineseNum;
    }
}
