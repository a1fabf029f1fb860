package com.gs.koalalife.util;

import java.security.MessageDigest;

/**
 * MD5 digests as the WeChat pay request signs them.
 */
public class MD5 {

    /**
     * The MD5 of the bytes as 32 lowercase hex chars; null if the digest fails.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
