/*
 * Keeps the failing response envelope and uses its msg as the exception message; a null envelope
 * throws NullPointerException on construction.
 */
package com.zenlenix.network;

//接口返回非SUCCESS状态时抛出
public class OkGoException extends Exception {
    private final LzyResponse lzyResponse;

    public OkGoException(LzyResponse lzyResponse) {
        super(lzyResponse.msg);
        this.lzyResponse = lzyResponse;
    }

    public LzyResponse getLzyResponse() {
        return lzyResponse;
    }
}
