package com.talmevan.baselib.bean;

/**
 * The logged-in user as the server returns it; stored as JSON after login and read back by the
 * screens, so the field names are the JSON names.
 */
public class LoginUserBean {

    /**
     * An int, while friend circle user ids are long. Compare them as long.
     */
    private int id;
    private String userName;
    private String userPhone;
    private String nickname;
    /**
     * Path on the file host, relative; callers put the host in front.
     */
    private String headImage;
    /**
     * "0" man, "1" woman.
     */
    private String gender;
    private String signature;
    /**
     * "0" normal user, "1" monthly member, "2" yearly member.
     */
    private String isMember;
    /**
     * An int, so a missing score reads as 0.
     */
    private int myScore;
    /**
     * Chat account name and password.
     */
    private String hxName;
    private String password;
    /**
     * The have fields are text flags. Compare them by equals and allow for null.
     */
    private String haveDesigner;
    private String haveDecorator;
    private String haveMaterial;
    private String merchantName;
    private String merchantPhone;
    /**
     * payTime and expireTime are kept as text; no date parsing happens here.
     */
    private String payTime;
    private String expireTime;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * Text: compare with "0" or "1" by equals. Null matches neither.
     */
    public String getGender() {
        return gender;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Text: compare with "0", "1" or "2" by equals. A missing value is null and matches none of
     * them.
     */
    public String getIsMember() {
        return isMember;
    }

    public int getMyScore() {
        return myScore;
    }

    public String getHxName() {
        return hxName;
    }

    public String getPassword() {
        return password;
    }

    public String getHaveDesigner() {
        return haveDesigner;
    }

    public String getHaveDecorator() {
        return haveDecorator;
    }

    public String getHaveMaterial() {
        return haveMaterial;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
