/*
 * Status fields of a response envelope; msg becomes the message of OkGoException.
 */
package com.zenlenix.network;

//接口返回的外层结构 {state,msg,code,data}
public class LzyResponse {
    public String msg;
    public String state;
    public int code;
}
