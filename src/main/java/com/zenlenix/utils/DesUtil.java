/*
 * encrypt and decrypt both go through des, which builds a new Cipher on each call and processes
 * the whole array in one doFinal step. DESKeySpec throws InvalidKeyException for keys shorter than
 * eight bytes.
 */
package com.zenlenix.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

//DES加解密（DES/ECB/PKCS5Padding，取密钥前8字节）
public class DesUtil {

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return des(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return des(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] des(int mode, byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(new DESKeySpec(key).getKey(), "DES"));
        return cipher.doFinal(data);
    }
}
