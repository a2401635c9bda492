package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.Home1Bean;

/**
 * Answer of the home page for the second home layout.
 */
public class Home1Model extends BaseModel<Home1Bean> {
}
