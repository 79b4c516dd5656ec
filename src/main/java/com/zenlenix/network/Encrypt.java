package com.zenlenix.network;

import android.util.Base64;

import com.zenlenix.utils.DesUtil;

public class Encrypt {


    /***
     *  1、授权注册接口
     *  2、刷新授权Token接口
     */
    public static final String URL_AUTHORIZE_REGISTER = "/app/authorize/register";//授权注册接口
    public static final String URL_REFRESH_TK = "/authentication/refresh/token"; //刷新授权Token接口

    /**
     * 数据加密工具
     *
     * @param data 需要加密的数据
     * @param key  秘钥
     * @return 返回加密后的数据
     */
    public static String encrypt(String data, String key) throws Exception {
        // Key and data use the platform default charset. decryptResult must get the same key
        // string to produce the same key bytes.
        byte[] bkey = key.getBytes();
        byte[] dataBytes = data.getBytes();
        byte[] d = DesUtil.encrypt(dataBytes, bkey);
        // NO_WRAP yields one line with no newlines, matching the flag decryptResult decodes with.
        return Base64.encodeToString(d, Base64.NO_WRAP);
    }


    /**
     * 数据解密工具
     *
     * @param data 需要解密的数据
     * @param key  秘钥
     * @return 返回解密后的数据
     */
    public static String decryptResult(String data, String key) throws Exception {
        byte[] dataBytes = Base64.decode(data, Base64.NO_WRAP);
        byte[] bkey = key.getBytes();
        byte[] d = DesUtil.decrypt(dataBytes, bkey);
        return new String(d);
    }


}
