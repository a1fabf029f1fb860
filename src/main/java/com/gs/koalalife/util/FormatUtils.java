/*
 * Static helpers that turn strings and numbers into text: an MD5 hex digest, a random string of
 * alternating digits and lowercase letters, and two money formatters that add thousands separators
 * and exactly two decimals. The methods share no state, and failures return an empty string or
 * null instead of throwing.
 */
package com.gs.koalalife.util;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Random;

public class FormatUtils {

    public static String getMD5(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            // Each signed byte is shifted to 0..255 and padded to two hex digits, which gives 32
            // lowercase characters; byte -1 becomes "ff" and byte 10 becomes "0a". A null input
            // lands in the catch and yields an empty string.
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (Exception e) {
            System.out.println(e);
        }
        return result;
    }


    /**
     * 生成随机数
     * @param length 指定随机字符串的长度
     * @return 数字与小写字母交替组成的字符串
     */
    public static String getStringRandom(int length) {
        StringBuilder str = new StringBuilder();
        Random random = new Random();
        //参数length，表示生成几位随机数
        for (int i = 0; i < length; i++) {
            // Even positions get a digit and odd positions a lowercase letter, so length 5 gives a
            // shape like "3k7a1", while zero or a negative length gives an empty string.
            if ((i % 2) == 0) {
                String charOrNum = random.nextInt(10) + "";
                str.append(charOrNum);
            } else {
                char c = (char) (random.nextInt(26) + 'a');
                str.append(c);
            }
        }
        return str.toString();
    }


    public static String keepTwoNum(Object object) {
        if (object == null) {
            return null;
        } else {
            try {
                DecimalFormat df = new DecimalFormat("#,##0.00");
                // For example "1234.5" becomes "1,234.50"; text that is not a number is caught and
                // returns null.
                return df.format(new BigDecimal(object.toString()));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }


    public static String keepTwoNumReal(Object object) {
        if (object == null) {
            return null;
        } else {
            try {
                // The input is in hundredths: "123456" becomes 1234.56 and is shown as "1,234.56".
                double realMoney = Double.parseDouble(object.toString()) / 100.0;
                DecimalFormat df = new DecimalFormat("#,##0.00");
                return df.format(new BigDecimal(realMoney));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
