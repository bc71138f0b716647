/*
 * Static helpers for Android views: screen size and dp/sp conversion read from the context's
 * display metrics, view and window sizing and brightness, numeric string checks, and four price
 * formatters. All the price formatters follow the same steps. Empty or null amounts become "0",
 * each amount is parsed as a double, styled pieces are appended to a SpanUtils bound to the given
 * TextView, and create() is called last. Which of coupon, cash, points and plain price appear
 * depends on which parsed values are above zero. isInteger decides whether an amount is shown as
 * typed, or rounded to two decimals and split at the dot so the fraction can get its own size.
 */
package com.jh.qgp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * 始终返回null
     *
     * @param context 上下文
     */
    public static View getRootView(Context context) {
        return null;
    }

    /**
     * 设置View的高宽
     *
     * @param view   View视图
     * @param width  W
     * @param height H
     */
    public static void setViewSize(View view, double width, double height) {
        // The view must already have layout params, so call this after it has been added to a
        // parent or given params. The doubles are cast to int, which truncates toward zero, so
        // 12.9 becomes 12.
        ViewGroup.LayoutParams lps = view.getLayoutParams();
        lps.height = (int) height;
        lps.width = (int) width;
        // Setting the params back is what triggers a new layout. Changing the fields alone is not
        // enough.
        view.setLayoutParams(lps);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getWidth(Context context) {
        // Both sizes come from the resources' current display metrics, so they swap when the
        // orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue （DisplayMetrics类中属性scaledDensity）
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest value for positive input. For
        // example, 31px at a scaledDensity of 3 gives 10.33 + 0.5, which truncates to 10.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 设置页面屏幕亮度
     */
    public static void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Android reads this per-window value in the range 0 to 1, and a negative value means no
        // override. It affects only this activity's window, not the system setting.
        lp.screenBrightness = brightness;
        // getAttributes hands back the params object, but the window applies a change only when
        // setAttributes is called.
        window.setAttributes(lp);
    }

    /**
     * dp转为androidPX
     *
     * @param context  Context 上下文
     * @param dipValue Float dp值
     * @return int px值
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as px2sp but multiplying by density. For example, 10dp at density 2.75
        // gives 27.5 + 0.5, which truncates to 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static boolean isInteger(String str) {
        // An optional sign followed by any number of digits, so "+12" and "-3" match while "12.0"
        // does not. Because the digits are optional, an empty string and a lone "-" also match.
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static String replaceExtra0(String str) {
        // The guard keeps "100" intact, since trimming zeros from a number with no dot would
        // change its value. A dot at index 0, as in ".50", also skips trimming.
        if (str.indexOf(".") > 0) {
            // The anchor at the end makes the reluctant quantifier still take every trailing zero.
            // For example, "1.500" becomes "1.5" and "2.00" becomes "2.".
            str = str.replaceAll("0+?$", "");//去掉多余的0
            // This finishes the case where only zeros followed the dot, turning "2." into "2".
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }

    public static void handlePrice(TextView textView, String couponAmount, String cashAmount, String pointsAmount, String price, int bigTextSize, int smallTextSize, int mediumTextSize) {
        // A null or empty amount becomes "0", so it later parses to zero and is treated as absent.
        // Text that is not numeric still makes Double.parseDouble throw.
        String couponPrice = (TextUtils.isEmpty(couponAmount)) ? "0" : couponAmount;
        String cashPrice = (TextUtils.isEmpty(cashAmount)) ? "0" : cashAmount;
        String pointsPrice = (TextUtils.isEmpty(pointsAmount)) ? "0" : pointsAmount;
        String yuanPrice = (TextUtils.isEmpty(price)) ? "0" : price;
        SpanUtils spanUtils = SpanUtils.with(textView);
        // Coupon and cash win over points, and points win over the plain price, so only one branch
        // of this chain is ever shown.
        if (Double.parseDouble(couponPrice) > 0 || Double.parseDouble(cashPrice) > 0) {
            // 文字较短时使用固定字号
            int textSize = couponPrice.length() + cashPrice.length() > 8 ? bigTextSize : 15;
            // The fraction size uses the same threshold as the main size. For example, coupon
            // "1234.56" and cash "99.5" have a combined length of 7 + 4 = 11, which is over 8, so
            // the caller's sizes are used. For "5" and "2.5", the fixed sizes 15 and 10 are used.
            int fractionSize = couponPrice.length() + cashPrice.length() > 8 ? smallTextSize : 10;
            // Coupon is appended before cash. For coupon "5" and cash "2.5" the result reads "5券",
            // "+", "2.", "50", "元".
            if (Double.parseDouble(couponPrice) > 0) {
                if (isInteger(couponPrice)) {
                    spanUtils.append(couponPrice + "券").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                } else {
                    // "%.2f" rounds to two decimals, so "12.345" shows as "12" + "." + "35" and
                    // "3.1" as "3" + "." + "10". Locale.US keeps a dot as the decimal separator
                    // for the split.
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(couponPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                    spanUtils.append(numStr[1]).setFontSize(fractionSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                    spanUtils.append("券").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                }
            }
            // The separator is added only when both parts are present, so a single amount has no
            // stray plus sign.
            if (Double.parseDouble(couponPrice) > 0 && Double.parseDouble(cashPrice) > 0) {
                spanUtils.append("+").setForegroundColor(Color.parseColor("#F1293B")).setFontSize(fractionSize, true);
            }
            if (Double.parseDouble(cashPrice) > 0) {
                // Integer text is shown exactly as given, while "12.0" fails the check and is
                // shown as "12." with "00" in the smaller size.
                if (isInteger(cashPrice)) {
                    spanUtils.append(cashPrice + "元").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                } else {
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(cashPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                    spanUtils.append(numStr[1]).setFontSize(fractionSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                    spanUtils.append("元").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#F1293B"));
                }
            }
        } else if (Double.parseDouble(pointsPrice) > 0) {
            // Points text is appended as given, without rounding, at fixed size 15.
            spanUtils.append(pointsPrice + "积分").setFontSize(15, true).setForegroundColor(Color.parseColor("#F1293B"));
        } else {
            // This runs when coupon, cash and points are all zero or below. An empty price becomes
            // "0" and shows as "¥ 0." followed by "00".
            String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(yuanPrice)).split("\\.");
            spanUtils.append("¥ ").setFontSize(12, true).setForegroundColor(Color.parseColor("#F1293B"));
            spanUtils.append(numStr[0] + ".").setFontSize(15, true).setForegroundColor(Color.parseColor("#F1293B"));
            spanUtils.append(numStr[1]).setFontSize(12, true).setForegroundColor(Color.parseColor("#F1293B"));
        }
        // create() is called only after every piece has been appended.
        spanUtils.create();
    }

    /**
     * Same branching as handlePrice, but the sizes always come from the caller. bigTextSize is
     * used for the main digits and units, smallTextSize for the fraction and the plus sign, and
     * mediumTextSize for the currency sign.
     */
    public static void handleShopCartPrice(TextView view, String couponAmount, String cashAmount
            , String pointsAmount, String price, int bigTextSize
            , int smallTextSize, int mediumTextSize) {
        String couponPrice = (TextUtils.isEmpty(couponAmount)) ? "0" : couponAmount;
        String cashPrice = (TextUtils.isEmpty(cashAmount)) ? "0" : cashAmount;
        String pointsPrice = (TextUtils.isEmpty(pointsAmount)) ? "0" : pointsAmount;
        String yuanPrice = (TextUtils.isEmpty(price)) ? "0" : price;
        SpanUtils spanUtils = SpanUtils.with(view);
        if (Double.parseDouble(couponPrice) > 0 || Double.parseDouble(cashPrice) > 0) {
            // Unlike handlePrice, there is no length threshold here, so long amounts are never
            // switched to fixed sizes.
            int textSize = bigTextSize;
            if (Double.parseDouble(couponPrice) > 0) {
                if (isInteger(couponPrice)) {
                    spanUtils.append(couponPrice + "券").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                } else {
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(couponPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append("券").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                }
            }
            if (Double.parseDouble(couponPrice) > 0 && Double.parseDouble(cashPrice) > 0) {
                spanUtils.append("+").setForegroundColor(Color.parseColor("#f76b2d")).setFontSize(smallTextSize, true);
            }
            if (Double.parseDouble(cashPrice) > 0) {
                if (isInteger(cashPrice)) {
                    spanUtils.append(cashPrice + "元").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                } else {
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(cashPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append("元").setFontSize(textSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                }
            }
        } else if (Double.parseDouble(pointsPrice) > 0) {
            // Points use the caller's big size here instead of a fixed one.
            spanUtils.append(pointsPrice + "积分").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
        } else {
            // The plain price is rounded to two decimals with a dot separator. For example, "8"
            // shows as "¥ ", "8.", "00", with each piece in medium, big and small size
            // respectively.
            String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(yuanPrice)).split("\\.");
            spanUtils.append("¥ ").setFontSize(mediumTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
            spanUtils.append(numStr[0] + ".").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
            spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
        }
        spanUtils.create();
    }

    /**
     * Unlike the other formatters, the groups are not exclusive. The coupon/cash group, the points
     * group and the plain price are each added when present, and each group before the price is
     * followed by " / ".
     */
    public static void handleSkuPrice(TextView textView, String couponAmount, String cashAmount
            , String pointsAmount, String price, int bigTextSize, int smallTextSize, int mediumTextSize) {
        String couponPrice = (TextUtils.isEmpty(couponAmount)) ? "0" : couponAmount;
        String cashPrice = (TextUtils.isEmpty(cashAmount)) ? "0" : cashAmount;
        String pointsPrice = (TextUtils.isEmpty(pointsAmount)) ? "0" : pointsAmount;
        String yuanPrice = (TextUtils.isEmpty(price)) ? "0" : price;
        SpanUtils spanUtils = SpanUtils.with(textView);
        // For coupon "3", points "100" and price "9.9", the text reads "3券 / 100积分 / ¥ 9.90".
        if (Double.parseDouble(couponPrice) > 0 || Double.parseDouble(cashPrice) > 0) {
            if (Double.parseDouble(couponPrice) > 0) {
                if (isInteger(couponPrice)) {
                    spanUtils.append(couponPrice + "券").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                } else {
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(couponPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append("券").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                }
            }
            if (Double.parseDouble(couponPrice) > 0 && Double.parseDouble(cashPrice) > 0) {
                spanUtils.append("+").setForegroundColor(Color.parseColor("#f76b2d")).setFontSize(smallTextSize, true);
            }
            if (Double.parseDouble(cashPrice) > 0) {
                if (isInteger(cashPrice)) {
                    spanUtils.append(cashPrice + "元").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                } else {
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(cashPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                    spanUtils.append("元").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
                }
            }
            // The separator is added once after the whole coupon/cash group, not after each part.
            spanUtils.append(" / ").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
        }
        // This is a separate if rather than an else-if, so points can appear alongside coupon or
        // cash.
        if (Double.parseDouble(pointsPrice) > 0) {
            spanUtils.append(pointsPrice + "积分").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
            spanUtils.append(" / ").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
        }
        // The plain price is always added, even when it is zero and other amounts are shown.
        String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(yuanPrice)).split("\\.");
        spanUtils.append("¥ ").setFontSize(mediumTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
        spanUtils.append(numStr[0] + ".").setFontSize(bigTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
        spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(Color.parseColor("#f76b2d"));
        spanUtils.create();
    }

    /**
     * Works like handleSkuPrice, but every piece uses the caller's colour and the unit words are
     * set apart in the small size. Numbers stay big while "消费券", "积分" and "元" are small.
     */
    public static void handleDetailsPrice(TextView textView, String couponAmount, String cashAmount
            , String pointsAmount, String price, int bigTextSize, int smallTextSize, int mediumTextSize, int yuanTextColor) {
        String couponPrice = (TextUtils.isEmpty(couponAmount)) ? "0" : couponAmount;
        String cashPrice = (TextUtils.isEmpty(cashAmount)) ? "0" : cashAmount;
        String pointsPrice = (TextUtils.isEmpty(pointsAmount)) ? "0" : pointsAmount;
        String yuanPrice = (TextUtils.isEmpty(price)) ? "0" : price;
        SpanUtils spanUtils = SpanUtils.with(textView);
        if (Double.parseDouble(couponPrice) > 0 || Double.parseDouble(cashPrice) > 0) {
            if (Double.parseDouble(couponPrice) > 0) {
                if (isInteger(couponPrice)) {
                    // Here the integer coupon is appended without a suffix, because the unit text
                    // is appended once below for both the integer and decimal cases.
                    spanUtils.append(couponPrice).setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
                } else {
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(couponPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
                    spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(yuanTextColor);
                }
                // The unit is added after either form of the coupon number, so "5" becomes "5"
                // followed by "消费券".
                spanUtils.append("消费券").setFontSize(smallTextSize, true).setForegroundColor(yuanTextColor);
            }
            if (Double.parseDouble(couponPrice) > 0 && Double.parseDouble(cashPrice) > 0) {
                spanUtils.append("+").setForegroundColor(yuanTextColor).setFontSize(smallTextSize, true);
            }
            if (Double.parseDouble(cashPrice) > 0) {
                if (isInteger(cashPrice)) {
                    spanUtils.append(cashPrice).setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
                } else {
                    String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(cashPrice)).split("\\.");
                    spanUtils.append(numStr[0] + ".").setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
                    spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(yuanTextColor);
                }
                // As with the coupon, the unit comes after whichever number form was appended.
                spanUtils.append("元").setFontSize(smallTextSize, true).setForegroundColor(yuanTextColor);
            }
            // This separator comes after the coupon/cash group and before points or the plain
            // price.
            spanUtils.append(" / ").setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
        }
        if (Double.parseDouble(pointsPrice) > 0) {
            spanUtils.append(pointsPrice).setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
            spanUtils.append("积分").setFontSize(smallTextSize, true).setForegroundColor(yuanTextColor);
            spanUtils.append(" / ").setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
        }
        // The plain price always ends the text, with the rounded fraction and "元" both in the
        // small size. For example, "9.9" shows as "9.", "90", "元".
        String[] numStr = String.format(Locale.US, "%.2f", Double.parseDouble(yuanPrice)).split("\\.");
        spanUtils.append(numStr[0] + ".").setFontSize(bigTextSize, true).setForegroundColor(yuanTextColor);
        spanUtils.append(numStr[1]).setFontSize(smallTextSize, true).setForegroundColor(yuanTextColor);
        spanUtils.append("元").setFontSize(smallTextSize, true).setForegroundColor(yuanTextColor);
        spanUtils.create();
    }
}
