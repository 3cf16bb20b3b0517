/*
 * Masks a phone number for display: null or empty gives "", non-digits are stripped, and only an
 * 11-digit result is masked.
 */
package com.elridor.social.utils;

public class PhoneNumberUtils {


    /**
     * 将手机号中间四位替换为****
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        }
        // 移除所有非数字字符
        String cleanedNumber = phoneNumber.replaceAll("[^0-9]", "");
        // 检查号码长度是否合适
        if (cleanedNumber.length() != 11) {
            return cleanedNumber; // 如果不是11位，可能不是标准的中国手机号
        }
        // 替换中间四位
        return cleanedNumber.substring(0, 3) + "****" + cleanedNumber.substring(7);
    }
}
