/*
 * Formatting and checking helpers for numbers, prices and ID strings. formatNumber rounds with a
 * DecimalFormat pattern, then strips trailing zeros. formatPrice builds a Spannable with separate
 * text sizes around the ¥ sign and the decimal point. md5 returns an uppercase hex digest. The
 * validators check only length or a digit pattern.
 */
package com.android.wanlink.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * description : 字符串帮助类
 */
public class StringUtils {

    //保留一位小数
    public static final String ZERO_DECIMAL_PATTERN = "0.0";
    //保留两位小数
    public static final String TWO_DECIMAL_PATTERN = "0.00";

    /**去除小数点结尾的0*/
    public static String formatNumber(double src, String pattern) {
        // For example, formatNumber(3.0, ZERO_DECIMAL_PATTERN) formats "3.0", which trimming turns
        // into "3", and 2.5 with TWO_DECIMAL_PATTERN gives "2.50" and then "2.5".
        DecimalFormat df = new DecimalFormat(pattern);
        String dstNumber = df.format(src);
        dstNumber = trimTrailingZeros(dstNumber);
        return dstNumber;
    }

    public static String trimTrailingZeros(String number) {
        if (number.indexOf(".") > 0) {
            // Runs only when a dot sits after position 0, so "100" keeps its zeros and ".50" is
            // left unchanged. The first pattern strips every trailing zero and the second drops a
            // bare trailing dot: "12.500" becomes "12.5", and "12.00" becomes "12." and then "12".
            number = number.replaceAll("0+?$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }

    /** The number in the text, or 0 where the text is not a number. */
    public static double parseAmount(String text) {
        try {
            // A null text throws NullPointerException, which is not caught here.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isZeroNumber(String number) {
        // Non-numeric text makes BigDecimal throw NumberFormatException. "0.00" and "-0" both
        // count as zero.
        return number != null && (new BigDecimal(number)).signum() == 0;
    }

    public static boolean isPhoneNumber(String phone) {
        // Only a length of 11 is checked; the characters are not tested for digits.
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    /**
     * An 18-character resident ID number: 17 digits and a last digit or X.
     */
    public static boolean isIdCard(String idCard) {
        // matches needs the whole string to fit, so 17 digits followed by "x" or "X" pass. No
        // checksum is tested.
        return idCard != null && idCard.matches("\\d{17}[\\dXx]");
    }
    //格式化金额（整数部分和小数点之后都是不同的size）
    public static Spannable formatPrice(String price, int majorSize, int minorSize) {
        // Both sizes are given in sp and converted to pixels for AbsoluteSizeSpan.
        int majorS = DensityUtils.sp2px(majorSize);
        int minorS = DensityUtils.sp2px(minorSize);
        Spannable WordToSpan = new SpannableStringBuilder(price);
        //¥使用majorSize
        WordToSpan.setSpan(new AbsoluteSizeSpan(majorS), 0, price.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // For "¥12.50" the ¥ is at 0 and the dot at 3. The spans cover [0,1) with majorSize, [1,4)
        // "12." with minorSize and [3,6) ".50" with majorSize, so the dot lies in both size spans.
        if (price.indexOf(".") > 0) {
            //¥到小数点使用minorSize
            WordToSpan.setSpan(new AbsoluteSizeSpan(minorS), price.indexOf("¥") + 1, price.indexOf(".") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //小数点及右边使用majorSize
            WordToSpan.setSpan(new AbsoluteSizeSpan(majorS), (price.indexOf(".") + 1) - 1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            //整数，¥右边全部使用minorSize
            WordToSpan.setSpan(new AbsoluteSizeSpan(minorS), price.indexOf("¥") + 1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return WordToSpan;
    }

    /**
     * 简单MD5封装
     * @param advanceId 待摘要的字符串
     * @return 大写的MD5十六进制字符串
     */
    public static String md5(String advanceId) {
        // A null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(advanceId)) return "";
        try {
            // 得到一个信息摘要器
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 求得摘要信息，用byte类型表示
            byte[] result = digest.digest(advanceId.getBytes());
            // 把每一个byte做一个与运算 & 0xff
            StringBuilder buffer = new StringBuilder();
            for (byte b : result) {
                // 与运算
                int number = b & 0xff;
                //toHexString是将int型输出为16进制的字符串形式
                String hex = Integer.toHexString(number);
                // Padding keeps every byte at two characters, so the result is always 32 hex
                // digits.
                if (hex.length() == 1) {//hex只有一位时补0
                    buffer.append("0").append(hex);
                } else {
                    buffer.append(hex);
                }
            }
            return buffer.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 去除尾部.0
     * @param credit 数字字符串
     * @return String
     */
    public static String trimTrailingZerosOrEmpty(String credit) {
        // A null credit throws here. Otherwise the steps match trimTrailingZeros, with an early ""
        // for empty input.
        if (credit.isEmpty()) {
            return "";
        }
        if (credit.indexOf(".") > 0) {
            credit = credit.replaceAll("0+?$", "");
            credit = credit.replaceAll("[.]$", "");
        }
        return credit;
    }
}
