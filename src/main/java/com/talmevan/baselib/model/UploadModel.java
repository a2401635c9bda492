package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.UpLoadBean;

/**
 * Answer of a file upload.
 */
public class UploadModel extends BaseModel<UpLoadBean> {
}
