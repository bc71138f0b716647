/*
 * Static string helpers: prefixing a slash, testing whether text is an integer, and measuring text
 * width with a fresh Paint. There is also an input filter that strips characters getIsEmoji flags
 * and shows a toast for each one. setProhibitEmoji installs that filter on an EditText.
 */
package com.jh.qgp.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 功能:字符串处理工具类
 */
public class HandleStrHelper {

    /**
     * 功能:给字符串加上"/"
     */
    public static String handleStr(String str) {
        // Null or empty gives ""; "abc" gives "/abc".
        return TextUtils.isEmpty(str) ? "" : "/" + str;
    }

    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // A value with a fraction counts as an integer when its numeric value equals the part
        // before the dot. For example, "3.0" gives true and "3.5" gives false. If there is no
        // digit before the dot, as in ".5", or the text is not numeric, the result is false.
        if (str.contains(".")) {
            // A second dot, as in "1.2.3", makes parseDouble throw, so the result is false; "3."
            // splits to "3" and gives true. There is no range check, so a value beyond the long
            // range still gives true when it ends in ".0".
            String[] arr = str.split("\\.");
            double old;
            double cur;
            try {
                old = Double.parseDouble(str);
                cur = Double.parseDouble(arr[0]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (old - cur == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            // The pattern accepts an optional sign followed by zero or more digits, so a lone "+"
            // or "-" also matches and returns true.
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
            return pattern.matcher(str).matches();
        }
    }

    /**
     * Returns false for every character.
     */
    private static boolean getIsSp(char ch) {
        return false;
    }
    
    /**
     * 过滤器，原样保留输入的字符
     */
    private static InputFilter getInputFilterProhibitSP(final Context context) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Keeps the characters from start to end unchanged and copies the source's spans
                // onto them, so any styling survives.
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    buffer.append(source.charAt(i));
                }
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(buffer);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
    }
    
    private static InputFilter getInputFilterProhibitEmoji(final Context mContext) { //过滤器
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    if (!getIsEmoji(source.charAt(i))){ //如果不是表情，则追加到字符串中
                        buffer.append(source.charAt(i));
                    }else {
                    	 // A toast is shown for every rejected character, so pasting several at
                    	 // once shows several.
                    	 Toast.makeText(mContext, "不能含有第三方表情",Toast.LENGTH_SHORT).show();
                         // 跳过代理对的后半个字符
                         i++;
					}
                }
                // Spans are copied only when nothing was removed, because once a character is
                // dropped the offsets no longer line up. In that case plain text is returned and
                // any styling of the inserted text is lost.
                if (source instanceof Spanned && buffer.length() == end - start) {
                    SpannableString sp = new SpannableString(buffer);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
    }
    
    /**
     * setFilters replaces the whole filter array, so any filter set earlier on this EditText, such
     * as a length limit, stops applying.
     */
    public static void setProhibitEmoji(EditText editText,Context mContext) { //限制emoji
    	InputFilter[] filters = {getInputFilterProhibitEmoji(mContext)};
        editText.setFilters(filters);
    }
    
    /**
     * 判断是否是Emoji 
     */
    private static boolean getIsEmoji(char codePoint) {
        // Returns true for any char outside the listed ranges. That covers control characters
        // other than tab, line feed and carriage return, the surrogate range D800 to DFFF, and
        // FFFE to FFFF. A char is 16 bits, so the last range never matches. A character above
        // U+FFFF arrives as two surrogate chars, and the first one is caught here.
        return !((codePoint == 0x0)
                || (codePoint == 0x9)
                || (codePoint == 0xA)
                || (codePoint == 0xD)
                || (codePoint >= 0x20 && codePoint <= 0xD7FF)
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD)
                || (codePoint >= 0x10000 && codePoint <= 0x10ffff));

    }

    /**
     * 功能:根据指定字符串内容和大小,获取该文本的宽度
     */
    public static int getTextWidth(String text, float textSize) {
        // Returns the width of the tight ink bounds for the default typeface at textSize pixels,
        // which can be narrower than the advance width. Null text throws.
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }
}
