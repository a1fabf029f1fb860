/*
 * Static helpers for an Android app, all in one class. They cover null-tolerant list and string
 * checks, decimal parsing and formatting for amounts, dialog and keyboard handling, device-derived
 * identifiers, version-string packing, sorted parameter serialization and assorted system calls.
 * The formatters chain together: a setEmpty* method swaps empty input for a zero literal, and an
 * isEmptySet* method parses that and hands it to deciFormatTwo or deciFormatFour. The only shared
 * static state is lastClickTime, used for click debouncing, and colorsList, a palette built on the
 * first getColor call.
 */
package com.gs.koalalife.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * True only for a non-null list with at least one element; getColor relies on this to decide
     * whether the palette still has to be built.
     */
    public static boolean checkListNotNull(List data) {
        return data != null && data.size() > 0;
    }

    public static int getListSize(List list) {
        if (list == null) {
            return 0;
        }

        return list.size();
    }

    //未读消息
    public static String setMsg(int msg) {
        // Counts above 99 become the badge text "99+"; 99 itself stays "99", and zero or negative
        // values are returned as their plain digits.
        if (99 < msg) {
            return "99+";
        } else {
            return String.valueOf(msg);
        }
    }

    /**
     * Null and "" both come back as "", so callers can call length() or equals() on the result
     * without a null check; isNotEmpty builds on this.
     */
    public static String isEmptySetValue(String data) {
        return TextUtils.isEmpty(data) ? "" : data;
    }

    public static boolean isNotEmpty(String data) {
        return isEmptySetValue(data).length() > 0;
    }

    /**
     * 格式化两位小数
     * @param data
     * @return
     */
    public static String isEmptySetDouble2(String data){
        // Empty input becomes "0.00" before parsing; non-numeric text makes Double.parseDouble
        // throw NumberFormatException. For example "3.456" gives "3.46".
        return deciFormatTwo(Double.parseDouble(setEmptyDouble2(data)));
    }

    public static Double getDouble2(String data) {
        if (TextUtils.isEmpty(data)){
            return 0.00;
        }
        // A leading-dot string such as ".5" is prefixed to "0.5" and parsed as 0.5.
        if (data.startsWith(".")){
            data = "0"+data;
            return Double.parseDouble(data);
        }
        return Double.parseDouble(data);
    }

    public static Double getSetDouble2(String data) {
        if (TextUtils.isEmpty(data)){
            return 0d;
        }else {
            if (data.startsWith(".")){
                // Rounds half-up through BigDecimal built from the text, so ".125" becomes "0.125"
                // and then 0.13.
                BigDecimal bg = new BigDecimal("0"+data);
                return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }else {
                BigDecimal bg = new BigDecimal(data);
                return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    /**
     * Branches on how many digits Double.toString puts after the point; data must be non-null
     * because toString is called on it.
     */
    public static Double getSetDouble2(Double data) {
        String d = data.toString();
        if (d.contains(".")){
            String[] split = d.split("\\.");
            if (split[1].length() <= 1){
                // With one fractional digit, 2.5 is formatted as "2.50" and parsed back, which as
                // a double is again 2.5.
                return Double.parseDouble(new DecimalFormat("0.00#").format(data));
            }else if (split[1].length() == 2){
                    return data;
            }else {
                // With three or more digits the value is rounded half-up to scale 2, for example
                // 1.23456 becomes 1.23.
                BigDecimal bg = new BigDecimal(data);
                return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }else {
            return data;
        }

    }

    /**
     * 格式化四位小数
     * @param data
     * @return
     */
    public static String isEmptySetDouble4(String data){
        // Empty input becomes "0.0000", so the result always carries four decimals.
        return deciFormatFour(Double.parseDouble(setEmptyDouble4(data)));
    }
    /**
     * 格式化两位小数
     * @param data
     * @return
     */
    public static String isEmptySetDouble(String data){
        // Same two-decimal output as isEmptySetDouble2, except empty input is first replaced by
        // "0" rather than "0.00".
        return deciFormatTwo(Double.parseDouble(setEmptyDouble(data)));
    }

    /**
     * 取整数部分
     * @param data
     * @return
     */
    public static String isEmptySetInt(String data){
        // Truncates toward zero through parseInt, so "3.9" gives "3" and "-3.9" gives "-3".
        return parseInt(data);
    }




    //如果字符串为空则返回0
    public static String isEmptySetValueInt(String data) {
        return TextUtils.isEmpty(data) ? "0" : data;
    }

    /**
     * 安全关闭弹框
     *
     * @param dialogFragment
     */
    public static void dismiss(DialogFragment dialogFragment) {
        // Only a fragment that is currently visible is dismissed; a null or hidden fragment is
        // left alone.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
    }


    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public static void dismiss(PopupWindow dialog) {
        // Unlike the Dialog overload, there is no showing check; only null is guarded.
        if (dialog != null)
            dialog.dismiss();

    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the keyboard tied to the window holding v is hidden;
        // the flags value 0 requests no special behaviour.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static String setEmptyDouble(String data) {

        return TextUtils.isEmpty(data) ? "0" : data;
    }


    public static String setEmptyDouble2(String data) {
        return TextUtils.isEmpty(data) ? "0.00" : data;
    }
    public static String setEmptyDouble4(String data) {
        return TextUtils.isEmpty(data) ? "0.0000" : data;
    }


    public static String formtPhone(String phone){
        String frontPhone="";
        if(TextUtils.isEmpty(phone)) return phone;
        // Only 11-character input is split 3-4-4, so "13812345678" becomes "138-1234-5678"; any
        // other length, null or "" is returned unchanged.
        if(phone.length()==11){
             frontPhone= phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, 11);
        }else {
            return phone;
        }
        return frontPhone;
    }

    /**
     * 获得文字的基线
     *
     * @param background_top    背景top
     * @param background_bottom 背景bottom
     * @param paint             paint
     * @return 文字的基线
     */
    public static float getTextBaseLine(float background_top, float
            background_bottom, Paint paint) {

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Centres text vertically: with top 0, bottom 100, fontMetrics.top -40 and
        // fontMetrics.bottom 10, the result is (100 - 10 + 40) / 2 = 65.
        return (background_top + background_bottom - fontMetrics.bottom -
                fontMetrics.top) / 2;

    }

    /**
     * Shared by every caller in the process; it starts at 0, so the first isFastClick call always
     * returns false.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    public static boolean isFastClick(long inteval) {
        long time = System.currentTimeMillis();
        // A fast click does not update lastClickTime, so the window is measured from the last
        // accepted click: with an interval of 1000, clicks at 5000, 5600 and 6100 ms return false,
        // true and false.
        if (time - lastClickTime < inteval) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }


    //设置小数点后
    public static String deciFormat(String data) {
        if (TextUtils.isEmpty(data)) {
            data = "0.00";
        }
        // Adds grouping separators, so "1234567.5" gives "1,234,567.50"; empty input becomes
        // "0.00".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(Double.parseDouble(data));
    }

    //整数位
    public static String parseInt(String data) {
        if (TextUtils.isEmpty(data)) {
            return "0";
        } else {
            // Parses as a double and then narrows with intValue, so "12.7" gives "12" and values
            // beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            return String.valueOf(Double.valueOf(Double.parseDouble(data)).intValue());
        }
    }
    //解析小数，为空返回0
    public static double parseDouble(String data) {
        if (TextUtils.isEmpty(data)) {
            return 0.0000;
        } else {
            return Double.parseDouble(data);
        }
    }

    //设置小数点后
    public static String deciFormatTwo(Double data) {
        // data is unboxed for the comparison, so null throws NullPointerException; -0.0 equals 0
        // here and gives "0.00" rather than "-0.00".
        if (data == 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(data);
    }

    //设置小数点后
    public static String deciFormatFour(Double data) {
        // Same zero handling as deciFormatTwo, but with four decimals.
        if (data == 0) {
            return "0.0000";
        }
        DecimalFormat df = new DecimalFormat("0.0000");
        return df.format(data);
    }

    //设置小数点后
    public static String deciFormatTwo1(Double data) {
        if (data == 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(data);
    }

    //设置百分比
    public static String getPercentDouble(Double per) {
        // Expects a fraction: 0.1234 gives "12.34%".
        DecimalFormat df = new DecimalFormat("0.00%");

        return df.format(per);
    }


    //设置小数点后
    public static String deciFormatThree(Double data) {
        // Zero gives two decimals, while any other value uses the four-decimal pattern, for
        // example 1.5 gives "1.5000".
        if (data == 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.0000");
        return df.format(data);
    }

    private static String getUUID() {
        String serial;
        // "35" followed by the last digit of each of 13 Build string lengths, 15 characters in
        // total; devices whose properties have the same lengths produce the same string.
        String m_szDevIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length()
                % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build
                .DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build
                .PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10; // 15 位
        try {
            //API>=26 使用getSerial
            if (Build.VERSION.SDK_INT >= 26) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // The hash of the device string fills the high 64 bits and the hash of the serial
            // fills the low 64 bits, so a given device and serial always map to the same UUID
            // text.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            //serial需要一个初始化
            serial = "serial"; // 随便一个初始化
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
    }


    /**
     * 根据设备信息生成15位标识
     */
    public static String getIMEINew() {
        // Same 15-character construction as the first half of getUUID, with no serial, so no
        // permission is needed.
        return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build
                .CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length(
        ) % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build
                .MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT
                .length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build
                .USER.length() % 10;
    }

    /**
     * Packs the first three dot-separated parts into digits: the minor part is padded to two
     * digits and the patch part to three. "1.2.3" gives "1" then "10", "102" and "102003"; "1.2"
     * gives "102"; "7" stays "7"; any fourth part is ignored.
     */
    public static String getVersion(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        StringBuilder version = new StringBuilder();
        String[] parts = versionName.split("\\.");
        version.append(parts[0]);
        if (parts.length < 2) {
            return version.toString();
        } else {
            if (parts[1].length() < 2) {
                version.append("0");
            }
        }
        if (parts.length < 3) {
            return version.append(parts[1]).toString();
        }
        version.append(parts[1]);
        if (parts[2].length() < 2) {
            version.append("00" + parts[2]);
        } else if (parts[2].length() < 3) {
            version.append("0" + parts[2]);
        } else {
            version.append(parts[2]);
        }
        return version.toString();
    }

    /**
     * 将Map键值对参数，以字母序排列后，拼成字符串
     * @param map Map键值对
     * @return 拼成的字符串
     */
    public static String getParamsSerializeString(Map<String, String> map) {
        // Returns null, not "", for a null or empty map, so callers must handle null.
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        List<String> tmpList = new ArrayList<>();
        // The TreeSet already sorts the keys, and sorting happens before lowercasing, so uppercase
        // keys come first: {"B":"X","a":""} gives "b=x&a=".
        Set<String> tmpSet = new TreeSet<>();
        tmpSet.addAll(map.keySet());
        tmpList.addAll(tmpSet);
        Collections.sort(tmpList);
        for (String key: tmpList) {
            String value = map.get(key);
            sb.append(key.toLowerCase()).append("=")
                    .append(TextUtils.isEmpty(value) ? "" : value.toLowerCase())
                    .append("&");
        }
        String cutTail = sb.toString();
        // Drops the single trailing ampersand left by the loop.
        if (cutTail.endsWith("&")) {
            cutTail = cutTail.substring(0, cutTail.length() - 1);
        }
        return cutTail;
    }

    public static String getParamsSerializeStringOne(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        List<String> tmpList = new ArrayList<>();
        Set<String> tmpSet = new TreeSet<>();
        tmpSet.addAll(map.keySet());
        tmpList.addAll(tmpSet);
        Collections.sort(tmpList);
        for (String key: tmpList) {
            Object value = map.get(key);
            // String concatenation turns a null value into "null"; unlike the String version,
            // values keep their case.
            sb.append(key.toLowerCase() + "=" + value + "&");
        }
        String cutTail = sb.toString();
        if (cutTail.endsWith("&")) {
            cutTail = cutTail.substring(0, cutTail.length() - 1);
        }
        return cutTail;
    }

    private static List<Integer> colorsList;

    public static int getColor(int color){
        // The palette is filled on first use and kept in the static field afterwards.
        if (!checkListNotNull(colorsList)){
            colorsList = new ArrayList<>();
            colorsList.add(Color.parseColor("#54d797"));
            colorsList.add(Color.parseColor("#cbf25f"));
            colorsList.add(Color.parseColor("#feb94d"));
            colorsList.add(Color.parseColor("#fd785d"));
            colorsList.add(Color.parseColor("#ff4c76"));
            colorsList.add(Color.parseColor("#fc6c4f"));
            colorsList.add(Color.parseColor("#ef5088"));
            colorsList.add(Color.parseColor("#cd3ca5"));
            colorsList.add(Color.parseColor("#a86bf6"));
            colorsList.add(Color.parseColor("#84cfff"));
        }
        // The index wraps modulo 10, so 13 selects index 3; a negative argument gives a negative
        // remainder and get throws IndexOutOfBoundsException.
        return colorsList.get(color % colorsList.size());
    }

    public static String getFilePath(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }

        String data = uri.getScheme();
        String filePath = null;

        // A missing or file scheme uses the path directly; content URIs query the media DATA
        // column of the first row; any other scheme returns null.
        if (null == data) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(data)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(data)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null,
                    null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or the column was found.
                cursor.close();
            }
        }

        return filePath;
    }


    /**
     * 校验邮箱格式
     *
     * @param email
     */
    public static boolean isEmail(String email) {
        boolean ret = false;
        if (email != null && !"".equals(email)) {
            String strPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
            Pattern pattern = Pattern.compile(strPattern);
            Matcher matcher = pattern.matcher(email);

            ret = matcher.matches();
        }
        return ret;
    }

    public static String removeDot (String tip){
        // Empty input falls back to a fixed payment-failure message; only one trailing full-width
        // full stop is removed.
        if (TextUtils.isEmpty(tip)) return "支付失败";
        String substring = tip.substring(tip.length() - 1);
        if (substring.contains("。")) {
            return tip.substring(0, tip.length() - 1);
        }else {
            return tip;
        }
    }

    public static float removeDayOrMonth (String tip){
        if (TextUtils.isEmpty(tip)) return 0;
        // Strips the last character if 日 or 月 appears anywhere, so "15日" gives 15.0; any other
        // non-numeric text throws NumberFormatException.
        if (tip.contains("日") || tip.contains("月")){
            return Float.parseFloat(tip.substring(0, tip.length() - 1));
        }else {
            return Float.parseFloat(tip);
        }
    }

    public static boolean isBackground(Context context) {
        boolean isBackground = true;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        String processName = "empty";
        // If several entries match the package name, the last one decides; if none match, the
        // result stays true and "empty" is logged.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                processName = appProcess.processName;
                if (appProcess.importance == ActivityManager
                        .RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isBackground = false;
                } else {
                    isBackground = true;
                }
            }

        }
        if (isBackground){
            LogUtils.d("后台:" + processName);
        }else {
            LogUtils.d("前台+" + processName);
        }
        return isBackground;
    }

    /**
     * 将Bitmap转化成字节流
     *
     * @param bmp
     * @param needRecycle  是否需要回收，如果true表示会对bitmap进行回收
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bitmap is compressed before recycling, because a recycled bitmap can no longer be
        // drawn or compressed; after needRecycle is true, the caller must not use bmp.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 计算状态栏高度
     *
     * @param context
     * @return
     */
    public static int calcStatusBarHeight(Context context) {
        // Stays -1 if the reflective lookup of the internal dimension fails in any way.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    public static void openUrl(Activity mActivity, String url) {
        Intent intent = new Intent();
        // The URL is parsed without validation; the activity starts whatever component handles
        // ACTION_VIEW for that data.
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        mActivity.startActivity(intent);
    }

    //更新相册
    public static void updatePhoto(Context mContext, File photoFile) {
        // Asks the media scanner to index the file so it shows up in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(photoFile);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }

    public static String sublitLengh(String result, int length){
        if (TextUtils.isEmpty(result)) return "";
        // The result is the first length characters plus "...", so it can be up to length + 3
        // characters long; null or "" gives "".
        if (result.length() > length){
            return result.substring(0, length) + "...";
        }else {
            return result;
        }
    }

    public static void disableShowInput(EditText edittext) {
        try {
            // Looks the method up by reflection; any failure is swallowed, so the keyboard keeps
            // its default behaviour.
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(edittext, false);
        } catch (Exception e) {
        }
    }

    //验证是否全是数字
    public static boolean isNumeric(String str) {
        // "*" allows zero digits, so "" returns true; null throws NullPointerException from
        // matcher.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    //返回掩码****
    public static String replaceToStart() {
        // Returns the constant mask "****"; there is no input to mask.
        StringBuilder result = new StringBuilder();
        return result.append("****").toString();
    }

}
