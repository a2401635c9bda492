package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SearchMaterialBean;

/**
 * Answer of the search when it matched materials.
 */
public class SearchMaterialModel extends BaseModel<SearchMaterialBean> {
}
