/*
 * Builds SpannableStrings that join two or three text parts and give each part its own foreground
 * color and absolute text size, and adds two small string helpers. Each styler concatenates the
 * parts, then sets spans over consecutive ranges taken from the parts' lengths, so each range
 * lines up exactly with its part in the joined text. Sizes go to AbsoluteSizeSpan(int), which
 * reads them as pixels. All spans use SPAN_EXCLUSIVE_INCLUSIVE, so text later inserted at the end
 * of a part takes that part's style.
 */
package cn.quabevo.lmb.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class TextUtils {
    /**
     * Context is not read, so the result matches setTwoColors called with the same arguments. A
     * null firstType throws NullPointerException at length(), while a null secondType is shown as
     * the text "null".
     */
    public static SpannableString setTwoColorsMoney(Context mContext, String firstType, int firstType_txtsize, int firstType_color, String secondType, int secondType_txtsize, int secondType_color) {
        String showText = firstType + secondType;
        SpannableString spannableString = new SpannableString(showText);
        ForegroundColorSpan firstSpan = new ForegroundColorSpan(firstType_color);
        AbsoluteSizeSpan firstSize = new AbsoluteSizeSpan(firstType_txtsize);
        // Example: "¥" and "12.50" give "¥12.50"; the first style covers [0,1) and the second
        // covers [1,6).
        spannableString.setSpan(firstSpan, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(firstSize, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan seconSpan = new ForegroundColorSpan(secondType_color);
        AbsoluteSizeSpan secondSize = new AbsoluteSizeSpan(secondType_txtsize);
        spannableString.setSpan(seconSpan, firstType.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(secondSize, firstType.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    public static SpannableString setTwoColors(String firstType, int firstType_txtsize, int firstType_color, String secondType, int secondType_txtsize, int secondType_color) {
        String showText = firstType + secondType;
        SpannableString spannableString = new SpannableString(showText);
        ForegroundColorSpan firstSpan = new ForegroundColorSpan(firstType_color);
        AbsoluteSizeSpan firstSize = new AbsoluteSizeSpan(firstType_txtsize);
        spannableString.setSpan(firstSpan, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(firstSize, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan seconSpan = new ForegroundColorSpan(secondType_color);
        AbsoluteSizeSpan secondSize = new AbsoluteSizeSpan(secondType_txtsize);
        spannableString.setSpan(seconSpan, firstType.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(secondSize, firstType.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }


    /**
     * Gives three parts separate colors but one shared text size. With "a", "bc" and "def" the
     * ranges are [0,1), [1,3) and [3,6). A null firstType or secondType throws at length(), while
     * a null thridType becomes the text "null".
     */
    public static SpannableString setThreeColors(String firstType, int firstType_color, String secondType, int secondType_color, String thridType, int thridType_color, int txtsize) {
        String showText = firstType + secondType + thridType;
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(txtsize);
        SpannableString spannableString = new SpannableString(showText);
        ForegroundColorSpan firstSpan = new ForegroundColorSpan(firstType_color);

        spannableString.setSpan(firstSpan, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan seconSpan = new ForegroundColorSpan(secondType_color);

        // showFirstSec is built only for its length, which is where the second part ends and the
        // third begins.
        String showFirstSec = firstType + secondType;
        // a span object can only be attached once, so each part gets its own size span
        spannableString.setSpan(seconSpan, firstType.length(), showFirstSec.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(txtsize), firstType.length(), showFirstSec.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan thirdSpan = new ForegroundColorSpan(thridType_color);
        spannableString.setSpan(thirdSpan, showFirstSec.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(txtsize), showFirstSec.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * Uses the same ranges as the other three-part overload, but each part gets its own size:
     * txtsize for the first part, txtsize2 for the second and txtsize3 for the third.
     */
    public static SpannableString setThreeColors(String firstType, int firstType_color, int txtsize, String secondType, int secondType_color, int txtsize2,String thridType, int thridType_color, int txtsize3) {
        String showText = firstType + secondType + thridType;
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(txtsize);
        SpannableString spannableString = new SpannableString(showText);
        ForegroundColorSpan firstSpan = new ForegroundColorSpan(firstType_color);



        spannableString.setSpan(firstSpan, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan, 0, firstType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan seconSpan = new ForegroundColorSpan(secondType_color);

        String showFirstSec = firstType + secondType;

        AbsoluteSizeSpan secondSize = new AbsoluteSizeSpan(txtsize2);


        spannableString.setSpan(seconSpan, firstType.length(), showFirstSec.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(secondSize, firstType.length(), showFirstSec.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        ForegroundColorSpan thirdSpan = new ForegroundColorSpan(thridType_color);
        AbsoluteSizeSpan thirdSize = new AbsoluteSizeSpan(txtsize3);

        spannableString.setSpan(thirdSpan, showFirstSec.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(thirdSize, showFirstSec.length(), showText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Keeps the last character of str and replaces everything before it using the regex ".*"; a
     * null or empty str is returned unchanged. The pattern matches the whole prefix and then the
     * empty string at its end, so "*" applied to "abc" gives "**c", while "a" gives "*a". replace
     * is a regex replacement string, so "$" and "\" in it are treated specially.
     */
    public static String replaceLast(String replace, String str) {
        if (android.text.TextUtils.isEmpty(str)) {
            return str;
        }
        return str.substring(0, str.length() - 1).replaceAll(".*", replace) + str.substring(str.length() - 1);
    }

    /**
     * Delegates to android.text.TextUtils.isEmpty, so both null and "" count as empty.
     */
    public static boolean isEmpty(String str) {
        return android.text.TextUtils.isEmpty(str);
    }

}
