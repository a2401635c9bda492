package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.LoginBean;

/**
 * Answer of login, refresh, personal settings and role change: data holds the logged-in user.
 */
public class LoginMdoel extends BaseModel<LoginBean> {
}
