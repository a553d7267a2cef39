// Stand-in for the maker's utils library (com.blizzard.tool), not served here: AES/CBC encryption with javax.crypto.
package com.blizzard.tool.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptUtils {
    private static final EncryptUtils INSTANCE = new EncryptUtils();

    private EncryptUtils() {}

    public static EncryptUtils getInstance() {
        return INSTANCE;
    }

    // Key = SHA-256 of key, IV = MD5 of iv (16 bytes); encrypts content + salt; Base64 without line breaks.
    public String encrypt(String content, String salt, String key, String iv) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] ivBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(iv.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        byte[] encrypted = cipher.doFinal((content + salt).getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
