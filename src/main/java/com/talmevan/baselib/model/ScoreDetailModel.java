package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.ScoreDetailBean;

/**
 * Answer of the points earned list.
 */
public class ScoreDetailModel extends BaseModel<ScoreDetailBean> {
}
