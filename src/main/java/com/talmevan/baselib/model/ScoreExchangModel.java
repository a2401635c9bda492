package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.ScoreExchangBean;

/**
 * Answer of the points exchange list.
 */
public class ScoreExchangModel extends BaseModel<ScoreExchangBean> {
}
