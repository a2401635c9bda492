package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.VideoBean;

/**
 * Answer of the video list and of visiting or deleting a video.
 */
public class VideoModel extends BaseModel<VideoBean> {
}
