/*
 * Encrypts request text with AES in CBC mode with PKCS5 padding, using a fixed key and IV held as
 * constants, and returns the result as Base64 text. getInstance hands out one shared instance.
 */
package com.ixvafen.zhangduo.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密：AES/CBC/PKCS5Padding，结果为Base64文本（服务器用同一密钥和向量解密）
 */
public class AESCrypt {
    private static final String KEY = "zhangduo2017aesk";
    private static final String IV = "zhangduo2017aesv";
    private static AESCrypt instance;

    /**
     * synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String text) throws Exception {
        // A fresh Cipher for each call, because Cipher objects keep state and must not be shared
        // across threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // A null text throws NullPointerException, which the throws clause passes on to the
        // caller.
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT inserts line breaks into long output; StringUtil.replaceBlank can strip
        // them.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
