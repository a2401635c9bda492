package com.talmevan.sharedecorations.bean;

/**
 * EventBus message with the result of a WeChat payment.
 */
public class PayEventMsg {

    /**
     * 0 paid; anything else failed or was cancelled.
     */
    private int errCode;

    /**
     * The code is fixed once built, because the class has no setter.
     */
    public PayEventMsg(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
