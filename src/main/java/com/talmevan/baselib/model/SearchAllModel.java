package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SearchAllBean;

/**
 * Answer of the search over all kinds.
 */
public class SearchAllModel extends BaseModel<SearchAllBean> {
}
