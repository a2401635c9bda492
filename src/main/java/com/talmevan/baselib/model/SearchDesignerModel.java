package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SearchDesignerBean;

/**
 * Answer of the search when it matched designers.
 */
public class SearchDesignerModel extends BaseModel<SearchDesignerBean> {
}
