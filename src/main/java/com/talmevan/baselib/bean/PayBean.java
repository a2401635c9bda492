package com.talmevan.baselib.bean;

/**
 * Alipay order: the signed order string handed to the Alipay client.
 */
public class PayBean {

    /**
     * Pass it on unchanged; any change to the text breaks the signature the Alipay client checks.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
