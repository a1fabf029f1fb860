package com.gs.koalalife.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Names for saved pictures.
 */
public class AlgorithmUtil {

    /**
     * A random UUID without dashes.
     */
    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The MD5 of the UTF-8 text as 32 lowercase hex chars, so one text always gives one name.
     */
    public static String md5(String text) {
        return MD5.getMessageDigest(text.getBytes(StandardCharsets.UTF_8));
    }
}
