/*
 * Generic server answer whose code decides whether data counts, with msg holding the failure text.
 */
package com.talmevan.baselib.base;

import java.io.Serializable;

/**
 * The server's envelope: {code, msg, data}. code 200 is success.
 */
public class BaseModel<T> implements Serializable {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * An unset code stays 0, so an answer without one counts as a failure.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
