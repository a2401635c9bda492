package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyMaterialBean;

/**
 * Answer of the merchant's material list.
 */
public class MyMaterialBeanModel extends BaseModel<MyMaterialBean> {
}
