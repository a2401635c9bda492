/*
 * Holds one LoginUserBean reference, null until set, with no other logic.
 */
package com.talmevan.baselib.bean;

public class LoginBean {

    private LoginUserBean loginUser;

    public LoginUserBean getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginUserBean loginUser) {
        this.loginUser = loginUser;
    }
}
