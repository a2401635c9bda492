package com.talmevan.baselib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order as the server signs it; each value goes into the SDK's PayReq as it is.
 */
public class WXPayResp {

    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field takes another name and the annotation keeps the
     * JSON key.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    /**
     * Kept as text and passed on unchanged; any change breaks the sign check.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
