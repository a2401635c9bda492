package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyDemandListBean;

/**
 * Answer of the demands near the user.
 */
public class MyDemandListModel extends BaseModel<MyDemandListBean> {
}
