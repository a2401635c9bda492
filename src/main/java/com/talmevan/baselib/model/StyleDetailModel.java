package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.StyleDetailBean;

/**
 * Answer of the designer detail.
 */
public class StyleDetailModel extends BaseModel<StyleDetailBean> {
}
