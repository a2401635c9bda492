package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SearchFitmentBean;

/**
 * Answer of the search when it matched decorators.
 */
public class SearchFitmentModel extends BaseModel<SearchFitmentBean> {
}
