/*
 * Parses a Chinese numeral string into an int. ChineseToNumber removes 零 characters and splits the
 * rest at 亿 and 万 into three sections. It converts each section with sectionChinese and combines
 * them as a × 100000000 + b × 10000 + c. sectionChinese maps each character through Tool.intList
 * and treats the values 10, 100 and 1000 as units that multiply the digit before them.
 */
package com.jh.precisecontrolcom.reformmanger.utils;

public class ChineseChangeToNumber
{
    public static ChineseChangeToNumber getInstance()
    {
        return new ChineseChangeToNumber();
    }
    
    public int ChineseToNumber(String chinese)
    {
        String a = new String();
        String b = new String();
        String c = new String();
        //清除字符串中"零"
        for (int i = 0; i < chinese.length(); i++) {
            if ('零'==chinese.charAt(i)) {
                chinese = chinese.substring(0, i) + chinese.substring(i+1);
                
            }
        }
        boolean flag = true;
        int index = 0;
        // Afterwards a is the text before the last 亿, and b is the text between that 亿 and the
        // last 万, starting at index 0 when there is no 亿. c is the text after the last marker. For
        // example, 三亿二千万五 gives a=三, b=二千 and c=五.
        for (int i = 0; i < chinese.length(); i ++)
       {
            //找到“亿”、“万”的位置
           if (chinese.charAt(i)=='亿')
           {
               a = chinese.substring(0, i);
               c = chinese.substring(i+1, chinese.length());
               index = i + 1;
               flag = false;
           }
           
           if (chinese.charAt(i)=='万')
           {
               b = chinese.substring(index, i);
               c = chinese.substring(i+1, chinese.length());
               flag = false;
           }                       
       }
       
       //如果flag==true则说明没有找到“亿”或“万”，整个字符串都是万以下的部分
       if (flag)
           c = chinese;
       
       //字符串转阿拉伯数字
       int num_a = 0;
       int num_b = 0;
       int num_c = 0;
       num_a = sectionChinese(a);
       num_b = sectionChinese(b);
       num_c = sectionChinese(c);
       // This is plain int arithmetic, so the 亿 section must be at most 21 for the total to fit.
       // With section values 3, 2000 and 5 the result is 300000000 + 20000000 + 5 = 320000005.
       return num_a * 100000000 + num_b * 10000 + num_c;
    }
    
    public int sectionChinese(String str)
    {
        int sum =0;         //所有的“一个"数字相加总和
        int lastNum = 0;     //记录上一个数字
        // Trace for characters that map to 3, 100, 5 and 10: 3 goes into lastNum, 100 adds 3 ×
        // 100, 5 goes into lastNum, and 10 adds 5 × 10, for 350. A digit is added on its own only
        // when it is the last character, and an empty string gives 0.
        for (int i = 0; i < str.length();i++)
        {
            //将每个中文转化为阿拉伯数字
            int temp = (int) Tool.intList.get(str.charAt(i));
            // A leading unit with no digit before it, as in "十五", counts as one of that unit.
            if (temp == 10 || temp == 100 || temp == 1000)
            {
                temp = temp * (i == 0 ? 1 : lastNum);
                sum = sum + temp;
            }       
            //若果到了个位数表示末尾，所有“一”字符结束
            else if (i == str.length()-1)
            {
                sum = sum + temp;
                continue;
            }
            lastNum = temp;
        }
        return sum;
    }
}
