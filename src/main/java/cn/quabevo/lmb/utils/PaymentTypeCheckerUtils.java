/*
 * Classifies an auth code by its first two characters: prefixes 10 through 15 give 2, prefixes 25
 * through 30 give 1, and any other prefix gives 3. For example, "134..." gives 2.
 */
package cn.quabevo.lmb.utils;

import java.util.HashMap;
import java.util.Map;

public class PaymentTypeCheckerUtils {

    static Map<String, String> typeMap = new HashMap<String, String>() {{
        put("10", "2");
        put("11", "2");
        put("12", "2");
        put("13", "2");
        put("14", "2");
        put("15", "2");
        put("25", "1");
        put("26", "1");
        put("27", "1");
        put("28", "1");
        put("29", "1");
        put("30", "1");
    }};

    public static int getPaymentType(String authcode) {
        // A null code, or one shorter than two characters, throws an exception instead of being
        // mapped to 3.
        if (authcode == null || authcode.length() < 2) {
            throw new IllegalArgumentException("Invalid authcode");
        }
        String codePrex = authcode.substring(0, 2);
        if (typeMap.containsKey(codePrex)) {
            return Integer.parseInt(typeMap.get(codePrex));
        }
        return 3;
    }
}
