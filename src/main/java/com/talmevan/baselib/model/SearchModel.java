package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SearchDesignerBean;

/**
 * Answer of the search when only the kind of match (dataType) is read; every search answer
 * carries dataType next to its list.
 */
public class SearchModel extends BaseModel<SearchDesignerBean> {
}
