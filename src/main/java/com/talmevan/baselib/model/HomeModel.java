package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.HomeBean;

/**
 * Answer of the home page and of the designer, worker, material and merchant lists.
 */
public class HomeModel extends BaseModel<HomeBean> {
}
